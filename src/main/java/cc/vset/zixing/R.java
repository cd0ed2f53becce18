package cc.vset.zixing;

public final class R {
    public static final class styleable {
        /**
         * Attributes that can be used with a AppPanel.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #AppPanel_dot_count cc.vset.zixing:dot_count}</code></td><td></td></tr>
         * <tr><td><code>{@link #AppPanel_dot_selected cc.vset.zixing:dot_selected}</code></td><td></td></tr>
         * </table>
         *
         * @see #AppPanel_dot_count
         * @see #AppPanel_dot_selected
         */
        public static final int[] AppPanel = {
                0x7f010004, 0x7f010005
        };
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#dot_count}
         * attribute's value can be found in the {@link #AppPanel} array.
         *
         * @attr name cc.vset.zixing:dot_count
         */
        public static final int AppPanel_dot_count = 0;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#dot_selected}
         * attribute's value can be found in the {@link #AppPanel} array.
         *
         * @attr name cc.vset.zixing:dot_selected
         */
        public static final int AppPanel_dot_selected = 1;
        /**
         * Attributes that can be used with a Common.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #Common_textColor cc.vset.zixing:textColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #Common_textSize cc.vset.zixing:textSize}</code></td><td></td></tr>
         * </table>
         *
         * @see #Common_textColor
         * @see #Common_textSize
         */
        public static final int[] Common = {
                0x7f010006, 0x7f010007
        };
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#textColor}
         * attribute's value can be found in the {@link #Common} array.
         *
         * @attr name cc.vset.zixing:textColor
         */
        public static final int Common_textColor = 0;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#textSize}
         * attribute's value can be found in the {@link #Common} array.
         *
         * @attr name cc.vset.zixing:textSize
         */
        public static final int Common_textSize = 1;
        /**
         * Attributes that can be used with a CustomImageView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #CustomImageView_borderRadius cc.vset.zixing:borderRadius}</code></td><td></td></tr>
         * <tr><td><code>{@link #CustomImageView_roundPixels cc.vset.zixing:roundPixels}</code></td><td></td></tr>
         * <tr><td><code>{@link #CustomImageView_type cc.vset.zixing:type}</code></td><td></td></tr>
         * <tr><td><code>{@link #CustomImageView_src cc.vset.zixing:src}</code></td><td></td></tr>
         * </table>
         *
         * @see #CustomImageView_borderRadius
         * @see #CustomImageView_roundPixels
         * @see #CustomImageView_src
         * @see #CustomImageView_type
         */
        public static final int[] CustomImageView = {
                0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b
        };
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#borderRadius}
         * attribute's value can be found in the {@link #CustomImageView} array.
         *
         * @attr name cc.vset.zixing:borderRadius
         */
        public static final int CustomImageView_borderRadius = 0;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#roundPixels}
         * attribute's value can be found in the {@link #CustomImageView} array.
         *
         * @attr name cc.vset.zixing:roundPixels
         */
        public static final int CustomImageView_roundPixels = 1;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#src}
         * attribute's value can be found in the {@link #CustomImageView} array.
         *
         * @attr name cc.vset.zixing:src
         */
        public static final int CustomImageView_src = 3;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#type}
         * attribute's value can be found in the {@link #CustomImageView} array.
         *
         * @attr name cc.vset.zixing:type
         */
        public static final int CustomImageView_type = 2;
        /**
         * Attributes that can be used with a ListView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #ListView_android_entries android:entries}</code></td><td></td></tr>
         * <tr><td><code>{@link #ListView_android_divider android:divider}</code></td><td></td></tr>
         * <tr><td><code>{@link #ListView_android_dividerHeight android:dividerHeight}</code></td><td></td></tr>
         * <tr><td><code>{@link #ListView_android_headerDividersEnabled android:headerDividersEnabled}</code></td><td></td></tr>
         * <tr><td><code>{@link #ListView_android_footerDividersEnabled android:footerDividersEnabled}</code></td><td></td></tr>
         * <tr><td><code>{@link #ListView_android_overScrollHeader android:overScrollHeader}</code></td><td></td></tr>
         * <tr><td><code>{@link #ListView_android_overScrollFooter android:overScrollFooter}</code></td><td></td></tr>
         * </table>
         *
         * @see #ListView_android_divider
         * @see #ListView_android_dividerHeight
         * @see #ListView_android_entries
         * @see #ListView_android_footerDividersEnabled
         * @see #ListView_android_headerDividersEnabled
         * @see #ListView_android_overScrollFooter
         * @see #ListView_android_overScrollHeader
         */
        public static final int[] ListView = {
                0x010100b2, 0x01010129, 0x0101012a, 0x0101022e,
                0x0101022f, 0x010102c2, 0x010102c3
        };
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#divider}
         * attribute's value can be found in the {@link #ListView} array.
         *
         * @attr name android:divider
         */
        public static final int ListView_android_divider = 1;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#dividerHeight}
         * attribute's value can be found in the {@link #ListView} array.
         *
         * @attr name android:dividerHeight
         */
        public static final int ListView_android_dividerHeight = 2;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#entries}
         * attribute's value can be found in the {@link #ListView} array.
         *
         * @attr name android:entries
         */
        public static final int ListView_android_entries = 0;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#footerDividersEnabled}
         * attribute's value can be found in the {@link #ListView} array.
         *
         * @attr name android:footerDividersEnabled
         */
        public static final int ListView_android_footerDividersEnabled = 4;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#headerDividersEnabled}
         * attribute's value can be found in the {@link #ListView} array.
         *
         * @attr name android:headerDividersEnabled
         */
        public static final int ListView_android_headerDividersEnabled = 3;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#overScrollFooter}
         * attribute's value can be found in the {@link #ListView} array.
         *
         * @attr name android:overScrollFooter
         */
        public static final int ListView_android_overScrollFooter = 6;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#overScrollHeader}
         * attribute's value can be found in the {@link #ListView} array.
         *
         * @attr name android:overScrollHeader
         */
        public static final int ListView_android_overScrollHeader = 5;
        /**
         * Attributes that can be used with a MaskLayout.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #MaskLayout_foreground cc.vset.zixing:foreground}</code></td><td></td></tr>
         * <tr><td><code>{@link #MaskLayout_content_margin cc.vset.zixing:content_margin}</code></td><td></td></tr>
         * <tr><td><code>{@link #MaskLayout_content_marginLeft cc.vset.zixing:content_marginLeft}</code></td><td></td></tr>
         * <tr><td><code>{@link #MaskLayout_content_marginRight cc.vset.zixing:content_marginRight}</code></td><td></td></tr>
         * <tr><td><code>{@link #MaskLayout_content_marginTop cc.vset.zixing:content_marginTop}</code></td><td></td></tr>
         * <tr><td><code>{@link #MaskLayout_content_marginBottom cc.vset.zixing:content_marginBottom}</code></td><td></td></tr>
         * </table>
         *
         * @see #MaskLayout_content_margin
         * @see #MaskLayout_content_marginBottom
         * @see #MaskLayout_content_marginLeft
         * @see #MaskLayout_content_marginRight
         * @see #MaskLayout_content_marginTop
         * @see #MaskLayout_foreground
         */
        public static final int[] MaskLayout = {
                0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
                0x7f010010, 0x7f010011
        };
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#content_margin}
         * attribute's value can be found in the {@link #MaskLayout} array.
         *
         * @attr name cc.vset.zixing:content_margin
         */
        public static final int MaskLayout_content_margin = 1;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#content_marginBottom}
         * attribute's value can be found in the {@link #MaskLayout} array.
         *
         * @attr name cc.vset.zixing:content_marginBottom
         */
        public static final int MaskLayout_content_marginBottom = 5;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#content_marginLeft}
         * attribute's value can be found in the {@link #MaskLayout} array.
         *
         * @attr name cc.vset.zixing:content_marginLeft
         */
        public static final int MaskLayout_content_marginLeft = 2;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#content_marginRight}
         * attribute's value can be found in the {@link #MaskLayout} array.
         *
         * @attr name cc.vset.zixing:content_marginRight
         */
        public static final int MaskLayout_content_marginRight = 3;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#content_marginTop}
         * attribute's value can be found in the {@link #MaskLayout} array.
         *
         * @attr name cc.vset.zixing:content_marginTop
         */
        public static final int MaskLayout_content_marginTop = 4;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#foreground}
         * attribute's value can be found in the {@link #MaskLayout} array.
         *
         * @attr name cc.vset.zixing:foreground
         */
        public static final int MaskLayout_foreground = 0;
        /**
         * Attributes that can be used with a ProgressWheel.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #ProgressWheel_text cc.vset.zixing:text}</code></td><td></td></tr>
         * <tr><td><code>{@link #ProgressWheel_barColor cc.vset.zixing:barColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #ProgressWheel_rimColor cc.vset.zixing:rimColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #ProgressWheel_rimWidth cc.vset.zixing:rimWidth}</code></td><td></td></tr>
         * <tr><td><code>{@link #ProgressWheel_spinSpeed cc.vset.zixing:spinSpeed}</code></td><td></td></tr>
         * <tr><td><code>{@link #ProgressWheel_delayMillis cc.vset.zixing:delayMillis}</code></td><td></td></tr>
         * <tr><td><code>{@link #ProgressWheel_circleColor cc.vset.zixing:circleColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #ProgressWheel_radius cc.vset.zixing:radius}</code></td><td></td></tr>
         * <tr><td><code>{@link #ProgressWheel_barWidth cc.vset.zixing:barWidth}</code></td><td></td></tr>
         * <tr><td><code>{@link #ProgressWheel_barLength cc.vset.zixing:barLength}</code></td><td></td></tr>
         * </table>
         *
         * @see #ProgressWheel_barColor
         * @see #ProgressWheel_barLength
         * @see #ProgressWheel_barWidth
         * @see #ProgressWheel_circleColor
         * @see #ProgressWheel_delayMillis
         * @see #ProgressWheel_radius
         * @see #ProgressWheel_rimColor
         * @see #ProgressWheel_rimWidth
         * @see #ProgressWheel_spinSpeed
         * @see #ProgressWheel_text
         */
        public static final int[] ProgressWheel = {
                0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015,
                0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019,
                0x7f01001a, 0x7f01001b
        };
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#barColor}
         * attribute's value can be found in the {@link #ProgressWheel} array.
         *
         * @attr name cc.vset.zixing:barColor
         */
        public static final int ProgressWheel_barColor = 1;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#barLength}
         * attribute's value can be found in the {@link #ProgressWheel} array.
         *
         * @attr name cc.vset.zixing:barLength
         */
        public static final int ProgressWheel_barLength = 9;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#barWidth}
         * attribute's value can be found in the {@link #ProgressWheel} array.
         *
         * @attr name cc.vset.zixing:barWidth
         */
        public static final int ProgressWheel_barWidth = 8;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#circleColor}
         * attribute's value can be found in the {@link #ProgressWheel} array.
         *
         * @attr name cc.vset.zixing:circleColor
         */
        public static final int ProgressWheel_circleColor = 6;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#delayMillis}
         * attribute's value can be found in the {@link #ProgressWheel} array.
         *
         * @attr name cc.vset.zixing:delayMillis
         */
        public static final int ProgressWheel_delayMillis = 5;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#radius}
         * attribute's value can be found in the {@link #ProgressWheel} array.
         *
         * @attr name cc.vset.zixing:radius
         */
        public static final int ProgressWheel_radius = 7;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#rimColor}
         * attribute's value can be found in the {@link #ProgressWheel} array.
         *
         * @attr name cc.vset.zixing:rimColor
         */
        public static final int ProgressWheel_rimColor = 2;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#rimWidth}
         * attribute's value can be found in the {@link #ProgressWheel} array.
         *
         * @attr name cc.vset.zixing:rimWidth
         */
        public static final int ProgressWheel_rimWidth = 3;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#spinSpeed}
         * attribute's value can be found in the {@link #ProgressWheel} array.
         *
         * @attr name cc.vset.zixing:spinSpeed
         */
        public static final int ProgressWheel_spinSpeed = 4;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#text}
         * attribute's value can be found in the {@link #ProgressWheel} array.
         *
         * @attr name cc.vset.zixing:text
         */
        public static final int ProgressWheel_text = 0;
        /**
         * Attributes that can be used with a PullToRefresh.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrRefreshableViewBackground cc.vset.zixing:ptrRefreshableViewBackground}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrHeaderBackground cc.vset.zixing:ptrHeaderBackground}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrHeaderTextColor cc.vset.zixing:ptrHeaderTextColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrHeaderSubTextColor cc.vset.zixing:ptrHeaderSubTextColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrMode cc.vset.zixing:ptrMode}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrShowIndicator cc.vset.zixing:ptrShowIndicator}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrDrawable cc.vset.zixing:ptrDrawable}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrDrawableTop cc.vset.zixing:ptrDrawableTop}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrDrawableBottom cc.vset.zixing:ptrDrawableBottom}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrOverScroll cc.vset.zixing:ptrOverScroll}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrHeaderTextAppearance cc.vset.zixing:ptrHeaderTextAppearance}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrSubHeaderTextAppearance cc.vset.zixing:ptrSubHeaderTextAppearance}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrAnimationStyle cc.vset.zixing:ptrAnimationStyle}</code></td><td></td></tr>
         * </table>
         *
         * @see #PullToRefresh_ptrAnimationStyle
         * @see #PullToRefresh_ptrDrawable
         * @see #PullToRefresh_ptrDrawableBottom
         * @see #PullToRefresh_ptrDrawableTop
         * @see #PullToRefresh_ptrHeaderBackground
         * @see #PullToRefresh_ptrHeaderSubTextColor
         * @see #PullToRefresh_ptrHeaderTextAppearance
         * @see #PullToRefresh_ptrHeaderTextColor
         * @see #PullToRefresh_ptrMode
         * @see #PullToRefresh_ptrOverScroll
         * @see #PullToRefresh_ptrRefreshableViewBackground
         * @see #PullToRefresh_ptrShowIndicator
         * @see #PullToRefresh_ptrSubHeaderTextAppearance
         */
        public static final int[] PullToRefresh = {
                0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f,
                0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023,
                0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027,
                0x7f010028
        };
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#ptrAnimationStyle}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * @attr name cc.vset.zixing:ptrAnimationStyle
         */
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#ptrDrawable}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * @attr name cc.vset.zixing:ptrDrawable
         */
        public static final int PullToRefresh_ptrDrawable = 6;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#ptrDrawableBottom}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * @attr name cc.vset.zixing:ptrDrawableBottom
         */
        public static final int PullToRefresh_ptrDrawableBottom = 8;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#ptrDrawableTop}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * @attr name cc.vset.zixing:ptrDrawableTop
         */
        public static final int PullToRefresh_ptrDrawableTop = 7;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#ptrHeaderBackground}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * @attr name cc.vset.zixing:ptrHeaderBackground
         */
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#ptrHeaderSubTextColor}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * @attr name cc.vset.zixing:ptrHeaderSubTextColor
         */
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#ptrHeaderTextAppearance}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * @attr name cc.vset.zixing:ptrHeaderTextAppearance
         */
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#ptrHeaderTextColor}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * @attr name cc.vset.zixing:ptrHeaderTextColor
         */
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#ptrMode}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * @attr name cc.vset.zixing:ptrMode
         */
        public static final int PullToRefresh_ptrMode = 4;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#ptrOverScroll}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * @attr name cc.vset.zixing:ptrOverScroll
         */
        public static final int PullToRefresh_ptrOverScroll = 9;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#ptrRefreshableViewBackground}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * @attr name cc.vset.zixing:ptrRefreshableViewBackground
         */
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#ptrShowIndicator}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * @attr name cc.vset.zixing:ptrShowIndicator
         */
        public static final int PullToRefresh_ptrShowIndicator = 5;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#ptrSubHeaderTextAppearance}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * @attr name cc.vset.zixing:ptrSubHeaderTextAppearance
         */
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
        /**
         * Attributes that can be used with a RoundedImageView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #RoundedImageView_android_scaleType android:scaleType}</code></td><td></td></tr>
         * <tr><td><code>{@link #RoundedImageView_corner_radius cc.vset.zixing:corner_radius}</code></td><td></td></tr>
         * <tr><td><code>{@link #RoundedImageView_border_width cc.vset.zixing:border_width}</code></td><td></td></tr>
         * <tr><td><code>{@link #RoundedImageView_border_color cc.vset.zixing:border_color}</code></td><td></td></tr>
         * <tr><td><code>{@link #RoundedImageView_round_background cc.vset.zixing:round_background}</code></td><td></td></tr>
         * </table>
         *
         * @see #RoundedImageView_android_scaleType
         * @see #RoundedImageView_border_color
         * @see #RoundedImageView_border_width
         * @see #RoundedImageView_corner_radius
         * @see #RoundedImageView_round_background
         */
        public static final int[] RoundedImageView = {
                0x0101011d, 0x7f010029, 0x7f01002a, 0x7f01002b,
                0x7f01002c
        };
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#scaleType}
         * attribute's value can be found in the {@link #RoundedImageView} array.
         *
         * @attr name android:scaleType
         */
        public static final int RoundedImageView_android_scaleType = 0;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#border_color}
         * attribute's value can be found in the {@link #RoundedImageView} array.
         *
         * @attr name cc.vset.zixing:border_color
         */
        public static final int RoundedImageView_border_color = 3;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#border_width}
         * attribute's value can be found in the {@link #RoundedImageView} array.
         *
         * @attr name cc.vset.zixing:border_width
         */
        public static final int RoundedImageView_border_width = 2;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#corner_radius}
         * attribute's value can be found in the {@link #RoundedImageView} array.
         *
         * @attr name cc.vset.zixing:corner_radius
         */
        public static final int RoundedImageView_corner_radius = 1;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#round_background}
         * attribute's value can be found in the {@link #RoundedImageView} array.
         *
         * @attr name cc.vset.zixing:round_background
         */
        public static final int RoundedImageView_round_background = 4;
        /**
         * Attributes that can be used with a SpinnerView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #SpinnerView_Spinner_item cc.vset.zixing:Spinner_item}</code></td><td></td></tr>
         * <tr><td><code>{@link #SpinnerView_Spinner_DropDownTitle cc.vset.zixing:Spinner_DropDownTitle}</code></td><td></td></tr>
         * </table>
         *
         * @see #SpinnerView_Spinner_DropDownTitle
         * @see #SpinnerView_Spinner_item
         */
        public static final int[] SpinnerView = {
                0x7f01002d, 0x7f01002e
        };
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#Spinner_DropDownTitle}
         * attribute's value can be found in the {@link #SpinnerView} array.
         *
         * @attr name cc.vset.zixing:Spinner_DropDownTitle
         */
        public static final int SpinnerView_Spinner_DropDownTitle = 1;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#Spinner_item}
         * attribute's value can be found in the {@link #SpinnerView} array.
         *
         * @attr name cc.vset.zixing:Spinner_item
         */
        public static final int SpinnerView_Spinner_item = 0;
        /**
         * Attributes that can be used with a ZrcAbsListView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #ZrcAbsListView_android_listSelector android:listSelector}</code></td><td></td></tr>
         * <tr><td><code>{@link #ZrcAbsListView_android_drawSelectorOnTop android:drawSelectorOnTop}</code></td><td></td></tr>
         * <tr><td><code>{@link #ZrcAbsListView_android_stackFromBottom android:stackFromBottom}</code></td><td></td></tr>
         * <tr><td><code>{@link #ZrcAbsListView_android_scrollingCache android:scrollingCache}</code></td><td></td></tr>
         * <tr><td><code>{@link #ZrcAbsListView_android_transcriptMode android:transcriptMode}</code></td><td></td></tr>
         * <tr><td><code>{@link #ZrcAbsListView_android_cacheColorHint android:cacheColorHint}</code></td><td></td></tr>
         * <tr><td><code>{@link #ZrcAbsListView_android_choiceMode android:choiceMode}</code></td><td></td></tr>
         * <tr><td><code>{@link #ZrcAbsListView_android_smoothScrollbar android:smoothScrollbar}</code></td><td></td></tr>
         * </table>
         *
         * @see #ZrcAbsListView_android_cacheColorHint
         * @see #ZrcAbsListView_android_choiceMode
         * @see #ZrcAbsListView_android_drawSelectorOnTop
         * @see #ZrcAbsListView_android_listSelector
         * @see #ZrcAbsListView_android_scrollingCache
         * @see #ZrcAbsListView_android_smoothScrollbar
         * @see #ZrcAbsListView_android_stackFromBottom
         * @see #ZrcAbsListView_android_transcriptMode
         */
        public static final int[] ZrcAbsListView = {
                0x010100fb, 0x010100fc, 0x010100fd, 0x010100fe,
                0x01010100, 0x01010101, 0x0101012b, 0x01010231
        };
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#cacheColorHint}
         * attribute's value can be found in the {@link #ZrcAbsListView} array.
         *
         * @attr name android:cacheColorHint
         */
        public static final int ZrcAbsListView_android_cacheColorHint = 5;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#choiceMode}
         * attribute's value can be found in the {@link #ZrcAbsListView} array.
         *
         * @attr name android:choiceMode
         */
        public static final int ZrcAbsListView_android_choiceMode = 6;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#drawSelectorOnTop}
         * attribute's value can be found in the {@link #ZrcAbsListView} array.
         *
         * @attr name android:drawSelectorOnTop
         */
        public static final int ZrcAbsListView_android_drawSelectorOnTop = 1;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#listSelector}
         * attribute's value can be found in the {@link #ZrcAbsListView} array.
         *
         * @attr name android:listSelector
         */
        public static final int ZrcAbsListView_android_listSelector = 0;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#scrollingCache}
         * attribute's value can be found in the {@link #ZrcAbsListView} array.
         *
         * @attr name android:scrollingCache
         */
        public static final int ZrcAbsListView_android_scrollingCache = 3;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#smoothScrollbar}
         * attribute's value can be found in the {@link #ZrcAbsListView} array.
         *
         * @attr name android:smoothScrollbar
         */
        public static final int ZrcAbsListView_android_smoothScrollbar = 7;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#stackFromBottom}
         * attribute's value can be found in the {@link #ZrcAbsListView} array.
         *
         * @attr name android:stackFromBottom
         */
        public static final int ZrcAbsListView_android_stackFromBottom = 2;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#transcriptMode}
         * attribute's value can be found in the {@link #ZrcAbsListView} array.
         *
         * @attr name android:transcriptMode
         */
        public static final int ZrcAbsListView_android_transcriptMode = 4;
        /**
         * Attributes that can be used with a call_control.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #call_control_call_direct cc.vset.zixing:call_direct}</code></td><td></td></tr>
         * </table>
         *
         * @see #call_control_call_direct
         */
        public static final int[] call_control = {
                0x7f01002f
        };
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#call_direct}
         * attribute's value can be found in the {@link #call_control} array.
         *
         * @attr name cc.vset.zixing:call_direct
         */
        public static final int call_control_call_direct = 0;
        /**
         * Attributes that can be used with a constomTextView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #constomTextView_image_width cc.vset.zixing:image_width}</code></td><td></td></tr>
         * <tr><td><code>{@link #constomTextView_image_height cc.vset.zixing:image_height}</code></td><td></td></tr>
         * </table>
         *
         * @see #constomTextView_image_height
         * @see #constomTextView_image_width
         */
        public static final int[] constomTextView = {
                0x7f010030, 0x7f010031
        };
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#image_height}
         * attribute's value can be found in the {@link #constomTextView} array.
         *
         * @attr name cc.vset.zixing:image_height
         */
        public static final int constomTextView_image_height = 1;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#image_width}
         * attribute's value can be found in the {@link #constomTextView} array.
         *
         * @attr name cc.vset.zixing:image_width
         */
        public static final int constomTextView_image_width = 0;
        /**
         * Attributes that can be used with a form_input.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #form_input_form_layout cc.vset.zixing:form_layout}</code></td><td></td></tr>
         * <tr><td><code>{@link #form_input_form_title cc.vset.zixing:form_title}</code></td><td></td></tr>
         * <tr><td><code>{@link #form_input_form_hint cc.vset.zixing:form_hint}</code></td><td></td></tr>
         * </table>
         *
         * @see #form_input_form_hint
         * @see #form_input_form_layout
         * @see #form_input_form_title
         */
        public static final int[] form_input = {
                0x7f010032, 0x7f010033, 0x7f010034
        };
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#form_hint}
         * attribute's value can be found in the {@link #form_input} array.
         *
         * @attr name cc.vset.zixing:form_hint
         */
        public static final int form_input_form_hint = 2;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#form_layout}
         * attribute's value can be found in the {@link #form_input} array.
         *
         * @attr name cc.vset.zixing:form_layout
         */
        public static final int form_input_form_layout = 0;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#form_title}
         * attribute's value can be found in the {@link #form_input} array.
         *
         * @attr name cc.vset.zixing:form_title
         */
        public static final int form_input_form_title = 1;
        /**
         * Attributes that can be used with a setting_info.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #setting_info_item_titleText cc.vset.zixing:item_titleText}</code></td><td></td></tr>
         * <tr><td><code>{@link #setting_info_item_detailText cc.vset.zixing:item_detailText}</code></td><td></td></tr>
         * <tr><td><code>{@link #setting_info_item_accessoryType cc.vset.zixing:item_accessoryType}</code></td><td></td></tr>
         * <tr><td><code>{@link #setting_info_item_showDivider cc.vset.zixing:item_showDivider}</code></td><td></td></tr>
         * <tr><td><code>{@link #setting_info_item_avatar cc.vset.zixing:item_avatar}</code></td><td></td></tr>
         * </table>
         *
         * @see #setting_info_item_accessoryType
         * @see #setting_info_item_avatar
         * @see #setting_info_item_detailText
         * @see #setting_info_item_showDivider
         * @see #setting_info_item_titleText
         */
        public static final int[] setting_info = {
                0x7f010035, 0x7f010036, 0x7f010037, 0x7f010038,
                0x7f010039
        };
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#item_accessoryType}
         * attribute's value can be found in the {@link #setting_info} array.
         *
         * @attr name cc.vset.zixing:item_accessoryType
         */
        public static final int setting_info_item_accessoryType = 2;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#item_avatar}
         * attribute's value can be found in the {@link #setting_info} array.
         *
         * @attr name cc.vset.zixing:item_avatar
         */
        public static final int setting_info_item_avatar = 4;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#item_detailText}
         * attribute's value can be found in the {@link #setting_info} array.
         *
         * @attr name cc.vset.zixing:item_detailText
         */
        public static final int setting_info_item_detailText = 1;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#item_showDivider}
         * attribute's value can be found in the {@link #setting_info} array.
         *
         * @attr name cc.vset.zixing:item_showDivider
         */
        public static final int setting_info_item_showDivider = 3;
        /**
         * <p>This symbol is the offset where the {@link cc.vset.zixing.R.attr#item_titleText}
         * attribute's value can be found in the {@link #setting_info} array.
         *
         * @attr name cc.vset.zixing:item_titleText
         */
        public static final int setting_info_item_titleText = 0;
    }

    public static final class xml {
        public static final int mimetypes=0x7f060000;
    }

    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
        public static final int BaseAppTheme=0x7f090002;
        public static final int BaseAutoCompleteTextViewStyle=0x7f090003;
        public static final int BaseButtonStyle=0x7f090004;
        public static final int BaseCheckBoxStyle=0x7f090005;
        public static final int BaseDialog=0x7f090006;
        public static final int BaseEditTextStyle=0x7f090007;
        public static final int BaseListViewStyle=0x7f090008;
        public static final int BaseRadioButtonStyle=0x7f090009;
        public static final int BaseTextViewStyle=0x7f09000a;
        public static final int BaseToggleButtonStyle=0x7f09000b;
        public static final int CCPBigButton=0x7f09000c;
        public static final int CCPBigGreenButton=0x7f09000d;
        public static final int CCPBody=0x7f09000e;
        public static final int CCPEditText=0x7f09000f;
        public static final int CCPFontEmptyMsgLarge=0x7f090010;
        public static final int CCPFontPreferenceLarge=0x7f090011;
        public static final int CCPFontPreferenceSmall=0x7f090012;
        public static final int CCPFontPreferenceSummary=0x7f090013;
        public static final int CCPFontTimeInList=0x7f090014;
        public static final int CCPFontTipInList=0x7f090015;
        public static final int CCPFontTitleInList=0x7f090016;
        public static final int CCPFooter=0x7f090017;
        public static final int CCPGroupListItem=0x7f090018;
        public static final int CCPGroup_profile=0x7f090019;
        public static final int CCPLineEditText=0x7f09001a;
        public static final int CCPList=0x7f09001b;
        public static final int CCPListItem=0x7f09001c;
        public static final int CCPListView=0x7f09001d;
        public static final int CCPPreferenceTextLarge=0x7f09001e;
        public static final int CCPPreferenceTextSmall=0x7f09001f;
        public static final int CCPProgressHorizontal=0x7f090020;
        public static final int CCPScroll=0x7f090021;
        public static final int CCPSmallButton=0x7f090022;
        public static final int CCPStyleTabButton=0x7f090023;
        public static final int CCPTheme_Holo_Transparent=0x7f090024;
        public static final int ChattingItemSourceTextView=0x7f090025;
        public static final int ChattingUIAvatarFrom=0x7f090026;
        public static final int ChattingUIAvatarMaskFrom=0x7f090027;
        public static final int ChattingUIAvatarMaskTo=0x7f090028;
        public static final int ChattingUIAvatarTo=0x7f090029;
        public static final int ChattingUIContent=0x7f09002a;
        public static final int ChattingUISenderText=0x7f09002b;
        public static final int ChattingUISplit=0x7f09002c;
        public static final int ChattingUIState=0x7f09002d;
        public static final int ChattingUIText=0x7f09002e;
        public static final int ChattingUIVoiceLength=0x7f09002f;
        public static final int ChattingUIWordCount=0x7f090030;
        public static final int DialogButton=0x7f090031;
        public static final int DialogButton_Center=0x7f090032;
        public static final int DialogButton_Left=0x7f090033;
        public static final int DialogButton_Right=0x7f090034;
        public static final int DialogTitle=0x7f090035;
        public static final int MyDialog=0x7f090036;
        public static final int NavPage=0x7f090037;
        public static final int ShadowedText=0x7f090038;
        public static final int ShadowedText_Light=0x7f090039;
        public static final int Style_Scrollable=0x7f09003a;
        public static final int Theme_Light_CustomDialog_Blue=0x7f09003c;
        public static final int Theme_Light_FullScreenDialogAct=0x7f09003b;
        public static final int Theme_TransparentDialog=0x7f09003d;
        public static final int Theme_popup_view=0x7f09003e;
        public static final int Title_category=0x7f09003f;
        public static final int UnreadCountTipsStyle=0x7f090040;
        public static final int UnreadDotStyle=0x7f090041;
        public static final int app_grid_item_name_font=0x7f090042;
        public static final int ccpalertdialog=0x7f090043;
        public static final int custom_checkbox=0x7f090044;
        public static final int device_detail_edittext_style=0x7f090045;
        public static final int mediumCustomProgressBar=0x7f090046;
        public static final int myDialogTheme=0x7f090047;
        public static final int myImageShowDialogAnimation=0x7f090048;
        public static final int myImageShowDialogTheme=0x7f090049;
        public static final int myWeekMealDialogTheme=0x7f09004a;
        public static final int my_spinner_style=0x7f09004b;
        public static final int popwin_anim_style=0x7f09004c;
        public static final int recLargeCustomProgressBar=0x7f09004d;
        public static final int settings_item_layout_single=0x7f09004e;
        public static final int smallCustomProgressBar=0x7f09004f;
        public static final int spinner_dialog=0x7f090050;
        public static final int style_topbar_textview_shadow=0x7f090051;
        public static final int style_tv_car_params=0x7f090052;
        public static final int textAppearanceSmall=0x7f090053;
    }

    public static final class string {
        public static final int C=0x7f0801fc;
        public static final int Day=0x7f0801fd;
        public static final int E=0x7f0801fe;
        public static final int First_page=0x7f0801ff;
        public static final int G=0x7f080200;
        public static final int Setting_Homework=0x7f080201;
        public static final int about=0x7f080202;
        public static final int about_copy_right=0x7f080203;
        public static final int about_copy_right_time=0x7f080204;
        public static final int about_easycity=0x7f080205;
        public static final int acc_close_send_interval=0x7f080206;
        public static final int acc_hint=0x7f080207;
        public static final int acc_open_send_interval=0x7f080208;
        public static final int accident_prone_road_sections=0x7f080209;
        public static final int accumulated_balance=0x7f08020a;
        public static final int action_settings=0x7f080000;
        public static final int add=0x7f08020b;
        public static final int add_speed_test=0x7f08020c;
        public static final int add_test_speed_point=0x7f08020d;
        public static final int address=0x7f08020e;
        public static final int address_1=0x7f08020f;
        public static final int address_enteprise_title=0x7f080001;
        public static final int address_group_card_empty_tip=0x7f080002;
        public static final int address_history_group_card=0x7f080003;
        public static final int address_select_group_card=0x7f080004;
        public static final int alarm=0x7f080210;
        public static final int alarm_clock=0x7f080211;
        public static final int alarm_list=0x7f080212;
        public static final int alarm_over_speed=0x7f080213;
        public static final int alarm_record=0x7f080214;
        public static final int alarm_state=0x7f080215;
        public static final int alarm_time=0x7f080216;
        public static final int alarm_type=0x7f080217;
        public static final int alcohol_detection=0x7f080218;
        public static final int all=0x7f080219;
        public static final int all_device=0x7f08021a;
        public static final int allow_other_add=0x7f080005;
        public static final int altitude=0x7f08021b;
        public static final int android_manual=0x7f08021c;
        public static final int app_button_create=0x7f080006;
        public static final int app_clear=0x7f080007;
        public static final int app_conmusicate=0x7f080008;
        public static final int app_copy_menu=0x7f080009;
        public static final int app_copy_ok=0x7f08000a;
        public static final int app_copyright=0x7f08000b;
        public static final int app_create=0x7f08000c;
        public static final int app_delete_tips=0x7f08000d;
        public static final int app_download_finish=0x7f08000e;
        public static final int app_download_update_package=0x7f08000f;
        public static final int app_downloading=0x7f080010;
        public static final int app_file=0x7f080011;
        public static final int app_login_auto=0x7f080012;
        public static final int app_music=0x7f080013;
        public static final int app_name=0x7f08021d;
        public static final int app_name_inner=0x7f080014;
        public static final int app_new=0x7f080015;
        public static final int app_panel_call=0x7f080016;
        public static final int app_panel_file=0x7f080017;
        public static final int app_panel_p2pvideo=0x7f080018;
        public static final int app_panel_pic=0x7f080019;
        public static final int app_panel_tackpic=0x7f08001a;
        public static final int app_panel_talkroom=0x7f08001b;
        public static final int app_pic=0x7f08001c;
        public static final int app_server_config=0x7f08001d;
        public static final int app_server_config_error_tips=0x7f08001e;
        public static final int app_server_view=0x7f08001f;
        public static final int app_set=0x7f080020;
        public static final int app_setting=0x7f08021e;
        public static final int app_sms=0x7f080021;
        public static final int app_test_message=0x7f080022;
        public static final int app_tip=0x7f080023;
        public static final int app_title_chatroom_create=0x7f080024;
        public static final int app_title_create_new_group=0x7f080025;
        public static final int app_title_image_preview=0x7f080026;
        public static final int app_title_notice=0x7f080027;
        public static final int app_title_right_button=0x7f080028;
        public static final int app_title_right_button_pull_down=0x7f080029;
        public static final int app_title_right_button_pull_down_1=0x7f08002a;
        public static final int app_title_search_group=0x7f08002b;
        public static final int app_title_setting_persioninfo=0x7f08002c;
        public static final int app_title_switch=0x7f08002d;
        public static final int app_update=0x7f08002e;
        public static final int app_vedio_meeting=0x7f08002f;
        public static final int app_video=0x7f080030;
        public static final int app_voice=0x7f080031;
        public static final int app_voice_meeting=0x7f080032;
        public static final int application_date=0x7f08021f;
        public static final int application_for_leave=0x7f080220;
        public static final int approve_leave=0x7f080221;
        public static final int attendance_record=0x7f080222;
        public static final int attendance_records=0x7f080223;
        public static final int avatar_desc=0x7f080033;
        public static final int average_heart_rate=0x7f080224;
        public static final int back=0x7f080225;
        public static final int back_dial_dialog_body=0x7f080034;
        public static final int back_dial_mode=0x7f080035;
        public static final int bad_internet=0x7f080226;
        public static final int balance=0x7f080227;
        public static final int balance_list=0x7f080228;
        public static final int base_info=0x7f080229;
        public static final int base_params=0x7f08022a;
        public static final int bearbox=0x7f08022b;
        public static final int being_developing=0x7f08022c;
        public static final int bind_number=0x7f08022d;
        public static final int bore=0x7f08022e;
        public static final int bpm=0x7f08022f;
        public static final int brand=0x7f080230;
        public static final int brand_name=0x7f080231;
        public static final int breathing_rate=0x7f080232;
        public static final int btn_complementary_index=0x7f080233;
        public static final int btn_device_detial=0x7f080234;
        public static final int btn_device_list=0x7f080235;
        public static final int btn_ecg=0x7f080236;
        public static final int btn_end_time=0x7f080237;
        public static final int btn_gps_position=0x7f080238;
        public static final int btn_heart_rate=0x7f080239;
        public static final int btn_inspection_report=0x7f08023a;
        public static final int btn_maturity_index=0x7f08023b;
        public static final int btn_more_applications=0x7f08023c;
        public static final int btn_pedometer=0x7f08023d;
        public static final int btn_pressure_index=0x7f08023e;
        public static final int btn_replay=0x7f08023f;
        public static final int btn_start_time=0x7f080240;
        public static final int btn_temperament_index=0x7f080241;
        public static final int btn_user_list=0x7f080242;
        public static final int bus=0x7f080243;
        public static final int bus_lane=0x7f080244;
        public static final int buy_date=0x7f080245;
        public static final int cache_has_clear=0x7f080246;
        public static final int call_mode=0x7f080247;
        public static final int call_number=0x7f080248;
        public static final int calorie=0x7f080249;
        public static final int camera_switch_back=0x7f080036;
        public static final int camera_switch_front=0x7f080037;
        public static final int cancel=0x7f080038;
        public static final int cancel_download=0x7f080039;
        public static final int cancle_dial_mode=0x7f08003a;
        public static final int car_body_frame=0x7f08024a;
        public static final int car_body_size=0x7f08024b;
        public static final int car_bordy_params=0x7f08024c;
        public static final int car_number=0x7f08024d;
        public static final int car_obd=0x7f08024e;
        public static final int car_obd_list=0x7f08024f;
        public static final int car_position=0x7f080250;
        public static final int car_toggle=0x7f080251;
        public static final int car_type=0x7f080252;
        public static final int car_type_name=0x7f080253;
        public static final int cardiac_activity=0x7f080254;
        public static final int center_no=0x7f080255;
        public static final int charge_time=0x7f080256;
        public static final int chat_footer_app_btn=0x7f08003b;
        public static final int chat_footer_smiley_btn=0x7f08003c;
        public static final int chat_footer_switch_mode_btn=0x7f08003d;
        public static final int chat_footer_switch_mode_keybord_btn=0x7f08003e;
        public static final int chat_footer_switch_mode_voice_btn=0x7f08003f;
        public static final int chatfooter_cancel_rcd=0x7f080040;
        public static final int chatfooter_cancel_rcd_release=0x7f080041;
        public static final int chatfooter_presstorcd=0x7f080042;
        public static final int chatfooter_releasetofinish=0x7f080043;
        public static final int chatfooter_too_short=0x7f080044;
        public static final int chatroom_forbid_speak_message=0x7f080045;
        public static final int chatroom_permission_mute=0x7f080046;
        public static final int chatroom_permission_mute_revert=0x7f080047;
        public static final int chatroom_permission_remove=0x7f080048;
        public static final int chatroom_room_exit_room=0x7f080049;
        public static final int chatroom_room_exit_room_tip=0x7f08004a;
        public static final int chatting_empty_message_cant_be_sent=0x7f08004b;
        public static final int chatting_resend_content=0x7f08004c;
        public static final int chatting_resend_title=0x7f08004d;
        public static final int chatting_send=0x7f08004e;
        public static final int check_one_key=0x7f080257;
        public static final int checking=0x7f080258;
        public static final int chefang=0x7f080259;
        public static final int child_guardian=0x7f08025a;
        public static final int cityName=0x7f08025b;
        public static final int city_easy=0x7f08025c;
        public static final int clear_chat=0x7f08004f;
        public static final int clear_msg_success=0x7f080050;
        public static final int clear_system_notice=0x7f080051;
        public static final int click_here_setting_start_point=0x7f08025d;
        public static final int click_setting_poi_point=0x7f08025e;
        public static final int click_setting_start_point=0x7f08025f;
        public static final int click_settting_end_point=0x7f080260;
        public static final int click_show_detail=0x7f080261;
        public static final int close_elc=0x7f080262;
        public static final int close_oil=0x7f080263;
        public static final int close_radar=0x7f080264;
        public static final int close_vibration_alarm=0x7f080265;
        public static final int cmd_record=0x7f080266;
        public static final int come_late=0x7f080267;
        public static final int common_dial=0x7f080052;
        public static final int common_enter_activity=0x7f080053;
        public static final int comprehensive_analysis=0x7f080268;
        public static final int comprehensive_params=0x7f080269;
        public static final int compression_ratio=0x7f08026a;
        public static final int confirm_dialog_edittext_hint=0x7f080054;
        public static final int confirm_exit=0x7f08026b;
        public static final int connect_server_error=0x7f080055;
        public static final int connecting_server=0x7f080056;
        public static final int contact_call_records=0x7f080057;
        public static final int contact_contactDetail=0x7f080058;
        public static final int contact_conversation=0x7f080059;
        public static final int contact_default_type=0x7f08005a;
        public static final int contact_none=0x7f08005b;
        public static final int contact_number=0x7f08026c;
        public static final int contacts=0x7f08026d;
        public static final int control_no=0x7f08026e;
        public static final int conv_msg_sending=0x7f08005c;
        public static final int copyright=0x7f08005d;
        public static final int create_chatroom_posting=0x7f08005e;
        public static final int create_group_posting=0x7f08005f;
        public static final int create_time=0x7f08026f;
        public static final int current_bance=0x7f080270;
        public static final int current_location=0x7f080271;
        public static final int current_meeting_tips=0x7f080060;
        public static final int current_meeting_voice=0x7f080061;
        public static final int current_network_unreachable=0x7f080062;
        public static final int current_version=0x7f080272;
        public static final int cylinder_arrangement=0x7f080273;
        public static final int cylinder_body_material=0x7f080274;
        public static final int cylinder_head_material=0x7f080275;
        public static final int dailog_button_dissmiss_chatroom=0x7f080063;
        public static final int danwei=0x7f080276;
        public static final int data_has_update=0x7f080277;
        public static final int data_load_complete_start_play=0x7f080278;
        public static final int data_report=0x7f080279;
        public static final int date_1=0x7f08027a;
        public static final int day=0x7f08027b;
        public static final int del=0x7f08027c;
        public static final int delete=0x7f08027d;
        public static final int delete_contact=0x7f080064;
        public static final int demo_current_version=0x7f080065;
        public static final int dev=0x7f08027e;
        public static final int device_alarm=0x7f08027f;
        public static final int device_detail=0x7f080280;
        public static final int device_detail_info=0x7f080281;
        public static final int device_icon=0x7f080282;
        public static final int device_info=0x7f080283;
        public static final int device_list=0x7f080284;
        public static final int device_name=0x7f080285;
        public static final int device_opt=0x7f080286;
        public static final int device_password=0x7f080287;
        public static final int device_state_offline=0x7f080288;
        public static final int water=0x7f080480;
        public static final int week=0x7f080481;
        public static final int week_dinner=0x7f080482;
        public static final int whats_new_title=0x7f0801f6;
        public static final int whats_new_title_1=0x7f0801f7;
        public static final int whats_new_title_2=0x7f0801f8;
        public static final int whats_new_title_3=0x7f0801f9;
        public static final int whats_new_title_4=0x7f0801fa;
        public static final int whatsnew_start=0x7f0801fb;
        public static final int wheel_base=0x7f080483;
        public static final int width_long_height=0x7f080484;
        public static final int wonderful_activity=0x7f080485;
        public static final int xlistview_footer_hint_no_more_data=0x7f080486;
        public static final int xlistview_footer_hint_normal=0x7f080487;
        public static final int xlistview_footer_hint_ready=0x7f080488;
        public static final int xlistview_header_hint_loading=0x7f080489;
        public static final int xlistview_header_hint_normal=0x7f08048a;
        public static final int xlistview_header_hint_ready=0x7f08048b;
        public static final int xlistview_header_last_time=0x7f08048c;
        public static final int year=0x7f08048d;
    }
    public static final class raw {
        public static final int bluttoth_disconnected_alarm=0x7f070000;
    }
    public static final class plurals {
        public static final int notification_fmt_multi_msg_and_one_talker=0x7f0f0000;
        public static final int notification_fmt_multi_msg_and_talker=0x7f0f0001;
        public static final int tab_desc_unread=0x7f0f0002;
        public static final int tab_name_site_desc=0x7f0f0003;
    }
    public static final class layout {
        public static final int a0_1_runloading=0x7f030000;
        public static final int a0_2_start_login=0x7f030001;
        public static final int a2_1_main=0x7f030002;
        public static final int a2_1_main_adv_item=0x7f030003;
        public static final int a2_2_1_template_childguardian=0x7f030004;
        public static final int a2_2_1dialog_s520watch_mode_set=0x7f030005;
        public static final int a2_2_2template_personalcenter=0x7f030006;
        public static final int a2_3_template_systemset=0x7f030007;
        public static final int a2_password_edit=0x7f030008;
        public static final int a_parent=0x7f030009;
        public static final int activity_new_group=0x7f03000a;
        public static final int activity_search_group=0x7f03000b;
        public static final int activity_simple_update_template=0x7f03000c;
        public static final int adgallery_hellper=0x7f03000d;
        public static final int adgallery_image=0x7f03000e;
        public static final int alarmclock_listview_item=0x7f03000f;
        public static final int apply_group_activity=0x7f030010;
        public static final int base_search=0x7f030011;
        public static final int c1_a_myschoolmate_listview_item=0x7f030012;
        public static final int c1_c_myclass_listview_item=0x7f030013;
        public static final int c1_curriculumtable_listview_item=0x7f030014;
        public static final int c1_d2_template_leave=0x7f030015;
        public static final int c1_d_template_leave_manage=0x7f030016;
        public static final int c1_exam_listview_item=0x7f030017;
        public static final int c1_homework_listview_item=0x7f030018;
        public static final int c1_leave_left=0x7f030019;
        public static final int c1_leave_right=0x7f03001a;
        public static final int c1_leave_right_listview_item=0x7f03001b;
        public static final int c1_m1_template_grow_up=0x7f03001c;
        public static final int c1_m1_template_introduction=0x7f03001d;
        public static final int c1_m1_template_morefunctions=0x7f03001e;
        public static final int c1_m1_template_scenemode=0x7f03001f;
        public static final int c1_m1_template_week_meal=0x7f030020;
        public static final int c1_m1_week_dinner_dialog=0x7f030021;
        public static final int c1_m1_weekmeel_listview_item=0x7f030022;
        public static final int c1_template_checkwork=0x7f030023;
        public static final int c1_template_curriculumtable=0x7f030024;
        public static final int c1_template_exam=0x7f030025;
        public static final int c1_template_exam_score=0x7f030026;
        public static final int c1_template_exam_score_item=0x7f030027;
        public static final int c1_template_homework=0x7f030028;
        public static final int c1_template_homework_detail=0x7f030029;
        public static final int c1_template_homework_detail1=0x7f03002a;
        public static final int c1_template_leavedetail=0x7f03002b;
        public static final int c1_template_myschoolmate=0x7f03002c;
        public static final int c2_leave_manage_listview_item=0x7f03002d;
        public static final int c2_teaching_subject_listview_item=0x7f03002e;
        public static final int c2_template_activity=0x7f03002f;
        public static final int c2_template_announcement=0x7f030030;
        public static final int c2_template_approve_leave=0x7f030031;
        public static final int c2_template_assign_homework=0x7f030032;
        public static final int c2_template_issued_homeworklist=0x7f030033;
        public static final int c2_template_myclass=0x7f030034;
        public static final int c2_template_releasing_notice=0x7f030035;
        public static final int c2_template_teaching_subject=0x7f030036;
        public static final int comm_popup_menu=0x7f030037;
        public static final int comm_popup_menu_item=0x7f030038;
        public static final int d1_template_aboutme=0x7f030039;
        public static final int d1_template_school_newslist=0x7f03003a;
        public static final int detaillist_item=0x7f03003b;
        public static final int dev_template_alarmclock=0x7f03003c;
        public static final int dev_template_binding_bumber=0x7f03003d;
        public static final int dev_template_listener_number_speed=0x7f03003e;
        public static final int dev_template_setting_over_speed=0x7f03003f;
        public static final int dev_template_updatealarmclock=0x7f030040;
        public static final int dev_template_updatescenemode=0x7f030041;
        public static final int dev_template_voice_command=0x7f030042;
        public static final int device_info_base1=0x7f030043;
        public static final int dialog_audio_record=0x7f030044;
        public static final int dialogview=0x7f030045;
        public static final int ec_call_control_layout=0x7f030046;
        public static final int ec_call_head_layout=0x7f030047;
        public static final int ec_call_interface=0x7f030048;
        public static final int ec_video_call=0x7f030049;
        public static final int ec_video_call_in=0x7f03004a;
        public static final int ec_video_call_out=0x7f03004b;
        public static final int formcustomspinner=0x7f03004c;
        public static final int group_item=0x7f03004d;
        public static final int group_profile=0x7f03004e;
        public static final int groups_activity=0x7f03004f;
        public static final int image_show_dialog=0x7f030050;
        public static final int input_option_item=0x7f030051;
        public static final int input_options=0x7f030052;
        public static final int issued_homeworklist_item=0x7f030053;
        public static final int item_expandablelist_grow_up=0x7f030054;
        public static final int item_expandlistview_check=0x7f030055;
        public static final int language_settings=0x7f030056;
        public static final int layout_menu=0x7f030057;
        public static final int load_more=0x7f030058;
        public static final int mak_marker_select_popup_window1=0x7f030059;
        public static final int map_activity_gaode_electronic_fence=0x7f03005a;
        public static final int map_activity_gaode_electronic_fence_diaolog=0x7f03005b;
        public static final int map_activity_gaodemap=0x7f03005c;
        public static final int map_gaode_electronicfence_list_item=0x7f03005d;
        public static final int map_gaodemap_popupview=0x7f03005e;
        public static final int messagecenter_listview_item=0x7f03005f;
        public static final int myseekbar=0x7f030060;
        public static final int pop_view=0x7f030061;
        public static final int pop_view_device_info1=0x7f030062;
        public static final int popmessage_listview_item_left=0x7f030063;
        public static final int popmessage_listview_item_right=0x7f030064;
        public static final int progress_layout=0x7f030065;
        public static final int pull_to_refresh_listview=0x7f030066;
        public static final int refresh_head=0x7f030067;
        public static final int roundcorner_image=0x7f030068;
        public static final int search_group_result_item=0x7f030069;
        public static final int spinner_dialog_listview_item=0x7f03006a;
        public static final int tab_loading_area=0x7f03006b;
        public static final int template_popmessage=0x7f03006c;
        public static final int timepicker=0x7f03006d;
        public static final int xlistview_footer=0x7f03006e;
        public static final int xlistview_header=0x7f03006f;
        public static final int ytx_app_grid=0x7f030070;
        public static final int ytx_app_grid_item=0x7f030071;
        public static final int ytx_app_panel=0x7f030072;
        public static final int ytx_ccp_activity=0x7f030073;
        public static final int ytx_ccp_chatting_footer2=0x7f030074;
        public static final int ytx_ccp_fragment=0x7f030075;
        public static final int ytx_ccp_smile_panel=0x7f030076;
        public static final int ytx_ccppage_control_image=0x7f030077;
        public static final int ytx_chatting_activity=0x7f030078;
        public static final int ytx_chatting_item_avatar_from=0x7f030079;
        public static final int ytx_chatting_item_avatar_to=0x7f03007a;
        public static final int ytx_chatting_item_file_from=0x7f03007b;
        public static final int ytx_chatting_item_file_to=0x7f03007c;
        public static final int ytx_chatting_item_from=0x7f03007d;
        public static final int ytx_chatting_item_from_picture=0x7f03007e;
        public static final int ytx_chatting_item_from_voice=0x7f03007f;
        public static final int ytx_chatting_item_system=0x7f030080;
        public static final int ytx_chatting_item_to=0x7f030081;
        public static final int ytx_chatting_item_to_picture=0x7f030082;
        public static final int ytx_chatting_item_to_voice=0x7f030083;
        public static final int ytx_chatting_list_header=0x7f030084;
        public static final int ytx_common_dialog_generic=0x7f030085;
        public static final int ytx_common_loading_diloag=0x7f030086;
        public static final int ytx_common_view_top_bar=0x7f030087;
        public static final int ytx_conversation=0x7f030088;
        public static final int ytx_conversation_item=0x7f030089;
        public static final int ytx_ec_title_view_base=0x7f03008a;
        public static final int ytx_emoji_item=0x7f03008b;
        public static final int ytx_file_explorer=0x7f03008c;
        public static final int ytx_file_explorer_item=0x7f03008d;
        public static final int ytx_group_notice_activity=0x7f03008e;
        public static final int ytx_group_notice_item=0x7f03008f;
        public static final int ytx_group_notice_list_item=0x7f030090;
        public static final int ytx_image_grallery_container=0x7f030091;
        public static final int ytx_image_grallery_fragment=0x7f030092;
        public static final int ytx_image_preview_activity=0x7f030093;
        public static final int ytx_include_dialog_simplelist=0x7f030094;
        public static final int ytx_include_message_newmask=0x7f030095;
        public static final int ytx_layout_conversationlist_activity=0x7f030096;
        public static final int ytx_layout_grouplist_activity=0x7f030097;
        public static final int ytx_listitem_dialog=0x7f030098;
        public static final int ytx_loading_view=0x7f030099;
        public static final int ytx_main_top_bar=0x7f03009a;
        public static final int ytx_net_warn_item=0x7f03009b;
        public static final int ytx_slide_image=0x7f03009c;
        public static final int ytx_voice_rcd_hint_window2=0x7f03009d;
    }
    public static final class interpolator {
        public static final int accelerate_quint=0x7f050000;
        public static final int decelerate_cubic=0x7f050001;
        public static final int decelerate_quint=0x7f050002;
    }
    public static final class integer {
        public static final int activity_trans_duration=0x7f0e0000;
    }
    public static final class id {
        public static final int Btn_Play=0x7f0d01cd;
        public static final int ImageViewHeader=0x7f0d0282;
        public static final int LinearLayoutLayout_index_bottom=0x7f0d01c9;
        public static final int Refuse_btn=0x7f0d028b;
        public static final int SeekBat_PlaySpeed=0x7f0d01cf;
        public static final int TextView02=0x7f0d008e;
        public static final int Video_layout=0x7f0d0175;
        public static final int Video_layout_before=0x7f0d018d;
        public static final int Video_layout_late=0x7f0d0190;
        public static final int abs_txv=0x7f0d01de;
        public static final int accept_btn=0x7f0d028a;
        public static final int accessory_checked=0x7f0d0135;
        public static final int actionBar_back_ll=0x7f0d029c;
        public static final int actionBar_menu_container=0x7f0d029d;
        public static final int action_bar_activity_content=0x7f0d0000;
        public static final int action_menu_divider=0x7f0d0001;
        public static final int action_menu_presenter=0x7f0d0002;
        public static final int activity_webview=0x7f0d0117;
        public static final int advListview=0x7f0d0041;
        public static final int alarmclock_item_switch=0x7f0d00b5;
        public static final int alarmclock_item_time=0x7f0d00b4;
        public static final int announcement_webview=0x7f0d0118;
        public static final int answer=0x7f0d0188;
        public static final int app_grid_item_icon=0x7f0d021a;
        public static final int app_grid_item_icon_mask=0x7f0d021b;
        public static final int app_grid_item_name=0x7f0d021c;
        public static final int app_panel_display_view=0x7f0d021d;
        public static final int app_panel_dot=0x7f0d021f;
        public static final int app_panel_flipper=0x7f0d021e;
        public static final int app_panel_grid=0x7f0d0219;
        public static final int apply_button=0x7f0d00b7;
        public static final int arrow=0x7f0d0016;
        public static final int arrowIcon=0x7f0d0288;
        public static final int avatar_iv=0x7f0d0269;
        public static final int avatar_prospect_iv=0x7f0d026b;
        public static final int both=0x7f0d000d;
        public static final int bt_ok=0x7f0d01bf;
        public static final int bt_qx=0x7f0d01c0;
        public static final int btn_Fin=0x7f0d01d0;
        public static final int btn_bindNum_cancel=0x7f0d0145;
        public static final int btn_bindNum_set=0x7f0d0146;
        public static final int btn_close=0x7f0d015d;
        public static final int btn_key1_set=0x7f0d014a;
        public static final int btn_left=0x7f0d025b;
        public static final int btn_middle=0x7f0d025e;
        public static final int btn_middle_sub=0x7f0d025f;
        public static final int btn_plus=0x7f0d029f;
        public static final int btn_revPlay=0x7f0d01ce;
        public static final int btn_right=0x7f0d0262;
        public static final int btn_right1=0x7f0d029e;
        public static final int btn_select_end_time=0x7f0d01e9;
        public static final int btn_select_start_time=0x7f0d01e6;
        public static final int btn_select_time_ok=0x7f0d01ea;
        public static final int btn_send_voice_command=0x7f0d0152;
        public static final int btn_tips=0x7f0d015c;
        public static final int but_login=0x7f0d0021;
        public static final int button_cancle=0x7f0d01f8;
        public static final int call_control_container=0x7f0d015f;
        public static final int call_control_ll=0x7f0d0173;
        public static final int call_head=0x7f0d016b;
        public static final int call_header_ll=0x7f0d0172;
        public static final int call_mute_container=0x7f0d0166;
        public static final int call_status=0x7f0d017b;
        public static final int calling_bottom_show=0x7f0d0165;
        public static final int camera_switch=0x7f0d0179;
        public static final int camera_switch_before=0x7f0d018f;
        public static final int card_grow_up_view=0x7f0d01a4;
        public static final int ccp_content_fl=0x7f0d0220;
        public static final int ccp_root_view=0x7f0d0222;
        public static final int ccp_trans_layer=0x7f0d0221;
        public static final int ccppage_control_img=0x7f0d0233;
        public static final int chatting_addcontact_btn=0x7f0d024c;
        public static final int chatting_app_panel=0x7f0d022c;
        public static final int chatting_attach_btn=0x7f0d0227;
        public static final int chatting_avatar_iv=0x7f0d023a;
        public static final int chatting_avatar_mask=0x7f0d0239;
        public static final int chatting_bg_ll=0x7f0d0234;
        public static final int chatting_bottom_panel=0x7f0d022b;
        public static final int chatting_checkbox=0x7f0d0003;
        public static final int chatting_click_area=0x7f0d0241;
        public static final int chatting_content=0x7f0d0235;
        public static final int chatting_content_area=0x7f0d0004;
        public static final int chatting_content_et=0x7f0d0225;
        public static final int chatting_content_itv=0x7f0d023d;
        public static final int chatting_content_iv=0x7f0d0242;
        public static final int chatting_content_mask_iv=0x7f0d0243;
        public static final int chatting_foot_bar_group=0x7f0d0223;
        public static final int chatting_history_lv=0x7f0d0237;
        public static final int chatting_load_progress=0x7f0d029a;
        public static final int chatting_maskview=0x7f0d0005;
        public static final int chatting_mode_btn=0x7f0d0224;
        public static final int chatting_msg_more_btn=0x7f0d024d;
        public static final int chatting_pull_down_view=0x7f0d0236;
        public static final int chatting_send_btn=0x7f0d0228;
        public static final int chatting_smiley_btn=0x7f0d0226;
        public static final int chatting_state_iv=0x7f0d023e;
        public static final int chatting_time_tv=0x7f0d023b;
        public static final int chatting_user_tv=0x7f0d023c;
        public static final int chatting_voice_anim=0x7f0d0248;
        public static final int chatting_voice_loading=0x7f0d0245;
        public static final int chatting_voice_play_anim_tv=0x7f0d0247;
        public static final int chatting_voice_play_content=0x7f0d0246;
        public static final int chatting_voice_sending=0x7f0d024b;
        public static final int chatting_voice_sending_bg=0x7f0d024a;
        public static final int childguardian_GPS_locate=0x7f0d0054;
        public static final int childguardian_ListenerNumber=0x7f0d004b;
        public static final int childguardian_back_track=0x7f0d0049;
        public static final int childguardian_binding_number=0x7f0d004c;
        public static final int childguardian_device_info=0x7f0d004a;
        public static final int childguardian_electronic_fence=0x7f0d0047;
        public static final int childguardian_find_device=0x7f0d0050;
        public static final int childguardian_firewall_set=0x7f0d0052;
        public static final int childguardian_mode_setting=0x7f0d0051;
        public static final int childguardian_online_monitor=0x7f0d0046;
        public static final int childguardian_online_track=0x7f0d0048;
        public static final int childguardian_send_quick_locate=0x7f0d004f;
        public static final int childguardian_send_sound_command=0x7f0d004e;
        public static final int childguardian_upload_time=0x7f0d004d;
        public static final int chronometer=0x7f0d0171;
        public static final int circle=0x7f0d000b;
        public static final int comm_popup_list=0x7f0d012c;
        public static final int common_input_box=0x7f0d001a;
        public static final int common_top_wrapper=0x7f0d025a;
        public static final int contact_item_ll=0x7f0d027d;
        public static final int content=0x7f0d0006;
        public static final int content_view=0x7f0d01f9;
        public static final int control_tab=0x7f0d0272;
        public static final int conversation_item_ll=0x7f0d0268;
        public static final int create=0x7f0d00a9;
        public static final int curAdress=0x7f0d0045;
        public static final int curent_vision=0x7f0d0131;
        public static final int current_location=0x7f0d0040;
        public static final int curriculumtable_listview_item_SubjectName=0x7f0d00c5;
        public static final int curriculumtable_listview_item_WorkandrestName=0x7f0d00c4;
        public static final int curriculumtable_listview_item_img0=0x7f0d00c1;
        public static final int curriculumtable_listview_item_img1=0x7f0d00c2;
        public static final int curriculumtable_listview_item_img2=0x7f0d00c3;
        public static final int curriculumtable_listview_item_teacher=0x7f0d00c6;
        public static final int day=0x7f0d020d;
        public static final int delImage=0x7f0d019d;
        public static final int dialog_layout_button=0x7f0d0253;
        public static final int dialog_layout_content=0x7f0d0251;
        public static final int dialog_layout_root=0x7f0d024e;
        public static final int dialog_layout_title=0x7f0d024f;
        public static final int dialog_root=0x7f0d019b;
        public static final int dialog_title=0x7f0d0056;
        public static final int dialog_tv_message=0x7f0d0252;
        public static final int dialog_tv_title=0x7f0d0250;
        public static final int diaolog=0x7f0d01bc;
        public static final int dilaog_button1=0x7f0d0254;
        public static final int dilaog_button2=0x7f0d0255;
        public static final int dilaog_button3=0x7f0d0256;
        public static final int disabled=0x7f0d000e;
        public static final int downloading_pb=0x7f0d0244;
        public static final int electronic_fence_name=0x7f0d01d2;
        public static final int emoji_id=0x7f0d0271;
        public static final int empty_conversation_tv=0x7f0d0267;
        public static final int empty_search_tv=0x7f0d00ac;
        public static final int empty_tip_tv=0x7f0d019a;
        public static final int exam_listview_item_examName=0x7f0d00cf;
        public static final int exam_listview_item_examTime=0x7f0d00d0;
        public static final int exam_score_item_score=0x7f0d010a;
        public static final int exam_score_item_subject=0x7f0d0109;
        public static final int file_explorer_list_lv=0x7f0d0277;
        public static final int file_icon_iv=0x7f0d0278;
        public static final int file_name_tv=0x7f0d0279;
        public static final int file_summary_tv=0x7f0d027a;
        public static final int flip=0x7f0d0011;
        public static final int footLoading=0x7f0d02a8;
        public static final int formcustomspinner_list=0x7f0d0194;
        public static final int frame=0x7f0d0092;
        public static final int gallery_image=0x7f0d00b3;
        public static final int gallerypop=0x7f0d00b0;
        public static final int gaodemap=0x7f0d01bb;
        public static final int group_file=0x7f0d00b6;
        public static final int group_id=0x7f0d0196;
        public static final int group_list=0x7f0d0199;
        public static final int group_name=0x7f0d00a5;
        public static final int group_notice=0x7f0d00a6;
        public static final int group_notice_lv=0x7f0d027c;
        public static final int group_owner=0x7f0d0198;
        public static final int groupitem_avatar_iv=0x7f0d0195;
        public static final int hand_up_before=0x7f0d0187;
        public static final int hand_up_late=0x7f0d018c;
        public static final int head_view=0x7f0d01fa;
        public static final int header_goback=0x7f0d01a8;
        public static final int header_more=0x7f0d01aa;
        public static final int header_title=0x7f0d01a9;
        public static final int home=0x7f0d0007;
        public static final int home_gallery=0x7f0d0023;
        public static final int home_pop_gallery_mark=0x7f0d00b1;
        public static final int home_work_detail_content=0x7f0d010e;
        public static final int home_work_detail_time=0x7f0d010d;
        public static final int home_work_detail_title=0x7f0d010c;
        public static final int homework_listview=0x7f0d010b;
        public static final int homework_listview_item_last=0x7f0d00d1;
        public static final int homework_listview_item_look=0x7f0d00d4;
        public static final int homework_listview_item_sendTime=0x7f0d00d2;
        public static final int homework_listview_item_text=0x7f0d00d3;
        public static final int homeworklist_item_bg=0x7f0d01a0;
        public static final int hour=0x7f0d020e;
        public static final int icon=0x7f0d0192;
        public static final int image=0x7f0d0293;
        public static final int imageView1=0x7f0d02ab;
        public static final int imageView_expandlistview_pic=0x7f0d01a5;
        public static final int image_container=0x7f0d0291;
        public static final int image_gallery_download_success=0x7f0d0295;
        public static final int image_input_text=0x7f0d026f;
        public static final int image_photo=0x7f0d02a6;
        public static final int image_show_zoomImage=0x7f0d019c;
        public static final int imagebrower_iv_save=0x7f0d028f;
        public static final int imagebrower_layout_pagelayout=0x7f0d028e;
        public static final int imageview=0x7f0d0258;
        public static final int img_info=0x7f0d01b5;
        public static final int img_map=0x7f0d01d6;
        public static final int img_map_dialog=0x7f0d01c8;
        public static final int imv_0=0x7f0d0025;
        public static final int imv_1=0x7f0d0028;
        public static final int imv_2=0x7f0d002b;
        public static final int imv_3=0x7f0d002e;
        public static final int imv_4=0x7f0d0031;
        public static final int imv_5=0x7f0d0034;
		public static final int video_switch =0x7f0d017a;
		public static final int video_view =0x7f0d0177;
		public static final int video_icon =0x7f0d017c;
		public static final int video_botton_ly =0x7f0d017d;
		public static final int video_call_in_ly =0x7f0d017f;
		public static final int video_call_tips =0x7f0d0180;
		public static final int video_stop =0x7f0d0181;
		public static final int video_botton_ly_before =0x7f0d0186;
		public static final int video_botton_ly_late =0x7f0d018a;
		public static final int view_Bootom_Tool =0x7f0d01cc;
		public static final int view_top_margin=0x7f0d022e;
		public static final int voice_record_imgbtn = 0x7f0d022a;
		public static final int voice_rcd_hint_tooshort = 0x7f0d02b4;
		public static final int voice_rcd_hint_rcding = 0x7f0d02a9;
		public static final int voice_rcd_hint_anim_area = 0x7f0d02aa;
		public static final int voice_rcd_hint_anim = 0x7f0d02ac;
		public static final int voice_rcd_normal_wording = 0x7f0d02ad;
		public static final int voice_rcd_hint_cancel_icon_small = 0x7f0d02ae;
		public static final int voice_rcd_hint_cancel_area = 0x7f0d02af;
		public static final int voice_rcd_hint_cancel_icon = 0x7f0d02b0;
		public static final int voice_rcd_hint_cancel_text = 0x7f0d02b1;
		public static final int voice_rcd_hint_loading = 0x7f0d02b2;
		public static final int web_gif = 0x7f0d0292;
		public static final int week_dinner_dialog_title=0x7f0d00f6;
		public static final int week_dinner_dialog_content=0x7f0d00f7;
		public static final int weekmeel_listview_item_week=0x7f0d00f8;
		public static final int weekmeel_listview_item_date=0x7f0d00f9;
		public static final int weekmeel_listview_item_content=0x7f0d00fa;
		public static final int xlistview_header_hint_textview=0x7f0d0215;
		public static final int xlistview_header_arrow=0x7f0d0217;
		public static final int xlistview_header_text=0x7f0d0214;
		public static final int xlistview_header_progressbar=0x7f0d0218;
		public static final int xlistview_header_time=0x7f0d0216;
		public static final int xlistview_footer_hint_textview=0x7f0d0212;
		public static final int xlistview_header_content=0x7f0d0213;
		public static final int xlistview_footer_content=0x7f0d0210;
		public static final int xlistview_footer_progressbar=0x7f0d0211;
		public static final int year=0x7f0d020b;
    }
    public static final class drawable {
		public static final int accessory_left=0x7f020000;
		public static final int accessory_right=0x7f020001;
		public static final int actionbar_background=0x7f020002;
		public static final int actionbar_deletetext_icon=0x7f020003;
		public static final int actionbar_deletetext_icon_pressed=0x7f020004;
		public static final int actionbar_facefriend_icon=0x7f020005;
		public static final int actionbar_particular_icon=0x7f020006;
		public static final int agree_btn_0=0x7f020007;
		public static final int agree_btn_1=0x7f020008;
		public static final int aio_user_pic_pressed_6=0x7f020009;
		public static final int amp1=0x7f02000a;
		public static final int amp2=0x7f02000b;
		public static final int amp3=0x7f02000c;
		public static final int amp4=0x7f02000d;
		public static final int amp5=0x7f02000e;
		public static final int amp6=0x7f02000f;
		public static final int amp7=0x7f020010;
		public static final int answer_selector=0x7f020011;
		public static final int answering_icon=0x7f020012;
		public static final int answering_icon_on=0x7f020013;
		public static final int app_icon_voice=0x7f020014;
		public static final int app_panel_pic_icon_shade_normal=0x7f020015;
		public static final int app_panel_pic_icon_shade_pressed=0x7f020016;
		public static final int apply_btn_0=0x7f020017;
		public static final int apply_btn_1=0x7f020018;
		public static final int appshareimage=0x7f020019;
		public static final int aqsz_ffkm=0x7f02001a;
		public static final int aqsz_ffqd=0x7f02001b;
		public static final int aqsz_kq_2=0x7f02001c;
		public static final int aqsz_qc=0x7f02001d;
		public static final int aqsz_sx3=0x7f02001e;
		public static final int aqsz_wkq_2=0x7f02001f;
		public static final int aqsz_wl=0x7f020020;
		public static final int aqsz_xx=0x7f020021;
		public static final int aqsz_zdbj=0x7f020022;
		public static final int assign_homework_input=0x7f020023;
		public static final int back_track_op=0x7f020024;
		public static final int baidu=0x7f020025;
		public static final int bg=0x7f020026;
		public static final int bg3=0x7f020027;
		public static final int bg4=0x7f020028;
		public static final int bg_common_toast=0x7f020029;
		public static final int bg_down=0x7f02002a;
		public static final int bg_heart=0x7f02002b;
		public static final int bg_searchbar=0x7f02002c;
		public static final int bg_top=0x7f02002d;
		public static final int binding_number=0x7f02002e;
		public static final int bomb_box_bg=0x7f02002f;
		public static final int bomb_box_bg_01=0x7f020030;
		public static final int bomb_box_bg_01_d=0x7f020031;
		public static final int bomb_box_bg_01_on=0x7f020032;
		public static final int bomb_box_bg_01_on_d=0x7f020033;
		public static final int bomb_box_bg_02=0x7f020034;
		public static final int bomb_box_bg_02_d=0x7f020035;
		public static final int bomb_box_bg_02_on=0x7f020036;
		public static final int bomb_box_bg_02_on_d=0x7f020037;
		public static final int bomb_box_bg_03=0x7f020038;
		public static final int bomb_box_bg_03_d=0x7f020039;
		public static final int bomb_box_bg_03_on=0x7f02003a;
		public static final int bomb_box_bg_03_on_d=0x7f02003b;
		public static final int bomb_box_icon_04=0x7f02003c;
		public static final int bomb_box_icon_05=0x7f02003d;
		public static final int bread_crumbs_00=0x7f02003e;
		public static final int bread_crumbs_00_a=0x7f02003f;
		public static final int bread_crumbs_01=0x7f020040;
		public static final int bread_crumbs_01_a=0x7f020041;
		public static final int bread_crumbs_01_b=0x7f020042;
		public static final int btn_agree_selector=0x7f020043;
		public static final int btn_child_guardian_selector=0x7f020044;
		public static final int btn_commit_selector=0x7f020045;
		public static final int btn_exit_selector=0x7f020046;
		public static final int btn_index_selector=0x7f020047;
		public static final int btn_issue_selector=0x7f020048;
		public static final int btn_login_selector=0x7f020049;
		public static final int btn_logout_selector=0x7f02004a;
		public static final int btn_logout_selector1=0x7f02004b;
		public static final int btn_look_selector=0x7f02004c;
		public static final int btn_message_center_selector=0x7f02004d;
		public static final int btn_more_selector=0x7f02004e;
		public static final int btn_more_setting_selector=0x7f02004f;
		public static final int btn_nav_drag_down_normal=0x7f020050;
		public static final int btn_nav_drag_down_pressed=0x7f020051;
		public static final int btn_next_right=0x7f020052;
		public static final int btn_no_agree_selector=0x7f020053;
		public static final int btn_ok_selector=0x7f020054;
		public static final int btn_personal_selector=0x7f020055;
		public static final int btn_pre_left=0x7f020056;
		public static final int btn_return_selector=0x7f020057;
		public static final int btn_route_next=0x7f020058;
		public static final int btn_route_pre=0x7f020059;
		public static final int btn_save_selector=0x7f02005a;
		public static final int btn_setting_selector=0x7f02005b;
		public static final int btn_style_green=0x7f02005c;
		public static final int btn_style_red=0x7f02005d;
		public static final int btn_submit_selector=0x7f02005e;
		public static final int btn_tijain_normal=0x7f02005f;
		public static final int btn_title_normal=0x7f020060;
		public static final int btn_title_press=0x7f020061;
		public static final int btn_window_close=0x7f020062;
		public static final int btn_wodeweizhi_background=0x7f020063;
		public static final int bus=0x7f020064;
		public static final int call_head_portrait=0x7f020065;
		public static final int camera_switch=0x7f020066;
		public static final int car=0x7f020067;
		public static final int ccp_dialog_background=0x7f020068;
		public static final int ccp_trans=0x7f020069;
		public static final int chat_bg_default=0x7f02006a;
		public static final int chat_bottom_keyboard_nor=0x7f02006b;
		public static final int chat_bottom_keyboard_press=0x7f02006c;
		public static final int chat_bottom_smile_nor=0x7f02006d;
		public static final int chat_bottom_smile_press=0x7f02006e;
		public static final int chat_bottom_textfield=0x7f02006f;
		public static final int chat_bottom_textfield1=0x7f020070;
		public static final int chat_bottom_textfield_1=0x7f020071;
		public static final int chat_bottom_up_nor=0x7f020072;
		public static final int chat_bottom_up_press=0x7f020073;
		public static final int chat_bottom_voice_nor=0x7f020074;
		public static final int chat_bottom_voice_press=0x7f020075;
		public static final int chat_input_text_notify_normal=0x7f020076;
		public static final int chat_message_background_left=0x7f020077;
		public static final int chat_message_background_right=0x7f020078;
		public static final int chat_timeline_b=0x7f020079;
		public static final int chat_tips_bg=0x7f02007a;
		public static final int chatfrom_bg_focused=0x7f02007b;
		public static final int chatfrom_bg_normal=0x7f02007c;
		public static final int chatfrom_bg_voice_downloading=0x7f02007d;
		public static final int chating_left_01=0x7f02007e;
		public static final int chating_left_01_on=0x7f02007f;
		public static final int chating_right_02=0x7f020080;
		public static final int chating_right_02_on=0x7f020081;
		public static final int chatting_biaoqing_btn_enable=0x7f020082;
		public static final int chatting_biaoqing_btn_normal=0x7f020083;
		public static final int chatting_biaoqing_operation_enabled=0x7f020084;
		public static final int chatting_biaoqing_operation_normal=0x7f020085;
		public static final int chatting_setmode_keyboard_btn_normal=0x7f020086;
		public static final int chatting_setmode_keyboard_btn_pressed=0x7f020087;
		public static final int chatting_setmode_voice_btn_normal=0x7f020088;
		public static final int chatting_setmode_voice_btn_pressed=0x7f020089;
		public static final int chatto_bg_focused=0x7f02008a;
		public static final int chatto_bg_normal=0x7f02008b;
		public static final int chatto_bg_voice_downloading=0x7f02008c;
		public static final int checkbox_selector=0x7f02008d;
		public static final int checked=0x7f02008e;
		public static final int choose_icon=0x7f02008f;
		public static final int choose_icon_on=0x7f020090;
		public static final int choose_style=0x7f020091;
		public static final int cj_1=0x7f020092;
		public static final int cj_2=0x7f020093;
		public static final int class_item_bg=0x7f020094;
		public static final int class_list=0x7f020095;
		public static final int classtimemode=0x7f020096;
		public static final int clock_icon=0x7f020097;
		public static final int close=0x7f020098;
		public static final int comm_settting_item_selector=0x7f020099;
		public static final int common_button_white_center_bg=0x7f02009a;
		public static final int common_button_white_center_normal=0x7f02009b;
		public static final int common_button_white_center_press=0x7f02009c;
		public static final int common_button_white_left_bg=0x7f02009d;
		public static final int common_button_white_left_normal=0x7f02009e;
		public static final int common_button_white_left_press=0x7f02009f;
		public static final int common_button_white_right_bg=0x7f0200a0;
		public static final int common_button_white_right_normal=0x7f0200a1;
		public static final int common_button_white_right_press=0x7f0200a2;
		public static final int common_input_box_clear=0x7f0200a3;
		public static final int common_popup_menu_item=0x7f0200a4;
		public static final int common_top_bar_arrow_down=0x7f0200a5;
		public static final int common_top_bar_arrow_up=0x7f0200a6;
		public static final int confirm_button=0x7f0200a7;
		public static final int confirm_button_on=0x7f0200a8;
		public static final int contacts_backup_button_bg=0x7f0200a9;
		public static final int contacts_backup_button_bg_on=0x7f0200aa;
		public static final int contacts_bg=0x7f0200ab;
		public static final int contacts_bg_on=0x7f0200ac;
		public static final int contacts_download_bg=0x7f0200ad;
		public static final int contacts_download_bg_on=0x7f0200ae;
		public static final int corners_person_pic=0x7f0200af;
		public static final int ctab_0=0x7f0200b0;
		public static final int ctab_1=0x7f0200b1;
		public static final int custom_chattingfooter_file_selector=0x7f0200b2;
		public static final int custom_chattingfooter_image_selector=0x7f0200b3;
		public static final int custom_chattingfooter_takephoto_selector=0x7f0200b4;
		public static final int custom_info_bubble=0x7f0200b5;
		public static final int czsb=0x7f0200b6;
		public static final int d_bg=0x7f0200b7;
		public static final int default_avatar=0x7f0200b8;
		public static final int default_head=0x7f0200b9;
		public static final int defaut_head=0x7f0200ba;
		public static final int determine=0x7f0200bb;
		public static final int determine_on=0x7f0200bc;
		public static final int devalarm_bottom_normal=0x7f0200bd;
		public static final int devalarm_bottom_selected=0x7f0200be;
		public static final int device_bar=0x7f0200bf;
		public static final int device_bar1=0x7f0200c0;
		public static final int device_detail_address_bg_normal=0x7f0200c1;
		public static final int device_detail_dialog_title_close=0x7f0200c2;
		public static final int device_detail_dialog_title_shape=0x7f0200c3;
		public static final int device_info=0x7f0200c4;
		public static final int device_list_item_selector=0x7f0200c5;
		public static final int device_listitem_bck=0x7f0200c6;
		public static final int device_voice_record=0x7f0200c7;
		public static final int devlist_bottom_normal=0x7f0200c8;
		public static final int devlist_bottom_selected=0x7f0200c9;
		public static final int dg_tab_0=0x7f0200ca;
		public static final int dg_tab_1=0x7f0200cb;
		public static final int dial_button_edit_normal=0x7f0200cc;
		public static final int dial_button_normal=0x7f0200cd;
		public static final int dialog_audio_shape=0x7f0200ce;
		public static final int dialog_load=0x7f0200cf;
		public static final int dinner_bg=0x7f0200d0;
		public static final int direct_mapsearch_bg=0x7f0200d1;
		public static final int direct_mapsearch_nav=0x7f0200d2;
		public static final int direct_mapsearch_nav_pressed=0x7f0200d3;
		public static final int direct_mapsearch_nearsearch=0x7f0200d4;
		public static final int divider=0x7f0200d5;
		public static final int dividing_lines=0x7f0200d6;
		public static final int dot_focused=0x7f0200d7;
		public static final int dot_normal=0x7f0200d8;
		public static final int dropdown=0x7f0200d9;
		public static final int dropdown2=0x7f0200da;
		public static final int dropdown_xml_bg=0x7f0200db;
		public static final int dropdownbutton=0x7f0200dc;
		public static final int dzwl=0x7f0200dd;
		public static final int editext_border=0x7f0200de;
		public static final int edittext_bg_selector=0x7f0200df;
		public static final int edittext_border=0x7f0200e0;
		public static final int emoji_0=0x7f0200e1;
		public static final int emoji_1=0x7f0200e2;
		public static final int emoji_10=0x7f0200e3;
		public static final int emoji_100=0x7f0200e4;
		public static final int emoji_101=0x7f0200e5;
		public static final int emoji_102=0x7f0200e6;
		public static final int emoji_103=0x7f0200e7;
		public static final int emoji_104=0x7f0200e8;
		public static final int emoji_105=0x7f0200e9;
		public static final int emoji_106=0x7f0200ea;
		public static final int emoji_107=0x7f0200eb;
		public static final int emoji_108=0x7f0200ec;
		public static final int emoji_109=0x7f0200ed;
		public static final int emoji_11=0x7f0200ee;
		public static final int emoji_110=0x7f0200ef;
		public static final int emoji_111=0x7f0200f0;
		public static final int emoji_112=0x7f0200f1;
		public static final int emoji_113=0x7f0200f2;
		public static final int emoji_114=0x7f0200f3;
		public static final int emoji_115=0x7f0200f4;
		public static final int emoji_116=0x7f0200f5;
		public static final int emoji_117=0x7f0200f6;
		public static final int emoji_118=0x7f0200f7;
		public static final int emoji_119=0x7f0200f8;
		public static final int emoji_12=0x7f0200f9;
		public static final int emoji_120=0x7f0200fa;
		public static final int emoji_121=0x7f0200fb;
		public static final int emoji_122=0x7f0200fc;
		public static final int emoji_123=0x7f0200fd;
		public static final int emoji_124=0x7f0200fe;
		public static final int emoji_125=0x7f0200ff;
		public static final int emoji_126=0x7f020100;
		public static final int emoji_127=0x7f020101;
		public static final int emoji_128=0x7f020102;
		public static final int emoji_129=0x7f020103;
		public static final int emoji_13=0x7f020104;
		public static final int emoji_130=0x7f020105;
		public static final int emoji_131=0x7f020106;
		public static final int emoji_132=0x7f020107;
		public static final int emoji_133=0x7f020108;
		public static final int emoji_134=0x7f020109;
		public static final int emoji_135=0x7f02010a;
		public static final int emoji_136=0x7f02010b;
		public static final int emoji_137=0x7f02010c;
		public static final int emoji_138=0x7f02010d;
		public static final int emoji_139=0x7f02010e;
		public static final int emoji_14=0x7f02010f;
		public static final int emoji_140=0x7f020110;
		public static final int emoji_141=0x7f020111;
		public static final int emoji_142=0x7f020112;
		public static final int emoji_143=0x7f020113;
		public static final int emoji_144=0x7f020114;
		public static final int emoji_145=0x7f020115;
		public static final int emoji_146=0x7f020116;
		public static final int emoji_147=0x7f020117;
		public static final int emoji_148=0x7f020118;
		public static final int emoji_149=0x7f020119;
		public static final int emoji_15=0x7f02011a;
		public static final int emoji_150=0x7f02011b;
		public static final int emoji_151=0x7f02011c;
		public static final int emoji_152=0x7f02011d;
		public static final int emoji_153=0x7f02011e;
		public static final int emoji_154=0x7f02011f;
		public static final int emoji_155=0x7f020120;
		public static final int emoji_156=0x7f020121;
		public static final int emoji_157=0x7f020122;
		public static final int emoji_158=0x7f020123;
		public static final int emoji_159=0x7f020124;
		public static final int emoji_16=0x7f020125;
		public static final int emoji_160=0x7f020126;
		public static final int emoji_161=0x7f020127;
		public static final int emoji_162=0x7f020128;
		public static final int emoji_163=0x7f020129;
		public static final int emoji_164=0x7f02012a;
		public static final int emoji_165=0x7f02012b;
		public static final int emoji_166=0x7f02012c;
		public static final int emoji_167=0x7f02012d;
		public static final int emoji_168=0x7f02012e;
		public static final int emoji_169=0x7f02012f;
		public static final int emoji_17=0x7f020130;
		public static final int emoji_170=0x7f020131;
		public static final int emoji_171=0x7f020132;
		public static final int emoji_172=0x7f020133;
		public static final int emoji_173=0x7f020134;
		public static final int emoji_174=0x7f020135;
		public static final int emoji_175=0x7f020136;
		public static final int emoji_176=0x7f020137;
		public static final int emoji_177=0x7f020138;
		public static final int emoji_178=0x7f020139;
		public static final int emoji_179=0x7f02013a;
		public static final int emoji_18=0x7f02013b;
		public static final int emoji_180=0x7f02013c;
		public static final int emoji_181=0x7f02013d;
		public static final int emoji_182=0x7f02013e;
		public static final int emoji_183=0x7f02013f;
		public static final int emoji_184=0x7f020140;
		public static final int emoji_185=0x7f020141;
		public static final int emoji_186=0x7f020142;
		public static final int emoji_187=0x7f020143;
		public static final int emoji_188=0x7f020144;
		public static final int emoji_189=0x7f020145;
		public static final int emoji_19=0x7f020146;
		public static final int emoji_190=0x7f020147;
		public static final int emoji_191=0x7f020148;
		public static final int emoji_192=0x7f020149;
		public static final int emoji_193=0x7f02014a;
		public static final int emoji_194=0x7f02014b;
		public static final int emoji_195=0x7f02014c;
		public static final int emoji_196=0x7f02014d;
		public static final int emoji_197=0x7f02014e;
		public static final int emoji_198=0x7f02014f;
		public static final int emoji_199=0x7f020150;
		public static final int emoji_2=0x7f020151;
		public static final int emoji_20=0x7f020152;
		public static final int emoji_200=0x7f020153;
		public static final int emoji_201=0x7f020154;
		public static final int emoji_202=0x7f020155;
		public static final int emoji_203=0x7f020156;
		public static final int emoji_204=0x7f020157;
		public static final int emoji_205=0x7f020158;
		public static final int emoji_206=0x7f020159;
		public static final int emoji_207=0x7f02015a;
		public static final int emoji_208=0x7f02015b;
		public static final int emoji_209=0x7f02015c;
		public static final int emoji_21=0x7f02015d;
		public static final int emoji_210=0x7f02015e;
		public static final int emoji_211=0x7f02015f;
		public static final int emoji_212=0x7f020160;
		public static final int emoji_213=0x7f020161;
		public static final int emoji_214=0x7f020162;
		public static final int emoji_215=0x7f020163;
		public static final int emoji_216=0x7f020164;
		public static final int emoji_217=0x7f020165;
		public static final int emoji_218=0x7f020166;
		public static final int emoji_219=0x7f020167;
		public static final int emoji_22=0x7f020168;
		public static final int emoji_220=0x7f020169;
		public static final int emoji_221=0x7f02016a;
		public static final int emoji_222=0x7f02016b;
		public static final int emoji_223=0x7f02016c;
		public static final int emoji_224=0x7f02016d;
		public static final int emoji_225=0x7f02016e;
		public static final int emoji_226=0x7f02016f;
		public static final int emoji_227=0x7f020170;
		public static final int emoji_228=0x7f020171;
		public static final int emoji_229=0x7f020172;
		public static final int emoji_23=0x7f020173;
		public static final int emoji_230=0x7f020174;
		public static final int emoji_231=0x7f020175;
		public static final int emoji_232=0x7f020176;
		public static final int emoji_233=0x7f020177;
		public static final int emoji_234=0x7f020178;
		public static final int emoji_235=0x7f020179;
		public static final int emoji_236=0x7f02017a;
		public static final int emoji_237=0x7f02017b;
		public static final int emoji_238=0x7f02017c;
		public static final int emoji_239=0x7f02017d;
		public static final int emoji_24=0x7f02017e;
		public static final int emoji_240=0x7f02017f;
		public static final int emoji_241=0x7f020180;
		public static final int emoji_242=0x7f020181;
		public static final int emoji_243=0x7f020182;
		public static final int emoji_244=0x7f020183;
		public static final int emoji_245=0x7f020184;
		public static final int emoji_246=0x7f020185;
		public static final int emoji_247=0x7f020186;
		public static final int emoji_248=0x7f020187;
		public static final int emoji_249=0x7f020188;
		public static final int emoji_25=0x7f020189;
		public static final int emoji_250=0x7f02018a;
		public static final int emoji_251=0x7f02018b;
		public static final int emoji_252=0x7f02018c;
		public static final int emoji_253=0x7f02018d;
		public static final int emoji_254=0x7f02018e;
		public static final int emoji_255=0x7f02018f;
		public static final int emoji_256=0x7f020190;
		public static final int emoji_257=0x7f020191;
		public static final int emoji_258=0x7f020192;
		public static final int emoji_259=0x7f020193;
		public static final int emoji_26=0x7f020194;
		public static final int emoji_260=0x7f020195;
		public static final int emoji_261=0x7f020196;
		public static final int emoji_262=0x7f020197;
		public static final int emoji_263=0x7f020198;
		public static final int emoji_264=0x7f020199;
		public static final int emoji_265=0x7f02019a;
		public static final int emoji_266=0x7f02019b;
		public static final int emoji_267=0x7f02019c;
		public static final int emoji_268=0x7f02019d;
		public static final int emoji_269=0x7f02019e;
		public static final int emoji_27=0x7f02019f;
		public static final int emoji_270=0x7f0201a0;
		public static final int emoji_271=0x7f0201a1;
		public static final int emoji_272=0x7f0201a2;
		public static final int emoji_273=0x7f0201a3;
		public static final int emoji_274=0x7f0201a4;
		public static final int emoji_275=0x7f0201a5;
		public static final int emoji_276=0x7f0201a6;
		public static final int emoji_277=0x7f0201a7;
		public static final int emoji_278=0x7f0201a8;
		public static final int emoji_279=0x7f0201a9;
		public static final int emoji_28=0x7f0201aa;
		public static final int emoji_280=0x7f0201ab;
		public static final int emoji_281=0x7f0201ac;
		public static final int emoji_282=0x7f0201ad;
		public static final int emoji_283=0x7f0201ae;
		public static final int emoji_284=0x7f0201af;
		public static final int emoji_285=0x7f0201b0;
		public static final int emoji_286=0x7f0201b1;
		public static final int emoji_287=0x7f0201b2;
		public static final int emoji_288=0x7f0201b3;
		public static final int emoji_289=0x7f0201b4;
		public static final int emoji_29=0x7f0201b5;
		public static final int emoji_290=0x7f0201b6;
		public static final int emoji_291=0x7f0201b7;
		public static final int emoji_292=0x7f0201b8;
		public static final int emoji_293=0x7f0201b9;
		public static final int emoji_294=0x7f0201ba;
		public static final int emoji_295=0x7f0201bb;
		public static final int emoji_296=0x7f0201bc;
		public static final int emoji_297=0x7f0201bd;
		public static final int emoji_298=0x7f0201be;
		public static final int emoji_299=0x7f0201bf;
		public static final int emoji_3=0x7f0201c0;
		public static final int emoji_30=0x7f0201c1;
		public static final int emoji_300=0x7f0201c2;
		public static final int emoji_301=0x7f0201c3;
		public static final int emoji_302=0x7f0201c4;
		public static final int emoji_303=0x7f0201c5;
		public static final int emoji_304=0x7f0201c6;
		public static final int emoji_305=0x7f0201c7;
		public static final int emoji_306=0x7f0201c8;
		public static final int emoji_307=0x7f0201c9;
		public static final int emoji_308=0x7f0201ca;
		public static final int emoji_309=0x7f0201cb;
		public static final int emoji_31=0x7f0201cc;
		public static final int emoji_310=0x7f0201cd;
		public static final int emoji_311=0x7f0201ce;
		public static final int emoji_312=0x7f0201cf;
		public static final int emoji_313=0x7f0201d0;
		public static final int emoji_314=0x7f0201d1;
		public static final int emoji_315=0x7f0201d2;
		public static final int emoji_316=0x7f0201d3;
		public static final int emoji_317=0x7f0201d4;
		public static final int emoji_318=0x7f0201d5;
		public static final int emoji_319=0x7f0201d6;
		public static final int emoji_32=0x7f0201d7;
		public static final int emoji_320=0x7f0201d8;
		public static final int emoji_321=0x7f0201d9;
		public static final int emoji_322=0x7f0201da;
		public static final int emoji_323=0x7f0201db;
		public static final int emoji_324=0x7f0201dc;
		public static final int emoji_325=0x7f0201dd;
		public static final int emoji_326=0x7f0201de;
		public static final int emoji_327=0x7f0201df;
		public static final int emoji_328=0x7f0201e0;
		public static final int emoji_329=0x7f0201e1;
		public static final int emoji_33=0x7f0201e2;
		public static final int emoji_330=0x7f0201e3;
		public static final int emoji_331=0x7f0201e4;
		public static final int emoji_332=0x7f0201e5;
		public static final int emoji_333=0x7f0201e6;
		public static final int emoji_334=0x7f0201e7;
		public static final int emoji_335=0x7f0201e8;
		public static final int emoji_336=0x7f0201e9;
		public static final int emoji_337=0x7f0201ea;
		public static final int emoji_338=0x7f0201eb;
		public static final int emoji_339=0x7f0201ec;
		public static final int emoji_34=0x7f0201ed;
		public static final int emoji_340=0x7f0201ee;
		public static final int emoji_341=0x7f0201ef;
		public static final int emoji_342=0x7f0201f0;
		public static final int emoji_343=0x7f0201f1;
		public static final int emoji_344=0x7f0201f2;
		public static final int emoji_345=0x7f0201f3;
		public static final int emoji_346=0x7f0201f4;
		public static final int emoji_347=0x7f0201f5;
		public static final int emoji_348=0x7f0201f6;
		public static final int emoji_349=0x7f0201f7;
		public static final int emoji_35=0x7f0201f8;
		public static final int emoji_350=0x7f0201f9;
		public static final int emoji_351=0x7f0201fa;
		public static final int emoji_352=0x7f0201fb;
		public static final int emoji_353=0x7f0201fc;
		public static final int emoji_354=0x7f0201fd;
		public static final int emoji_355=0x7f0201fe;
		public static final int emoji_356=0x7f0201ff;
		public static final int emoji_357=0x7f020200;
		public static final int emoji_358=0x7f020201;
		public static final int emoji_359=0x7f020202;
		public static final int emoji_36=0x7f020203;
		public static final int emoji_360=0x7f020204;
		public static final int emoji_361=0x7f020205;
		public static final int emoji_362=0x7f020206;
		public static final int emoji_363=0x7f020207;
		public static final int emoji_364=0x7f020208;
		public static final int emoji_365=0x7f020209;
		public static final int emoji_366=0x7f02020a;
		public static final int emoji_367=0x7f02020b;
		public static final int emoji_368=0x7f02020c;
		public static final int emoji_369=0x7f02020d;
		public static final int emoji_37=0x7f02020e;
		public static final int emoji_370=0x7f02020f;
		public static final int emoji_371=0x7f020210;
		public static final int emoji_372=0x7f020211;
		public static final int emoji_373=0x7f020212;
		public static final int emoji_374=0x7f020213;
		public static final int emoji_375=0x7f020214;
		public static final int emoji_376=0x7f020215;
		public static final int emoji_377=0x7f020216;
		public static final int emoji_378=0x7f020217;
		public static final int emoji_379=0x7f020218;
		public static final int emoji_38=0x7f020219;
		public static final int emoji_380=0x7f02021a;
		public static final int emoji_381=0x7f02021b;
		public static final int emoji_382=0x7f02021c;
		public static final int emoji_383=0x7f02021d;
		public static final int emoji_384=0x7f02021e;
		public static final int emoji_385=0x7f02021f;
		public static final int emoji_386=0x7f020220;
		public static final int emoji_387=0x7f020221;
		public static final int emoji_388=0x7f020222;
		public static final int emoji_389=0x7f020223;
		public static final int emoji_39=0x7f020224;
		public static final int emoji_390=0x7f020225;
		public static final int emoji_391=0x7f020226;
		public static final int emoji_392=0x7f020227;
		public static final int emoji_393=0x7f020228;
		public static final int emoji_394=0x7f020229;
		public static final int emoji_395=0x7f02022a;
		public static final int emoji_396=0x7f02022b;
		public static final int emoji_397=0x7f02022c;
		public static final int emoji_398=0x7f02022d;
		public static final int emoji_399=0x7f02022e;
		public static final int emoji_4=0x7f02022f;
		public static final int emoji_40=0x7f020230;
		public static final int emoji_400=0x7f020231;
		public static final int emoji_401=0x7f020232;
		public static final int emoji_402=0x7f020233;
		public static final int emoji_403=0x7f020234;
		public static final int emoji_404=0x7f020235;
		public static final int emoji_405=0x7f020236;
		public static final int emoji_406=0x7f020237;
		public static final int emoji_407=0x7f020238;
		public static final int emoji_408=0x7f020239;
		public static final int emoji_409=0x7f02023a;
		public static final int emoji_41=0x7f02023b;
		public static final int emoji_410=0x7f02023c;
		public static final int emoji_411=0x7f02023d;
		public static final int emoji_412=0x7f02023e;
		public static final int emoji_413=0x7f02023f;
		public static final int emoji_414=0x7f020240;
		public static final int emoji_415=0x7f020241;
		public static final int emoji_416=0x7f020242;
		public static final int emoji_417=0x7f020243;
		public static final int emoji_418=0x7f020244;
		public static final int emoji_419=0x7f020245;
		public static final int emoji_42=0x7f020246;
		public static final int emoji_420=0x7f020247;
		public static final int emoji_421=0x7f020248;
		public static final int emoji_422=0x7f020249;
		public static final int emoji_423=0x7f02024a;
		public static final int emoji_424=0x7f02024b;
		public static final int emoji_425=0x7f02024c;
		public static final int emoji_426=0x7f02024d;
		public static final int emoji_427=0x7f02024e;
		public static final int emoji_428=0x7f02024f;
		public static final int emoji_429=0x7f020250;
		public static final int emoji_43=0x7f020251;
		public static final int emoji_430=0x7f020252;
		public static final int emoji_431=0x7f020253;
		public static final int emoji_432=0x7f020254;
		public static final int emoji_433=0x7f020255;
		public static final int emoji_434=0x7f020256;
		public static final int emoji_435=0x7f020257;
		public static final int emoji_436=0x7f020258;
		public static final int emoji_437=0x7f020259;
		public static final int emoji_438=0x7f02025a;
		public static final int emoji_439=0x7f02025b;
		public static final int emoji_44=0x7f02025c;
		public static final int emoji_440=0x7f02025d;
		public static final int emoji_441=0x7f02025e;
		public static final int emoji_442=0x7f02025f;
		public static final int emoji_443=0x7f020260;
		public static final int emoji_444=0x7f020261;
		public static final int emoji_445=0x7f020262;
		public static final int emoji_446=0x7f020263;
		public static final int emoji_447=0x7f020264;
		public static final int emoji_448=0x7f020265;
		public static final int emoji_449=0x7f020266;
		public static final int emoji_45=0x7f020267;
		public static final int emoji_450=0x7f020268;
		public static final int emoji_451=0x7f020269;
		public static final int emoji_452=0x7f02026a;
		public static final int emoji_453=0x7f02026b;
		public static final int emoji_454=0x7f02026c;
		public static final int emoji_455=0x7f02026d;
		public static final int emoji_456=0x7f02026e;
		public static final int emoji_457=0x7f02026f;
		public static final int emoji_458=0x7f020270;
		public static final int emoji_459=0x7f020271;
		public static final int emoji_46=0x7f020272;
		public static final int emoji_460=0x7f020273;
		public static final int emoji_461=0x7f020274;
		public static final int emoji_462=0x7f020275;
		public static final int emoji_463=0x7f020276;
		public static final int emoji_464=0x7f020277;
		public static final int emoji_465=0x7f020278;
		public static final int emoji_466=0x7f020279;
		public static final int emoji_467=0x7f02027a;
		public static final int emoji_468=0x7f02027b;
		public static final int emoji_469=0x7f02027c;
		public static final int emoji_47=0x7f02027d;
		public static final int emoji_470=0x7f02027e;
		public static final int emoji_48=0x7f02027f;
		public static final int emoji_49=0x7f020280;
		public static final int emoji_5=0x7f020281;
		public static final int emoji_50=0x7f020282;
		public static final int emoji_51=0x7f020283;
		public static final int emoji_52=0x7f020284;
		public static final int emoji_53=0x7f020285;
		public static final int emoji_54=0x7f020286;
		public static final int emoji_55=0x7f020287;
		public static final int emoji_56=0x7f020288;
		public static final int emoji_57=0x7f020289;
		public static final int emoji_58=0x7f02028a;
		public static final int emoji_59=0x7f02028b;
		public static final int emoji_6=0x7f02028c;
		public static final int emoji_60=0x7f02028d;
		public static final int emoji_61=0x7f02028e;
		public static final int emoji_62=0x7f02028f;
		public static final int emoji_63=0x7f020290;
		public static final int emoji_64=0x7f020291;
		public static final int emoji_65=0x7f020292;
		public static final int emoji_66=0x7f020293;
		public static final int emoji_67=0x7f020294;
		public static final int emoji_68=0x7f020295;
		public static final int emoji_69=0x7f020296;
		public static final int emoji_7=0x7f020297;
		public static final int emoji_70=0x7f020298;
		public static final int emoji_71=0x7f020299;
		public static final int emoji_72=0x7f02029a;
		public static final int emoji_73=0x7f02029b;
		public static final int emoji_74=0x7f02029c;
		public static final int emoji_75=0x7f02029d;
		public static final int emoji_76=0x7f02029e;
		public static final int emoji_77=0x7f02029f;
		public static final int emoji_78=0x7f0202a0;
		public static final int emoji_79=0x7f0202a1;
		public static final int emoji_8=0x7f0202a2;
		public static final int emoji_80=0x7f0202a3;
		public static final int emoji_81=0x7f0202a4;
		public static final int emoji_82=0x7f0202a5;
		public static final int emoji_83=0x7f0202a6;
		public static final int emoji_84=0x7f0202a7;
		public static final int emoji_85=0x7f0202a8;
		public static final int emoji_86=0x7f0202a9;
		public static final int emoji_87=0x7f0202aa;
		public static final int emoji_88=0x7f0202ab;
		public static final int emoji_89=0x7f0202ac;
		public static final int emoji_9=0x7f0202ad;
		public static final int emoji_90=0x7f0202ae;
		public static final int emoji_91=0x7f0202af;
		public static final int emoji_92=0x7f0202b0;
		public static final int emoji_93=0x7f0202b1;
		public static final int emoji_94=0x7f0202b2;
		public static final int emoji_95=0x7f0202b3;
		public static final int emoji_96=0x7f0202b4;
		public static final int emoji_97=0x7f0202b5;
		public static final int emoji_98=0x7f0202b6;
		public static final int emoji_99=0x7f0202b7;
		public static final int emotion_del_down=0x7f0202b8;
		public static final int emotion_del_normal=0x7f0202b9;
		public static final int empty=0x7f0202ba;
		public static final int end=0x7f0202bb;
		public static final int end_voice=0x7f0202bc;
		public static final int enter=0x7f0202bd;
		public static final int et_delete_bg=0x7f0202be;
		public static final int examining=0x7f0202bf;
		public static final int fb_btn_0=0x7f0202c0;
		public static final int fb_btn_1=0x7f0202c1;
		public static final int female=0x7f0202c2;
		public static final int file_attach_folder=0x7f0202c3;
		public static final int firewall_set=0x7f0202c4;
		public static final int first=0x7f0202c5;
		public static final int fug=0x7f0202c6;
		public static final int fuh=0x7f0202c7;
		public static final int gallery_selector=0x7f0202c8;
		public static final int gdyy_middle_xq=0x7f0202c9;
		public static final int gengduo_center_shape=0x7f0202ca;
		public static final int gengduo_center_xml_bg=0x7f0202cb;
		public static final int get_in_0=0x7f0202cc;
		public static final int get_in_1=0x7f0202cd;
		public static final int gps_set=0x7f0202ce;
		public static final int green_btn_style=0x7f0202cf;
		public static final int group_button_border=0x7f0202d0;
		public static final int group_button_border_shape=0x7f0202d1;
		public static final int group_button_shape_left_normal=0x7f0202d2;
		public static final int group_button_shape_normal=0x7f0202d3;
		public static final int group_button_shape_press=0x7f0202d4;
		public static final int group_button_shape_right_normal=0x7f0202d5;
		public static final int group_chat_pop_menu_selector=0x7f0202d6;
		public static final int group_divider=0x7f0202d7;
		public static final int group_head=0x7f0202d8;
		public static final int grow_up_view_shape=0x7f0202d9;
		public static final int guide_1=0x7f0202da;
		public static final int h_look_0=0x7f0202db;
		public static final int h_look_1=0x7f0202dc;
		public static final int handfree_selector=0x7f0202dd;
		public static final int handsfree_icon=0x7f0202de;
		public static final int handsfree_icon_not_point=0x7f0202df;
		public static final int handsfree_icon_on=0x7f0202e0;
		public static final int head_bg=0x7f0202e1;
		public static final int head_icon=0x7f0202e2;
		public static final int head_left=0x7f0202e3;
		public static final int head_right=0x7f0202e4;
		public static final int home_bottom_normal=0x7f0202e5;
		public static final int home_bottom_selected=0x7f0202e6;
		public static final int homework_icon=0x7f0202e7;
		public static final int homeworklist_item_selector=0x7f0202e8;
		public static final int hook_icon=0x7f0202e9;
		public static final int hook_icon_01=0x7f0202ea;
		public static final int hook_icon_01_on=0x7f0202eb;
		public static final int hook_icon_on=0x7f0202ec;
		public static final int hook_selector=0x7f0202ed;
		public static final int hr=0x7f0202ee;
		public static final int ic_btn_search_nearby_normal=0x7f0202ef;
		public static final int ic_btn_search_nearby_pressed=0x7f0202f0;
		public static final int ic_btn_search_nearby_xml_bg=0x7f0202f1;
		public static final int ic_chat_newmsg_alram=0x7f0202f2;
		public static final int ic_common_check=0x7f0202f3;
		public static final int ic_dialog_info=0x7f0202f4;
		public static final int ic_launcher=0x7f0202f5;
		public static final int ic_launcher_web=0x7f0202f6;
		public static final int ic_loading=0x7f0202f7;
		public static final int ic_menu_app_search=0x7f0202f8;
		public static final int ic_topbar_save=0x7f0202f9;
		public static final int icon01=0x7f0202fa;
		public static final int icon02=0x7f0202fb;
		public static final int icon_1=0x7f0202fc;
		public static final int icon_1_1=0x7f0202fd;
		public static final int icon_1_2=0x7f0202fe;
		public static final int icon_1_3=0x7f0202ff;
		public static final int icon_2=0x7f020300;
		public static final int icon_2_1=0x7f020301;
		public static final int icon_2_2=0x7f020302;
		public static final int icon_2_3=0x7f020303;
		public static final int icon_2_4=0x7f020304;
		public static final int icon_3=0x7f020305;
		public static final int icon_3_1=0x7f020306;
		public static final int icon_3_2=0x7f020307;
		public static final int icon_3_3=0x7f020308;
		public static final int icon_3_4=0x7f020309;
		public static final int icon_3_5=0x7f02030a;
		public static final int icon_4=0x7f02030b;
		public static final int icon_change=0x7f02030c;
		public static final int icon_list_btn_expand=0x7f02030d;
		public static final int icon_list_fastscroll_selected_bg=0x7f02030e;
		public static final int icon_logo=0x7f02030f;
		public static final int icon_mapselected=0x7f020310;
		public static final int icon_myloc=0x7f020311;
		public static final int icon_search_nor=0x7f020312;
		public static final int icon_search_press=0x7f020313;
		public static final int icon_topbar_add=0x7f020314;
		public static final int icon_topbar_add_pressed=0x7f020315;
		public static final int icon_touxiang_persion_gray=0x7f020316;
		public static final int icon_update_point=0x7f020317;
		public static final int im_attach_back=0x7f020318;
		public static final int im_attach_folder=0x7f020319;
		public static final int im_icon_camera=0x7f02031a;
		public static final int im_icon_camera_on=0x7f02031b;
		public static final int im_icon_file=0x7f02031c;
		public static final int im_icon_file_on=0x7f02031d;
		public static final int im_icon_images=0x7f02031e;
		public static final int im_icon_images_on=0x7f02031f;
		public static final int img_main_message=0x7f020320;
		public static final int img_main_page=0x7f020321;
		public static final int index_bg=0x7f020322;
		public static final int index_fbtz=0x7f020323;
		public static final int index_ib_czjl=0x7f020324;
		public static final int index_qjsp=0x7f020325;
		public static final int index_skkm=0x7f020326;
		public static final int index_teacher=0x7f020327;
		public static final int index_wdbj=0x7f020328;
		public static final int index_wdkb=0x7f020329;
		public static final int indez_bzzy=0x7f02032a;
		public static final int info_bubble=0x7f02032b;
		public static final int info_icon=0x7f02032c;
		public static final int input=0x7f02032d;
		public static final int input_accessory_icon=0x7f02032e;
		public static final int input_accessory_icon_on=0x7f02032f;
		public static final int input_bar_bg_active=0x7f020330;
		public static final int input_bar_bg_normal=0x7f020331;
		public static final int input_box=0x7f020332;
		public static final int input_btn_0=0x7f020333;
		public static final int input_btn_1=0x7f020334;
		public static final int into_icon=0x7f020335;
		public static final int issue_hw_bg=0x7f020336;
		public static final int issue_hw_bg_on=0x7f020337;
		public static final int item_white=0x7f020338;
		public static final int jbq_an_js=0x7f020339;
		public static final int jbq_an_js_en=0x7f02033a;
		public static final int jbq_an_js_hk=0x7f02033b;
		public static final int jbq_an_ks=0x7f02033c;
		public static final int jbq_an_ks_en=0x7f02033d;
		public static final int jbq_an_ks_hk=0x7f02033e;
		public static final int jbq_cz=0x7f02033f;
		public static final int jbq_fx=0x7f020340;
		public static final int jbq_gn_bs=0x7f020341;
		public static final int jbq_gn_bs_small=0x7f020342;
		public static final int jbq_gn_jl=0x7f020343;
		public static final int jbq_gn_rl=0x7f020344;
		public static final int jbq_gn_sc=0x7f020345;
		public static final int jbq_sj=0x7f020346;
		public static final int jbq_sjjl=0x7f020347;
		public static final int jbq_sjjl_b=0x7f020348;
		public static final int jbq_sz_jb=0x7f020349;
		public static final int ji_back=0x7f02034a;
		public static final int ji_gg3_line = 0x7f02034b;
		public static final int ji_gg_k = 0x7f02034c;
		public static final int ji_gg_line = 0x7f02034d;
		public static final int ji_gg_lx = 0x7f02034e;
		public static final int ji_header = 0x7f02034f;
		public static final int ji_xc_k = 0x7f020350;
		public static final int ji_xc_lx = 0x7f020351;
		public static final int ji_yzcd_l = 0x7f020352;
		public static final int ji_yzcd_r = 0x7f020353;
		public static final int ji_yzcd_rq = 0x7f020354;
		public static final int ji_yzcd_rq2 = 0x7f020355;
		public static final int ji_yzcd_sl = 0x7f020356;
		public static final int ji_yzcd_xxb = 0x7f020357;
		public static final int key_input = 0x7f020358;
		public static final int kq_in = 0x7f020359;
		public static final int kq_list = 0x7f02035a;
		public static final int kq_no_new = 0x7f02035b;
		public static final int kq_out = 0x7f02035c;
		public static final int kq_warn = 0x7f02035d;
		public static final int last = 0x7f02035e;
		public static final int layer_drawable_car_border = 0x7f02035f;
		public static final int leave_end = 0x7f020360;
		public static final int leave_start = 0x7f020361;
		public static final int ledog_data_list_item_shape = 0x7f020362;
		public static final int left_0 = 0x7f020363;
		public static final int left_1 = 0x7f020364;
		public static final int left_voice1 = 0x7f020365;
		public static final int left_voice2 = 0x7f020366;
		public static final int left_voice3 = 0x7f020367;
		public static final int lefttype = 0x7f020368;
		public static final int lefttype_on = 0x7f020369;
		public static final int list_bg = 0x7f02036a;
		public static final int list_bg_down = 0x7f02036b;
		public static final int list_bg_top = 0x7f02036c;
		public static final int list_border = 0x7f02036d;
		public static final int list_box = 0x7f02036e;
		public static final int list_btn = 0x7f02036f;
		public static final int list_gn_jiaoshi_bjlt = 0x7f020370;
		public static final int list_gn_jiaoshi_grzx = 0x7f020371;
		public static final int list_gn_jiaoshi_jzsx = 0x7f020372;
		public static final int list_gn_jiaoshi_qjgl = 0x7f020373;
		public static final int list_gn_jiaoshi_xnoa = 0x7f020374;
		public static final int list_gn_jiaoshi_xsxx = 0x7f020375;
		public static final int list_gn_jiazhang_bjxc = 0x7f020376;
		public static final int list_gn_jiazhang_dzjq = 0x7f020377;
		public static final int list_gn_jiazhang_etws = 0x7f020378;
		public static final int list_gn_jiazhang_glsly = 0x7f020379;
		public static final int list_gn_jiazhang_jlxx = 0x7f02037a;
		public static final int list_gn_jiazhang_kcb = 0x7f02037b;
		public static final int list_gn_jiazhang_kqjl = 0x7f02037c;
		public static final int list_gn_jiazhang_mrdc = 0x7f02037d;
		public static final int list_gn_jiazhang_wdtx = 0x7f02037e;
		public static final int list_gn_jiazhang_wdzy = 0x7f02037f;
		public static final int list_gn_jiazhang_wyqj = 0x7f020380;
		public static final int list_gn_jiazhang_zyhtz = 0x7f020381;
		public static final int list_gn_xiaozhang_gzb = 0x7f020382;
		public static final int list_gn_xiaozhang_jttxl = 0x7f020383;
		public static final int list_gn_xiaozhang_jzoa = 0x7f020384;
		public static final int list_gn_xiaozhang_xxb = 0x7f020385;
		public static final int list_gn_xiaozhang_zxb = 0x7f020386;
		public static final int list_item_normal = 0x7f020387;
		public static final int list_line = 0x7f020388;
		public static final int list_putin = 0x7f020389;
		public static final int list_sd = 0x7f02038a;
		public static final int list_search = 0x7f02038b;
		public static final int listview_item_on = 0x7f02038c;
		public static final int listview_item_selector = 0x7f02038d;
		public static final int listview_item_selector1 = 0x7f02038e;
		public static final int load_btn_0 = 0x7f02038f;
		public static final int load_btn_1 = 0x7f020390;
		public static final int load_fail = 0x7f020391;
		public static final int load_failed = 0x7f020392;
		public static final int load_succeed = 0x7f020393;
		public static final int loaddata_fail = 0x7f020394;
		public static final int loading = 0x7f020395;
		public static final int location_marker = 0x7f020396;
		public static final int login = 0x7f020397;
		public static final int login_input_box = 0x7f020398;
		public static final int login_input_box_02 = 0x7f020399;
		public static final int logo = 0x7f02039a;
		public static final int logout_btn_0 = 0x7f02039b;
		public static final int logout_btn_1 = 0x7f02039c;
		public static final int look_0 = 0x7f02039d;
		public static final int look_1 = 0x7f02039e;
		public static final int lukuang1 = 0x7f02039f;
		public static final int main_alarm_clock = 0x7f0203a0;
		public static final int main_bh_bg = 0x7f0203a1;
		public static final int main_bzzy = 0x7f0203a2;
		public static final int main_dzwl = 0x7f0203a3;
		public static final int main_fbtz = 0x7f0203a4;
		public static final int main_jchd = 0x7f0203a5;
		public static final int main_live_monitor = 0x7f0203a6;
		public static final int main_mdbj = 0x7f0203a7;
		public static final int main_more = 0x7f0203a8;
		public static final int main_qjsp = 0x7f0203a9;
		public static final int main_sdly = 0x7f0203aa;
		public static final int main_skkm = 0x7f0203ab;
		public static final int main_wdkb = 0x7f0203ac;
		public static final int main_zxgg = 0x7f0203ad;
		public static final int male = 0x7f0203ae;
		public static final int man = 0x7f0203af;
		public static final int velleza_core_detail_cartinfo = 0x7f0203b0;
		public static final int velleza_core_detail_centerno = 0x7f0203b1;
		public static final int velleza_core_detail_deviceinfo = 0x7f0203b2;
		public static final int velleza_core_detail_driverecord = 0x7f0203b3;
		public static final int velleza_core_detail_electricclose = 0x7f0203b4;
		public static final int velleza_core_detail_electricopen = 0x7f0203b5;
		public static final int velleza_core_detail_familynumber = 0x7f0203b6;
		public static final int velleza_core_detail_firewall = 0x7f0203b7;
		public static final int velleza_core_detail_geography = 0x7f0203b8;
		public static final int velleza_core_detail_gpscontrol = 0x7f0203b9;
		public static final int velleza_core_detail_gpsinfo = 0x7f0203ba;
		public static final int velleza_core_detail_interval = 0x7f0203bb;
		public static final int velleza_core_detail_listenno = 0x7f0203bc;
		public static final int velleza_core_detail_monitor = 0x7f0203bd;
		public static final int velleza_core_detail_movementaler = 0x7f0203be;
		public static final int velleza_core_detail_obdbasicstate = 0x7f0203bf;
		public static final int velleza_core_detail_obddetail = 0x7f0203c0;
		public static final int velleza_core_detail_overspeedalarm = 0x7f0203c1;
		public static final int velleza_core_detail_playback = 0x7f0203c2;
		public static final int velleza_core_detail_quickpositioning = 0x7f0203c3;
		public static final int velleza_core_detail_sendbalance = 0x7f0203c4;
		public static final int velleza_core_detail_sendloadcondition = 0x7f0203c5;
		public static final int velleza_core_detail_sendvoice = 0x7f0203c6;
		public static final int velleza_core_detail_setalarmclock = 0x7f0203c7;
		public static final int velleza_core_detail_setscenemode = 0x7f0203c8;
		public static final int velleza_core_detail_switchradar = 0x7f0203c9;
		public static final int velleza_core_detail_tracking = 0x7f0203ca;
		public static final int velleza_core_detail_tripstatistics = 0x7f0203cb;
		public static final int velleza_core_detail_updatedevicedata = 0x7f0203cc;
		public static final int map_imageview_bg_selector = 0x7f0203cd;
		public static final int mark_red_1 = 0x7f0203ce;
		public static final int mark_red_2 = 0x7f0203cf;
		public static final int mark_red_3 = 0x7f0203d0;
		public static final int mark_red_4 = 0x7f0203d1;
		public static final int message = 0x7f0203d2;
		public static final int mode_driving_off = 0x7f0203d3;
		public static final int mode_transit_off = 0x7f0203d4;
		public static final int mode_walk_off = 0x7f0203d5;
		public static final int mode_walk_on = 0x7f0203d6;
		public static final int monitor_bottom_normal = 0x7f0203d7;
		public static final int monitor_bottom_selected = 0x7f0203d8;
		public static final int monitor_oper = 0x7f0203d9;
		public static final int more_0 = 0x7f0203da;
		public static final int more_1 = 0x7f0203db;
		public static final int movement_alarm = 0x7f0203dc;
		public static final int msg_device = 0x7f0203dd;
		public static final int msg_notice = 0x7f0203de;
		public static final int msg_state_fail_resend = 0x7f0203df;
		public static final int msg_state_fail_resend_pressed = 0x7f0203e0;
		public static final int msg_state_failed = 0x7f0203e1;
		public static final int msg_state_sending = 0x7f0203e2;
		public static final int mssz = 0x7f0203e3;
		public static final int mute_icon = 0x7f0203e4;
		public static final int mute_icon_not_point = 0x7f0203e5;
		public static final int mute_icon_on = 0x7f0203e6;
		public static final int mute_selector = 0x7f0203e7;
		public static final int my_cj = 0x7f0203e8;
		public static final int my_class = 0x7f0203e9;
		public static final int my_dinner = 0x7f0203ea;
		public static final int my_homework = 0x7f0203eb;
		public static final int my_kq = 0x7f0203ec;
		public static final int my_rest = 0x7f0203ed;
		public static final int my_student = 0x7f0203ee;
		public static final int my_teacher = 0x7f0203ef;
		public static final int myclock = 0x7f0203f0;
		public static final int mydialog_shape = 0x7f0203f1;
		public static final int mylistview_item_shape = 0x7f0203f2;
		public static final int myyy = 0x7f0203f3;
		public static final int nav_route_result_start_point = 0x7f0203f4;
		public static final int net_warn_icon = 0x7f0203f5;
		public static final int new_czjl = 0x7f0203f6;
		public static final int new_dzwl = 0x7f0203f7;
		public static final int new_grxx = 0x7f0203f8;
		public static final int new_jchd = 0x7f0203f9;
		public static final int new_qjms = 0x7f0203fa;
		public static final int new_ssjk = 0x7f0203fb;
		public static final int new_wdnz = 0x7f0203fc;
		public static final int new_xnxw = 0x7f0203fd;
		public static final int new_xtsz = 0x7f0203fe;
		public static final int new_xxjs = 0x7f0203ff;
		public static final int new_yzcd = 0x7f020400;
		public static final int new_zxgg = 0x7f020401;
		public static final int news_gallery_text_bg = 0x7f020402;
		public static final int next = 0x7f020403;
		public static final int next_disable = 0x7f020404;
		public static final int no_agree_btn_0 = 0x7f020405;
		public static final int no_agree_btn_1 = 0x7f020406;
		public static final int no_over = 0x7f020407;
		public static final int nub_01 = 0x7f020408;
		public static final int nub_02 = 0x7f020409;
		public static final int nub_03 = 0x7f02040a;
		public static final int nub_04 = 0x7f02040b;
		public static final int nub_05 = 0x7f02040c;
		public static final int nub_06 = 0x7f02040d;
		public static final int nub_07 = 0x7f02040e;
		public static final int nub_08 = 0x7f02040f;
		public static final int nub_09 = 0x7f020410;
		public static final int nub_1 = 0x7f020411;
		public static final int nub_10 = 0x7f020412;
		public static final int nub_11 = 0x7f020413;
		public static final int nub_2 = 0x7f020414;
		public static final int nub_wake = 0x7f020415;
		public static final int obd_down_an2 = 0x7f020416;
		public static final int obd_fjx = 0x7f020417;
		public static final int obd_mid_c = 0x7f020418;
		public static final int obd_mid_cm = 0x7f020419;
		public static final int obd_mid_cm_close_2 = 0x7f02041a;
		public static final int obd_mid_cm_open = 0x7f02041b;
		public static final int obd_mid_cm_open_1 = 0x7f02041c;
		public static final int obd_mid_sd = 0x7f02041d;
		public static final int obd_mid_sd_xz = 0x7f02041e;
		public static final int obd_mid_zs = 0x7f02041f;
		public static final int obd_mid_zs_dz = 0x7f020420;
		public static final int obd_top_dy = 0x7f020421;
		public static final int obd_top_lc = 0x7f020422;
		public static final int obd_top_sw = 0x7f020423;
		public static final int obd_top_yh = 0x7f020424;
		public static final int ok_btn_0 = 0x7f020425;
		public static final int ok_btn_1 = 0x7f020426;
		public static final int on_off_bg = 0x7f020427;
		public static final int onekey_clear_scanbar_progress_animation_1 = 0x7f020428;
		public static final int onekey_clear_scanbar_progress_animation_2 = 0x7f020429;
		public static final int onekey_clear_scanbar_progress_animation_3 = 0x7f02042a;
		public static final int online_track = 0x7f02042b;
		public static final int other_0 = 0x7f02042c;
		public static final int other_1 = 0x7f02042d;
		public static final int over = 0x7f02042e;
		public static final int over_speed_alarm = 0x7f02042f;
		public static final int p_toggle_btn_selector_cn = 0x7f020430;
		public static final int p_toggle_btn_selector_en = 0x7f020431;
		public static final int p_toggle_btn_selector_hk = 0x7f020432;
		public static final int person_1 = 0x7f020433;
		public static final int person_2 = 0x7f020434;
		public static final int person_3 = 0x7f020435;
		public static final int person_4 = 0x7f020436;
		public static final int person_5 = 0x7f020437;
		public static final int person_6 = 0x7f020438;
		public static final int person_7 = 0x7f020439;
		public static final int person_bottom_normal = 0x7f02043a;
		public static final int person_bottom_selected = 0x7f02043b;
		public static final int person_list = 0x7f02043c;
		public static final int personal_center_head_portrait = 0x7f02043d;
		public static final int pic_1 = 0x7f02043e;
		public static final int pic_thumb_bg = 0x7f02043f;
		public static final int point_1 = 0x7f020440;
		public static final int point_2 = 0x7f020441;
		public static final int point_selected = 0x7f020442;
		public static final int point_unselected = 0x7f020443;
		public static final int popup = 0x7f020444;
		public static final int popup_pointer_button_normal = 0x7f020445;
		public static final int pressure_group_button_border = 0x7f020446;
		public static final int pressure_group_button_border_shape = 0x7f020447;
		public static final int pressure_group_button_shape_left_normal = 0x7f020448;
		public static final int pressure_group_button_shape_normal = 0x7f020449;
		public static final int pressure_group_button_shape_press = 0x7f02044a;
		public static final int pressure_group_button_shape_right_normal = 0x7f02044b;
		public static final int prev = 0x7f02044c;
		public static final int prev_disable = 0x7f02044d;
		public static final int prod_info = 0x7f02044e;
		public static final int progress_horizontal = 0x7f02044f;
		public static final int progress_roundcorner_shape = 0x7f020450;
		public static final int pull_icon_big = 0x7f020451;
		public static final int pullup_icon_big = 0x7f020452;
		public static final int qj_icon = 0x7f020453;
		public static final int qrcode_scan_line = 0x7f020454;
		public static final int quick_locate = 0x7f020455;
		public static final int quite_btn_0 = 0x7f020456;
		public static final int quite_btn_1 = 0x7f020457;
		public static final int radiobutton_0 = 0x7f020458;
		public static final int radiobutton_1 = 0x7f020459;
		public static final int radiobutton_selector = 0x7f02045a;
		public static final int rcd_cancel_bg = 0x7f02045b;
		public static final int rcd_cancel_icon = 0x7f02045c;
		public static final int red_button = 0x7f02045d;
		public static final int red_button_on = 0x7f02045e;
		public static final int refresh_failed = 0x7f02045f;
		public static final int refresh_succeed = 0x7f020460;
		public static final int refreshing = 0x7f020461;
		public static final int rest_list = 0x7f020462;
		public static final int rest_resion_bg = 0x7f020463;
		public static final int rest_tab_0 = 0x7f020464;
		public static final int rest_tab_1 = 0x7f020465;
		public static final int rest_time_bg = 0x7f020466;
		public static final int restar = 0x7f020467;
		public static final int return_0 = 0x7f020468;
		public static final int return_1 = 0x7f020469;
		public static final int return_shouye = 0x7f02046a;
		public static final int return_shouye1 = 0x7f02046b;
		public static final int return_shouye_background = 0x7f02046c;
		public static final int right_0 = 0x7f02046d;
		public static final int right_1 = 0x7f02046e;
		public static final int right_voice1 = 0x7f02046f;
		public static final int right_voice2 = 0x7f020470;
		public static final int right_voice3 = 0x7f020471;
		public static final int righttype = 0x7f020472;
		public static final int righttype_on = 0x7f020473;
		public static final int round_selector_normal = 0x7f020474;
		public static final int roundcorner_shape = 0x7f020475;
		public static final int s520watch_audio_play_anim = 0x7f020476;
		public static final int save_btn_0 = 0x7f020477;
		public static final int save_btn_1 = 0x7f020478;
		public static final int sb_info = 0x7f020479;
		public static final int sblb_middle_db_1 = 0x7f02047a;
		public static final int sblb_middle_jthm = 0x7f02047b;
		public static final int sblb_middle_kb = 0x7f02047c;
		public static final int sblb_middle_lb_1 = 0x7f02047d;
		public static final int sblb_middle_lb_2 = 0x7f02047e;
		public static final int sblb_middle_nr_1 = 0x7f02047f;
		public static final int sblb_middle_sb_1 = 0x7f020480;
		public static final int sblb_middle_sj_1 = 0x7f020481;
		public static final int sblb_middle_tc_an = 0x7f020482;
		public static final int sblb_top_1 = 0x7f020483;
		public static final int scanbar_anim_drawable = 0x7f020484;
		public static final int scanbar_bg_onekey_clear_normal = 0x7f020485;
		public static final int scanbar_cancle_normal_onkey_clear = 0x7f020486;
		public static final int scanbar_clip_drawable1 = 0x7f020487;
		public static final int scanbar_clip_drawable2 = 0x7f020488;
		public static final int scanbar_clip_drawable3 = 0x7f020489;
		public static final int scanbar_progress_bg_onekey_clear = 0x7f02048a;
		public static final int scanbar_progress_drawable_onekey_clear = 0x7f02048b;
		public static final int scanbar_progress_onekey_clear = 0x7f02048c;
		public static final int scene_mode = 0x7f02048d;
		public static final int search_clear = 0x7f02048e;
		public static final int search_input_box = 0x7f02048f;
		public static final int search_xml_bg = 0x7f020490;
		public static final int seek_drawable = 0x7f020491;
		public static final int seek_thumb = 0x7f020492;
		public static final int seekbar1 = 0x7f020493;
		public static final int seekbar2 = 0x7f020494;
		public static final int seekbar3 = 0x7f020495;
		public static final int seekbar_img = 0x7f020496;
		public static final int seekbar_thumb = 0x7f020497;
		public static final int seekbar_thumb_0 = 0x7f020498;
		public static final int seekbar_thumb_1 = 0x7f020499;
		public static final int send_sound_command = 0x7f02049a;
		public static final int set_bottom_normal = 0x7f02049b;
		public static final int set_bottom_selected = 0x7f02049c;
		public static final int sh_tab_0 = 0x7f02049d;
		public static final int sh_tab_1 = 0x7f02049e;
		public static final int shape_line = 0x7f02049f;
		public static final int share_button = 0x7f0204a0;
		public static final int share_button_on = 0x7f0204a1;
		public static final int shenhe_list = 0x7f0204a2;
		public static final int shing = 0x7f0204a3;
		public static final int shlb_middle_an_9 = 0x7f0204a4;
		public static final int smallmrk = 0x7f0204a5;
		public static final int sound1 = 0x7f0204a6;
		public static final int sound2 = 0x7f0204a7;
		public static final int sound3 = 0x7f0204a8;
		public static final int sound4 = 0x7f0204a9;
		public static final int sound5 = 0x7f0204aa;
		public static final int sound6 = 0x7f0204ab;
		public static final int spinner_16_inner_holo = 0x7f0204ac;
		public static final int spinner_16_outer_holo = 0x7f0204ad;
		public static final int spinner_48_inner_holo = 0x7f0204ae;
		public static final int spinner_48_outer_holo = 0x7f0204af;
		public static final int spinner_bg_0 = 0x7f0204b0;
		public static final int spinner_bg_1 = 0x7f0204b1;
		public static final int spinner_bg_selector = 0x7f0204b2;
		public static final int ssdw_middle_qh = 0x7f0204b3;
		public static final int ssdw_middle_tc_1 = 0x7f0204b4;
		public static final int ssdw_middle_tc_2 = 0x7f0204b5;
		public static final int ssdw_middle_tc_bg = 0x7f0204b6;
		public static final int ssdw_middle_tc_cf = 0x7f0204b7;
		public static final int ssdw_middle_tc_dh = 0x7f0204b8;
		public static final int ssdw_middle_tc_dt = 0x7f0204b9;
		public static final int ssdw_middle_tc_sf = 0x7f0204ba;
		public static final int ssdw_middle_tc_wx = 0x7f0204bb;
		public static final int ssdw_middle_tcck_sj = 0x7f0204bc;
		public static final int ssdw_middle_tcck_xg = 0x7f0204bd;
		public static final int ssdw_top_yhbg_2 = 0x7f0204be;
		public static final int start = 0x7f0204bf;
		public static final int start_search = 0x7f0204c0;
		public static final int start_voice = 0x7f0204c1;
		public static final int stop = 0x7f0204c2;
		public static final int student_list_item = 0x7f0204c3;
		public static final int student_list_item_0 = 0x7f0204c4;
		public static final int student_list_item_1 = 0x7f0204c5;
		public static final int submit_0 = 0x7f0204c6;
		public static final int submit_1 = 0x7f0204c7;
		public static final int switch_bg = 0x7f0204c8;
		public static final int switch_icon = 0x7f0204c9;
		public static final int switch_icon_on = 0x7f0204ca;
		public static final int switch_mask = 0x7f0204cb;
		public static final int switch_style = 0x7f0204cc;
		public static final int switch_vedio_selector = 0x7f0204cd;
		public static final int sy_jchd = 0x7f0204ce;
		public static final int sy_lb = 0x7f0204cf;
		public static final int sy_middle_1 = 0x7f0204d0;
		public static final int sy_sz = 0x7f0204d1;
		public static final int sy_top_1 = 0x7f0204d2;
		public static final int sy_top_zx_1 = 0x7f0204d3;
		public static final int sy_top_zx_1_9 = 0x7f0204d4;
		public static final int sy_xx = 0x7f0204d5;
		public static final int sy_xxjs = 0x7f0204d6;
		public static final int sy_xyxc = 0x7f0204d7;
		public static final int sy_xyxw = 0x7f0204d8;
		public static final int sy_yh = 0x7f0204d9;
		public static final int sy_yzcd = 0x7f0204da;
		public static final int sy_zxgg = 0x7f0204db;
		public static final int sysmsg_item_top = 0x7f0204dc;
		public static final int system_button_normal = 0x7f0204dd;
		public static final int system_button_press = 0x7f0204de;
		public static final int system_msgbox_bg_normal = 0x7f0204df;
		public static final int system_msgbox_bg_pressed = 0x7f0204e0;
		public static final int tab_0 = 0x7f0204e1;
		public static final int tab_1 = 0x7f0204e2;
		public static final int tab_1_0 = 0x7f0204e3;
		public static final int tab_1_1 = 0x7f0204e4;
		public static final int tab_2_0 = 0x7f0204e5;
		public static final int tab_2_1 = 0x7f0204e6;
		public static final int tab_3_0 = 0x7f0204e7;
		public static final int tab_3_1 = 0x7f0204e8;
		public static final int tab_4_0 = 0x7f0204e9;
		public static final int tab_4_1 = 0x7f0204ea;
		public static final int tab_item_bg = 0x7f0204eb;
		public static final int tabbar_background = 0x7f0204ec;
		public static final int teacher = 0x7f0204ed;
		public static final int template_aboutme = 0x7f0204ee;
		public static final int test_pop = 0x7f0204ef;
		public static final int text_area = 0x7f0204f0;
		public static final int tick = 0x7f0204f1;
		public static final int time_bg = 0x7f0204f2;
		public static final int tipbar_bg_red_normal = 0x7f0204f3;
		public static final int tipbar_bg_red_pressed = 0x7f0204f4;
		public static final int title_bar = 0x7f0204f5;
		public static final int title_bar_back = 0x7f0204f6;
		public static final int title_bar_button = 0x7f0204f7;
		public static final int title_bar_button_on = 0x7f0204f8;
		public static final int title_bar_detail = 0x7f0204f9;
		public static final int title_bar_group_details_01 = 0x7f0204fa;
		public static final int title_bar_logo = 0x7f0204fb;
		public static final int title_button_normal = 0x7f0204fc;
		public static final int title_button_selected = 0x7f0204fd;
		public static final int title_conts = 0x7f0204fe;
		public static final int titlebac = 0x7f0204ff;
		public static final int titlebutton_bg = 0x7f020500;
		public static final int to = 0x7f020501;
		public static final int toggle_button_selector = 0x7f020502;
		public static final int toolbar_bottom_bar = 0x7f020503;
		public static final int tooltip_mic_1 = 0x7f020504;
		public static final int tooltip_mic_2 = 0x7f020505;
		public static final int tooltip_mic_bg = 0x7f020506;
		public static final int top1 = 0x7f020507;
		public static final int top2 = 0x7f020508;
		public static final int top3 = 0x7f020509;
		public static final int top_bg = 0x7f02050a;
		public static final int top_more_selector = 0x7f02050b;
		public static final int transparent = 0x7f02050c;
		public static final int type_select_btn = 0x7f02050d;
		public static final int unread_count_bg = 0x7f02050e;
		public static final int unread_dot = 0x7f02050f;
		public static final int update_pass = 0x7f020510;
		public static final int upload_time = 0x7f020511;
		public static final int user_input = 0x7f020512;
		public static final int vedio_meeting_pop_menu_selector = 0x7f020513;
		public static final int video_to_speech_icon = 0x7f020514;
		public static final int video_to_speech_icon_not_point = 0x7f020515;
		public static final int video_to_speech_icon_on = 0x7f020516;
		public static final int view_dog = 0x7f020517;
		public static final int voice = 0x7f020518;
		public static final int voice_left = 0x7f020519;
		public static final int voice_left_01 = 0x7f02051a;
		public static final int voice_left_02 = 0x7f02051b;
		public static final int voice_left_03 = 0x7f02051c;
		public static final int voice_push_button = 0x7f02051d;
		public static final int voice_push_button_on = 0x7f02051e;
		public static final int voice_push_button_on_02 = 0x7f02051f;
		public static final int voice_push_button_on_03 = 0x7f020520;
		public static final int voice_rcd_btn_nor = 0x7f020521;
		public static final int voice_rcd_btn_pressed = 0x7f020522;
		public static final int voice_rcd_btn_talk_nor = 0x7f020523;
		public static final int voice_rcd_btn_talk_press = 0x7f020524;
		public static final int voice_rcd_cancel_bg = 0x7f020525;
		public static final int voice_rcd_hint = 0x7f020526;
		public static final int voice_rcd_hint_bg = 0x7f020527;
		public static final int voice_right = 0x7f020528;
		public static final int voice_right_01 = 0x7f020529;
		public static final int voice_right_02 = 0x7f02052a;
		public static final int voice_right_03 = 0x7f02052b;
		public static final int voice_to_short = 0x7f02052c;
		public static final int voip_bg = 0x7f02052d;
		public static final int warn = 0x7f02052e;
		public static final int weixing = 0x7f02052f;
		public static final int wheel_bg = 0x7f020530;
		public static final int wheel_val = 0x7f020531;
		public static final int wodeweizhi = 0x7f020532;
		public static final int wodeweizhi1 = 0x7f020533;
		public static final int xdt2_an_fx_1 = 0x7f020534;
		public static final int xdt2_an_fx_1_press = 0x7f020535;
		public static final int xdt2_an_fx_2 = 0x7f020536;
		public static final int xdt2_an_fx_2_press = 0x7f020537;
		public static final int xdt2_an_gn = 0x7f020538;
		public static final int xdt2_dt = 0x7f020539;
		public static final int xdt2_dt2 = 0x7f02053a;
		public static final int xdt2_dt_two = 0x7f02053b;
		public static final int xdt2_gdxx_an1 = 0x7f02053c;
		public static final int xdt2_hx = 0x7f02053d;
		public static final int xdt2_jg = 0x7f02053e;
		public static final int xdt2_qxt_fw = 0x7f02053f;
		public static final int xdt2_qxt_sx = 0x7f020540;
		public static final int xdt2_xl = 0x7f020541;
		public static final int xdt2_xltb_0 = 0x7f020542;
		public static final int xdt3_an_back = 0x7f020543;
		public static final int xdt3_tb = 0x7f020544;
		public static final int xdt3_xxb_nrk = 0x7f020545;
		public static final int xdt3_xxb_nrk_fj = 0x7f020546;
		public static final int xlistview_arrow = 0x7f020547;
		public static final int xsk_next = 0x7f020548;
		public static final int xtsz_wdyg = 0x7f020549;
		public static final int xtsz_wdyg_zjcesd = 0x7f02054a;
		public static final int xtsz_wdyg_zjcesd_1 = 0x7f02054b;
		public static final int xtsz_wdyg_zjcesd_sd = 0x7f02054c;
		public static final int yhlb_top_yhbg = 0x7f02054d;
		public static final int yhlb_top_yhbg_2 = 0x7f02054e;
		public static final int ylzs_bq_x = 0x7f02054f;
		public static final int ylzs_zq_xxb_1 = 0x7f020550;
		public static final int ylzs_zq_xxb_2 = 0x7f020551;
		public static final int ytx_app_panel_shade = 0x7f020552;
		public static final int ytx_bg_dialog_btnbar = 0x7f020553;
		public static final int ytx_bg_dialog_listitem_selector = 0x7f020554;
		public static final int ytx_bg_dialog_window = 0x7f020555;
		public static final int ytx_btn_dialog_center = 0x7f020556;
		public static final int ytx_btn_dialog_center_normal = 0x7f020557;
		public static final int ytx_btn_dialog_center_press = 0x7f020558;
		public static final int ytx_btn_dialog_left = 0x7f020559;
		public static final int ytx_btn_dialog_left_normal = 0x7f02055a;
		public static final int ytx_btn_dialog_left_press = 0x7f02055b;
		public static final int ytx_btn_dialog_right = 0x7f02055c;
		public static final int ytx_btn_dialog_right_normal = 0x7f02055d;
		public static final int ytx_btn_dialog_right_press = 0x7f02055e;
		public static final int ytx_btn_dialog_single = 0x7f02055f;
		public static final int ytx_btn_dialog_single_normal = 0x7f020560;
		public static final int ytx_btn_dialog_single_press = 0x7f020561;
		public static final int ytx_btn_style_green = 0x7f020562;
		public static final int ytx_chat_listitem = 0x7f020563;
		public static final int ytx_chat_send_btn = 0x7f020564;
		public static final int ytx_chatfrom_bg = 0x7f020565;
		public static final int ytx_chatfrom_img_bg = 0x7f020566;
		public static final int ytx_chatting_setmode_biaoqing_btn = 0x7f020567;
		public static final int ytx_chatting_setmode_keyboard_btn = 0x7f020568;
		public static final int ytx_chatting_setmode_voice_btn = 0x7f020569;
		public static final int ytx_chatting_voice_btn = 0x7f02056a;
		public static final int ytx_chattingfooter_file_selector = 0x7f02056b;
		public static final int ytx_chattingfooter_image_selector = 0x7f02056c;
		public static final int ytx_chattingfooter_takephoto_selector = 0x7f02056d;
		public static final int ytx_chatto_bg = 0x7f02056e;
		public static final int ytx_chatto_img_bg = 0x7f02056f;
		public static final int ytx_comm_list_item_selector = 0x7f020570;
		public static final int ytx_contact_list_item_selector = 0x7f020571;
		public static final int ytx_edittext_bg_selector = 0x7f020572;
		public static final int ytx_edittext_group_bg_selector = 0x7f020573;
		public static final int ytx_emoji_del_selector = 0x7f020574;
		public static final int ytx_file_attach_doc = 0x7f020575;
		public static final int ytx_file_attach_img = 0x7f020576;
		public static final int ytx_file_attach_ohter = 0x7f020577;
		public static final int ytx_file_attach_pdf = 0x7f020578;
		public static final int ytx_file_attach_ppt = 0x7f020579;
		public static final int ytx_file_attach_rar = 0x7f02057a;
		public static final int ytx_file_attach_txt = 0x7f02057b;
		public static final int ytx_file_attach_xls = 0x7f02057c;
		public static final int ytx_list_item_selector = 0x7f02057d;
		public static final int ytx_list_selector_transition = 0x7f02057e;
		public static final int ytx_listitem = 0x7f02057f;
		public static final int ytx_message_box_brackground = 0x7f020580;
		public static final int ytx_msg_state_failed_resend = 0x7f020581;
		public static final int ytx_notification_icon = 0x7f020582;
		public static final int ytx_page_active = 0x7f020583;
		public static final int ytx_page_active_dark = 0x7f020584;
		public static final int ytx_page_normal = 0x7f020585;
		public static final int ytx_page_normal_dark = 0x7f020586;
		public static final int ytx_progress_horizontal = 0x7f020587;
		public static final int ytx_progress_medium_holo = 0x7f020588;
		public static final int ytx_progress_small_holo = 0x7f020589;
		public static final int ytx_progressbar = 0x7f02058a;
		public static final int ytx_smiley_item_bg2 = 0x7f02058b;
		public static final int ytx_smiley_item_bg_press = 0x7f02058c;
		public static final int ytx_system_button_selector = 0x7f02058d;
		public static final int ytx_tabbar_icon_add = 0x7f02058e;
		public static final int ytx_tips_bar_red_selector = 0x7f02058f;
		public static final int ytx_topbar_back_bt = 0x7f020590;
		public static final int ytx_unread_dot_shape = 0x7f020591;
		public static final int ytx_voicebtn_animation_list = 0x7f020592;
		public static final int yybf_1 = 0x7f020593;
		public static final int yybf_2 = 0x7f020594;
		public static final int yybf_3 = 0x7f020595;
		public static final int yybf_4 = 0x7f020596;
		public static final int yybf_5 = 0x7f020597;
		public static final int zx_btn_0 = 0x7f020598;
		public static final int zx_btn_1 = 0x7f020599;
		public static final int zy_icon = 0x7f02059a;
		public static final int zz_bg = 0x7f02059b;
    }
    public static final class dimen {
		public static final int list_divider_height = 0x7f0a0001;
		public static final int size_big = 0x7f0a0002;
		public static final int size_large = 0x7f0a0003;
		public static final int size_medium = 0x7f0a0004;
		public static final int size_small = 0x7f0a0005;
		public static final int size_tiny = 0x7f0a0006;
		public static final int size_top_title_size = 0x7f0a0007;
		public static final int ActionBarTextSize = 0x7f0a0008;
		public static final int AddressScrollBarWidth = 0x7f0a0009;
		public static final int BasicPaddingSize = 0x7f0a000a;
		public static final int BasicTextSize = 0x7f0a000b;
		public static final int BigTextSize = 0x7f0a000c;
		public static final int BiggestTextSize = 0x7f0a000d;
		public static final int ButtonCornerSize = 0x7f0a000e;
		public static final int ChattingContentMinHeight = 0x7f0a000f;
		public static final int ChattingFootEditMaxHeigh = 0x7f0a0010;
		public static final int ChattingFootEditMinHeigh = 0x7f0a0011;
		public static final int ChattingFootPaddingBottom = 0x7f0a0012;
		public static final int ChattingFootSendHeight = 0x7f0a0013;
		public static final int ChattingFootSendMargin = 0x7f0a0014;
		public static final int ChattingFootSendMinWidth = 0x7f0a0015;
		public static final int ChattingFootSmallerPadding = 0x7f0a0016;
		public static final int ChattingFootSwitcherWidth = 0x7f0a0017;
		public static final int ChattingFootVoiceHeight = 0x7f0a0018;
		public static final int CheckBoxHeight = 0x7f0a0019;
		public static final int CheckBoxWidth = 0x7f0a001a;
		public static final int ContactAvatarSize = 0x7f0a001b;
		public static final int ContactAvatarWrapSize = 0x7f0a001c;
		public static final int ContactListHeight = 0x7f0a001d;
		public static final int DefaultActionbarHeightLand = 0x7f0a001e;
		public static final int DefaultActionbarHeightPort = 0x7f0a001f;
		public static final int DefaultTabbarHeight = 0x7f0a0020;
		public static final int DefaultTabbarWidth = 0x7f0a0021;
		public static final int DialogTitleTextSize = 0x7f0a0022;
		public static final int DividerHeight = 0x7f0a0023;
		public static final int DividerSmallHeight = 0x7f0a0024;
		public static final int FixedTitleWidth = 0x7f0a0025;
		public static final int HintTextSize = 0x7f0a0026;
		public static final int InputEditTextMinHeight = 0x7f0a0027;
		public static final int LargeButtonHeight = 0x7f0a0028;
		public static final int LargeButtonWidth = 0x7f0a0029;
		public static final int LargePadding = 0x7f0a002a;
		public static final int LargerPadding = 0x7f0a002b;
		public static final int LargerrButtonWidth = 0x7f0a002c;
		public static final int LargestListHeight = 0x7f0a002d;
		public static final int LargestPadding = 0x7f0a002e;
		public static final int LittlePadding = 0x7f0a002f;
		public static final int MediumListHeight = 0x7f0a0030;
		public static final int MinDialogHeight = 0x7f0a0031;
		public static final int MinDialogTitleHeight = 0x7f0a0032;
		public static final int MinDialogWidth = 0x7f0a0033;
		public static final int MiniAvatarSize = 0x7f0a0034;
		public static final int NormalAvatarSize = 0x7f0a0035;
		public static final int NormalAvatarWrapSize = 0x7f0a0036;
		public static final int NormalButtonHeight = 0x7f0a0037;
		public static final int NormalButtonWidth = 0x7f0a0038;
		public static final int NormalIconSize = 0x7f0a0039;
		public static final int NormalListHeight = 0x7f0a003a;
		public static final int NormalPadding = 0x7f0a003b;
		public static final int NormalTextSize = 0x7f0a003c;
		public static final int OneDPPadding = 0x7f0a003d;
		public static final int SearchIconSize = 0x7f0a003e;
		public static final int SmallButtonHeight = 0x7f0a003f;
		public static final int SmallButtonWidth = 0x7f0a0040;
		public static final int SmallListHeight = 0x7f0a0041;
		public static final int SmallPadding = 0x7f0a0042;
		public static final int SmallTextSize = 0x7f0a0043;
		public static final int SmallerPadding = 0x7f0a0044;
		public static final int SmallerTextSize = 0x7f0a0045;
		public static final int SmallerrrPadding = 0x7f0a0046;
		public static final int SmallestPadding = 0x7f0a0047;
		public static final int SmallestTextSize = 0x7f0a0048;
		public static final int TitleTextSize = 0x7f0a0049;
		public static final int abc_action_bar_default_height = 0x7f0a004a;
		public static final int abc_action_bar_icon_vertical_padding = 0x7f0a004b;
		public static final int abc_action_bar_stacked_max_height = 0x7f0a004c;
		public static final int abc_action_bar_stacked_tab_max_width = 0x7f0a004d;
		public static final int abc_action_bar_subtitle_bottom_margin = 0x7f0a004e;
		public static final int abc_action_bar_subtitle_text_size = 0x7f0a004f;
		public static final int abc_action_bar_subtitle_top_margin = 0x7f0a0050;
		public static final int abc_action_bar_title_text_size = 0x7f0a0051;
		public static final int abc_action_button_min_width = 0x7f0a0052;
		public static final int abc_config_prefDialogWidth = 0x7f0a0053;
		public static final int abc_dropdownitem_icon_width = 0x7f0a0054;
		public static final int abc_dropdownitem_text_padding_left = 0x7f0a0055;
		public static final int abc_dropdownitem_text_padding_right = 0x7f0a0056;
		public static final int abc_panel_menu_list_width = 0x7f0a0057;
		public static final int abc_search_view_preferred_width = 0x7f0a0058;
		public static final int abc_search_view_text_min_width = 0x7f0a0059;
		public static final int activity_horizontal_margin = 0x7f0a0000;
		public static final int activity_vertical_margin = 0x7f0a005a;
		public static final int big_horizontal_progress_height = 0x7f0a005b;
		public static final int big_horizontal_progress_top = 0x7f0a005c;
		public static final int bladeview_fontsize = 0x7f0a005d;
		public static final int bladeview_popup_fontsize = 0x7f0a005e;
		public static final int bladeview_popup_height = 0x7f0a005f;
		public static final int bottom_menu_imageSize = 0x7f0a0060;
		public static final int btn_topbar_layout_minwidth = 0x7f0a0061;
		public static final int btn_topbar_marginHorizontal = 0x7f0a0062;
		public static final int btn_topbar_minwidth = 0x7f0a0063;
		public static final int btn_topbar_paddingHorizontal = 0x7f0a0064;
		public static final int button = 0x7f0a0065;
		public static final int button_sign = 0x7f0a0066;
		public static final int ccp_button_text_size = 0x7f0a0067;
		public static final int czb_textsize_10 = 0x7f0a0068;
		public static final int czb_textsize_11 = 0x7f0a0069;
		public static final int czb_textsize_12 = 0x7f0a006a;
		public static final int czb_textsize_13 = 0x7f0a006b;
		public static final int czb_textsize_14 = 0x7f0a006c;
		public static final int czb_textsize_15 = 0x7f0a006d;
		public static final int czb_textsize_16 = 0x7f0a006e;
		public static final int czb_textsize_18 = 0x7f0a006f;
		public static final int czb_textsize_20 = 0x7f0a0070;
		public static final int czb_textsize_25 = 0x7f0a0071;
		public static final int czb_textsize_26 = 0x7f0a0072;
		public static final int czb_textsize_30 = 0x7f0a0073;
		public static final int czb_textsize_35 = 0x7f0a0074;
		public static final int czb_textsize_40 = 0x7f0a0075;
		public static final int czb_textsize_46 = 0x7f0a0076;
		public static final int czb_textsize_9 = 0x7f0a0077;
		public static final int date_month = 0x7f0a0078;
		public static final int date_year = 0x7f0a0079;
		public static final int desired_pace = 0x7f0a007a;
		public static final int desired_pace_width = 0x7f0a007b;
		public static final int device_detail_dialog_editext_width = 0x7f0a007c;
		public static final int device_detail_dialog_title_height = 0x7f0a007d;
		public static final int device_info_btn_height = 0x7f0a007e;
		public static final int device_info_btn_width = 0x7f0a007f;
		public static final int dialog_edittext_height = 0x7f0a0080;
		public static final int dialog_menu_height = 0x7f0a0081;
		public static final int dialog_padding = 0x7f0a0082;
		public static final int dialog_round_radius = 0x7f0a0083;
		public static final int dialog_title_and_bottom_height = 0x7f0a0084;
		public static final int diviver_line_padding = 0x7f0a0085;
		public static final int emoji_largh_item_height = 0x7f0a0086;
		public static final int emoji_panel_tab_height = 0x7f0a0087;
		public static final int emoji_panel_tab_image_size = 0x7f0a0088;
		public static final int large_half = 0x7f0a0089;
		public static final int login_padding_height = 0x7f0a008a;
		public static final int main_control_image_height = 0x7f0a008b;
		public static final int main_control_image_width = 0x7f0a008c;
		public static final int main_image_margin_height = 0x7f0a008d;
		public static final int main_view_margin_25 = 0x7f0a008e;
		public static final int main_view_margin_bottom = 0x7f0a008f;
		public static final int margin = 0x7f0a0090;
		public static final int margin_10 = 0x7f0a0091;
		public static final int margin_20 = 0x7f0a0092;
		public static final int margin_30 = 0x7f0a0093;
		public static final int margin_5 = 0x7f0a0094;
		public static final int menu_image_margin = 0x7f0a0095;
		public static final int message_editor_hight = 0x7f0a0096;
		public static final int monitor_broadcastViewBg_height = 0x7f0a0097;
		public static final int monitor_broadcastView_height = 0x7f0a0098;
		public static final int monitor_broadcastView_width = 0x7f0a0099;
		public static final int obd_test_hou_xia_chemen_left = 0x7f0a009a;
		public static final int obd_test_qian_shang_chemen_top = 0x7f0a009b;
		public static final int obd_test_qian_shang_chemen_top_open = 0x7f0a009c;
		public static final int obd_test_qian_xia_chemen_left = 0x7f0a009d;
		public static final int obd_test_qian_xia_chemen_top = 0x7f0a009e;
		public static final int padding = 0x7f0a009f;
		public static final int padding_10 = 0x7f0a00a0;
		public static final int padding_20 = 0x7f0a00a1;
		public static final int padding_5 = 0x7f0a00a2;
		public static final int padding_big = 0x7f0a00a3;
		public static final int padding_high = 0x7f0a00a4;
		public static final int padding_large = 0x7f0a00a5;
		public static final int padding_little = 0x7f0a00a6;
		public static final int padding_max = 0x7f0a00a7;
		public static final int padding_medium = 0x7f0a00a8;
		public static final int padding_small = 0x7f0a00a9;
		public static final int padding_super = 0x7f0a00aa;
		public static final int popup_menu_image_margin_bottom = 0x7f0a00ab;
		public static final int popup_menu_image_margin_left = 0x7f0a00ac;
		public static final int popup_menu_image_margin_right = 0x7f0a00ad;
		public static final int popup_menu_image_margin_top = 0x7f0a00ae;
		public static final int popup_menu_item_height = 0x7f0a00af;
		public static final int popup_menu_item_minHeight = 0x7f0a00b0;
		public static final int popup_menu_item_width = 0x7f0a00b1;
		public static final int pregnancy_week_drawer = 0x7f0a00b2;
		public static final int primary_text_size = 0x7f0a00b3;
		public static final int pub_list_item_height = 0x7f0a00b4;
		public static final int pub_tabs_button_height = 0x7f0a00b5;
		public static final int pub_text_size_default = 0x7f0a00b6;
		public static final int pub_text_size_larger = 0x7f0a00b7;
		public static final int pub_text_size_largest = 0x7f0a00b8;
		public static final int pub_text_size_middle = 0x7f0a00b9;
		public static final int pub_text_size_small = 0x7f0a00ba;
		public static final int pub_text_size_super = 0x7f0a00bb;
		public static final int recommend_friend_erhe = 0x7f0a00bc;
		public static final int recommend_friend_ertop = 0x7f0a00bd;
		public static final int recommend_friend_erwid = 0x7f0a00be;
		public static final int recommend_friend_sharehe = 0x7f0a00bf;
		public static final int recommend_friend_sharetop = 0x7f0a00c0;
		public static final int recommend_friend_sharewid = 0x7f0a00c1;
		public static final int recommend_friend_texttop = 0x7f0a00c2;
		public static final int return_image_size = 0x7f0a00c3;
		public static final int row_spacing = 0x7f0a00c4;
		public static final int shape_corners = 0x7f0a00c5;
		public static final int small_value = 0x7f0a00c6;
		public static final int step_count = 0x7f0a00c7;
		public static final int tex_size_10 = 0x7f0a00c8;
		public static final int tex_size_11 = 0x7f0a00c9;
		public static final int tex_size_18 = 0x7f0a00ca;
		public static final int tex_size_28 = 0x7f0a00cb;
		public static final int textSizeListPrimary = 0x7f0a00cc;
		public static final int textSizeListSecondary = 0x7f0a00cd;
		public static final int text_list_desc = 0x7f0a00ce;
		public static final int text_list_title = 0x7f0a00cf;
		public static final int text_size_12 = 0x7f0a00d0;
		public static final int text_size_13 = 0x7f0a00d1;
		public static final int text_size_14 = 0x7f0a00d2;
		public static final int text_size_15 = 0x7f0a00d3;
		public static final int text_size_20 = 0x7f0a00d4;
		public static final int text_size_26 = 0x7f0a00d5;
		public static final int text_view_content = 0x7f0a00d6;
		public static final int top_image_size = 0x7f0a00d7;
		public static final int top_menu_imageSize = 0x7f0a00d8;
		public static final int top_menu_size = 0x7f0a00d9;
		public static final int topbar_content_height = 0x7f0a00da;
		public static final int topbar_height = 0x7f0a00db;
		public static final int units = 0x7f0a00dc;
		public static final int value = 0x7f0a00dd;
		public static final int view_diviser_height_1 = 0x7f0a00de;
		public static final int view_diviser_height_2 = 0x7f0a00df;
		public static final int view_space = 0x7f0a00e0;
    }
    public static final class anim {
        public static final int activity_close_enter=0x7f040000;
        public static final int activity_close_exit=0x7f040001;
        public static final int activity_open_enter=0x7f040002;
        public static final int activity_open_exit=0x7f040003;
        public static final int activity_page_zoomin=0x7f040004;
        public static final int activity_page_zoomout=0x7f040005;
        public static final int activity_splash_in=0x7f040006;
        public static final int activity_splash_out=0x7f040007;
        public static final int dialog_cancel=0x7f040008;
        public static final int dialog_show=0x7f040009;
        public static final int no_animation1=0x7f04000a;
        public static final int no_animation2=0x7f04000b;
        public static final int pop_anim_hide=0x7f04000c;
        public static final int pop_anim_show=0x7f04000d;
        public static final int reverse_anim=0x7f04000e;
        public static final int rotate_right=0x7f04000f;
        public static final int rotating=0x7f040010;
        public static final int slide_in_right=0x7f040011;
        public static final int slide_out_left=0x7f040012;
        public static final int voice_left=0x7f040013;
        public static final int voice_right=0x7f040014;
        public static final int welcome_alpha=0x7f040015;
        public static final int ytx_anim_not_change=0x7f040016;
        public static final int ytx_buttomtip_in=0x7f040017;
        public static final int ytx_buttomtip_out=0x7f040018;
        public static final int ytx_loading=0x7f040019;
    }
    public static final class array {
        public static final int chat_menu = 0x7f0b0000;
        public static final int check_recorder_title = 0x7f0b0001;
        /**
         * emoji
         */
        public static final int emoji_code = 0x7f0b0002;
        public static final int emoji_code_file = 0x7f0b0003;
        public static final int group_join_model = 0x7f0b0004;
        public static final int layers_array = 0x7f0b0005;
		public static final int spinner_array_alarm_move = 0x7f0b0006;
		public static final int spinner_array_alarm_over_speed = 0x7f0b0007; //超速报警
		public static final int spinner_array_alarm_over_speed_values = 0x7f0b0008;
		public static final int spinner_array_call_mode_setting = 0x7f0b0009;//拨号设置
		public static final int spinner_array_data_version = 0x7f0b000a;//数据版本号
		public static final int spinner_array_direction_select = 0x7f0b000b;//行驶方向
		public static final int spinner_array_fm_setting = 0x7f0b000c;//FM收音机
		public static final int spinner_array_gis = 0x7f0b000d;
		public static final int spinner_array_gis_values = 0x7f0b000e;
		public static final int spinner_array_gps_mode_setting = 0x7f0b000f;//定位模式设置
		public static final int spinner_array_light_setting = 0x7f0b0010;//背光亮度
		public static final int spinner_array_over_speed_setting = 0x7f0b0011; //超速提醒
		public static final int spinner_array_radar_mode_setting = 0x7f0b0012; //雷达模式设置
		public static final int spinner_array_speed_adjust = 0x7f0b0013; //车速校正
		public static final int spinner_array_speed_setting = 0x7f0b0014;
		public static final int spinner_array_time_area_setting = 0x7f0b0015; //时区设置
		public static final int spinner_array_voice_setting = 0x7f0b0016; //语音设置
		public static final int spinner_array_weather_report = 0x7f0b0017;
        public static final int time_arrays = 0x7f0b0018;
    }
    public static final class attr {
        public static final int CCPactionMenuTextAppearance = 0x7f010000;
        public static final int CCPactionMenuTextColor = 0x7f010001;
        public static final int attrBgSelectedLetter = 0x7f010002;
        public static final int attrIconCall = 0x7f010003;
        public static final int dot_count = 0x7f010004;
        public static final int dot_selected = 0x7f010005;
        public static final int textColor = 0x7f010006;
        public static final int textSize = 0x7f010007;
        public static final int borderRadius = 0x7f010008;
        public static final int roundPixels = 0x7f010009;
        public static final int type = 0x7f01000a;
        public static final int src = 0x7f01000b;
        public static final int foreground = 0x7f01000c;
        public static final int content_margin = 0x7f01000d;
        public static final int content_marginLeft = 0x7f01000e;
        public static final int content_marginRight = 0x7f01000f;
        public static final int content_marginTop = 0x7f010010;
        public static final int content_marginBottom = 0x7f010011;
        public static final int text = 0x7f010012;
        public static final int barColor = 0x7f010013;
        public static final int rimColor = 0x7f010014;
        public static final int rimWidth = 0x7f010015;
        public static final int spinSpeed = 0x7f010016;
        public static final int delayMillis = 0x7f010017;
        public static final int circleColor = 0x7f010018;
        public static final int radius = 0x7f010019;
        public static final int barWidth = 0x7f01001a;
        public static final int barLength = 0x7f01001b;
        public static final int ptrRefreshableViewBackground = 0x7f01001c;
        public static final int ptrHeaderBackground = 0x7f01001d;
        public static final int ptrHeaderTextColor = 0x7f01001e;
        public static final int ptrHeaderSubTextColor = 0x7f01001f;
        public static final int ptrMode = 0x7f010020;
        public static final int ptrShowIndicator = 0x7f010021;
        public static final int ptrDrawable = 0x7f010022;
        public static final int ptrDrawableTop = 0x7f010023;
        public static final int ptrDrawableBottom = 0x7f010024;
        public static final int ptrOverScroll = 0x7f010025;
        public static final int ptrHeaderTextAppearance = 0x7f010026;
        public static final int ptrSubHeaderTextAppearance = 0x7f010027;
        public static final int ptrAnimationStyle = 0x7f010028;
        public static final int corner_radius = 0x7f010029;
        public static final int border_width = 0x7f01002a;
        public static final int border_color = 0x7f01002b;
        public static final int round_background = 0x7f01002c;
        public static final int Spinner_item = 0x7f01002d;
        public static final int Spinner_DropDownTitle = 0x7f01002e;
        public static final int call_direct = 0x7f01002f;
        public static final int image_width = 0x7f010030;
        public static final int image_height = 0x7f010031;
        public static final int form_layout = 0x7f010032;
        public static final int form_title = 0x7f010033;
        public static final int form_hint = 0x7f010034;
        public static final int item_titleText = 0x7f010035;
        public static final int item_detailText = 0x7f010036;
        public static final int item_accessoryType = 0x7f010037;
        public static final int item_showDivider = 0x7f010038;
        public static final int item_avatar = 0x7f010039;
    }
    public static final class color {
        public static final int abc_search_url_text_normal = 0x7f0c0000;
        public static final int abc_search_url_text_pressed = 0x7f0c0001;
        public static final int abc_search_url_text_selected = 0x7f0c0002;
        public static final int action_bar_tittle_color = 0x7f0c0003;
        public static final int actionbar_bg_color = 0x7f0c0004;
        public static final int actionbar_devider_color = 0x7f0c0005;
        public static final int actionbar_selector_color = 0x7f0c0006;
        public static final int album_ui_bg = 0x7f0c0007;
        public static final int azure = 0x7f0c0008;
        public static final int background_color = 0x7f0c0009;
        public static final int background_dark = 0x7f0c000a;
        public static final int bg_bottom_tip = 0x7f0c000b;
        public static final int bg_warning = 0x7f0c000c;
        public static final int bgcolor = 0x7f0c000d;
        public static final int big_line_color = 0x7f0c000e;
        public static final int black = 0x7f0c000f;
        public static final int blue = 0x7f0c0010;
        public static final int blue01 = 0x7f0c0011;
        public static final int blue02 = 0x7f0c0012;
        public static final int blue03 = 0x7f0c0013;
        public static final int blue04 = 0x7f0c0014;
        public static final int blue05 = 0x7f0c0015;
        public static final int blue06 = 0x7f0c0016;
        public static final int blue07 = 0x7f0c0017;
        public static final int blue08 = 0x7f0c0018;
        public static final int blue09 = 0x7f0c0019;
        public static final int blue10 = 0x7f0c001a;
        public static final int blue11 = 0x7f0c001b;
        public static final int blue12 = 0x7f0c001c;
        public static final int blue13 = 0x7f0c001d;
        public static final int bottom_notepad_panel_bg = 0x7f0c001e;
        public static final int bright_foreground_light = 0x7f0c001f;
        public static final int bright_foreground_light_disabled = 0x7f0c0020;
        public static final int bule14 = 0x7f0c0021;
        public static final int bule15 = 0x7f0c0022;
        public static final int ccp_attentoin_color = 0x7f0c0023;
        public static final int ccp_green = 0x7f0c0024;
        public static final int ccp_green_alpha = 0x7f0c0025;
        public static final int chatroom_user_displayname_color = 0x7f0c0026;
        public static final int common_popup_menu_list_divider = 0x7f0c0027;
        public static final int darkGrey = 0x7f0c0028;
        public static final int dark_gray = 0x7f0c0029;
        public static final int deep_gray = 0x7f0c002a;
        public static final int deep_green = 0x7f0c002b;
        public static final int device_detail_info_text_color = 0x7f0c002c;
        public static final int devideline_listview = 0x7f0c002d;
        public static final int dialog_backgroud_full = 0x7f0c002e;
        public static final int dialog_background = 0x7f0c002f;
        public static final int dialog_btn_normal = 0x7f0c0030;
        public static final int dialog_btn_press = 0x7f0c0031;
        public static final int dialog_divider = 0x7f0c0032;
        public static final int dialog_item_normal = 0x7f0c0033;
        public static final int dialog_item_press = 0x7f0c0034;
        public static final int dialog_title_color = 0x7f0c0035;
        public static final int dialog_transparent = 0x7f0c0036;
        public static final int display_background = 0x7f0c0037;
        public static final int edit_save_btn_color_click = 0x7f0c0038;
        public static final int edit_save_btn_color_disable = 0x7f0c0039;
        public static final int fav_click_color = 0x7f0c003a;
        public static final int font_color_selector = 0x7f0c0099;
        public static final int footer_text_color = 0x7f0c003b;
        public static final int forgetpwd = 0x7f0c003c;
        public static final int form_hint_text_color = 0x7f0c003d;
        public static final int gold = 0x7f0c003e;
        public static final int gray = 0x7f0c003f;
        public static final int gray01 = 0x7f0c0040;
        public static final int gray02 = 0x7f0c0041;
        public static final int gray03 = 0x7f0c0042;
        public static final int gray04 = 0x7f0c0043;
        public static final int gray05 = 0x7f0c0044;
        public static final int gray06 = 0x7f0c0045;
        public static final int gray07 = 0x7f0c0046;
        public static final int green = 0x7f0c0047;
        public static final int green01 = 0x7f0c0048;
        public static final int green02 = 0x7f0c0049;
        public static final int green03 = 0x7f0c004a;
        public static final int green04 = 0x7f0c004b;
        public static final int green05 = 0x7f0c004c;
        public static final int green_btn_color_disable = 0x7f0c004d;
        public static final int green_btn_color_normal = 0x7f0c004e;
        public static final int green_btn_color_pressed = 0x7f0c004f;
        public static final int group_button_normal = 0x7f0c0050;
        public static final int group_button_press = 0x7f0c0051;
        public static final int hintText = 0x7f0c0052;
        public static final int hint_color_white_bg = 0x7f0c0053;
        public static final int hint_text_color = 0x7f0c0054;
        public static final int hint_text_color_dark_bg = 0x7f0c0055;
        public static final int last_msg_tv_color = 0x7f0c0056;
        public static final int launcher_tab_text_color = 0x7f0c0057;
        public static final int launcher_tab_text_color_press = 0x7f0c0058;
        public static final int light_blue = 0x7f0c0059;
        public static final int light_text_color = 0x7f0c005a;
        public static final int lightgrey = 0x7f0c005b;
        public static final int list_devider_color = 0x7f0c005c;
        public static final int list_divider = 0x7f0c005d;
        public static final int list_view_background_default = 0x7f0c005e;
        public static final int login_btn_shadow_color = 0x7f0c005f;
        public static final int login_input_bg_color = 0x7f0c0060;
        public static final int login_name = 0x7f0c0061;
        public static final int lucen = 0x7f0c0062;
        public static final int main_buttom_menu_view_normal_white = 0x7f0c0063;
        public static final int main_buttom_menu_view_press_blue = 0x7f0c0064;
        public static final int main_button_text_color_for_deep_color_button = 0x7f0c0065;
        public static final int main_lanse = 0x7f0c0066;
        public static final int main_line_bg = 0x7f0c0067;
        public static final int main_menu_textcolor = 0x7f0c0068;
        public static final int main_red_textcolor = 0x7f0c0069;
        public static final int main_textcolor = 0x7f0c006a;
        public static final int main_transparent = 0x7f0c006b;
        public static final int menu_bg = 0x7f0c006c;
        public static final int menu_pressed_color = 0x7f0c006d;
        public static final int modpass_color_selector = 0x7f0c009a;
        public static final int navpage = 0x7f0c006e;
        public static final int normal_text_color = 0x7f0c006f;
        public static final int num_color = 0x7f0c0070;
        public static final int num_count_color = 0x7f0c0071;
        public static final int pa_item_bg = 0x7f0c0072;
        public static final int pressure_group_button_press = 0x7f0c0073;
        public static final int progress_horizontal_green = 0x7f0c0074;
        public static final int red = 0x7f0c0075;
        public static final int red01 = 0x7f0c0076;
        public static final int red02 = 0x7f0c0077;
        public static final int redViolet01 = 0x7f0c0078;
        public static final int redViolet02 = 0x7f0c0079;
        public static final int red_btn_color_disable = 0x7f0c007a;
        public static final int red_btn_color_normal = 0x7f0c007b;
        public static final int red_btn_color_pressed = 0x7f0c007c;
        public static final int screen_background = 0x7f0c007d;
        public static final int sign_mood_nomal = 0x7f0c007e;
        public static final int sign_mood_nomal_0 = 0x7f0c007f;
        public static final int sign_mood_selected = 0x7f0c0080;
        public static final int small_line_color = 0x7f0c0081;
        public static final int sparator_line_bg = 0x7f0c0082;
        public static final int text_black = 0x7f0c0083;
        public static final int text_content = 0x7f0c0084;
        public static final int text_desc = 0x7f0c0085;
        public static final int text_disabled = 0x7f0c0086;
        public static final int text_title = 0x7f0c0087;
        public static final int text_warning = 0x7f0c0088;
        public static final int translucent01 = 0x7f0c0089;
        public static final int translucent02 = 0x7f0c008a;
        public static final int transparent = 0x7f0c008b;
        public static final int transparent1 = 0x7f0c008c;
        public static final int violet01 = 0x7f0c008d;
        public static final int violet02 = 0x7f0c008e;
        public static final int violet03 = 0x7f0c008f;
        public static final int violet04 = 0x7f0c0090;
        public static final int week_title = 0x7f0c0091;
        public static final int white = 0x7f0c0092;
        public static final int white_color_disable = 0x7f0c0093;
        public static final int x_default_text_color = 0x7f0c0094;
        public static final int yellow01 = 0x7f0c0095;
        public static final int yellow02 = 0x7f0c0096;
        public static final int yellowGreen01 = 0x7f0c0097;
        public static final int yellowGreen02 = 0x7f0c0098;
        public static final int ytx_abc_search_url_text_holo = 0x7f0c009b;
        public static final int ytx_actionbar_text_white_selector = 0x7f0c009c;
        public static final int ytx_btn_dialog = 0x7f0c009d;
        public static final int ytx_ccp_list_textcolor_time = 0x7f0c009e;
        public static final int ytx_ccp_pref_summary = 0x7f0c009f;
        public static final int ytx_ccp_pref_title = 0x7f0c00a0;
        public static final int ytx_ccp_smiley_tab_color = 0x7f0c00a1;
        public static final int ytx_common_top_bar_right_string_color = 0x7f0c00a2;
        public static final int ytx_edit_save_btn_text_color = 0x7f0c00a3;
        public static final int ytx_launcher_tab_text_selector = 0x7f0c00a4;
        public static final int ytx_login_btn_text = 0x7f0c00a5;
        public static final int ytx_operation_btn_color_selector = 0x7f0c00a6;
        public static final int ytx_primary_text_light = 0x7f0c00a7;
        public static final int ytx_sub_text_dial = 0x7f0c00a8;
        public static final int ytx_system_msg_nikename_color = 0x7f0c00a9;
        public static final int ytx_white_color_selector = 0x7f0c00aa;
    }
}
