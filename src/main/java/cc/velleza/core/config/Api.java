package cc.velleza.core.config;

import cc.velleza.core.entity.DOG;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务器接口编号：编号由接口名生成，getDOI 按编号取回接口（DOI.O 为接口名）。
 */
public class Api {

	private static final Map<Integer, DOG.DOI> APIS = new HashMap<Integer, DOG.DOI>();

	public static final int Login = generateApiId("Login");

	public static final int GetDeviceDetial = generateApiId("GetDeviceDetial");

	public static int generateApiId(String name) {
		// The id is the name's String.hashCode, so it is the same on every run, and registering a
		// name again replaces its entry.
		int id = name.hashCode();
		DOG.DOI doi = new DOG.DOI();
		doi.setI(id);
		doi.setO(name);
		synchronized (APIS) {
			APIS.put(id, doi);
		}
		return id;
	}

	public static DOG.DOI getDOI(int id) {
		synchronized (APIS) {
			return APIS.get(id);
		}
	}
}
