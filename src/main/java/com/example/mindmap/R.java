package com.example.mindmap;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int content_bg=0x7f040000;
        public static final int listview_selected=0x7f040001;
    }
    public static final class attr {
        public static final int layout_auto_baseheight=0x7f010001;
        public static final int layout_auto_basewidth=0x7f010000;
        public static final int metro_divider=0x7f010002;
        public static final int position=0x7f010003;
        public static final int radius=0x7f010004;
    }
    public static final class color {
        public static final int backgroundcolor=0x7f070000;
    }
    public static final class dimen {
        public static final int add_topic_dimen=0x7f080000;
        public static final int bottom_tab_font_size=0x7f080001;
        public static final int bottom_tab_padding_drawable=0x7f080003;
        public static final int bottom_tab_padding_up=0x7f080002;
        public static final int emotion_item_view_height=0x7f08000f;
        public static final int large_padding_length=0x7f080007;
        public static final int new_blog_size=0x7f08000e;
        public static final int no_result_padding_length=0x7f080014;
        public static final int normal_padding_length=0x7f080013;
        public static final int splash_test_center_margin_right=0x7f080011;
        public static final int splash_test_top_margin_top=0x7f080010;
        public static final int sta_height=0x7f080006;
        public static final int switch_logo_bottom_padding=0x7f080004;
        public static final int title_height=0x7f08000d;
        public static final int title_text_size=0x7f080012;
        public static final int widget_content_margin_left=0x7f08000b;
        public static final int widget_content_margin_top=0x7f08000a;
        public static final int widget_height=0x7f080005;
        public static final int widget_logo_size=0x7f08000c;
        public static final int widget_write_margin_left=0x7f080009;
        public static final int widget_write_margin_top=0x7f080008;
    }
    public static final class drawable {
        public static final int add=0x7f020000;
        public static final int add_photo=0x7f020001;
        public static final int answercard=0x7f020002;
        public static final int app=0x7f020003;
        public static final int back01=0x7f020004;
        public static final int back02=0x7f020005;
        public static final int black=0x7f02008c;
        public static final int blue_color=0x7f020087;
        public static final int brace=0x7f020006;
        public static final int bubble=0x7f020007;
        public static final int content_bg=0x7f020008;
        public static final int copy=0x7f020009;
        public static final int copy_node=0x7f02000a;
        public static final int default_bg=0x7f02000b;
        public static final int delete=0x7f02000c;
        public static final int doc=0x7f02000d;
        public static final int edit=0x7f02000e;
        public static final int f000=0x7f02000f;
        public static final int f001=0x7f020010;
        public static final int f002=0x7f020011;
        public static final int f003=0x7f020012;
        public static final int f004=0x7f020013;
        public static final int f005=0x7f020014;
        public static final int f006=0x7f020015;
        public static final int f007=0x7f020016;
        public static final int f008=0x7f020017;
        public static final int f009=0x7f020018;
        public static final int f010=0x7f020019;
        public static final int f011=0x7f02001a;
        public static final int f012=0x7f02001b;
        public static final int f013=0x7f02001c;
        public static final int f014=0x7f02001d;
        public static final int f015=0x7f02001e;
        public static final int f016=0x7f02001f;
        public static final int f017=0x7f020020;
        public static final int f018=0x7f020021;
        public static final int f019=0x7f020022;
        public static final int f020=0x7f020023;
        public static final int f021=0x7f020024;
        public static final int f022=0x7f020025;
        public static final int f023=0x7f020026;
        public static final int f024=0x7f020027;
        public static final int f025=0x7f020028;
        public static final int f026=0x7f020029;
        public static final int f027=0x7f02002a;
        public static final int f028=0x7f02002b;
        public static final int f029=0x7f02002c;
        public static final int f030=0x7f02002d;
        public static final int f031=0x7f02002e;
        public static final int f032=0x7f02002f;
        public static final int f033=0x7f020030;
        public static final int f034=0x7f020031;
        public static final int f035=0x7f020032;
        public static final int f036=0x7f020033;
        public static final int f037=0x7f020034;
        public static final int f038=0x7f020035;
        public static final int f039=0x7f020036;
        public static final int f040=0x7f020037;
        public static final int f041=0x7f020038;
        public static final int f042=0x7f020039;
        public static final int f043=0x7f02003a;
        public static final int f044=0x7f02003b;
        public static final int f045=0x7f02003c;
        public static final int f046=0x7f02003d;
        public static final int f047=0x7f02003e;
        public static final int f048=0x7f02003f;
        public static final int f049=0x7f020040;
        public static final int f050=0x7f020041;
        public static final int f051=0x7f020042;
        public static final int f052=0x7f020043;
        public static final int f053=0x7f020044;
        public static final int f054=0x7f020045;
        public static final int f055=0x7f020046;
        public static final int f056=0x7f020047;
        public static final int f057=0x7f020048;
        public static final int f058=0x7f020049;
        public static final int f059=0x7f02004a;
        public static final int f060=0x7f02004b;
        public static final int f061=0x7f02004c;
        public static final int f062=0x7f02004d;
        public static final int f063=0x7f02004e;
        public static final int f064=0x7f02004f;
        public static final int f065=0x7f020050;
        public static final int f066=0x7f020051;
        public static final int f067=0x7f020052;
        public static final int f068=0x7f020053;
        public static final int f069=0x7f020054;
        public static final int f070=0x7f020055;
        public static final int f071=0x7f020056;
        public static final int f072=0x7f020057;
        public static final int f073=0x7f020058;
        public static final int f074=0x7f020059;
        public static final int f075=0x7f02005a;
        public static final int f076=0x7f02005b;
        public static final int f077=0x7f02005c;
        public static final int f078=0x7f02005d;
        public static final int f079=0x7f02005e;
        public static final int f080=0x7f02005f;
        public static final int f081=0x7f020060;
        public static final int f082=0x7f020061;
        public static final int f083=0x7f020062;
        public static final int f084=0x7f020063;
        public static final int f085=0x7f020064;
        public static final int f086=0x7f020065;
        public static final int f087=0x7f020066;
        public static final int f088=0x7f020067;
        public static final int f089=0x7f020068;
        public static final int file=0x7f020069;
        public static final int folder=0x7f02006a;
        public static final int html=0x7f02006b;
        public static final int ie=0x7f02006c;
        public static final int imageselect=0x7f02006d;
        public static final int imageselected=0x7f02006e;
        public static final int imageunselect=0x7f02006f;
        public static final int impfile=0x7f020070;
        public static final int instructionmap=0x7f020071;
        public static final int itemcolor=0x7f020093;
        public static final int list_background=0x7f020090;
        public static final int listview_selected=0x7f020072;
        public static final int ltgray=0x7f02008a;
        public static final int ltyellow=0x7f02008b;
        public static final int mp3=0x7f020073;
        public static final int mp4=0x7f020074;
        public static final int music=0x7f020075;
        public static final int namcard_picker_bkg_hover=0x7f020092;
        public static final int namcard_picker_bkg_normal=0x7f020091;
        public static final int new_map=0x7f020076;
        public static final int nodeicon=0x7f020077;
        public static final int other_color=0x7f020089;
        public static final int paste=0x7f020078;
        public static final int pdf=0x7f020079;
        public static final int ppt=0x7f02007a;
        public static final int redo=0x7f02007b;
        public static final int remark=0x7f02007c;
        public static final int savemap=0x7f02007d;
        public static final int send=0x7f02007e;
        public static final int shape=0x7f02007f;
        public static final int sources=0x7f020080;
        public static final int transparent=0x7f02008d;
        public static final int transparent_background=0x7f02008f;
        public static final int txt=0x7f020081;
        public static final int undo=0x7f020082;
        public static final int unknown=0x7f020083;
        public static final int white_color=0x7f020088;
        public static final int widget_edit_block_bg_normal=0x7f02008e;
        public static final int word=0x7f020084;
        public static final int xlsx=0x7f020085;
        public static final int xlxs=0x7f020086;
    }
    public static final class id {
        public static final int buttonCancle=0x7f050038;
        public static final int buttonConfirm=0x7f050037;
        public static final int contnet_map=0x7f050027;
        public static final int edit_node=0x7f05002f;
        public static final int edit_text=0x7f050030;
        public static final int grid=0x7f05003c;
        public static final int height=0x7f050009;
        public static final int icon=0x7f050031;
        public static final int id_drawerlayout2=0x7f05001e;
        public static final int id_tag_autolayout_margin=0x7f050002;
        public static final int id_tag_autolayout_padding=0x7f050001;
        public static final int id_tag_autolayout_size=0x7f050000;
        public static final int image=0x7f050039;
        public static final int imageView1=0x7f05003a;
        public static final int iv=0x7f050035;
        public static final int ivlv=0x7f050034;
        public static final int left_bottom=0x7f05001a;
        public static final int left_top=0x7f05001b;
        public static final int mPath=0x7f050036;
        public static final int main_radio=0x7f050003;
        public static final int margin=0x7f05000a;
        public static final int marginBottom=0x7f05000b;
        public static final int marginLeft=0x7f05000c;
        public static final int marginRight=0x7f05000d;
        public static final int marginTop=0x7f05000e;
        public static final int maxHeight=0x7f050016;
        public static final int maxWidth=0x7f050017;
        public static final int minHeight=0x7f050018;
        public static final int minWidth=0x7f050019;
        public static final int padding=0x7f05000f;
        public static final int paddingBottom=0x7f050010;
        public static final int paddingLeft=0x7f050011;
        public static final int paddingRight=0x7f050012;
        public static final int paddingTop=0x7f050013;
        public static final int picture_name=0x7f05003b;
        public static final int radio_add=0x7f050028;
        public static final int radio_album=0x7f050022;
        public static final int radio_button0=0x7f050004;
        public static final int radio_button1=0x7f050005;
        public static final int radio_button2=0x7f050006;
        public static final int radio_button3=0x7f050007;
        public static final int radio_button4=0x7f050008;
        public static final int radio_copy1=0x7f050023;
        public static final int radio_copy2=0x7f050024;
        public static final int radio_delete=0x7f050029;
        public static final int radio_edit=0x7f05002a;
        public static final int radio_file=0x7f05002d;
        public static final int radio_icon=0x7f050021;
        public static final int radio_new=0x7f05001f;
        public static final int radio_paste=0x7f050025;
        public static final int radio_redo=0x7f05002c;
        public static final int radio_save=0x7f050020;
        public static final int radio_send=0x7f05002e;
        public static final int radio_shape=0x7f050026;
        public static final int radio_undo=0x7f05002b;
        public static final int rb=0x7f050033;
        public static final int right_bottom=0x7f05001c;
        public static final int right_top=0x7f05001d;
        public static final int text=0x7f050032;
        public static final int textSize=0x7f050014;
        public static final int width=0x7f050015;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_main2=0x7f030001;
        public static final int change_node_text_layout=0x7f030002;
        public static final int file_row=0x7f030003;
        public static final int image_item=0x7f030004;
        public static final int imagelayout=0x7f030005;
        public static final int myfilemanager=0x7f030006;
        public static final int node_icon_item=0x7f030007;
        public static final int node_resource_item=0x7f030008;
        public static final int picture_choose_dialog=0x7f030009;
    }
    public static final class string {
        public static final int abstruct=0x7f060013;
        public static final int add_map=0x7f060008;
        public static final int album=0x7f06000e;
        public static final int app_name=0x7f060000;
        public static final int delete_map=0x7f060009;
        public static final int edit_node=0x7f06000a;
        public static final int hello=0x7f060001;
        public static final int icon=0x7f06000d;
        public static final int main_add_map=0x7f060005;
        public static final int main_delete_mpp=0x7f060002;
        public static final int main_delete_node=0x7f060006;
        public static final int main_setup_map=0x7f060003;
        public static final int map_name=0x7f060007;
        public static final int more=0x7f060004;
        public static final int newMap=0x7f060017;
        public static final int node_copy=0x7f060010;
        public static final int open_file=0x7f060014;
        public static final int paste=0x7f060011;
        public static final int receive_file=0x7f060016;
        public static final int redo=0x7f06000c;
        public static final int saveMap=0x7f060018;
        public static final int send_file=0x7f060015;
        public static final int shape=0x7f060012;
        public static final int text_copy=0x7f06000f;
        public static final int undo=0x7f06000b;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
        public static final int dialog=0x7f090008;
        public static final int iv_style=0x7f090004;
        public static final int ll_horizontal_style=0x7f090007;
        public static final int ll_vertical_style=0x7f090006;
        public static final int main_tab_bottom=0x7f090002;
        public static final int main_tab_left=0x7f090003;
        public static final int tv_style=0x7f090005;
    }
    public static final class styleable {
        /** Attributes that can be used with a AutoLayout_Layout.
       <p>Includes the following attributes:</p>
       <table>
       <colgroup align="left" />
       <colgroup align="left" />
       <tr><th>Attribute</th><th>Description</th></tr>
       <tr><td><code>{@link #AutoLayout_Layout_layout_auto_baseheight com.example.mindmap:layout_auto_baseheight}</code></td><td></td></tr>
       <tr><td><code>{@link #AutoLayout_Layout_layout_auto_basewidth com.example.mindmap:layout_auto_basewidth}</code></td><td></td></tr>
       </table>
          @attr name com.example.mindmap:layout_auto_baseheight
          @attr name com.example.mindmap:layout_auto_basewidth
         */
        public static final int[] AutoLayout_Layout = {
            0x7f010000, 0x7f010001
        };
        /**
          <p>This symbol is the offset where the {@link com.example.mindmap.R.attr#layout_auto_baseheight}
          attribute's value can be found in the {@link #AutoLayout_Layout} array.

          @attr name com.example.mindmap:layout_auto_baseheight
        */
        public static final int AutoLayout_Layout_layout_auto_baseheight = 1;
        /**
          <p>This symbol is the offset where the {@link com.example.mindmap.R.attr#layout_auto_basewidth}
          attribute's value can be found in the {@link #AutoLayout_Layout} array.

          @attr name com.example.mindmap:layout_auto_basewidth
        */
        public static final int AutoLayout_Layout_layout_auto_basewidth = 0;
        /** Attributes that can be used with a MetroLayout.
       <p>Includes the following attributes:</p>
       <table>
       <colgroup align="left" />
       <colgroup align="left" />
       <tr><th>Attribute</th><th>Description</th></tr>
       <tr><td><code>{@link #MetroLayout_metro_divider com.example.mindmap:metro_divider}</code></td><td></td></tr>
       </table>
          @attr name com.example.mindmap:metro_divider
         */
        public static final int[] MetroLayout = {
            0x7f010002
        };
        /**
          <p>This symbol is the offset where the {@link com.example.mindmap.R.attr#metro_divider}
          attribute's value can be found in the {@link #MetroLayout} array.

          @attr name com.example.mindmap:metro_divider
        */
        public static final int MetroLayout_metro_divider = 0;
        /** Attributes that can be used with a XCArcMenuView.
       <p>Includes the following attributes:</p>
       <table>
       <colgroup align="left" />
       <colgroup align="left" />
       <tr><th>Attribute</th><th>Description</th></tr>
       <tr><td><code>{@link #XCArcMenuView_position com.example.mindmap:position}</code></td><td></td></tr>
       <tr><td><code>{@link #XCArcMenuView_radius com.example.mindmap:radius}</code></td><td></td></tr>
       </table>
          @attr name com.example.mindmap:position
          @attr name com.example.mindmap:radius
         */
        public static final int[] XCArcMenuView = {
            0x7f010003, 0x7f010004
        };
        /**
          <p>This symbol is the offset where the {@link com.example.mindmap.R.attr#position}
          attribute's value can be found in the {@link #XCArcMenuView} array.

          @attr name com.example.mindmap:position
        */
        public static final int XCArcMenuView_position = 0;
        /**
          <p>This symbol is the offset where the {@link com.example.mindmap.R.attr#radius}
          attribute's value can be found in the {@link #XCArcMenuView} array.

          @attr name com.example.mindmap:radius
        */
        public static final int XCArcMenuView_radius = 1;
    };
}
