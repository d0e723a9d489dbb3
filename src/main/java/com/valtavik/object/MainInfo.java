package com.valtavik.object;

/**
 * Current user's profile and balances. Field defaults apply until real values are assigned.
 */
public class MainInfo {
    /**
     * chip and money both start at 1000000.
     */
    public long chip = 1000000l;
    /**
     * ID
     */
    public long userID;
    /**
     * Chứng minh thư
     */
    public String cmnd = "";
    /**
     * displayname là tên hiển thị trong game
     */
    public String displayname = "";
    /**
     * Email
     */
    public String email = "";
    /**
     * Số vòng chơi
     */
    public long exp = 0l;
    /**
     * giới tính 1: nam, 0: nữ
     */
    public byte gioitinh = 0;
    /**
     * Link Avatar
     */
    public String link_Avatar = "";
    /**
     * Tổng số tiền trong tài khoản chính
     */
    public long money = 1000000l;
    /**
     * name là tên đăng nhập
     */
    public String name = "";
    public String nick = "";
    /**
     * Số máu
     */
    public int num_shit = 0;
    /**
     * Số điện thoại
     */
    public String phoneNumber = "";
    public int idAvata = 0;
    /**
     * level starts at 1, while level_vip starts at 0.
     */
    public int level = 1;
    public int level_vip = 0;

    /**
     * This field has no initializer, so it stays null until set. The same holds for the arrays and
     * score below.
     */
    public String LanDangNhapCuoi;
    /**
     * Thời gian chơi tổng
     */
    public long total_time_play = 0;
    /**
     * Tổng mạnh thẻ nạp
     */
    public long total_money_charging = 0;
    /**
     * Thời gian mở rương sever
     */
    public long timeRuongServer = 0;
    /**
     * Số GD thành công
     */
    public int soGDThanhCong;
    /**
     * Số lần thắng
     */
    public String soLanThang;
    /**
     * Số lần thua
     */
    public String soLanThua;
    /**
     * Số tiền lớn nhất
     */
    public long soTienMax;
    /**
     * Số chip lớn nhất
     */
    public long soChipMax;
    /**
     * Danh sách tên avatar
     */
    public String listNameAvatar[];
    public String cardName[];
    /**
     * Danh sách id avatar
     */
    public int listAvatar[];
    /**
     * Lịch sử kết quả
     */
    public int[][] score;
    public long score_vip;

    public MainInfo() {

    }

}
