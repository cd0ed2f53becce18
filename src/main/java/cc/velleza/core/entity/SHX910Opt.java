/*
 * Serializable option set for a device, holding two message strings and a run of int settings,
 * each with a default given at its declaration. Values pass through paired accessors with no range
 * checks, and toString emits the whole object as JSON through JsonConverter. Two of the ints,
 * _setting3_mode and _Setting7_vauto, are also public and can be written directly.
 */
package cc.velleza.core.entity;

import cc.velleza.core.util.JsonConverter;

import java.io.Serializable;

/**
 * SHX-910配置
 */
public class SHX910Opt implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The empty constructor relies on the field initializers, so a new instance already carries
     * every default below rather than zeros.
     */
    public SHX910Opt() {
    }

    /**
     * Default message text; set_msg replaces it exactly as given, null included.
     */
    private String _msg = "尊敬的客户，您反馈的信息正在处理,请稍后。";
    /**
     * Starts at 0 and accepts any int.
     */
    private int _illegal_card_broadcast_choose = 0;

    public String get_msg() {
        return _msg;
    }

    public void set_msg(String _msg) {
        this._msg = _msg;
    }

    public int get_illegal_card_broadcast_choose() {
        return _illegal_card_broadcast_choose;
    }

    public void set_illegal_card_broadcast_choose(
            int _illegal_card_broadcast_choose) {
        this._illegal_card_broadcast_choose = _illegal_card_broadcast_choose;
    }

    public String get_broadcast_content() {
        return _broadcast_content;
    }

    public void set_broadcast_content(String _broadcast_content) {
        this._broadcast_content = _broadcast_content;
    }

    public int get_Setting1_vol() {
        return _Setting1_vol;
    }

    public void set_Setting1_vol(int _Setting1_vol) {
        this._Setting1_vol = _Setting1_vol;
    }

    public int get_Setting2_speed() {
        return _Setting2_speed;
    }

    public void set_Setting2_speed(int _Setting2_speed) {
        this._Setting2_speed = _Setting2_speed;
    }

    public int get_setting3_mode() {
        return _setting3_mode;
    }

    public void set_setting3_mode(int _setting3_mode) {
        this._setting3_mode = _setting3_mode;
    }

    public int get_setting4_radar() {
        return _setting4_radar;
    }

    public void set_setting4_radar(int _setting4_radar) {
        this._setting4_radar = _setting4_radar;
    }

    public int get_setting5_overspeed() {
        return _setting5_overspeed;
    }

    public void set_setting5_overspeed(int _setting5_overspeed) {
        this._setting5_overspeed = _setting5_overspeed;
    }

    public int get_setting6_sadjust() {
        return _setting6_sadjust;
    }

    public void set_setting6_sadjust(int _setting6_sadjust) {
        this._setting6_sadjust = _setting6_sadjust;
    }

    public int get_Setting7_vauto() {
        return _Setting7_vauto;
    }

    public void set_Setting7_vauto(int _Setting7_vauto) {
        this._Setting7_vauto = _Setting7_vauto;
    }

    public int get_Setting8_voice() {
        return _Setting8_voice;
    }

    public void set_Setting8_voice(int _Setting8_voice) {
        this._Setting8_voice = _Setting8_voice;
    }

    public int get_setting9_breath() {
        return _setting9_breath;
    }

    public void set_setting9_breath(int _setting9_breath) {
        this._setting9_breath = _setting9_breath;
    }

    public int get_setting10_G() {
        return _setting10_G;
    }

    public void set_setting10_G(int _setting10_G) {
        this._setting10_G = _setting10_G;
    }

    public int get_setting11_bright() {
        return _setting11_bright;
    }

    public void set_setting11_bright(int _setting11_bright) {
        this._setting11_bright = _setting11_bright;
    }

    public int get_setting12_FM() {
        return _setting12_FM;
    }

    public void set_setting12_FM(int _setting12_FM) {
        this._setting12_FM = _setting12_FM;
    }

    public int get_setting13() {
        return _setting13;
    }

    public void set_setting13(int _setting13) {
        this._setting13 = _setting13;
    }

    public int get_setting14() {
        return _setting14;
    }

    public void set_setting14(int _setting14) {
        this._setting14 = _setting14;
    }

    public int get_location_save_period() {
        return _location_save_period;
    }

    public void set_location_save_period(int _location_save_period) {
        this._location_save_period = _location_save_period;
    }

    public int get_msg_get_period() {
        return _msg_get_period;
    }

    public void set_msg_get_period(int _msg_get_period) {
        this._msg_get_period = _msg_get_period;
    }

    public int get_traffic_km() {
        return _traffic_km;
    }

    public void set_traffic_km(int _traffic_km) {
        this._traffic_km = _traffic_km;
    }

    public int get_traffic_dir() {
        return _traffic_dir;
    }

    public void set_traffic_dir(int _traffic_dir) {
        this._traffic_dir = _traffic_dir;
    }

    public int get_Weather_() {
        return _Weather_;
    }

    public void set_Weather_(int _Weather_) {
        this._Weather_ = _Weather_;
    }

    public int get_data_type() {
        return _data_type;
    }

    public void set_data_type(int _data_type) {
        this._data_type = _data_type;
    }

    /**
     * Declared after the accessors that use it, which Java allows because field initializers run
     * before the constructor body whatever their position.
     */
    private String _broadcast_content = "您的卡非法，无法使用。";
    /**
     * Settings 1 to 14 start from these numbers; a fresh instance reports get_Setting1_vol() as 5
     * and get_setting5_overspeed() as 0.
     */
    private int _Setting1_vol = 5;
    private int _Setting2_speed = 2;
    /**
     * Public, unlike its neighbours, so code can write the field directly instead of calling
     * set_setting3_mode; both paths change the same value.
     */
    public int _setting3_mode = 2;
    private int _setting4_radar = 2;
    private int _setting5_overspeed = 0;
    private int _setting6_sadjust = 10;
    public int _Setting7_vauto = 0;
    private int _Setting8_voice = 2;
    private int _setting9_breath = 1;
    private int _setting10_G = 2;
    private int _setting11_bright = 3;
    private int _setting12_FM = 0;
    /**
     * _setting13 and _setting14 have no descriptive suffix, only defaults of 15 and 1.
     */
    private int _setting13 = 15;
    private int _setting14 = 1;
    /**
     * Period defaults are 30 for location saving and 300 for message fetching; no unit is stated
     * in this class.
     */
    private int _location_save_period = 30;
    private int _msg_get_period = 300;
    /**
     * Traffic km, traffic direction and weather start at 3, 1 and 3, and together with _data_type
     * at 1 they are what toString shows for an untouched instance.
     */
    private int _traffic_km = 3;
    private int _traffic_dir = 1;
    private int _Weather_ = 3;
    private int _data_type = 1;

    @Override
    public String toString() {
        // The JSON field naming follows JsonConverter's rules, not the accessor names.
        return JsonConverter.toJson(this);
    }

}
