package ayar.oktay.advancedtextview;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int autoFit = 2130968637;
        public static final int countingText = 2130968821;
        public static final int countingText_endValue = 2130968822;
        public static final int countingText_format = 2130968823;
        public static final int countingText_increment = 2130968824;
        public static final int countingText_interval = 2130968825;
        public static final int countingText_startValue = 2130968826;
        public static final int expandEllipsize = 2130968899;
        public static final int expandText = 2130968900;
        public static final int expandTextColor = 2130968901;
        public static final int expandTextPosition = 2130968902;
        public static final int expandTextSize = 2130968903;
        public static final int expandText_margin = 2130968904;
        public static final int expandText_marginBottom = 2130968905;
        public static final int expandText_marginLeft = 2130968906;
        public static final int expandText_marginRight = 2130968907;
        public static final int expandText_marginTop = 2130968908;
        public static final int expandable = 2130968909;
        public static final int fontFile = 2130968958;
        public static final int justifyText = 2130969034;
        public static final int minTextSize = 2130969179;
        public static final int typeface = 2130969474;
    }

    public static final class id {
        private id() {}

        public static final int aller_bold = 2131361960;
        public static final int aller_bold_italic = 2131361961;
        public static final int aller_display = 2131361962;
        public static final int aller_light = 2131361963;
        public static final int aller_light_italic = 2131361964;
        public static final int aller_regular = 2131361965;
        public static final int amatic_bold = 2131361970;
        public static final int amatic_regular = 2131361971;
        public static final int bebas = 2131362165;
        public static final int capture = 2131362348;
        public static final int caviar_dreams = 2131362388;
        public static final int caviar_dreams_bold = 2131362389;
        public static final int caviar_dreams_bold_italic = 2131362390;
        public static final int caviar_dreams_italic = 2131362391;
        public static final int center = 2131362405;
        public static final int comma = 2131362556;
        public static final int commaWithZeros = 2131362557;
        public static final int dot = 2131362753;
        public static final int dotWithZeros = 2131362754;
        public static final int droid_sans = 2131362776;
        public static final int droid_sans_bold = 2131362777;
        public static final int journal = 2131363308;
        public static final int left = 2131363379;
        public static final int none = 2131363616;
        public static final int open_sans_bold = 2131363687;
        public static final int open_sans_bold_italic = 2131363688;
        public static final int open_sans_italic = 2131363689;
        public static final int open_sans_light = 2131363690;
        public static final int open_sans_light_italic = 2131363691;
        public static final int open_sans_regular = 2131363692;
        public static final int pacifico = 2131363700;
        public static final int right = 2131363956;
        public static final int roboto_bold = 2131363965;
        public static final int roboto_bold_italic = 2131363966;
        public static final int roboto_italic = 2131363967;
        public static final int roboto_light = 2131363968;
        public static final int roboto_light_italic = 2131363969;
        public static final int roboto_medium = 2131363970;
        public static final int roboto_medium_italic = 2131363971;
        public static final int roboto_regular = 2131363972;
    }

    public static final class layout {
        private layout() {}

        public static final int layout_expand_text = 2131558475;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131886110;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] AdvancedTextView = {
            2130968637, 2130968821, 2130968822, 2130968823,
            2130968824, 2130968825, 2130968826, 2130968899,
            2130968900, 2130968901, 2130968902, 2130968903,
            2130968904, 2130968905, 2130968906, 2130968907,
            2130968908, 2130968909, 2130968958, 2130969034,
            2130969179, 2130969474
        };

        public static final int AdvancedTextView_autoFit = 0;
        public static final int AdvancedTextView_countingText = 1;
        public static final int AdvancedTextView_countingText_endValue = 2;
        public static final int AdvancedTextView_countingText_format = 3;
        public static final int AdvancedTextView_countingText_increment = 4;
        public static final int AdvancedTextView_countingText_interval = 5;
        public static final int AdvancedTextView_countingText_startValue = 6;
        public static final int AdvancedTextView_expandEllipsize = 7;
        public static final int AdvancedTextView_expandText = 8;
        public static final int AdvancedTextView_expandTextColor = 9;
        public static final int AdvancedTextView_expandTextPosition = 10;
        public static final int AdvancedTextView_expandTextSize = 11;
        public static final int AdvancedTextView_expandText_margin = 12;
        public static final int AdvancedTextView_expandText_marginBottom = 13;
        public static final int AdvancedTextView_expandText_marginLeft = 14;
        public static final int AdvancedTextView_expandText_marginRight = 15;
        public static final int AdvancedTextView_expandText_marginTop = 16;
        public static final int AdvancedTextView_expandable = 17;
        public static final int AdvancedTextView_fontFile = 18;
        public static final int AdvancedTextView_justifyText = 19;
        public static final int AdvancedTextView_minTextSize = 20;
        public static final int AdvancedTextView_typeface = 21;
    }
}
