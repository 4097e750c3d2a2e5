/*
 * Holds a flat table of int identifiers, one public static final field per name. Most fields get
 * their value in the declaration, which makes them compile-time constants. The rest are blank
 * finals that the static block at the end fills in when the class is initialized. Values rise in
 * step with the alphabetical order of the names, and no two fields share a value, so the static
 * block's values fit into the gaps between the inline ones.
 */
package app.resources.dimen;

/**
 * Only static fields are declared here and nothing holds per-instance state, so readers go through
 * the class name, as in StringIds.chip_text.
 */
public final class StringIds {
    /**
     * A final int initialized with a constant expression is a constant variable. The compiler
     * copies 2131689474 into every class that reads it, so changing it here needs those readers
     * recompiled too. Such a field may also serve as a switch case label.
     */
    public static final int abc_action_bar_home_description = 2131689474;
    public static final int abc_action_bar_up_description = 2131689475;
    public static final int abc_action_menu_overflow_description = 2131689476;
    public static final int abc_action_mode_done = 2131689477;
    public static final int abc_activity_chooser_view_see_all = 2131689478;
    public static final int abc_activitychooserview_choose_application = 2131689479;
    public static final int abc_capital_off = 2131689480;
    public static final int abc_capital_on = 2131689481;
    public static final int abc_menu_alt_shortcut_label = 2131689482;
    public static final int abc_menu_ctrl_shortcut_label = 2131689483;
    public static final int abc_menu_delete_shortcut_label = 2131689484;
    public static final int abc_menu_enter_shortcut_label = 2131689485;
    public static final int abc_menu_function_shortcut_label = 2131689486;
    public static final int abc_menu_meta_shortcut_label = 2131689487;
    public static final int abc_menu_shift_shortcut_label = 2131689488;
    public static final int abc_menu_space_shortcut_label = 2131689489;
    public static final int abc_menu_sym_shortcut_label = 2131689490;
    public static final int abc_prepend_shortcut_label = 2131689491;
    public static final int abc_search_hint = 2131689492;
    public static final int abc_searchview_description_clear = 2131689493;
    public static final int abc_searchview_description_query = 2131689494;
    public static final int abc_searchview_description_search = 2131689495;
    public static final int abc_searchview_description_submit = 2131689496;
    public static final int abc_searchview_description_voice = 2131689497;
    public static final int abc_shareactionprovider_share_with = 2131689498;
    public static final int abc_shareactionprovider_share_with_application = 2131689499;
    public static final int abc_toolbar_collapse_description = 2131689500;
    /**
     * The sequence skips values, here 2131689501 and 2131689502 after
     * abc_toolbar_collapse_description's 2131689500. Code must not assume consecutive numbers or
     * derive one field from another by an offset.
     */
    public static final int appbar_scrolling_view_behavior = 2131689503;
    public static final int bottom_sheet_behavior = 2131689506;
    /**
     * With no initializer this is a blank final, not a constant expression. Readers load it at run
     * time, which first runs the static block, and it cannot be used as a switch case label. Its
     * value 2131689507 comes right after bottom_sheet_behavior's 2131689506.
     */
    public static final int character_counter_content_description;
    public static final int character_counter_overflowed_content_description;
    public static final int character_counter_pattern;
    /**
     * chip_text keeps 2131689510, which leaves 2131689507 to 2131689509 for the three
     * character_counter fields assigned below.
     */
    public static final int chip_text = 2131689510;
    public static final int clear_text_end_icon_content_description;
    public static final int error_icon_content_description;
    public static final int exposed_dropdown_menu_content_description;
    public static final int fab_transformation_scrim_behavior = 2131689534;
    public static final int fab_transformation_sheet_behavior = 2131689535;
    public static final int hide_bottom_view_on_scroll_behavior = 2131689544;
    public static final int icon_content_description = 2131689545;
    public static final int item_view_role_description;
    public static final int material_slider_range_end = 2131689547;
    public static final int material_slider_range_start = 2131689548;
    public static final int mtrl_badge_numberless_content_description;
    public static final int mtrl_chip_close_icon_content_description;
    public static final int mtrl_exceed_max_badge_number_content_description;
    public static final int mtrl_exceed_max_badge_number_suffix;
    public static final int mtrl_picker_a11y_next_month = 2131689553;
    public static final int mtrl_picker_a11y_prev_month = 2131689554;
    public static final int mtrl_picker_announce_current_selection = 2131689555;
    public static final int mtrl_picker_cancel = 2131689556;
    public static final int mtrl_picker_confirm = 2131689557;
    public static final int mtrl_picker_date_header_selected = 2131689558;
    public static final int mtrl_picker_date_header_title = 2131689559;
    public static final int mtrl_picker_date_header_unselected = 2131689560;
    public static final int mtrl_picker_day_of_week_column_header;
    public static final int mtrl_picker_invalid_format = 2131689562;
    public static final int mtrl_picker_invalid_format_example = 2131689563;
    public static final int mtrl_picker_invalid_format_use = 2131689564;
    public static final int mtrl_picker_invalid_range = 2131689565;
    public static final int mtrl_picker_navigate_to_year_description;
    public static final int mtrl_picker_out_of_range = 2131689567;
    public static final int mtrl_picker_range_header_only_end_selected = 2131689568;
    public static final int mtrl_picker_range_header_only_start_selected = 2131689569;
    public static final int mtrl_picker_range_header_selected = 2131689570;
    public static final int mtrl_picker_range_header_title = 2131689571;
    public static final int mtrl_picker_range_header_unselected = 2131689572;
    public static final int mtrl_picker_save = 2131689573;
    public static final int mtrl_picker_text_input_date_hint = 2131689574;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131689575;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131689576;
    public static final int mtrl_picker_text_input_day_abbr = 2131689577;
    public static final int mtrl_picker_text_input_month_abbr = 2131689578;
    public static final int mtrl_picker_text_input_year_abbr = 2131689579;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131689580;
    public static final int mtrl_picker_toggle_to_day_selection;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131689582;
    public static final int mtrl_picker_toggle_to_year_selection;
    public static final int password_toggle_content_description;
    public static final int path_password_eye = 2131689585;
    public static final int path_password_eye_mask_strike_through = 2131689586;
    public static final int path_password_eye_mask_visible = 2131689587;
    public static final int path_password_strike_through = 2131689588;
    /**
     * Another wide gap: path_password_strike_through ends at 2131689588 and search_menu_title
     * starts at 2131689600.
     */
    public static final int search_menu_title = 2131689600;
    public static final int status_bar_notification_info_overflow = 2131689602;

    static {
        // Every blank final declared above must be assigned exactly once here, or the class does
        // not compile. A new field added without an initializer therefore needs a matching line in
        // this block. These assignments run during class initialization, before any read of these
        // fields returns.
        character_counter_content_description = 2131689507;
        character_counter_overflowed_content_description = 2131689508;
        character_counter_pattern = 2131689509;
        clear_text_end_icon_content_description = 2131689511;
        error_icon_content_description = 2131689532;
        exposed_dropdown_menu_content_description = 2131689533;
        item_view_role_description = 2131689546;
        mtrl_badge_numberless_content_description = 2131689549;
        mtrl_chip_close_icon_content_description = 2131689550;
        mtrl_exceed_max_badge_number_content_description = 2131689551;
        mtrl_exceed_max_badge_number_suffix = 2131689552;
        mtrl_picker_day_of_week_column_header = 2131689561;
        mtrl_picker_navigate_to_year_description = 2131689566;
        mtrl_picker_toggle_to_day_selection = 2131689581;
        mtrl_picker_toggle_to_year_selection = 2131689583;
        // password_toggle_content_description's 2131689584 lies just before path_password_eye's
        // 2131689585, so the alphabetical-to-numeric order still holds.
        password_toggle_content_description = 2131689584;
    }
}
