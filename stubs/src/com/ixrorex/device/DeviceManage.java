/*
 * Stand-in for the handheld's device SDK: hands out the settings of a device model.
 */
package com.ixrorex.device;

public class DeviceManage {

	public static DeviceInfo getDevInfo(String model) {
		return new DeviceInfo(model);
	}
}
