/*
 * Generates texture atlases and particle effect files under src/main/assets from the region table
 * below, drawing each region as a coloured shape with optional text. main loads the font and
 * splits the table into sections. parse expands each section's tokens into R records, and atlas
 * packs, draws and writes one set of page images and one .atlas file per section. particles writes
 * the .p files last. draw relies on the static font set in main, and the static dark counter runs
 * across all sections, so dark hues depend on the order in which regions are drawn.
 */
import java.awt.*;
import java.awt.geom.*;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.*;
import java.util.*;
import java.util.List;
import java.util.regex.*;
import javax.imageio.ImageIO;

/** Placeholder atlases (libGDX 0.9.9 format) and particle files into src/main/assets: java tools/MakeAssets.java */
public class MakeAssets {
  // "@atlas", then a token per region: name:WxH/class=Word (size and class carry on). {a-b}: number run in the
  // name, [a-b]: index run (findRegions). Word: '_' space, '#' the number. '+' adds a darker x_pressed twin
  // (of x_normal or x); '%' translucent.
  static final String TABLE = """
@common black:8x8/x% dark_background:480x800%
@dialog buy_sucess:260x60/t=Bought! upgrade_sucess=Upgraded! cacel:150x60/u=Cancel cancel_pressed=Cancel ensure=OK+
dialog_bg:440x240/p rechange_screen_dialog_bg:440x300 challenge_content:463x480
@digital {0-9}:30x40/t=# challenge{0-9}:24x32=# dec:22x30=- di:30x40=No ming=th num1:220x30=0123456789
num2:200x26=0123456789
@explode fly_bruise{1-10}:100x100/O missile_explode{1-5}:64x64 enemy_bruise0{1-5} explode_small{1-5}:48x48
explode_mid{1-5}:128x128 boss_explode{1-9}:256x256 laser{1-5}:60x60 full_screen_expl{1-7}:480x800%
@game_screen {0-9}:30x40/t=# boss_blood_bar1:300x16/k boss_blood_bar2/f game_plane_blood_bar_bg:150x14/k
game_plane_blood_bar/f boss_image_add_blood:40x40/G=+ game_bullet_level{1-3}=P# settlement_stone1:24x24
settlement_stone2:32x32 settlement_stone3:40x40 star1:50x50/Y star2/S cool:200x60/t=Cool! good=Good! nice=Nice!
perfect=Perfect! multi_kill:120x50=Combo game_boss_warning:160x40=Warning! game_skill_text:60x20=Skill
game__libao_tuhao_title:260x50=Deluxe_Pack game__libao_xinshou_title=Starter_Pack pause_image_title:130x50=Paused
game_recommend_image:80x80=Offer game_recommend_title:130x44=Offer game_supply_shield_title:220x50=Shield
game_supply_bomb_title=Bomb game_supply_life_title=Life heti_text:160x60=Merge resurgence_title:180x50=Revive
resurgence_text:360x30=Revive_now? resurgence_text2=Use_a_life? settlement_failed:240x60=Failed
settlement_sucess=Success! libao_sure_normal:220x64/u=Buy+ game_add_blood:60x60=+HP game_equip_btn:64x64=Equip
game_image_pause:48x48=|| pause_btn_continue_normal:130x56=Continue+ pause_btn_shop_normal=Shop+
pause_btn_exit_normal=Exit+ game_pause_xinshou_normal:284x60=Starter_Pack+ game_pause_tuhao_normal=Deluxe_Pack+
game_recommend_dialog_buy:200x60=Buy+ resurgence_life:220x64=Use_life+ settlement_back_normal:180x60=Back+
settlement_continue_normal=Next+ settlement_equip_normal=Equip+ settlement_replay_normal=Replay+
game__libao_tuhao_bg:463x520/p game__libao_tuhao_content:340x280 game__libao_xinshou_content
game_boss_warning_bg:300x80 game_skill_bg:80x80 pause_bg:450x300 game_recommend_dialog_bg:463x380
game_supply_bg:463x360 game_supply_shield_content:340x150 game_supply_bomb_content game_supply_life_content
heti_bg:480x260 heti_left:200x180 heti_right resurgence_content:300x150 settlement_bg:440x420
@jpg background:480x800/d boss_screen_bg level_bg main_bg game_bg1 game_bg11 game_bg2 game_bg21 game_bg3 game_bg4
game_bg5 game_bg52 anim_heti{1-19}:480x400 content_style:464x620/p setting_bg:443x211 shop_bottom:440x60
main_image2:480x300/t=Title
@level_screen boss_screen_anim{1-7}:452x380/d boss_screen_btn_left:80x80/u=< boss_screen_btn_right=>
boss_screen_challenge_normal:250x70=Fight+ boss_screen_open=Open+ boss_screen_unopen=Locked
challenge_btn_normal:180x60=Unlock+ challenge_giveup=Give_up level_btn_back_normal:182x51=Back+
challenge_seal:150x150/t=Sealed challenge_text:150x40=Challenge digital[0-9]:22x30=# level_mode_title:438x50=Levels
level_image_libao:118x100=Gift level_image_shouchong:118x30=First_buy level_image_tuhao=Deluxe
level_image_xinshou=Starter empty_star:20x20/S full_star/Y floor[0-2]:100x100/G% floor_normal:80x80
photo_frame:120x120/p
@main_screen main_btn_start_normal:180x60/u=Start+ challenge=Challenge+ main_btn_shop_normal=Shop+
main_btn_setting_normal=Settings+ day_task_normal:140x60=Daily+ honor_normal=Honor+ close:50x50=X check:40x40=OK
get_award:90x40=Get recharge_normal:200x60=Buy+ new[0-2]:40x24/t=New honor_title:140x44=Honor task_bg:451x230/p
honor_bg:460x600 shouchong_bg:440x400 progress_box:200x24/k progress:192x16/f honor_jiangzhang:80x80/G
@other constellation[0-11]:480x720/d
@plane boss1:240x220/R boss2:240x160 boss3:240x120 boss4 boss5:250x220 boss6:160x110 boss7:240x140 boss8:240x150
boss9:260x200 boss9_render boss10:240x130 boss11:210x110 boss12:240x180 boss13:240x120 boss9_cannon:60x80
boss11_cannon:64x64 boss12_p0:400x330 boss12_p{1-2}:100x120 boss12_p{3-6}:80x80 boss12_p7:40x40 boss12_p8:20x40
boss12_p9:50x50 boss12_p10:30x30 boss12_p11:40x40 enemy2:70x50 enemy4:90x70 enemy5 enemy6 enemy7 enemy9:110x70
enemy11 enemy12:110x60 enemy14 enemy15:60x60 enemy17:118x80 enemy19:140x80 enemy20:24x48 enemy23:120x70 enemy24
enemy32_p1:80x60 enemy32_p{2-4}:80x50 obstacle16:50x50 obstacle17 obstacle18 obstacle21 stone1:40x40/G
stone2:50x50 stone3:60x60 stone4:70x70 bullet{1-2}:16x16/Y bullet{4-8} bullet10 bullet13 bullet14 bullet18
bullet{20-23} bullet3:14x24 bullet{31-34} bullet9:16x32 bullet16 bullet17 bullet30 bullet{35-37}
bullet25_bg:20x20/y bullet26_bg:40x40 baozou_laser:60x64 plane{1-5}:140x120/B shield:180x180/G%
userplane_heti_tag:60x30/t=Merge
@recharge_screen background:452x90/p buy:100x44/u=Buy gem:40x40/G recharge:200x50/t=Recharge
@setting_screen setting_title:140x44/t=Settings setting_image_music:88x44=Music setting_image_sound=Sound
checked:40x40=\u2713
@shop_screen fly_bg:380x225/p fly_decorate:180x160 parts_decorate:90x120 weapon_background:125x180
upgrade_background:450x100 heti_content_bg:464x540 heti_item_bg:407x90 menu:414x50 heti_item_bg_selected/h
dark_background:450x100/x% fly_normal:140x120/B fly_light_wave fly_small_bmob fly_bmob fly_z fly_normal_parts:60x80/C
fly_light_wave_part fly_small_bmob_parts fly_bmob_parts fly_z_parts atomic_bomb:60x60/G=Bomb blood=HP life=Life
shield=Shield gem:30x30 colous_progress:180x14/f drak_progress/k buy_bt:110x40/u=Buy upgrade:100x44=Upgrade
upgrade_buy=Buy use=Use heti_start_btn_normal:200x60=Start+ enter_normal:44x44=++ next_normal:200x60=Next+
fly_pressed:140x50=Planes weapon_pressed=Items upgrade_pressed=Upgrade have:70x40/t=Owned used=In_use
heti_title:200x50=Merge shop=Shop
@splash_screen xuanyou_logo:480x800/d=Logo
@loading loading_bg:32x22/k loading_cover/f loading_text:140x36/t=Loading...
@main_anim main_anim[0-2]:140x120/B
@particle particle:16x16/W%
""";
  // Class colours, upper case = ellipse: p panel, u button, t label, k/f bar back/fill, x black, h selected,
  // y/Y bullet, B player, C convoy, R enemy, G pickup, O explosion, W white, S grey; d dark background.
  static final String CLASSES = " p8A9098 uA8D8F8 tF0C850 k2A3A2A f30D040 x000000 h5A8AC0 yF0D020 YF0D020 B3070E0"
    + " C60A8F0 RD04020 G20C0A0 OF08020 WFFFFFF S707070";
  /**
   * Groups: 1 name, 2 run bracket, 3 and 4 run bounds, 5 and 6 size, 7 class, 8 word, 9 '+', 10
   * '%'. The word is lazy, so a trailing '+' or '%' falls to groups 9 and 10:
   * "enter_normal:44x44=++" gives the word "+" plus a pressed twin, while "=+" keeps "+" as the
   * word, since the word needs at least one character.
   */
  static final Pattern TOK = Pattern.compile(
    "([^{\\[:/=%]*)(?:([{\\[])(\\d+)-(\\d+)[\\]}])?(?::(\\d+)x(\\d+))?(?:/(\\w))?(?:=(.+?))?(\\+?)(%?)");
  /**
   * The path is relative, so files land in the app's assets only when the tool runs from the
   * project root.
   */
  static final String OUT = "src/main/assets/";
  /**
   * Set once in main before any atlas is drawn; draw derives every text size from it.
   */
  static Font font;
  /**
   * Counts the dark-class regions drawn so far in the whole run; each one takes the next hue step.
   */
  static int dark;

  /**
   * One region. index is -1 except in [a-b] runs, cls picks colour and shape, word (when not null)
   * is drawn centred, and clear draws the region translucent. As a record it compares by value,
   * and atlas keys its position map on it, so two regions equal in every component would share one
   * entry.
   */
  record R(String name, int index, int w, int h, char cls, String word, boolean clear) {}

  public static void main(String[] args) throws Exception {
    // If the font file is absent, createFont throws before any directory or file is written.
    font = Font.createFont(Font.TRUETYPE_FONT, new File("/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf"));
    Files.createDirectories(Path.of(OUT, "particle"));
    Files.createDirectories(Path.of(OUT, "image"));
    // substring(1) drops the first '@' so the split yields no empty section. Each section's first
    // word is the atlas name: "@level_screen boss_screen_anim{1-7}..." gives the atlas
    // level_screen.
    for (String a : TABLE.trim().substring(1).split("\\s*@")) {
      String[] t = a.split("\\s+");
      atlas(t[0], parse(Arrays.copyOfRange(t, 1, t.length)));
    }
    particles();
  }

  /**
   * Size and class carry from token to token within one section and start at 0x0 and 'p', so each
   * section's first token needs a size.
   */
  static List<R> parse(String[] tokens) {
    List<R> out = new ArrayList<>();
    int w = 0, h = 0;
    char cls = 'p';
    for (String t : tokens) {
      Matcher m = TOK.matcher(t);
      if (!m.matches()) throw new IllegalArgumentException(t);
      // Only a token with :WxH changes the size: after "boss3:240x120", the token "boss4" gets
      // 240x120 too.
      if (m.group(5) != null) { w = Integer.parseInt(m.group(5)); h = Integer.parseInt(m.group(6)); }
      if (m.group(7) != null) cls = m.group(7).charAt(0);
      // A '{a-b}' run appends each number to the name, while an '[a-b]' run keeps the name and
      // stores the number as the index. Without a bracket, a and b are both 0, so the loop runs
      // once with k = 0.
      boolean run = "{".equals(m.group(2)), idx = "[".equals(m.group(2));
      int a = m.group(2) == null ? 0 : Integer.parseInt(m.group(3)), b = m.group(2) == null ? 0 : Integer.parseInt(m.group(4));
      for (int k = a; k <= b; k++) {
        String name = m.group(1) + (run ? k : "");
        // A '#' in the word becomes k: "{0-9}:30x40/t=#" yields regions 0 to 9, each labelled with
        // its own digit.
        String word = m.group(8) == null ? null : m.group(8).replace('_', ' ').replace("#", "" + k);
        boolean clear = !m.group(10).isEmpty();
        out.add(new R(name, idx ? k : -1, w, h, cls, word, clear));
        // The twin drops a trailing _normal before adding _pressed (main_btn_start_normal gives
        // main_btn_start_pressed, ensure gives ensure_pressed). It keeps the same size and class,
        // and colour darkens it because its name contains "pressed".
        if (!m.group(9).isEmpty()) out.add(new R(name.replaceAll("_normal$", "") + "_pressed", -1, w, h, cls, word, clear));
      }
    }
    return out;
  }

  /** Shelf-packs tallest first into pages of at most 2048x2048, each cut to a power-of-two size. */
  static void atlas(String name, List<R> rs) throws Exception {
    // Packing goes tallest first; List.sort is stable, so regions of equal height keep table
    // order. The writing loop below walks rs, so the .atlas lists regions in table order whatever
    // their placement.
    List<R> order = new ArrayList<>(rs);
    order.sort((p, q) -> q.h - p.h);
    // Maps each region to {page, x, y}.
    Map<R, int[]> at = new HashMap<>();
    // Each int[2] holds a page's used extent (right-most and bottom-most edge), rounded up later
    // by pot.
    List<int[]> pages = new ArrayList<>(List.of(new int[2]));
    int x = 0, y = 0, rowH = 0;
    for (R r : order) {
      // A region that would pass x 2048 starts a new shelf below the tallest region of the current
      // one, with a 2-pixel gap.
      if (x + r.w > 2048) { x = 0; y += rowH + 2; rowH = 0; }
      // A region that would then pass y 2048 starts a new page at its origin.
      if (y + r.h > 2048) { pages.add(new int[2]); x = y = rowH = 0; }
      int[] e = pages.get(pages.size() - 1);
      at.put(r, new int[] {pages.size() - 1, x, y});
      e[0] = Math.max(e[0], x + r.w);
      e[1] = Math.max(e[1], y + r.h);
      // Regions in a shelf sit 2 pixels apart so that neighbours never touch.
      x += r.w + 2;
      rowH = Math.max(rowH, r.h);
    }
    StringBuilder sb = new StringBuilder();
    for (int p = 0; p < pages.size(); p++) {
      // Page files are named name.png, then name2.png, name3.png and so on.
      String png = name + (p > 0 ? p + 1 : "") + ".png";
      // A page used up to 900x1300 becomes a 1024x2048 image.
      BufferedImage img = new BufferedImage(pot(pages.get(p)[0]), pot(pages.get(p)[1]), BufferedImage.TYPE_INT_ARGB);
      Graphics2D g = img.createGraphics();
      g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
      // Each page block starts with a blank line, which the libGDX atlas reader takes as the start
      // of a new page.
      sb.append("\n" + png + "\nformat: RGBA8888\nfilter: Nearest,Nearest\nrepeat: none\n");
      for (R r : rs) {
        int[] q = at.get(r);
        // Every page pass walks the full list and skips regions placed on other pages.
        if (q[0] != p) continue;
        draw(g, r, q[1], q[2]);
        // orig equals size and offset is 0 because regions are drawn whole and unrotated.
        sb.append(r.name + "\n  rotate: false\n  xy: " + q[1] + ", " + q[2] + "\n  size: " + r.w + ", " + r.h
          + "\n  orig: " + r.w + ", " + r.h + "\n  offset: 0, 0\n  index: " + r.index + "\n");
      }
      ImageIO.write(img, "png", new File(OUT + "image/" + png));
    }
    // The .atlas text is written once, after all of the section's pages.
    Files.writeString(Path.of(OUT, "image", name + ".atlas"), sb);
  }

  /**
   * Gives the smallest power of two not below n: 480 gives highestOneBit(479) = 256, doubled to
   * 512. 512 stays 512, and 1 or less gives 1.
   */
  static int pot(int n) {
    return n <= 1 ? 1 : Integer.highestOneBit(n - 1) << 1;
  }

  static void draw(Graphics2D g, R r, int x, int y) {
    Color c = colour(r);
    // Uppercase class letters draw ellipses. Regions with a word get rounded corners; plain ones
    // stay square.
    boolean oval = Character.isUpperCase(r.cls), round = r.word != null;
    // Border width is 1 pixel when the short side is under 12, else 2; black:8x8 gets 1.
    int b = Math.min(r.w, r.h) < 12 ? 1 : 2;
    if (r.clear) {
      // Translucent regions get a single fill at alpha 150 of 255, with neither a border nor
      // rounded corners.
      g.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(), 150));
      g.fill(shape(x, y, r.w, r.h, oval, false));
    } else {
      // Otherwise the whole shape is filled two shades darker, then the body is inset by b on each
      // side, leaving a b-pixel rim.
      g.setColor(c.darker().darker());
      g.fill(shape(x, y, r.w, r.h, oval, round));
      g.setColor(c);
      g.fill(shape(x + b, y + b, r.w - 2 * b, r.h - 2 * b, oval, round));
    }
    if (r.word == null) return;
    // Text is near-black on light fills and white on dark ones, weighing red, green and blue by
    // .299, .587 and .114 against 128.
    g.setColor(.299 * c.getRed() + .587 * c.getGreen() + .114 * c.getBlue() > 128 ? new Color(0x1A1A1A) : Color.WHITE);
    int n = r.word.equals("0123456789") ? 10 : 1; // digit strip: one digit per equal cell
    // num1:220x30 gives ten 22-pixel cells; a single word uses the full width as one cell.
    float cw = (float) r.w / n;
    for (int i = 0; i < n; i++) {
      String t = n == 1 ? r.word : r.word.substring(i, i + 1);
      // Size starts at 60% of the height, capped at 56; num1's 30-pixel height gives 18.
      float size = Math.min(r.h * 0.6f, 56);
      float tw = g.getFontMetrics(font.deriveFont(size)).stringWidth(t);
      // Text wider than 84% of its cell shrinks in proportion to fit that width.
      if (tw > cw * 0.84f) size *= cw * 0.84f / tw;
      g.setFont(font.deriveFont(size));
      // Each string is centred in its cell. The baseline treats 0.72 of the size as the glyph
      // height, so the text sits near mid-height.
      g.drawString(t, x + i * cw + (cw - g.getFontMetrics().stringWidth(t)) / 2f, y + (r.h + size * 0.72f) / 2f);
    }
  }

  /**
   * The corner arc is the short side divided by 2.5, at most 24: a 180x60 button gets 24 and a
   * 40x40 one gets 16. The ellipse takes precedence when both flags are set.
   */
  static Shape shape(float x, float y, float w, float h, boolean oval, boolean round) {
    float a = Math.min(Math.min(w, h) / 2.5f, 24);
    return oval ? new Ellipse2D.Float(x, y, w, h)
      : round ? new RoundRectangle2D.Float(x, y, w, h, a, a) : new Rectangle2D.Float(x, y, w, h);
  }

  static Color colour(R r) {
    // hs is the hash of name plus index with the sign bit cleared, so hs % 9 runs from 0 to 8.
    int hs = (r.name + r.index).hashCode() & 0x7fffffff, i = CLASSES.indexOf(" " + r.cls);
    // The 'd' class is not listed in CLASSES and returns here, before the lookup. The hue advances
    // .618 of a turn per call, wrapped into 0 to 1, at low brightness.
    if (r.cls == 'd') return Color.getHSBColor(dark++ * .618f % 1, .55f, .25f); // a new hue for each
    // The base colour is read from the six hex digits after the class letter in CLASSES.
    Color c = new Color(Integer.parseInt(CLASSES.substring(i + 2, i + 8), 16));
    float[] f = Color.RGBtoHSB(c.getRed(), c.getGreen(), c.getBlue(), null);
    // The hue shifts by -4 to 4 steps of .006 (at most .024), only on colours with saturation
    // above .2; getHSBColor wraps hues outside 0 to 1.
    if (f[1] > .2f) f[0] += (hs % 9 - 4) * .006f; // small per-name hue shift
    // Pressed twins get half the brightness of the region they copy.
    return Color.getHSBColor(f[0], f[1], r.name.contains("pressed") ? f[2] * .5f : f[2]);
  }

  /** One emitter per file, sections in the order 0.9.9's ParticleEmitter.load reads them. */
  static void particles() throws Exception {
    // Effect names alternate with hex tints in one array, so the loop steps by two.
    String[] p = ("hit_enemy FFB030 powerup_green 40FF60 powerup_blue 4080FF powerup_red FF4040 baozou FF60FF"
      + " user_fire FFE060 life_supply 60FF90 nuclear FF8020 shield 60E0FF mission FFFFFF hola FFD0FF").split(" ");
    for (int i = 0; i < p.length; i += 2) {
      Color c = new Color(Integer.parseInt(p[i + 1], 16));
      // Every effect shares the same emitter and differs only in its tint, which is written as 0
      // to 1 floats. The emitter gives 500 ms bursts of up to 40 particles that live 600 ms each
      // and move at velocity 60 to 120 at any angle, with scale 16 shrinking to 0 and transparency
      // 1 fading to 0, drawn additively.
      Files.writeString(Path.of(OUT, "particle", p[i] + ".p"), p[i] + "\n" + off("Delay")
        + "- Duration - \nlowMin: 500.0\nlowMax: 500.0\n- Count - \nmin: 0\nmax: 40\n- Emission - \n" + val(60, 60, 1)
        + "- Life - \n" + val(600, 600, 1) + off("Life Offset") + off("X Offset") + off("Y Offset")
        + "- Spawn Shape - \nshape: point\n- Spawn Width - \n" + val(0, 0, 1) + "- Spawn Height - \n" + val(0, 0, 1)
        + "- Scale - \n" + val(16, 16, 0) + "- Velocity - \nactive: true\n" + val(60, 120, 1)
        + "- Angle - \nactive: true\n" + val(0, 360, 1) + off("Rotation") + off("Wind") + off("Gravity")
        + "- Tint - \ncolorsCount: 3\ncolors0: " + c.getRed() / 255f + "\ncolors1: " + c.getGreen() / 255f
        + "\ncolors2: " + c.getBlue() / 255f + "\ntimelineCount: 1\ntimeline0: 0.0\n- Transparency - \n" + val(1, 1, 0)
        + "- Options - \nattached: false\ncontinuous: false\naligned: false\nadditive: true\nbehind: false\n"
        + "- Image Path -\nparticle.png\n");
    }
  }

  /**
   * Inactive optional sections carry only the active flag; the loader reads no values for them.
   */
  static String off(String section) {
    return "- " + section + " - \nactive: false\n";
  }

  /** A ScaledNumericValue: low 0, high hiMin..hiMax, scaled from 1 to end over the effect or particle life. */
  static String val(float hiMin, float hiMax, float end) {
    // Low is fixed at 0, and scaling runs from 1 at timeline 0 to end at timeline 1. So val(16,
    // 16, 0) starts at 16 and falls to 0, while an end of 1 keeps the value constant.
    return "lowMin: 0.0\nlowMax: 0.0\nhighMin: " + hiMin + "\nhighMax: " + hiMax + "\nrelative: false\n"
      + "scalingCount: 2\nscaling0: 1.0\nscaling1: " + end + "\ntimelineCount: 2\ntimeline0: 0.0\ntimeline1: 1.0\n";
  }
}
