/*
 * Builds a help form with a fixed list of topics, shows itself at once and handles its own
 * title-bar and list actions. Back returns to backScreen. Select opens an AlertDialog with the
 * title and text of the item at the editor's selected index, and passes this menu to the dialog.
 * Any other action value is handled as Select.
 */
package unnamed;

import com.dream.buzzme2.AppMain;
import multime.MultiME;

final class HelpMenu extends FormScreen implements ActionListener {
	private MainMenu backScreen;

	static {
		MultiME.classLoaded("jo");
	}

	public HelpMenu(MainMenu parent, MainMenu backScreen){
		super("Help", true, false, GlobalState.navyShades);
		this.backScreen = backScreen;
		// All eight items share one rounded box with gold shades, and each item is the area width
		// minus 20 wide.
		int areaWidth = editor.getContentWidth();
		RoundedBox box = new RoundedBox(areaWidth - 10, 0, 5, 5);
		box.setRange(GlobalState.goldShades);
		editor.add(new TitledItem2("Registrasi", null, null, box, null, areaWidth - 20));
		editor.add(new TitledItem2("Sistem Poin", null, null, box, null, areaWidth - 20));
		editor.add(new TitledItem2("Invite", null, null, box, null, areaWidth - 20));
		editor.add(new TitledItem2("Chatting", null, null, box, null, areaWidth - 20));
		editor.add(new TitledItem2("Blog", null, null, box, null, areaWidth - 20));
		editor.add(new TitledItem2("Photo", null, null, box, null, areaWidth - 20));
		editor.add(new TitledItem2("Selebritis", null, null, box, null, areaWidth - 20));
		editor.add(new TitledItem2("Tarif", null, null, box, null, areaWidth - 20));
		titleBar.setLeftLabel("Back");
		titleBar.setRightLabel("Select");
		
		// The same listener serves the title bar and the editor, so both feed onAction.
		titleBar.setListener(this);
		editor.listener = this;
		// The constructor shows the screen itself, so creating a HelpMenu is enough to display it.
		AppMain.setScreen(this);
		}
	public final void onAction(Sprite target, String value){
		if("Back".equals(value)){
			AppMain.setScreen(backScreen);
			return;
		}
		if("Select".equals(value)){
			String title = null;
			String text = null;
			// The cases follow the order in which the items were added. The default covers index 7
			// and any other index, and all of these show the last topic.
			switch(editor.selectedIndex){
			case 0:
				title = "Registrasi";
				text = "Setelah kamu men-download aplikasi, kamu harus register terlebih dahulu dengan memasukkan nickname dan password yang kamu inginkan dan mengisi biodata. i-room menggunakan sistem berlangganan yang berfungsi sebagai masa aktif nickname kamu. Setelah melakukan register kamu berhak mendapatkan masa aktif selama 30 hari."; 
				break;
			case 1:
				title = "Sistem Poin";
				text = "Dengan Rp. 5000,- + ppn kamu akan mendapatkan poin sebanyak 500 poin. Poin digunakan untuk melihat profile user lain (50 poin), foto pengguna lain (50 poin), dan invite temanmu secara offline (50 poin). Untuk mengetahui poin kamu, kamu tinggal klik cek poin.";
				break;
			case 2:
				title = "Invite";
				text = "Kamu bisa mengajak teman / kerabat kamu untuk bergabung di i-room. Caranya pilih Invite kemudian masukkan nickname kamu dan nomer hp teman / kerabat yang kamu undang. Teman / kerabat kamu akan menerima SMS yang berisi cara men-download i-room.";
				break;
			case 3:
				title = "Chatting";
				text = "Selain kamu bisa chatting berdua saja dengan teman kamu, kamu juga bisa chatting di room. Bila kamu menjadi host dari suatu room, kamu dapat menentukan topik apa yang ingin dibicarakan, jumlah orang dalam room tersebut, dan juga kamu punya hak untuk melarang (ban) dan mengusir (kick) user lain ke dalam room.";
				break;
			case 4:
				title = "Blog";
				text = "Di blog, kamu bebas untuk meng-ekpresikan diri dalam tulisan dan kamu juga bisa memasukkan foto. Bila HP kamu mendukung, kamu dapat langsung memasukkan foto. Bila tidak, kamu bisa memasukkan photo melalui website";
				break;
			case 5:
				title = "Photo";
				text = "Kamu bisa meng-upload photo langsung dari HP kamu. Bila kamu tidak dapat meng-upload foto dari HP, jangan kecewa dulu. Kamu masih bisa memasukkan lewat website.";
				break;
			case 6:
				title = "Selebritis";
				text = "Untuk ngobrol dengan artis kesayangan kamu, masuk ke menu celebrities dan nikmati ngobrol sepuasanya, liat profile dan photo artis kesayangan kamu.";
				break;
			default:
				title = "Tarif";
				text = "Tariff berlangganan i-room adalah Rp. 5.000 / bulan, dengan kapasitas blog dengan 5 foto. Untuk poin, Rp. 5.000, kamu akan mendapatkan 500 poin. Note: Harga belum termasuk PPN.";
			}
			// The dialog gets this menu, so closing it can return here with the selection kept.
			AppMain.setScreen(new AlertDialog(title, text, this));
			return;
		}
		// Any other value re-enters as "Select", so an action from the editor opens the selected
		// topic.
		onAction(null, "Select");
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("jo");
	}

	public static void staticSuperCleaningRoutine() {}
}
