/*
 * Routes tagged log messages through log4j to daily files on external storage, with errors and
 * other levels kept in separate directories. getLogger builds a TagLogger named after the caller's
 * class. Each TagLogger method first reconfigures log4j through configureLogFile under a shared
 * lock, then hands the message to a log4j Logger. configureLogFile also prunes old .log files and
 * returns the file path. It returns null when external storage is not usable, and the message then
 * also goes to Android's logcat.
 */
package cc.velleza.core.util;

import android.os.Environment;

import cc.velleza.core.config.VellezaCoreConfig;

import cc.vset.zixing.common.StorageUtils;
import de.mindpipe.android.logging.log4j.LogConfigurator;

import java.io.File;
import java.util.Date;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class LogHelper
{
	private static String projectPrefix;
	/**
	 * Computed once when the class loads, so a long-running process keeps writing to the file
	 * named for its start day; it is also the yyyyMMdd number used in the age check.
	 */
	private static String date = DateFormatter.format2("yyyyMMdd", new Date(System.currentTimeMillis()));

	/**
	 * Picks the file-name prefix from the build's project type, falling back to app for any other
	 * type.
	 */
	static
	{
		if (VellezaCoreConfig.PROJECT_TYPE == VellezaCoreConfig.PROJECT_TYPE_XSK)
		{
			projectPrefix = "xsk";
		} else if (VellezaCoreConfig.PROJECT_TYPE == VellezaCoreConfig.PROJECT_TYPE_SHOUKUXING)
		{
			projectPrefix = "shx";
		} else if (VellezaCoreConfig.PROJECT_TYPE == VellezaCoreConfig.PROJECT_TYPE_CLOUDHEALTH)
		{
			projectPrefix = "yjk";
		} else
		{
			projectPrefix = "app";
		}
	}

	public static class TagLogger
	{
		private String tag;

		protected TagLogger(String tag)
		{
			this.tag = tag;
		}

		private static TagLogger forClass(Class<?> clazz)
		{
			return new TagLogger(clazz.getName());
		}

		static String lineSeparator = System.getProperty("line.separator");

		/**
		 * Logs obj at error level under the logger named by this instance's tag and returns the
		 * crash-log path, or null after also sending obj to logcat.
		 */
		public String logError(Object obj)
		{
			synchronized (TagLogger.class)
			{
				String logFile = configureLogFile(true);
				if (logFile == null)
				{
					android.util.Log.e(tag, obj.toString());
				}

				Logger log = Logger.getLogger(tag);
				log.error(obj + lineSeparator);

				return logFile;
			}
		}

		/**
		 * The tag parameter only labels the message and the logcat entry, while the log4j logger
		 * is still named by the field; the file write happens only when isListenApplication is
		 * set, yet the path is returned either way.
		 */
		public String info(String tag, Object obj)
		{
			synchronized (TagLogger.class)
			{
				String logFile = configureLogFile(false);

				if (logFile == null)
				{
					android.util.Log.i(tag, obj.toString());
				}

				Logger log = Logger.getLogger(this.tag);

				if (VellezaCoreConfig.isListenApplication)
				{
					log.info(this.tag + "     " + "[" + tag + "]:" + obj.toString() + lineSeparator);
				}

				return logFile;
			}
		}

		public String debug(String tag, Object obj)
		{
			synchronized (TagLogger.class)
			{
				String logFile = configureLogFile(false);

				if (logFile == null)
				{
					android.util.Log.d(tag, obj.toString());
				}

				Logger log = Logger.getLogger(this.tag);
				if (VellezaCoreConfig.isListenApplication)
				{
					log.debug(this.tag + "     " + "[" + tag + "]:" + obj.toString() + lineSeparator);
				}

				return logFile;
			}
		}
		
		/**
		 * Like info but at error level into the crash file, and written whether or not
		 * isListenApplication is set.
		 */
		public String error2(String tag, Object obj)
		{
			synchronized (TagLogger.class)
			{
				String logFile = configureLogFile(true);

				if (logFile == null)
				{
					android.util.Log.e(tag, obj.toString());
				}

				Logger log = Logger.getLogger(this.tag);
				log.error(this.tag + "     " + "[" + tag + "]:" + obj.toString() + lineSeparator);

				return logFile;
			}
		}
	}

	public static TagLogger getLogger(Object obj)
	{
		return TagLogger.forClass(obj.getClass());
	}

	/**
	 * Builds a fresh LogConfigurator on every call, so the root level and target file switch
	 * between the errors and logs directories according to isError; the class-level lock keeps two
	 * threads from configuring log4j at once.
	 */
	private static String configureLogFile(boolean isError)
	{
		synchronized (LogHelper.class)
		{
			String logName = null;
			LogConfigurator logConfigurator = new LogConfigurator();

			logConfigurator.setUseLogCatAppender(true);
			logConfigurator.setLevel("org.apache", Level.ERROR);
			logConfigurator.setFilePattern("%d %-5p [%c{2}]-[%L] %m%n");
			// 1024 * 1024 * 20 = 20,971,520 bytes, the per-file size limit handed to the
			// configurator.
			logConfigurator.setMaxFileSize(1024 * 1024 * 20);

			if (StorageUtils.isExternalStorageAvailable() && StorageUtils.getAvailableSpaceMb() >= 1)
			{
				String logFileDirPath = "";
				if (isError)
				{
					logFileDirPath = Environment.getExternalStorageDirectory() + File.separator + VellezaCoreConfig.APP_PACKAGE_NAME + File.separator + "errors";
					logConfigurator.setRootLevel(Level.ERROR);
				} else
				{
					logFileDirPath = Environment.getExternalStorageDirectory() + File.separator + VellezaCoreConfig.APP_PACKAGE_NAME + File.separator + "logs";
					logConfigurator.setRootLevel(Level.DEBUG);
				}

				File dir = new File(logFileDirPath);

				// Clean up old log files; the date is taken from the yyyyMMdd part of the file name
				if (dir.exists() && dir.isDirectory())
				{
					File[] files = dir.listFiles();
					for (int i = 0; i < files.length; i++)
					{
						String abPath = files[i].getAbsolutePath();
						if (abPath.startsWith(logFileDirPath) && abPath.endsWith(".log"))
						{
							// For a name ending in eight digits plus .log, the span from length-12
							// to length-4 is exactly those eight digits.
							long logDate = Long.valueOf(abPath.substring(abPath.length() - 12, abPath.length() - 4));
							if (dir.length() > 1024 * 1024 * 20)
							{
								files[i].delete();
							}
							// Ages are compared as plain yyyyMMdd numbers, so a file is removed
							// when today's number exceeds its own by more than 7; the exists check
							// skips a file already deleted by the size rule above.
							if (Long.valueOf(date) - logDate > 7 && files[i].exists())
							{
								files[i].delete();
							}
						}
					}
				}

				// Crash files get _crash_ between prefix and date, so an xsk build writes
				// xsk_crash_ followed by the date and .log.
				logName = isError ? logFileDirPath + File.separator + projectPrefix + "_crash_" + date + ".log"
						: logFileDirPath + File.separator + projectPrefix + "_" + date + ".log";
				logConfigurator.setFileName(logName);
				logConfigurator.setImmediateFlush(true);
				try
				{
					// A failure here is only printed, and the path is still returned.
					logConfigurator.configure();
				} catch (Exception e)
				{
					e.printStackTrace();
				}

			}

			// Null only when external storage was unavailable or too full, which callers take as
			// the signal to also log to logcat.
			return logName;
		}
	}
}
