/*
 * Holds one set of vehicle diagnostic readings as 67 text fields, V001 through V067, each paired
 * with a getter and setter, and renders itself as JSON through JsonConverter. Every reading is
 * kept as a String, including readings described as numbers with units, so parsing, unit handling
 * and null checks fall to whoever reads it. The fields are also public, and direct access and the
 * accessors touch the same storage. No method validates or trims a value, or relates one field to
 * another.
 */
package cc.velleza.core.entity;

import cc.velleza.core.util.JsonConverter;

import java.io.Serializable;

public class ObdInfo implements Serializable {

	/**
	 * Fixed serialization identifier. Keeping it while adding new V fields lets older serialized
	 * objects still load, with the new fields left null. Changing it makes those objects fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The no-argument constructor leaves all 67 readings null, so an unset reading and a missing
	 * one look alike.
	 */
	public ObdInfo() {

	}

	// 发动机状态
	public String V001;
	// 平均油耗 km/episode
	public String V002;
	// 车速 km/h
	public String V003;
	// V004 发动机冷却液温度 c
	public String V004;
	// V005 发动机转速
	public String V005;
	// V006 节气开度
	public String V006;
	// V007 进气歧管绝对压力（KPA)kpa
	public String V007;
	// V008 蓄电池电压 v
	public String V008;

	// V009 大气压力 KPA
	public String V009;
	// V010 单位增加充电体积mL/100km
	public String V010;
	// V011 蓄电池功率 KW
	public String V011;
	// V012 车辆相对负荷
	public String V012;
	// V013 发动机扭矩 %
	public String V013;

	// V014 点火正时提前角度
	public String V014;
	// V015 进气歧管内空气温度
	public String V015;
	// V016 怠速空气控制电机步数
	public String V016;
	// V017 EGR命令开度
	public String V017;
	// V018 屈服的EGR开度
	public String V018;

	// V019 当前故障个数
	public String V019;
	// V020 凭故障码个数
	public String V020;
	// V021 故障码数量 数值
	public String V021;
	// V022 进气温度
	public String V022;
	// V023 进气温度与大气压力
	public String V023;

	// V024 平均运行速度
	public String V024;
	// V025 平均油耗 L/100KM
	public String V025;
	// V026 主程序计数器
	public String V026;
	// V027 文案程序计数器
	public String V027;
	// V028 MIL故障灯故障码
	public String V028;

	// V029 自由帧冻结信息
	public String V029;
	// V030 起动后运行时间
	public String V030;
	// V031 第一个燃料供给装置
	public String V031;
	// V032 第二个燃料供给装置
	public String V032;
	// V033 氧传感器数量
	public String V033;

	// V034 油门指令开度
	public String V034;
	// V035 副节气门位置
	public String V035;
	// V036 主节气门位置
	public String V036;
	// V037 踏板D位置
	public String V037;
	// V038 踏板E位置
	public String V038;

	// V039 系统供电电压 V
	public String V039;
	// V040 节气门相对位置
	public String V040;
	// V041 卡诗炉预热等待时间
	public String V041;
	// V042 额外空气进入状态
	public String V042;
	// V043 自动空调压缩机状态
	public String V043;
	// V044 引擎点火次数【一次运行中】
	public String V044;
	// V045 当前怠速油耗 L/h
	public String V045;
	// V046 DPF 温度 ℃
	public String V046;
	// V047 DPF被动再生状态
	public String V047;
	// V048 DPF主动再生状态
	public String V048;
	// V049 DPF 再生禁止状态
	public String V049;
	// V050 DPF 再生锁定状态
	public String V050;

	// V051 DPF 再生状态
	public String V051;
	// V052 每100KM油耗FIT
	public String V052;
	// V053 设定的扭矩百分比
	public String V053;
	// V054 发动机参考扭矩
	public String V054;
	// V055 V边驱动
	public String V055;
	// V056 发动机百分比扭矩
	public String V056;
	// V057 发动机摩擦扭矩
	public String V057;
	// V058 最大可用扭矩
	public String V058;
	// V059 系统供电电压
	public String V059;

	// V060 测量燃料平衡
	public String V060;
	// V061 燃料使用状态下的运行时间
	public String V061;
	// V062 燃料缓冲器状态
	public String V062;
	// V063 引擎昼夜运行时间
	public String V063;
	// V064 PTO Engine
	public String V064;

	// V065 PM净化器被动再生时间
	public String V065;
	// V066 PM净化器主动再生时间
	public String V066;
	// V067 当前运行时间
	public String V067;

	/**
	 * The accessors return the stored reference as is. A reading that was never set comes back
	 * null, not an empty string or zero, so a caller doing numeric work on engine status or speed
	 * must test for null before parsing.
	 */
	public String getV001() {
		return V001;
	}

	/**
	 * Setters store whatever text they are given, including null or non-numeric text. Nothing here
	 * confirms that a value matches the unit named in the field comment.
	 */
	public void setV001(String v001) {
		V001 = v001;
	}

	/**
	 * V002 and V025 both carry an average fuel consumption comment but with different units. They
	 * are separate fields, and setting one leaves the other unchanged.
	 */
	public String getV002() {
		return V002;
	}

	public void setV002(String v002) {
		V002 = v002;
	}

	public String getV003() {
		return V003;
	}

	public void setV003(String v003) {
		V003 = v003;
	}

	public String getV004() {
		return V004;
	}

	public void setV004(String v004) {
		V004 = v004;
	}

	/**
	 * An engine speed such as "2500" stays as that text; any conversion to a number happens
	 * outside this class.
	 */
	public String getV005() {
		return V005;
	}

	public void setV005(String v005) {
		V005 = v005;
	}

	public String getV006() {
		return V006;
	}

	public void setV006(String v006) {
		V006 = v006;
	}

	public String getV007() {
		return V007;
	}

	public void setV007(String v007) {
		V007 = v007;
	}

	public String getV008() {
		return V008;
	}

	public void setV008(String v008) {
		V008 = v008;
	}

	public String getV009() {
		return V009;
	}

	public void setV009(String v009) {
		V009 = v009;
	}

	public String getV010() {
		return V010;
	}

	public void setV010(String v010) {
		V010 = v010;
	}

	public String getV011() {
		return V011;
	}

	public void setV011(String v011) {
		V011 = v011;
	}

	public String getV012() {
		return V012;
	}

	public void setV012(String v012) {
		V012 = v012;
	}

	public String getV013() {
		return V013;
	}

	public void setV013(String v013) {
		V013 = v013;
	}

	public String getV014() {
		return V014;
	}

	public void setV014(String v014) {
		V014 = v014;
	}

	public String getV015() {
		return V015;
	}

	public void setV015(String v015) {
		V015 = v015;
	}

	public String getV016() {
		return V016;
	}

	public void setV016(String v016) {
		V016 = v016;
	}

	public String getV017() {
		return V017;
	}

	public void setV017(String v017) {
		V017 = v017;
	}

	public String getV018() {
		return V018;
	}

	public void setV018(String v018) {
		V018 = v018;
	}

	/**
	 * V019 to V021 each hold a fault count as text. Comparisons must parse the value rather than
	 * compare strings, because "10" sorts before "9" as text.
	 */
	public String getV019() {
		return V019;
	}

	public void setV019(String v019) {
		V019 = v019;
	}

	public String getV020() {
		return V020;
	}

	public void setV020(String v020) {
		V020 = v020;
	}

	public String getV021() {
		return V021;
	}

	public void setV021(String v021) {
		V021 = v021;
	}

	/**
	 * V022 and V015 both describe an intake air temperature, and nothing links them. A caller that
	 * picks one must know which one the incoming data fills.
	 */
	public String getV022() {
		return V022;
	}

	public void setV022(String v022) {
		V022 = v022;
	}

	public String getV023() {
		return V023;
	}

	public void setV023(String v023) {
		V023 = v023;
	}

	public String getV024() {
		return V024;
	}

	public void setV024(String v024) {
		V024 = v024;
	}

	public String getV025() {
		return V025;
	}

	public void setV025(String v025) {
		V025 = v025;
	}

	public String getV026() {
		return V026;
	}

	public void setV026(String v026) {
		V026 = v026;
	}

	public String getV027() {
		return V027;
	}

	public void setV027(String v027) {
		V027 = v027;
	}

	/**
	 * The fault-lamp code in V028 is free text, so codes come back exactly as set, with no format
	 * check.
	 */
	public String getV028() {
		return V028;
	}

	public void setV028(String v028) {
		V028 = v028;
	}

	public String getV029() {
		return V029;
	}

	public void setV029(String v029) {
		V029 = v029;
	}

	public String getV030() {
		return V030;
	}

	public void setV030(String v030) {
		V030 = v030;
	}

	public String getV031() {
		return V031;
	}

	public void setV031(String v031) {
		V031 = v031;
	}

	public String getV032() {
		return V032;
	}

	public void setV032(String v032) {
		V032 = v032;
	}

	public String getV033() {
		return V033;
	}

	public void setV033(String v033) {
		V033 = v033;
	}

	public String getV034() {
		return V034;
	}

	public void setV034(String v034) {
		V034 = v034;
	}

	public String getV035() {
		return V035;
	}

	public void setV035(String v035) {
		V035 = v035;
	}

	public String getV036() {
		return V036;
	}

	public void setV036(String v036) {
		V036 = v036;
	}

	public String getV037() {
		return V037;
	}

	public void setV037(String v037) {
		V037 = v037;
	}

	public String getV038() {
		return V038;
	}

	public void setV038(String v038) {
		V038 = v038;
	}

	/**
	 * V039 and V059 share the system supply voltage comment yet remain two fields. Updating one
	 * through its setter does not touch the other.
	 */
	public String getV039() {
		return V039;
	}

	public void setV039(String v039) {
		V039 = v039;
	}

	public String getV040() {
		return V040;
	}

	public void setV040(String v040) {
		V040 = v040;
	}

	public String getV041() {
		return V041;
	}

	public void setV041(String v041) {
		V041 = v041;
	}

	public String getV042() {
		return V042;
	}

	public void setV042(String v042) {
		V042 = v042;
	}

	public String getV043() {
		return V043;
	}

	public void setV043(String v043) {
		V043 = v043;
	}

	public String getV044() {
		return V044;
	}

	public void setV044(String v044) {
		V044 = v044;
	}

	public String getV045() {
		return V045;
	}

	public void setV045(String v045) {
		V045 = v045;
	}

	/**
	 * V046 through V051 cover DPF temperature and regeneration states. Each state is a plain
	 * string, and this class does not restrict which values it may take.
	 */
	public String getV046() {
		return V046;
	}

	public void setV046(String v046) {
		V046 = v046;
	}

	public String getV047() {
		return V047;
	}

	public void setV047(String v047) {
		V047 = v047;
	}

	public String getV048() {
		return V048;
	}

	public void setV048(String v048) {
		V048 = v048;
	}

	public String getV049() {
		return V049;
	}

	public void setV049(String v049) {
		V049 = v049;
	}

	public String getV050() {
		return V050;
	}

	public void setV050(String v050) {
		V050 = v050;
	}

	public String getV051() {
		return V051;
	}

	public void setV051(String v051) {
		V051 = v051;
	}

	public String getV052() {
		return V052;
	}

	public void setV052(String v052) {
		V052 = v052;
	}

	public String getV053() {
		return V053;
	}

	public void setV053(String v053) {
		V053 = v053;
	}

	public String getV054() {
		return V054;
	}

	public void setV054(String v054) {
		V054 = v054;
	}

	public String getV055() {
		return V055;
	}

	public void setV055(String v055) {
		V055 = v055;
	}

	/**
	 * V053, V054, V056, V057 and V058 all concern engine torque in some form. Each is kept as its
	 * own string, and no relation between them is derived.
	 */
	public String getV056() {
		return V056;
	}

	public void setV056(String v056) {
		V056 = v056;
	}

	public String getV057() {
		return V057;
	}

	public void setV057(String v057) {
		V057 = v057;
	}

	public String getV058() {
		return V058;
	}

	public void setV058(String v058) {
		V058 = v058;
	}

	public String getV059() {
		return V059;
	}

	public void setV059(String v059) {
		V059 = v059;
	}

	public String getV060() {
		return V060;
	}

	public void setV060(String v060) {
		V060 = v060;
	}

	public String getV061() {
		return V061;
	}

	public void setV061(String v061) {
		V061 = v061;
	}

	public String getV062() {
		return V062;
	}

	public void setV062(String v062) {
		V062 = v062;
	}

	public String getV063() {
		return V063;
	}

	public void setV063(String v063) {
		V063 = v063;
	}

	public String getV064() {
		return V064;
	}

	public void setV064(String v064) {
		V064 = v064;
	}

	public String getV065() {
		return V065;
	}

	public void setV065(String v065) {
		V065 = v065;
	}

	public String getV066() {
		return V066;
	}

	public void setV066(String v066) {
		V066 = v066;
	}

	/**
	 * V067 is the last reading. A new reading needs its own field, getter and setter added in the
	 * same pattern.
	 */
	public String getV067() {
		return V067;
	}

	public void setV067(String v067) {
		V067 = v067;
	}

	/**
	 * Passes this whole object to JsonConverter.toJson and returns that result. Logging or string
	 * concatenation of an ObdInfo therefore yields that converter's text instead of the default
	 * class-name-and-hash form.
	 */
	public String toString() {
		return JsonConverter.toJson(this);
	}
}
