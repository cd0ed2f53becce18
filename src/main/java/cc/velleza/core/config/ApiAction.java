/*
 * Turns device menu actions into UI or network behaviour: each private handler takes an Android
 * Context and a parameter map, then starts an activity, shows a settings dialog, asks for
 * confirmation, or sends a command through ApiClient. Command handlers read the DOG.DOI stored
 * under "action", and often "Serialnumber" or a SwitchView under "switchView", from the map. They
 * strip the entries that are not parameters and pass an anonymous ApiAction to ApiClient.execute.
 * That subclass supplies request, which calls ServiceClient.invokeWithMap with the action's getO()
 * name and the remaining map, plus response and sometimes isSuccessed to react to the ReturnValue.
 * Many handlers delegate to a sibling that shares the same dialog or request.
 */
package cc.velleza.core.config;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import cc.velleza.core.activity.GaodeMapActivity;
import cc.velleza.core.activity.cloudhealth.ActivityCardiogram;
import cc.velleza.core.activity.cloudhealth.ActivityCardiogramMoreInfo;
import cc.velleza.core.activity.cloudhealth.ActivityElectrocarDiogram;
import cc.velleza.core.activity.cloudhealth.ActivityPassometer;
import cc.velleza.core.activity.cloudhealth.ActivityPassometerTwo;
import cc.velleza.core.activity.cloudhealth.ActivityPressure;
import cc.velleza.core.activity.shoukuxing.ActivityAmapNavigationInput;
import cc.velleza.core.activity.shoukuxing.ActivityDriverRecord;
import cc.velleza.core.activity.shoukuxing.ActivityOBDCheck;
import cc.velleza.core.activity.shoukuxing.ActivityOBDData;
import cc.velleza.core.activity.shoukuxing.ActivityOBDMilList;
import cc.velleza.core.activity.shoukuxing.ActivitySafeSetting;
import cc.velleza.core.activity.shoukuxing.AlarmlistActivity;
import cc.velleza.core.activity.shoukuxing.BaseDeviceDetailActivity;
import cc.velleza.core.activity.shoukuxing.DeviceDetailCarTypeSetting;
import cc.velleza.core.activity.shoukuxing.DeviceDetailSendSMSActivity;
import cc.velleza.core.activity.shoukuxing.DeviceDetailSendVoiceCommandActivity;
import cc.velleza.core.activity.shoukuxing.EDogMainActivity;
import cc.velleza.core.activity.shoukuxing.LocationDeviceDetailActivity;
import cc.velleza.core.activity.shoukuxing.SHX913SHX913ODBActivity;
import cc.velleza.core.activity.automation.AlarmClockActivity;
import cc.velleza.core.activity.automation.GaoDeElectronicFenceListActivity;
import cc.velleza.core.activity.automation.SceneModeActivity;
import cc.velleza.core.client.ApiClient;
import cc.velleza.core.dialog.CenterNumberDialog;
import cc.velleza.core.dialog.IntervalDialog;
import cc.velleza.core.dialog.ListenDialog;
import cc.velleza.core.dialog.MoveAlarmDialog;
import cc.velleza.core.dialog.OilControlDialog;
import cc.velleza.core.dialog.OverSpeedAlarmDialog;
import cc.velleza.core.dialog.PhoneConfigDialog;
import cc.velleza.core.dialog.RadarDialog;
import cc.velleza.core.dialog.SensorSettingDialog;
import cc.velleza.core.dialog.Shx008ConfigDialog;
import cc.velleza.core.dialog.SosConfigDialog;
import cc.velleza.core.entity.DOG;
import cc.velleza.core.entity.ReturnValue;
import cc.velleza.core.util.ResourceUtil;
import cc.velleza.core.util.ServiceClient;
import cc.velleza.core.view.SwitchView;

import java.util.HashMap;
import java.util.Map;

/**
 * Generic over the result type T that request produces; the base methods are defaults that the
 * anonymous subclasses below override for each command.
 */
public class ApiAction<T> {
    /**
     * Helper each subclass's request uses to make the remote call; set in the constructor from
     * ServiceClient.getInstance().
     */
    ServiceClient netHelper;

    public ApiAction() {
        this.netHelper = ServiceClient.getInstance();
    }

    /**
     * The default returns null, which isSuccessed below treats as failure; command subclasses
     * override it to make the network call for the menu's getO() operation.
     */
    public T request(DOG.DOI menu) {
        return null;
    }

    /**
     * Does nothing by default; overrides show a toast or restore a switch based on the
     * ReturnValue.
     */
    public void response(ReturnValue returnValue) {
    }

    /**
     * Baseline success test where any non-null result passes; overrides call this first and then
     * add a stricter check, so a null reply fails before the result is dereferenced.
     */
    public boolean isSuccessed(T result) {
        return result != null;
    }

    private void AddressInfo(Context context, Map<String, Object> data) {
    }

    /**
     * Opens the device location screen; the map is not read and no extras are put on the intent.
     */
    private void GPSInfo(Context context, Map<String, Object> data) {
        Intent intent = new Intent(context, LocationDeviceDetailActivity.class);
        context.startActivity(intent);
    }

    private void DeviceInfo(Context context, Map<String, Object> data) {
        Intent intent = new Intent(context, BaseDeviceDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * GPSMon, GPSOnline and GPSTrack all open the same map activity with no extras, so from here
     * the three actions behave identically.
     */
    private void GPSMon(Context context, Map<String, Object> data) {
        Intent intent = new Intent(context, GaodeMapActivity.class);
        context.startActivity(intent);
    }

    private void GPSOnline(Context context, Map<String, Object> data) {
        Intent intent = new Intent(context, GaodeMapActivity.class);
        context.startActivity(intent);
    }

    private void GPSTrack(Context context, Map<String, Object> data) {
        Intent intent = new Intent(context, GaodeMapActivity.class);
        context.startActivity(intent);
    }

    /**
     * Sends an arm command: the map's action entry selects the operation and is removed, so only
     * the remaining entries go out as request parameters. Removing it changes the caller's map.
     * Only a success shows a toast; a failure shows nothing.
     */
    private void SheFang(final Context context, final Map<String, Object> map) {
        ApiClient client = ApiClient.getInstance(context);
        final DOG.DOI option = (DOG.DOI) map.get("action");
        map.remove("action");
        // The DOI and the anonymous ApiAction go to ApiClient.execute; the final captures let the
        // callbacks reach the context and the map.
        client.execute(option, new ApiAction<String>() {
            public String request(DOG.DOI menu) {
                // Calls the enclosing instance's netHelper with the operation name and the trimmed
                // map, expecting a String reply.
                return ApiAction.this.netHelper.invokeWithMap(menu.getO(), map, String.class);
            }

            public void response(ReturnValue returnValue) {
                if (returnValue.isSuccess) {
                    Toast.makeText(context, ResourceUtil.getString(context, "opt_success"), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Disarm reuses the arm request unchanged; the DOI in the map decides which operation is sent,
     * so the two differ only by that entry.
     */
    private void CheFang(Context context, Map<String, Object> data) {
        SheFang(context, data);
    }

    private void SearchDevice_Geography(Context context, Map<String, Object> data) {
        Intent intent = new Intent(context, GaoDeElectronicFenceListActivity.class);
        context.startActivity(intent);
    }

    private void Navigation(Context context, Map<String, Object> data) {
        Intent intent = new Intent(context, ActivityAmapNavigationInput.class);
        context.startActivity(intent);
    }

    private void DeviceAlarm(Context context, Map<String, Object> data) {
        Intent intent = new Intent(context, AlarmlistActivity.class);
        context.startActivity(intent);
    }

    /**
     * Delegates to the SMS screen launcher with the same map.
     */
    private void TianQinSendSMS(Context context, Map<String, Object> data) {
        SHX007SendSMS(context, data);
    }

    /**
     * Delegates to the single-location request, so the map's action and parameters go straight to
     * the remote call.
     */
    private void TianQinCall(Context context, Map<String, Object> data) {
        SHX007RequestOneSingleLocationReport(context, data);
    }

    /**
     * Reads the serial number and action from the map and hands the action's operation name to
     * IntervalDialog with the MyDialog style; the dialog does the sending. The action entry must
     * be present, because getO() is called on it.
     */
    private void TianqinSetinterval(Context context, Map<String, Object> data) {
        String serialNumber = (String) data.get("Serialnumber");
        DOG.DOI option = (DOG.DOI) data.get("action");

        IntervalDialog dialog = new IntervalDialog(context, ResourceUtil.getStyleId(context, "MyDialog"), option.getO(), serialNumber);
        dialog.show();
    }

    /**
     * Same pattern as TianqinSetinterval, using CenterNumberDialog.
     */
    private void TianQinSetCenterNo(Context context, Map<String, Object> data) {
        String serialNumber = (String) data.get("Serialnumber");
        DOG.DOI option = (DOG.DOI) data.get("action");

        CenterNumberDialog dialog = new CenterNumberDialog(context, ResourceUtil.getStyleId(context, "MyDialog"), option.getO(), serialNumber);
        dialog.show();
    }

    private void TianQinSetListen(Context context, Map<String, Object> data) {
        String serialNumber = (String) data.get("Serialnumber");
        DOG.DOI option = (DOG.DOI) data.get("action");

        ListenDialog dialog = new ListenDialog(context, ResourceUtil.getStyleId(context, "MyDialog"), option.getO(), serialNumber);
        dialog.show();
    }

    /**
     * Adds the configured GPS password to the parameters before sending. The map is changed in
     * place, so the caller's map keeps the Password entry afterwards.
     */
    private void SHX008GetCurLocation(Context context, Map<String, Object> data) {
        data.put("Password", VellezaCoreConfig.GPS_Password);
        SHX007RequestOneSingleLocationReport(context, data);
    }

    /**
     * Close and open share one oil-control dialog; the operation name from the DOI tells them
     * apart.
     */
    private void SHX008ElectricClose(Context context, Map<String, Object> data) {
        SHX008ElectricOpen(context, data);
    }

    private void SHX008ElectricOpen(Context context, Map<String, Object> data) {
        String serialNumber = (String) data.get("Serialnumber");
        DOG.DOI option = (DOG.DOI) data.get("action");

        OilControlDialog dialog = new OilControlDialog(context, ResourceUtil.getStyleId(context, "MyDialog"), option.getO(), serialNumber);
        dialog.show();
    }

    /**
     * Same request as SHX008GetCurLocation, password included; only the DOI's operation name
     * differs.
     */
    private void SHX008ActivityGPS(Context context, Map<String, Object> data) {
        data.put("Password", VellezaCoreConfig.GPS_Password);
        SHX007RequestOneSingleLocationReport(context, data);
    }

    private void SHX008SetCenter(Context context, Map<String, Object> data) {
        TianQinSetCenterNo(context, data);
    }

    /**
     * This dialog is built without the operation name or serial number, so the map is never read.
     */
    private void SHX008SetPhoneNumber(Context context, Map<String, Object> data) {
        Shx008ConfigDialog dialog = new Shx008ConfigDialog(context, ResourceUtil.getStyleId(context, "MyDialog"));
        dialog.show();
    }

    /**
     * Goes through the confirmation flow, where SHX606UpdateData recognises the SHX008Reset
     * operation and asks about restarting the device.
     */
    private void SHX008Reset(Context context, Map<String, Object> data) {
        SHX606UpdateData(context, data);
    }

    /**
     * Toggles device GPS from a SwitchView. The map must carry the SwitchView under switchView,
     * the DOI under action and a Boolean under IsOpen.
     */
    private void SHX007SetGPSOpen(final Context context, Map<String, Object> data) {
        final SwitchView switchView = (SwitchView) data.get("switchView");
        final DOG.DOI option = (DOG.DOI) data.get("action");
        // Both entries are removed after reading, so neither the view nor the DOI is sent as a
        // parameter; request later reads this same map, IsOpen included.
        data.remove("switchView");
        data.remove("action");
        ApiClient.getInstance(context).execute(option, new ApiAction<String>() {
            public String request(DOG.DOI menu) {
                return ApiAction.this.netHelper.invokeWithMap(menu.getO(), data, String.class);
            }

            public void response(ReturnValue returnValue) {
                // Starts from the opposite of what the switch now shows. Example: the switch shows
                // on and IsOpen is true. On success rsState becomes true and the toast reports on.
                // On failure rsState stays false, the toast reports off and the switch is set back
                // to off.
                boolean rsState = !switchView.getSwitchStatus();
                // Unboxing requires IsOpen to be a non-null Boolean in the map.
                boolean isOpen = (Boolean) data.get("IsOpen");
                if (returnValue.isSuccess) {
                    rsState = isOpen;
                }
                if (rsState) {
                    Toast.makeText(context, "GPS状态打开!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "GPS状态关闭!", Toast.LENGTH_SHORT).show();
                }
                //只有失败了，还需要变回原状态。成功了直接显示改变状态
                if (!returnValue.isSuccess) {
                    switchView.setSwitchStatus(rsState);
                    switchView.invalidate();
                }
            }

            // Success needs a non-null reply whose trimmed text equals the fixed queued-command
            // string; any other reply counts as failure.
            @Override
            public boolean isSuccessed(String result) {
                return super.isSuccessed(result) && result.trim().equals("命令已经加入队列");
            }
        });
    }

    private void SHX007SetDeviceVibrate(Context context, Map<String, Object> data) {
    }

    /**
     * Opens the sensor dialog with the operation name and serial number.
     */
    private void SHX007SetVibrateValue(Context context, Map<String, Object> data) {
        String serialNumber = (String) data.get("Serialnumber");
        DOG.DOI option = (DOG.DOI) data.get("action");

        SensorSettingDialog dialog = new SensorSettingDialog(context, ResourceUtil.getStyleId(context, "MyDialog"), option.getO(), serialNumber);
        dialog.show();
    }

    /**
     * Reuses the interval dialog; the DOI passed along selects this operation.
     */
    private void SHX007SetTCITYEASYIntervalforContinuousTracking(Context context, Map<String, Object> data) {
        TianqinSetinterval(context, data);
    }

    private void SHX007SendSoundCommand(Context context, Map<String, Object> data) {
        Intent intent = new Intent(context, DeviceDetailSendVoiceCommandActivity.class);
        context.startActivity(intent);
    }

    /**
     * Only the serial number is given to the dialog; the action entry is not read.
     */
    private void SHX007ConfigOverSpeedAlarm(Context context, Map<String, Object> data) {
        String serialNumber = (String) data.get("Serialnumber");

        OverSpeedAlarmDialog dialog = new OverSpeedAlarmDialog(context, ResourceUtil.getStyleId(context, "MyDialog"), serialNumber);
        dialog.show();
    }

    private void SHX007SetMovementAler(Context context, Map<String, Object> data) {
        String serialNumber = (String) data.get("Serialnumber");

        MoveAlarmDialog dialog = new MoveAlarmDialog(context, ResourceUtil.getStyleId(context, "MyDialog"), serialNumber);
        dialog.show();
    }

    private void SHX007SetTCITYEASYZone(Context context, Map<String, Object> data) {
    }

    /**
     * Unlike the other launchers, this puts the DOI on the intent as the action extra, so the SMS
     * screen knows which operation to send.
     */
    private void SHX007SendSMS(Context context, Map<String, Object> data) {

        DOG.DOI option = (DOG.DOI) data.get("action");
        Intent intent = new Intent(context, DeviceDetailSendSMSActivity.class);
        intent.putExtra("action", option);
        context.startActivity(intent);
    }

    /**
     * Sends the map as a one-shot request and reports both outcomes with a toast, whereas SheFang
     * stays silent on failure. The action entry is removed from the caller's map before sending.
     */
    private void SHX007RequestOneSingleLocationReport(final Context context, final Map<String, Object> data) {
        ApiClient client = ApiClient.getInstance(context);
        final DOG.DOI option = (DOG.DOI) data.get("action");
        data.remove("action");
        client.execute(option, new ApiAction<String>() {
            public String request(DOG.DOI menu) {
                return ApiAction.this.netHelper.invokeWithMap
                        (menu.getO(), data, String.class);
            }

            public void response(ReturnValue returnValue) {
                if (returnValue.isSuccess) {
                    Toast.makeText(context, ResourceUtil.getString(context, "opt_success"), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, ResourceUtil.getString(context, "opt_false"), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Firewall toggle with the same revert-on-failure logic as SHX007SetGPSOpen, but with a
     * Boolean reply and the requested state read from the type entry, which must hold a Boolean.
     */
    private void FireWall(final Context context, Map<String, Object> data) {
        final SwitchView switchView = (SwitchView) data.get("switchView");
        final DOG.DOI option = (DOG.DOI) data.get("action");
        data.remove("switchView");
        data.remove("action");
        ApiClient.getInstance(context).execute(option, new ApiAction<Boolean>() {
            public Boolean request(DOG.DOI menu) {
                return ApiAction.this.netHelper.invokeWithMap
                        (menu.getO(), data, Boolean.class);
            }

            public void response(ReturnValue returnValue) {
                boolean rsState = !switchView.getSwitchStatus();
                boolean isOpen = (Boolean) data.get("type");
                if (returnValue.isSuccess) {
                    rsState = isOpen;
                }
                if (rsState) {
                    Toast.makeText(context, "防火墙状态打开!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "防火墙状态关闭!", Toast.LENGTH_SHORT).show();
                }
                //只有失败了，还需要变回原状态。成功了直接显示改变状态
                if (!returnValue.isSuccess) {
                    switchView.setSwitchStatus(rsState);
                    switchView.invalidate();
                }
            }

            // The reply must be non-null and true; super is checked first, so a null is never
            // unboxed.
            @Override
            public boolean isSuccessed(Boolean result) {
                return super.isSuccessed(result) && result;
            }
        });
    }

    private void SHX007SetTelephoneNumberforWiretapping(Context context, Map<String, Object> data) {
        TianQinSetListen(context, data);
    }

    /**
     * Phone number slots 1 and 2 open the same dialog; the operation name in the DOI identifies
     * the slot.
     */
    private void SHX007SetAuthorizedPhoneNumber1(Context context, Map<String, Object> data) {
        String serialNumber = (String) data.get("Serialnumber");
        DOG.DOI option = (DOG.DOI) data.get("action");

        PhoneConfigDialog dialog = new PhoneConfigDialog(context, ResourceUtil.getStyleId(context, "MyDialog"), option.getO(), serialNumber);
        dialog.show();
    }

    private void SHX007SetAuthorizedPhoneNumber2(Context context, Map<String, Object> data) {
        SHX007SetAuthorizedPhoneNumber1(context, data);
    }

    /**
     * All three SOS slots use this dialog and are told apart only by the DOI's operation name.
     */
    private void SHX007BatchSetSOSNum1(Context context, Map<String, Object> data) {
        String serialNumber = (String) data.get("Serialnumber");
        DOG.DOI option = (DOG.DOI) data.get("action");

        SosConfigDialog dialog = new SosConfigDialog(context, ResourceUtil.getStyleId(context, "MyDialog"), option.getO(), serialNumber);
        dialog.show();
    }

    private void SHX007BatchSetSOSNum2(Context context, Map<String, Object> data) {
        SHX007BatchSetSOSNum1(context, data);
    }

    private void SHX007BatchSetSOSNum3(Context context, Map<String, Object> data) {
        SHX007BatchSetSOSNum1(context, data);
    }

    /**
     * Confirmation flow for one-shot device commands: it picks a prompt from the operation name,
     * shows an AlertDialog, and sends the command only when the positive button is pressed. Unlike
     * the other handlers it leaves the caller's map untouched.
     */
    private void SHX606UpdateData(final Context context, final Map<String, Object> data) {

        final ApiClient apiClient = ApiClient.getInstance(context);
        final DOG.DOI option = (DOG.DOI) data.get("action");
        final String serialNumber = (String) data.get("Serialnumber");
        // Default prompt. The four operation names checked below replace it; for example,
        // SHX008Reset gets the restart prompt, and any name not listed keeps this one.
        String message = "确定更新数据吗?";
        if ("SHX606SendLuKuang".equals(option.getO())) {
            message = "确定发送路况信息吗?";
        } else if ("SHX606SendBalance".equals(option.getO())) {
            message = "确定发送话费信息吗？";
        } else if ("SHX008Reset".equals(option.getO())) {
            message = "确定重启设备吗？";
        } else if ("SHX009Resetdometer".equals(option.getO())) {
            message = "确定重置计步器吗？";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);

        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                apiClient.execute(option, new ApiAction<String>() {
                    public String request(DOG.DOI menu) {
                        // Each request builds a fresh map holding only Serialnumber, so any other
                        // entries the caller supplied are not sent.
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("Serialnumber", serialNumber);
                        return ApiAction.this.netHelper.invokeWithMap(menu.getO(), map, String.class);
                    }

                    public void response(ReturnValue returnValue) {
                        // Shows the reply text whatever the outcome, then closes the confirmation
                        // dialog captured from onClick.
                        Toast.makeText(context, (String) returnValue.result, Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
            }
        });
        // Cancel only dismisses the dialog; no request is made.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Sending road info, sending the balance and resetting the pedometer all go through the same
     * confirmation flow, each with its own prompt.
     */
    private void SHX606SendLuKuang(Context context, Map<String, Object> data) {
        SHX606UpdateData(context, data);
    }

    private void SHX007SettingRadaValue(Context context, Map<String, Object> data) {
    }

    private void SHX007SettingLeaveRadaValue(Context context, Map<String, Object> data) {
    }

    private void SHX606SendBalance(Context context, Map<String, Object> data) {
        SHX606UpdateData(context, data);
    }

    /**
     * Opens the radar dialog with just the serial number.
     */
    private void SHX606Rada(Context context, Map<String, Object> data) {
        String serialNumber = (String) data.get("Serialnumber");

        RadarDialog dialog = new RadarDialog(context, ResourceUtil.getStyleId(context, "MyDialog"), serialNumber);
        dialog.show();
    }

    private void SHX007SetODBEl(Context context, Map<String, Object> data) {
    }

    /**
     * Like the other plain launchers below, this ignores the map and starts its activity without
     * extras.
     */
    private void EDOGAdd(Context context, Map<String, Object> data) {
        Intent intent = new Intent(context, EDogMainActivity.class);
        context.startActivity(intent);
    }

    private void GetOBDStateInfoDeviceState(Context context, Map<String, Object> data) {
        Intent intent = new Intent(context, ActivityOBDData.class);
        context.startActivity(intent);
    }

    private void GetSHX913SHX913Resp(Context context, Map<String, Object> data) {
        Intent intent = new Intent(context, SHX913SHX913ODBActivity.class);
        context.startActivity(intent);
    }

    private void SetSHX913DOpt1(Context context, Map<String, Object> data) {
        Intent intent = new Intent(context, ActivitySafeSetting.class);
        context.startActivity(intent);
    }

    private void SetSHX913DOpt2(Context context, Map<String, Object> data) {
        Intent intent = new Intent(context, DeviceDetailCarTypeSetting.class);
        context.startActivity(intent);
    }

    private void SearchDriverRecord(Context context, Map<String, Object> data) {
        Intent intent = new Intent(context, ActivityDriverRecord.class);
        context.startActivity(intent);
    }

    private void OBDphysicalexamination(Context context, Map<String, Object> data) {
        Intent intent = new Intent(context, ActivityOBDCheck.class);
        context.startActivity(intent);
    }

    private void SearchRep_OBDMilList(Context context, Map<String, Object> data) {
        Intent intent = new Intent(context, ActivityOBDMilList.class);
        context.startActivity(intent);
    }

    /**
     * The four numbered SHX009 data actions each open a different health screen rather than
     * sharing one.
     */
    private void GetSHX009DataEntityBySerialnumber1(Context context, Map<String, Object> data) {
        Intent intent = new Intent(context, ActivityCardiogram.class);
        context.startActivity(intent);
    }

    private void GetSHX009DataEntityBySerialnumber2(Context context, Map<String, Object> data) {
        Intent intent = new Intent(context, ActivityElectrocarDiogram.class);
        context.startActivity(intent);
    }

    private void GetSHX009DataEntityBySerialnumber3(Context context, Map<String, Object> data) {
        Intent intent = new Intent(context, ActivityCardiogramMoreInfo.class);
        context.startActivity(intent);
    }

    private void GetSHX009DataEntityBySerialnumber4(Context context, Map<String, Object> data) {
        Intent intent = new Intent(context, ActivityPressure.class);
        context.startActivity(intent);
    }

    private void GetSHX009PedometerCur(Context context, Map<String, Object> data) {
        Intent intent = new Intent(context, ActivityPassometer.class);
        context.startActivity(intent);
    }

    private void GetSHX009PedometerReport(Context context, Map<String, Object> data) {
        Intent intent = new Intent(context, ActivityPassometerTwo.class);
        context.startActivity(intent);
    }

    /**
     * Pedometer switch with the same revert-on-failure logic as the GPS toggle, except that the
     * toasts come from string resources. Time is fixed at 10 and added on every call, overwriting
     * any Time the caller put in the map.
     */
    private void SHX009SetPedometerTime(Context context, Map<String, Object> data) {

        final SwitchView switchView = (SwitchView) data.get("switchView");
        final DOG.DOI option = (DOG.DOI) data.get("action");
        data.remove("switchView");
        data.remove("action");
        data.put("Time", 10);
        ApiClient.getInstance(context).execute(option, new ApiAction<String>() {
            public String request(DOG.DOI menu) {
                return ApiAction.this.netHelper.invokeWithMap
                        (menu.getO(), data, String.class);
            }

            public void response(ReturnValue returnValue) {
                boolean rsState = !switchView.getSwitchStatus();
                boolean isOpen = (Boolean) data.get("IsOpen");
                if (returnValue.isSuccess) {
                    rsState = isOpen;
                }
                if (rsState) {
                    Toast.makeText(context, ResourceUtil.getString(context, "pedometer_started"), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, ResourceUtil.getString(context, "pedometer_stopped"), Toast.LENGTH_SHORT).show();
                }
                if (!returnValue.isSuccess) {
                    switchView.setSwitchStatus(rsState);
                    switchView.invalidate();
                }
            }

            @Override
            public boolean isSuccessed(String result) {
                return super.isSuccessed(result) && result.trim().equals("命令已经加入队列");
            }
        });
    }

    /**
     * Heart-rate switch with the same request and switch restoration as the other toggles, but the
     * toast shows the reply result itself instead of a fixed on or off message.
     */
    private void SHX009OpenHeartUI(Context context, Map<String, Object> data) {
        final SwitchView switchView = (SwitchView) data.get("switchView");

        final DOG.DOI option = (DOG.DOI) data.get("action");
        data.remove("switchView");
        data.remove("action");
        ApiClient.getInstance(context).execute(option, new ApiAction<String>() {
            public String request(DOG.DOI menu) {
                return ApiAction.this.netHelper.invokeWithMap
                        (menu.getO(), data, String.class);
            }

            public void response(ReturnValue returnValue) {
                boolean rsState = !switchView.getSwitchStatus();
                boolean isOpen = (Boolean) data.get("IsOpen");
                if (returnValue.isSuccess) {
                    rsState = isOpen;
                }

                Toast.makeText(context, returnValue.result.toString(), Toast.LENGTH_SHORT).show();
                //只有失败了，还需要变回原状态。成功了直接显示改变状态
                if (!returnValue.isSuccess) {
                    switchView.setSwitchStatus(rsState);
                    switchView.invalidate();
                }
            }

            @Override
            public boolean isSuccessed(String result) {
                return super.isSuccessed(result) && result.trim().equals("命令已经加入队列");
            }
        });
    }

    /**
     * Goes through the confirmation flow, which shows the pedometer reset prompt for this
     * operation name.
     */
    private void SHX009Resetdometer(Context context, Map<String, Object> data) {
        SHX606UpdateData(context, data);
    }


    /**
     * Opens the alarm clock screen without extras; the scene mode launcher below works the same
     * way.
     */
    private void SHX007Setalarmclock(Context context, Map<String, Object> data) {
        Intent intent = new Intent(context, AlarmClockActivity.class);
        context.startActivity(intent);
    }

    private void SHX007SetScenemode(Context context, Map<String, Object> data) {
        Intent intent = new Intent(context, SceneModeActivity.class);
        context.startActivity(intent);
    }

}
