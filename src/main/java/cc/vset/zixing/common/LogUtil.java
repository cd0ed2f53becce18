/*
 * Sends app log messages either through log4j, which writes a dated file on external storage and
 * also echoes to logcat, or straight to Android logcat. getLogger returns an AndroidLogger tagged
 * with the caller's class name. Every logging method holds the AndroidLogger.class lock, calls
 * configureFileLogger to re-point log4j, then writes. Info, debug and warn use log4j only while
 * VellezaConfig.isListenApplication is true, whereas the error methods always do. Each method
 * returns the configured file path, or null when storage is unusable.
 */
package cc.vset.zixing.common;

import android.os.Environment;
import android.util.Log;

import de.mindpipe.android.logging.log4j.LogConfigurator;

import java.io.File;
import java.util.Date;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * 推荐使用方法：LogUtil.getLogger(this).info("要记录的信息");
 *
 */
public class LogUtil {

	/**
	 * Today's date as yyyyMMdd, computed once when the class loads. File names and the age check
	 * both use it, so a process that runs past midnight keeps writing to the file named for its
	 * start day.
	 */
	private static String logDate = DateUtil.format(
			"yyyyMMdd", new Date(System
					.currentTimeMillis()));

	/**
	 * The tag is the runtime class name of the given object, so the object must be non-null.
	 */
	public static AndroidLogger getLogger(Object object) {
		return AndroidLogger.forClass(object.getClass());
	}

	public static class AndroidLogger {

		private String tag;

		static String lineSeparator = System.getProperty("line.separator");

		protected AndroidLogger(String tag) {
			super();
			this.tag = tag;
		}

		private static AndroidLogger forClass(Class clazz) {
			return new AndroidLogger(clazz.getName());
		}

		/**
		 * Reconfigures log4j first, so the returned path is that day's debug file, or null. The
		 * message goes through log4j only when isListenApplication is true, otherwise straight to
		 * logcat under the class-name tag.
		 */
		public String info(Object message) {
			synchronized (AndroidLogger.class) {
				String logFilePath = configureFileLogger(false);
				Logger log = Logger.getLogger(tag);
				if (VellezaConfig.isListenApplication) {
					log.info(message.toString() + lineSeparator);
				} else {
					Log.i(tag, message.toString());
				}

				return logFilePath;
			}
		}

		/**
		 * Same flow as info(Object), but the log4j line is prefixed with the tag and bracketed
		 * method name, and the logcat branch uses the method name as its tag.
		 */
		public String info(String method, Object message) {
			synchronized (AndroidLogger.class) {
				String logFilePath = configureFileLogger(false);

				Logger log = Logger.getLogger(tag);
				if (VellezaConfig.isListenApplication) {
					log.info(tag + "     [" + method + "]:"
							+ message.toString() + lineSeparator);
				} else {
					Log.i(method, message.toString());
				}

				return logFilePath;
			}
		}

		public String debug(String method, Object message) {
			synchronized (AndroidLogger.class) {
				String logFilePath = configureFileLogger(false);

				Logger log = Logger.getLogger(tag);
				if (VellezaConfig.isListenApplication) {
					log.debug(tag + "     [" + method + "]:"
							+ message.toString() + lineSeparator);
				} else {
					Log.d(method, message.toString());
				}

				return logFilePath;
			}
		}

		public String d(String method, Object message) { return debug(method, message); }

		public String debug(Object message) { return debug(tag, message); }

		public String log(Object message) { return info(message); }

		public String error(String method, Object message) { return error3(method, message); }

		public String warn(String method, Object message) {
			synchronized (AndroidLogger.class) {
				String logFilePath = configureFileLogger(false);

				Logger log = Logger.getLogger(tag);
				if (VellezaConfig.isListenApplication) {
					log.warn(tag + "     [" + method + "]:"
							+ message.toString() + lineSeparator);
				} else {
					Log.w(method, message.toString());
				}

				return logFilePath;
			}
		}

		public String warn(Object message) {
			synchronized (AndroidLogger.class) {
				String logFilePath = configureFileLogger(false);

				Logger log = Logger.getLogger(tag);
				if (VellezaConfig.isListenApplication) {
					log.warn(message + lineSeparator);
				} else {
					Log.w(tag, message.toString());
				}

				return logFilePath;
			}
		}

		
		/**
		 * 记录异常到必须记录到sd卡，如果sd卡空间不够则无法记录异常
		 * 
		 * @param message
		 * @return 异常记录到的文件路径，可以用于上传给服务器
		 */
		public String error3(String method, Object message) {
			// Configures the errors directory at ERROR root level and always writes through log4j.
			// When no file could be configured, the message is also sent with Log.e so it still
			// reaches logcat.
			synchronized (AndroidLogger.class) {
				String logFilePath = configureFileLogger(true);

				if (logFilePath == null) {
					Log.e(method, message.toString());
				}

				Logger log = Logger.getLogger(tag);

				log.error(tag + "     [" + method + "]:" + message.toString()
						+ lineSeparator);
				return logFilePath;
			}
		}

		
		public String error4(Object message) {
			synchronized (AndroidLogger.class) {
				String logFilePath = configureFileLogger(true);

				if (logFilePath == null) {
					Log.e(tag, message.toString());
				}

				Logger log = Logger.getLogger(tag);

				log.error(message + lineSeparator);
				return logFilePath;
			}
		}

	}

	/**
	 * 配置log4j，是否配置成功取决于sd卡是否存在且有可用空间
	 * 
	 * @return log记录到的文件路径
	 */
	private static String configureFileLogger(boolean isErrorLog) {
		// Builds a fresh configurator on every call and re-applies it when storage is usable, so
		// each log call re-points log4j at the debug or error file. The LogUtil.class lock keeps
		// two configurations from interleaving.
		synchronized (LogUtil.class) {
			LogConfigurator logConfigurator = new LogConfigurator();

			logConfigurator.setUseLogCatAppender(true);
			logConfigurator.setLevel("org.apache", Level.ERROR);

			logConfigurator
					.setFilePattern("%d %-5p [%c{2}]-[%L] %m%n");
			logConfigurator.setMaxFileSize(1024 * 1024 * 20);

			String logFileName = null;

			// Free space is truncated to whole megabytes, so anything under 1 MB reads as 0. In
			// that case null is returned and log4j is not reconfigured.
			if (StorageUtils.isExternalStorageAvailable()
					&& StorageUtils.getAvailableSpaceMb() >= 1) {

				String externalStorageLogPath = null;

				if (isErrorLog) {
					externalStorageLogPath = Environment
							.getExternalStorageDirectory()
							+ File.separator
							+ VellezaConfig.APP_PACKAGE_NAME
							+ File.separator + "errors";
					logConfigurator.setRootLevel(Level.ERROR);

				} else {
					externalStorageLogPath = Environment
							.getExternalStorageDirectory()
							+ File.separator
							+ VellezaConfig.APP_PACKAGE_NAME
							+ File.separator + "logs";
					logConfigurator.setRootLevel(Level.DEBUG);
				}

				File logDir = new File(externalStorageLogPath);

				if (logDir.exists() && logDir.isDirectory()) {
					File[] files = logDir.listFiles();

					for (int i = 0; i < files.length; i++) {
						String absoluteFilePath = files[i].getAbsolutePath();

						// The eight characters before the .log suffix are parsed as the yyyyMMdd
						// date, matching both file names built below. Files over 20 MB (20,971,520
						// bytes) are deleted first.
						if (absoluteFilePath
								.startsWith(externalStorageLogPath)
								&& absoluteFilePath.endsWith(".log")) {

							// 文件名末尾的yyyyMMdd日期
							long logDate = Long.valueOf(absoluteFilePath.substring(
									absoluteFilePath.length() - 12,
									absoluteFilePath.length() - 4));

							if (files[i].length() > 1024 * 1024 * 20) {
								files[i].delete();
							}

							// Subtracts the eight-digit numbers rather than counting days. Within
							// one month the difference equals the day gap, so files more than 7
							// days old are removed, while across a month or year boundary the
							// difference is far larger.
							if (Long.valueOf(LogUtil.logDate)
									- logDate > 7) {
								if (files[i].exists()) {
									files[i].delete();
								}
							}
						}
					}
				}

				if (isErrorLog) {
					logFileName = externalStorageLogPath + File.separator
							+ "xsk_crash_" + LogUtil.logDate + ".log";
				} else {
					logFileName = externalStorageLogPath + File.separator
							+ "xsk_" + LogUtil.logDate + ".log";
				}

				logConfigurator.setFileName(logFileName);

				logConfigurator.setImmediateFlush(true);

				try {
					logConfigurator.configure();
				} catch (Exception e) {
					e.printStackTrace();
				}

				return logFileName;
			}

			return logFileName;
		}
	}
}
