/*
 * Plain constants without fields; their ordinals follow the order MONITOR, ONLINE, TRACK.
 */
package cc.velleza.core.state;

/**
 * 地图界面的显示方式：实时监控、在线跟踪或历史轨迹。
 */
public enum TrackModel {
	MONITOR, ONLINE, TRACK
}
