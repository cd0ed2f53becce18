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
    }
}
