/*
 * Resolves resource ids by type and name in the context's own package; the other methods are
 * aliases that forward to getIdentifier, and all but getResourceId fix the type (layout, id,
 * drawable, string, style, anim or color).
 */
package cc.velleza.core.util;

import android.content.Context;

/**
 * 按名称查找资源 id（库不依赖宿主 R 类）
 */
public class ResourceUtil {

	/**
	 * Resources.getIdentifier returns 0 when no resource of that type and name exists, so callers
	 * should check for 0 before using the id.
	 */
	public static int getIdentifier(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	/**
	 * Same as getIdentifier, with the type supplied by the caller.
	 */
	public static int getResourceId(Context context, String type, String name) {
		return getIdentifier(context, type, name);
	}

	/**
	 * getLayout and layout below route here.
	 */
	public static int getLayoutId(Context context, String name) {
		return getIdentifier(context, "layout", name);
	}

	public static int getLayout(Context context, String name) {
		return getLayoutId(context, name);
	}

	public static int layout(Context context, String name) {
		return getLayoutId(context, name);
	}

	/**
	 * getViewId, id, getIdResId and getResId below all route here, so they return the same id.
	 */
	public static int getId(Context context, String name) {
		return getIdentifier(context, "id", name);
	}

	public static int getViewId(Context context, String name) {
		return getId(context, name);
	}

	public static int id(Context context, String name) {
		return getId(context, name);
	}

	public static int getIdResId(Context context, String name) {
		return getId(context, name);
	}

	public static int getResId(Context context, String name) {
		return getId(context, name);
	}

	/**
	 * getDrawable, drawable and getDrawableResId route here; despite its name, getDrawable returns
	 * an id, not an image.
	 */
	public static int getDrawableId(Context context, String name) {
		return getIdentifier(context, "drawable", name);
	}

	public static int getDrawable(Context context, String name) {
		return getDrawableId(context, name);
	}

	public static int drawable(Context context, String name) {
		return getDrawableId(context, name);
	}

	public static int getDrawableResId(Context context, String name) {
		return getDrawableId(context, name);
	}

	/**
	 * getString and string route here and return an id, not text.
	 */
	public static int getStringId(Context context, String name) {
		return getIdentifier(context, "string", name);
	}

	public static int getString(Context context, String name) {
		return getStringId(context, name);
	}

	public static int string(Context context, String name) {
		return getStringId(context, name);
	}

	public static int getStyleId(Context context, String name) {
		return getIdentifier(context, "style", name);
	}

	public static int style(Context context, String name) {
		return getStyleId(context, name);
	}

	public static int getAnimId(Context context, String name) {
		return getIdentifier(context, "anim", name);
	}

	public static int getAnim(Context context, String name) {
		return getAnimId(context, name);
	}

	public static int getColorId(Context context, String name) {
		return getIdentifier(context, "color", name);
	}
}
