/*
 * Holds a fixed int for each name, as public static final int fields with no methods. Most fields
 * are constant variables set at their declaration. The other twelve are blank finals, which the
 * static initializer at the end assigns. Read in declaration order, the values rise strictly and
 * no two fields share one, so the blank finals fill the gaps in the runs of initialized values.
 * Callers only read the fields, and nothing in the class changes them after initialization.
 */
package app.res;

/**
 * Declared final so it cannot be subclassed; it carries only static state, so code reads the
 * fields through the class name without creating an instance.
 */
public final class DimenResources {

	
	/**
	 * Fields with an initializer are constant variables, so code in other classes that reads them
	 * gets the value fixed when that code is compiled, and changing a value here reaches a reader
	 * only after that reader is recompiled. Within a run the values step by one: this field holds
	 * 2131165844 and the next holds 2131165845.
	 */
	public static final int abc_action_bar_content_inset_material = 2131165844;

	
	public static final int abc_action_bar_content_inset_with_nav = 2131165845;

	
	public static final int abc_action_bar_default_height_material = 2131165846;

	
	public static final int abc_action_bar_default_padding_end_material = 2131165847;

	
	public static final int abc_action_bar_default_padding_start_material = 2131165848;

	
	public static final int abc_action_bar_elevation_material = 2131165849;

	
	public static final int abc_action_bar_icon_vertical_padding_material = 2131165850;

	
	public static final int abc_action_bar_overflow_padding_end_material = 2131165851;

	
	public static final int abc_action_bar_overflow_padding_start_material = 2131165852;

	
	/**
	 * Blank final with no initializer; its value 2131165853 comes from the static block and fits
	 * between 2131165852 above and 2131165855 below, keeping the sequence unbroken. Unlike the
	 * initialized fields it is not a constant expression, so it cannot serve as a switch case
	 * label or annotation value.
	 */
	public static final int abc_action_bar_stacked_max_height;

	
	public static final int abc_action_bar_stacked_tab_max_width;

	
	public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165855;

	
	public static final int abc_action_bar_subtitle_top_margin_material = 2131165856;

	
	public static final int abc_action_button_min_height_material = 2131165857;

	
	public static final int abc_action_button_min_width_material = 2131165858;

	
	public static final int abc_action_button_min_width_overflow_material = 2131165859;

	
	public static final int abc_alert_dialog_button_bar_height = 2131165860;

	
	public static final int abc_alert_dialog_button_dimen = 2131165861;

	
	public static final int abc_button_inset_horizontal_material = 2131165862;

	
	public static final int abc_button_inset_vertical_material = 2131165863;

	
	public static final int abc_button_padding_horizontal_material = 2131165864;

	
	public static final int abc_button_padding_vertical_material = 2131165865;

	
	/**
	 * This and the next field are blank finals set to 2131165866 and 2131165867, closing the gap
	 * between 2131165865 above and 2131165868 below.
	 */
	public static final int abc_cascading_menus_min_smallest_width;

	
	public static final int abc_config_prefDialogWidth;

	
	public static final int abc_control_corner_material = 2131165868;

	
	public static final int abc_control_inset_material = 2131165869;

	
	public static final int abc_control_padding_material = 2131165870;

	
	public static final int abc_dialog_corner_radius_material = 2131165871;

	
	public static final int abc_dialog_fixed_height_major = 2131165872;

	
	public static final int abc_dialog_fixed_height_minor = 2131165873;

	
	public static final int abc_dialog_fixed_width_major = 2131165874;

	
	public static final int abc_dialog_fixed_width_minor = 2131165875;

	
	public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165876;

	
	public static final int abc_dialog_list_padding_top_no_title = 2131165877;

	
	public static final int abc_dialog_min_width_major = 2131165878;

	
	public static final int abc_dialog_min_width_minor = 2131165879;

	
	public static final int abc_dialog_padding_material = 2131165880;

	
	public static final int abc_dialog_padding_top_material = 2131165881;

	
	public static final int abc_dialog_title_divider_material = 2131165882;

	
	public static final int abc_disabled_alpha_material_dark = 2131165883;

	
	public static final int abc_disabled_alpha_material_light = 2131165884;

	
	/**
	 * Two more blank finals take 2131165885 and 2131165886 in the static block, between 2131165884
	 * and 2131165887.
	 */
	public static final int abc_dropdownitem_icon_width;

	
	public static final int abc_dropdownitem_text_padding_left;

	
	public static final int abc_dropdownitem_text_padding_right = 2131165887;

	
	public static final int abc_edit_text_inset_bottom_material = 2131165888;

	
	public static final int abc_edit_text_inset_horizontal_material = 2131165889;

	
	public static final int abc_edit_text_inset_top_material = 2131165890;

	
	public static final int abc_floating_window_z = 2131165891;

	
	public static final int abc_list_item_height_large_material = 2131165892;

	
	public static final int abc_list_item_height_material = 2131165893;

	
	public static final int abc_list_item_height_small_material = 2131165894;

	
	public static final int abc_list_item_padding_horizontal_material = 2131165895;

	
	public static final int abc_panel_menu_list_width = 2131165896;

	
	public static final int abc_progress_bar_height_material = 2131165897;

	
	/**
	 * These two take 2131165898 and 2131165899 from the static block, between the neighbouring
	 * 2131165897 and 2131165900.
	 */
	public static final int abc_search_view_preferred_height;

	
	public static final int abc_search_view_preferred_width;

	
	public static final int abc_seekbar_track_background_height_material = 2131165900;

	
	public static final int abc_seekbar_track_progress_height_material = 2131165901;

	
	public static final int abc_select_dialog_padding_start_material = 2131165902;

	
	public static final int abc_switch_padding = 2131165903;

	
	public static final int abc_text_size_body_1_material = 2131165904;

	
	public static final int abc_text_size_body_2_material = 2131165905;

	
	public static final int abc_text_size_button_material = 2131165906;

	
	public static final int abc_text_size_caption_material = 2131165907;

	
	public static final int abc_text_size_display_1_material = 2131165908;

	
	public static final int abc_text_size_display_2_material = 2131165909;

	
	public static final int abc_text_size_display_3_material = 2131165910;

	
	public static final int abc_text_size_display_4_material = 2131165911;

	
	public static final int abc_text_size_headline_material = 2131165912;

	
	public static final int abc_text_size_large_material = 2131165913;

	
	public static final int abc_text_size_medium_material = 2131165914;

	
	public static final int abc_text_size_menu_header_material = 2131165915;

	
	public static final int abc_text_size_menu_material = 2131165916;

	
	public static final int abc_text_size_small_material = 2131165917;

	
	public static final int abc_text_size_subhead_material = 2131165918;

	
	public static final int abc_text_size_subtitle_material_toolbar = 2131165919;

	
	public static final int abc_text_size_title_material = 2131165920;

	
	public static final int abc_text_size_title_material_toolbar = 2131165921;

	
	/**
	 * Values jump here from 2131165921 to 2131165939, and no field in this class holds the 17
	 * values in between, so the runs are not contiguous across name prefixes.
	 */
	public static final int compat_button_inset_horizontal_material = 2131165939;

	
	public static final int compat_button_inset_vertical_material = 2131165940;

	
	public static final int compat_button_padding_horizontal_material = 2131165941;

	
	public static final int compat_button_padding_vertical_material = 2131165942;

	
	public static final int compat_control_corner_material = 2131165943;

	
	public static final int compat_notification_large_icon_max_height = 2131165944;

	
	public static final int compat_notification_large_icon_max_width = 2131165945;

	
	/**
	 * Another jump, from 2131165945 to 2131165994, after which these two fields step by one again.
	 */
	public static final int disabled_alpha_material_dark = 2131165994;

	
	public static final int disabled_alpha_material_light = 2131165995;

	
	/**
	 * The next run starts at 2131166008 and rises by one through 2131166014 at the last hint
	 * field.
	 */
	public static final int highlight_alpha_material_colored = 2131166008;

	
	public static final int highlight_alpha_material_dark = 2131166009;

	
	public static final int highlight_alpha_material_light = 2131166010;

	
	public static final int hint_alpha_material_dark = 2131166011;

	
	public static final int hint_alpha_material_light = 2131166012;

	
	public static final int hint_pressed_alpha_material_dark = 2131166013;

	
	public static final int hint_pressed_alpha_material_light = 2131166014;

	
	/**
	 * A run of fifteen consecutive values, from 2131166191 to 2131166205, covers every
	 * notification field.
	 */
	public static final int notification_action_icon_size = 2131166191;

	
	public static final int notification_action_text_size = 2131166192;

	
	public static final int notification_big_circle_margin = 2131166193;

	
	public static final int notification_content_margin_start = 2131166194;

	
	public static final int notification_large_icon_height = 2131166195;

	
	public static final int notification_large_icon_width = 2131166196;

	
	public static final int notification_main_column_padding_top = 2131166197;

	
	public static final int notification_media_narrow_margin = 2131166198;

	
	public static final int notification_right_icon_size = 2131166199;

	
	public static final int notification_right_side_padding_top = 2131166200;

	
	public static final int notification_small_icon_background_padding = 2131166201;

	
	public static final int notification_small_icon_size_as_large = 2131166202;

	
	public static final int notification_subtext_size = 2131166203;

	
	public static final int notification_top_pad = 2131166204;

	
	public static final int notification_top_pad_large_text = 2131166205;

	
	public static final int tooltip_corner_radius = 2131166277;

	
	public static final int tooltip_horizontal_padding = 2131166278;

	
	public static final int tooltip_margin = 2131166279;

	
	/**
	 * The tooltip run mixes both kinds. This blank final and the next get 2131166280 and
	 * 2131166281 in the static block, between the initialized 2131166279 above and 2131166282
	 * below.
	 */
	public static final int tooltip_precise_anchor_extra_offset;

	
	public static final int tooltip_precise_anchor_threshold;

	
	public static final int tooltip_vertical_padding = 2131166282;

	
	/**
	 * The last two fields are blank finals holding 2131166283 and 2131166284, the highest values
	 * in the class.
	 */
	public static final int tooltip_y_offset_non_touch;

	
	public static final int tooltip_y_offset_touch;

	
	// Not compile-time constants; assigned at class initialization.
	static {
		// Java requires every blank static final to be assigned exactly once in a static
		// initializer, so removing or duplicating any of these lines stops the class from
		// compiling. The block runs once during class initialization, which a read of any of these
		// non-constant fields from another class triggers.
		abc_action_bar_stacked_max_height = 2131165853;
		abc_action_bar_stacked_tab_max_width = 2131165854;
		abc_cascading_menus_min_smallest_width = 2131165866;
		abc_config_prefDialogWidth = 2131165867;
		abc_dropdownitem_icon_width = 2131165885;
		abc_dropdownitem_text_padding_left = 2131165886;
		abc_search_view_preferred_height = 2131165898;
		abc_search_view_preferred_width = 2131165899;
		tooltip_precise_anchor_extra_offset = 2131166280;
		tooltip_precise_anchor_threshold = 2131166281;
		tooltip_y_offset_non_touch = 2131166283;
		tooltip_y_offset_touch = 2131166284;
	}
}
