/*
 * Runs the main game scene: a scrolling backdrop image seen through a camera, with NPC group
 * markers, animations, a hand sprite, HUD, shortcut menu, notification icons and a mini-map drawn
 * over it. setNpcGroup turns each NpcGroup into an NpcGroupAlert component, and setScene picks the
 * backdrop image that bounds the camera. The camera has a current position (cameraX/Y) and a
 * target (destX/Y): moveScene steps it toward the target on each update, while key-driven
 * selection moves the target and pointer dragging sets both at once. openNpcGroup acts on the
 * selected group by raising a UI event, sending a server message or opening an NPCFrame, depending
 * on the group's functionId. Public methods lock the frame, and the coms and anims vectors are
 * also locked on their own while they are changed or walked.
 */
package com.valnorio.ui.frame;

import com.valnorio.Window;
import com.valnorio.comm.Message;
import com.valnorio.control.DealUI;
import com.valnorio.data.NpcGroup;
import com.valnorio.engine.animation.SpritePlayer;
import com.valnorio.res.image.ImageLoader;
import com.valnorio.res.image.ImageManager;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.CommandButton;
import com.valnorio.ui.base.Hud;
import com.valnorio.ui.base.ImageItem;
import com.valnorio.ui.base.NpcGroupAlert;
import com.valnorio.ui.base.ProgressBarFrame;
import com.valnorio.ui.base.ShortcutMenu;
import com.valnorio.util.Draw;
import com.valnorio.util.Point;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class SceneFrame
    extends Frame {
  /**
   * Pointer states: normal waits for a release, pointed starts after a release, and move-camera
   * starts once the pointer moves during a drag; the soft-key events only run in the first two.
   */
  private static final byte STATE_NORMAL = 1;
  private static final byte STATE_POINTED = 2;
  private static final byte STATE_MOVE_CARMER = 3;

  /**
   * Backdrop image ids used by setScene; the city image's size also caps the frame's size in the
   * constructor.
   */
  private static final int SCENE_IMAGE_ID_CITY = 1000;
  private static final int SCENE_IMAGE_ID_FIELD2 = 1002;
  private static final int SCENE_IMAGE_ID_FIELD1 = 1003;

  /**
   * Mini-map box size in pixels; scene coordinates are scaled into it by dividing by imageWidth /
   * 60 and imageHeight / 40.
   */
  private static final int MAP_WIDTH = 60;
  private static final int MAP_HEIGHT = 40;
  private static final int MAP_BACK_COL = 0x66000000;
  /**
   * Largest step, in pixels per axis, that moveScene moves the camera on one update.
   */
  private static final int BACK_MOVE_LEN = 24;
  /**
   * -1 means no backdrop has been chosen yet: drawMap and drawMiniMap skip drawing it, and
   * setScene destroys no previous image.
   */
  private int sceneImageId = -1;

  private NpcGroup[] npcGroups; //npc组
  private NpcGroupAlert npcGroupAlerts[]; //NPC组提示
  private boolean isChangeScene; //正在改变场景
  private boolean isMoveComByKey;
  private int state = STATE_NORMAL;
  /**
   * Target top-left that moveScene steers the camera toward; it is stored without clamping.
   */
  private int destX, destY; //横卷轴目标 左上角当前坐标
  /**
   * Current top-left of the visible window inside the backdrop, kept by setCameraX/Y within 0 ..
   * image size minus frame size.
   */
  private int cameraX, cameraY; //宽卷轴 左上角目前低坐标;
  /**
   * Last pointer position; each drag step moves the camera by the change from it and then replaces
   * it.
   */
  private int pointedX, pointedY; //中间变量 用来保存点击时的坐标;

  private ImageItem nearPlayerIi; //附近玩家
  private ImageItem priMsgIi; //新的私聊信息
  private ImageItem mailIi; //新的邮件
  private ImageItem getGiftOlIi; //在线获取礼物
  private Button leftCommandButton; //软件按键左
  private Button rightCommandButton; //软件按键右
  private Hud hud; //hud显示

  private ShortcutMenu shortcutMenu; //快捷菜单
  private Vector anims; //动画
  private SpritePlayer handSp; //手
  public SceneFrame() {
    setComTextId(-1, -1);
    setComEvent(15028, 16406);

    int imgWidth = ImageManager.getImageWidth(SCENE_IMAGE_ID_CITY);
    int imgHeight = ImageManager.getImageHeight(SCENE_IMAGE_ID_CITY);
    // The frame is the screen capped by the city image, centred on screen: a 240x320 screen with a
    // 480x280 image gives a 240x280 frame centred at (120,160).
    int width = (Pub.screenWidth < imgWidth) ? Pub.screenWidth : imgWidth;
    int height = (Pub.screenHeight < imgHeight) ? Pub.screenHeight : imgHeight;

    setBounds(Pub.screenWidth >> 1, Pub.screenHeight >> 1, width, height);
    setAnchor(Graphics.VCENTER | Graphics.HCENTER);
    setFullScreen();
    setComMoveOneLine(false);
    setKeySpaceTime(600);
    leftCommandButton = Button.createGameLeftCommandButton();
    leftCommandButton.setPosition(0, Pub.screenHeight);
    rightCommandButton = Button.createGameRightCommandButton();
    rightCommandButton.setPosition(Pub.screenWidth, Pub.screenHeight);
    rightCommandButton.setAnchor(Graphics.RIGHT | Graphics.BOTTOM);
    hud = new Hud();
    setFrameType(FrameType.SCENE);
    //初始化快捷菜单
    shortcutMenu = new ShortcutMenu(getWidth() >> 1, getHeight(),
                                    Graphics.BASELINE | Graphics.HCENTER);
    anims = new Vector();
    // Hand sprite that marks the selected group; it is advanced in updata and drawn in scene
    // coordinates in paint.
    handSp = new SpritePlayer(7);
    handSp.setAction(0, -1);
    initComs();
  }

  //初始化图片控件 do
  private synchronized void initComs() {
    int offX = START_OFFX;
    int offY = START_OFFY;
    // The near-player icon exists only on the high-screen version, at the right edge and vertical
    // middle; on other versions drawMiniMap writes the nearby-players text.
    if (Tools.isHightScreenVer()) {
      offX = getWidth();
      offY = getHeight() >> 1;
      nearPlayerIi = new ImageItem(253, offX, offY,
                                   Graphics.RIGHT | Graphics.VCENTER);
      nearPlayerIi.setEvent(15203);
      nearPlayerIi.setCanPonint(true);
      nearPlayerIi.setCanSelected(false);
    }
    // The mail icon sits top-centre; the gift icon's right edge lies one mail-icon width left of
    // centre and the private-message icon's left edge one width right of it. These icons are not
    // added to coms: drawItem paints them and updataItem hit-tests them.
    offX = getWidth() >> 1;
    offY = SPACE;
    mailIi = new ImageItem(16, offX, offY,
                           Graphics.TOP | Graphics.HCENTER);
    mailIi.setEvent(15204);
    mailIi.setCanPonint(true);
    mailIi.setCanSelected(false);
    int mailIiW = mailIi.getWidth();
    offX = (getWidth() >> 1) - mailIiW;
    getGiftOlIi = new ImageItem(246, offX, offY,
                                Graphics.TOP | Graphics.RIGHT);
    getGiftOlIi.setEvent(16881);
    getGiftOlIi.setCanPonint(true);
    getGiftOlIi.setCanSelected(false);
    offX = (getWidth() >> 1) + mailIiW;
    priMsgIi = new ImageItem(17, offX, offY,
                             Graphics.TOP | Graphics.LEFT);
    priMsgIi.setEvent(16544);
    priMsgIi.setCanPonint(true);
    priMsgIi.setCanSelected(false);
  }



  //移除探索中的所有npc组点 do
  private synchronized void removeAllNpcGroup() {
    // Closes every NpcGroupAlert without taking it out of coms here; drawComs skips closed
    // components.
    synchronized (coms) {
      int len = coms.size();
      for (int i = 0; i < len; i++) {
        Component com = (Component) coms.elementAt(i);
        if (com instanceof NpcGroupAlert) {
          com.close();
        }
      }
    }
  }

  //设置所有探索中的NpcGroup do
  public synchronized void setNpcGroup(NpcGroup[] ngs) {
    npcGroups = ngs;
    // Clearing anims first drops the markers of the previous group set.
    synchronized (anims) {
      anims.removeAllElements();
    }
    removeAllNpcGroup();
    int len = ngs.length;
    // Alerts are built in a local array and stored in the field only once all of them have been
    // added.
    NpcGroupAlert[] npcGroupAlerts = new NpcGroupAlert[len];
    synchronized (coms) {
      for (int i = 0; i < len; i++) {
        npcGroupAlerts[i] = new NpcGroupAlert(this, ngs[i]);
        // Widens each marker's tap area by 10 px on the left and right and 5 px on the top and
        // bottom.
        npcGroupAlerts[i].setPointAraeOffX1(10); //可点击区域偏移
        npcGroupAlerts[i].setPointAraeOffX2(10);
        npcGroupAlerts[i].setPointAraeOffY1(5);
        npcGroupAlerts[i].setPointAraeOffY2(5);
        addCom(npcGroupAlerts[i]);
        // The first alert is offered as the selection; setSeleCom accepts it only when
        // isCanMoveCom allows.
        if (i == 0) {
          setSeleCom(npcGroupAlerts[i]);
        }
        // Groups with functionId 17, the scene-change case in openNpcGroup, get an extra animated
        // sprite at the group's position, drawn by drawAnim.
        if(ngs[i].functionId == 17){
          SpritePlayer sp = new SpritePlayer(8);
          sp.setPos(ngs[i].x,ngs[i].y);
          anims.addElement(sp);
        }
      }
      this.npcGroupAlerts = npcGroupAlerts;
    }
  }

  //选择组件X坐标 do
  private int getSeleComPosX() {
    // Camera X that centres the selected group, clamped to 0 .. imageWidth - frameWidth; it
    // returns -1 when the selection is not an NpcGroupAlert. With ng.x 300, a frame 240 wide and
    // an image 480 wide, this gives 300 - 120 = 180 (maxX 240); ng.x 50 gives -70, which becomes
    // 0.
    int posX = -1;
    Component com = getSelectedCom();
    if (sceneImageId != 0 && com instanceof NpcGroupAlert) {
      NpcGroupAlert nga = (NpcGroupAlert) com;
      NpcGroup ng = nga.getNpcGroup();
      posX = ng.x - (getWidth() >> 1);
      int maxX = ImageManager.getImageWidth(sceneImageId) - getWidth();
      if (posX < 0) {
        posX = 0;
      }
      else if (posX > maxX) {
        posX = maxX;
      }
    }
    return posX;
  }

  //选择组件Y坐标 do
  private int getSeleComPosY() {
    // Same as getSeleComPosX on the vertical axis, using the image and frame heights.
    int posY = -1;
    Component com = getSelectedCom();
    if (sceneImageId != 0 && com instanceof NpcGroupAlert) {
      NpcGroupAlert nga = (NpcGroupAlert) com;
      NpcGroup ng = nga.getNpcGroup();
      posY = ng.y - (getHeight() >> 1);
      int maxY = ImageManager.getImageHeight(sceneImageId) - getHeight();
      if (posY < 0) {
        posY = 0;
      }
      else if (posY > maxY) {
        posY = maxY;
      }
    }
    return posY;
  }

  //获取Npc组 do
  public synchronized NpcGroup[] getNpcGroups() {
    return npcGroups;
  }

  //设置选择组件 do
  public synchronized void setSeleCom(Component com) {
    // The selection is ignored unless isCanMoveCom is true. Only a selection made by a game key
    // retargets the camera, and the flag is cleared so a later pointer selection does not scroll.
    // The hand is placed at the top-centre of the chosen marker.
    if (isCanMoveCom()) {
      super.setSeleCom(com);
      if (sceneImageId != 0 && com instanceof NpcGroupAlert) {
        if(isMoveComByKey){
          int destX = getSeleComPosX();
          int destY = getSeleComPosY();
          setDestPos(destX, destY);
          isMoveComByKey = false;
        }
        handSp.setPos(com.getCenterX(),com.getTopY());
      }
    }
  }

  //根据npcID 转移到NPC do
  public synchronized void toNpc(int npcId) {
    // Linear search by group id; if nothing matches, the selection and the camera stay unchanged.
    int len = npcGroupAlerts.length;
    for (int i = 0; i != len; i++) {
      if (npcGroupAlerts[i].getNpcGroup().id == npcId) {
        setSeleCom(npcGroupAlerts[i]);
        camera2Dest();
        break;
      }
    }
  }

  //选择摄像机到当前组件 do
  public synchronized void camera2Dest() {
    // Setting both the target and the camera makes the jump instant instead of stepped; resetting
    // state drops any drag in progress.
    int destX = getSeleComPosX(); //选择点的X坐标
    int destY = getSeleComPosY(); //选择点的Y坐标
    this.setDestPos(destX, destY); //移动相机到当前选择NPC组 do
    this.setCamera(destX, destY);
    state = STATE_NORMAL;
  }


  //设置相机X do
  public synchronized void setCameraX(int cameraX) {
    // Clamps to the scrollable range: an image 480 wide in a frame 240 wide allows 0..240, so 300
    // becomes 240 and -5 becomes 0.
    int maxX = ImageManager.getImageWidth(sceneImageId) - getWidth();
    if (cameraX < 0) {
      cameraX = 0;
    }
    else if (cameraX > maxX) {
      cameraX = maxX;
    }
    this.cameraX = cameraX;
    // Requests a repaint because the visible area changed.
    Window.needRePaint();
  }

  //设置相机Y do
  public synchronized void setCameraY(int cameraY) {
    int maxY = ImageManager.getImageHeight(sceneImageId) - getHeight();
    if (cameraY < 0) {
      cameraY = 0;
    }
    else if (cameraY > maxY) {
      cameraY = maxY;
    }
    this.cameraY = cameraY;
    Window.needRePaint();
  }

  //同时设置相机XY do
  public synchronized void setCamera(int cameraX, int cameraY) {
    setCameraX(cameraX);
    setCameraY(cameraY);

  }


  //设置周目标,此方法不考虑地图边界 do
  public synchronized void setDestPos(int destX, int destY) {
    // Clamping happens later, when moveScene applies each step through setCameraX/Y.
    this.destX = destX;
    this.destY = destY;
  }


  //场景相机X getX do
  public synchronized int getSceneCameraX() {
    return cameraX;
  }

  //场景相机Y getY do
  public synchronized int getSceneCameraY() {
    return cameraY;
  }


  //设置当前场景 do
  public synchronized void setScene(int sceneId) {
    int sceneImageId;
    // Scene 1 maps to the city image, 2 and 3 to the two field images, and any other id falls back
    // to the city image.
    switch (sceneId) {
      case 1: //城市
        sceneImageId = SCENE_IMAGE_ID_CITY;
        break;
      case 2:
        sceneImageId = SCENE_IMAGE_ID_FIELD1;
        break;
      case 3:
        sceneImageId = SCENE_IMAGE_ID_FIELD2;
        break;
      default:
        sceneImageId = SCENE_IMAGE_ID_CITY;
        break;
    }
    //摧毁上一个图片
    if (this.sceneImageId != -1 && sceneImageId != this.sceneImageId) {
      ImageLoader.destoryImage(this.sceneImageId);
    }
    this.sceneImageId = sceneImageId;
    // Runs after sceneImageId is stored, so setSeleCom can place the hand and retarget the camera
    // against the new image.
    Component com = getFirstCanSeleCom();
    if (com != null) {
      setSeleCom(com);
    }
  }

  //是否正在改变场景
  public synchronized boolean isChangeScene() {
    return isChangeScene;
  }

  //设置是否改变场景
  public synchronized void setChangeScene(boolean isChangeScene) {
    this.isChangeScene = isChangeScene;
  }

  //获取当前选择的NPC组 do
  public synchronized NpcGroup getSeleNpcGroup() {
    // Precondition: the selected component must be an NpcGroupAlert.
    NpcGroupAlert nga = (NpcGroupAlert) getSelectedCom();
    return nga.getNpcGroup();
  }


  //打开当前选择的NPC组 do
  public synchronized void openNpcGroup() {
    NpcGroup ng = getSeleNpcGroup();
    byte functionId = ng.functionId;
    int npcId = ((NpcGroupAlert) getSelectedCom()).getNpcGroup().id;
    // Cases that talk to the server start the loading indicator and set DealUI.isWait before
    // sending; other listed cases raise a UI event, and any unlisted id opens an NPCFrame for that
    // function.
    switch (functionId) {
      case 0:
        // Case 0 passes the group id to the event handler through carryData.
        carryData = new Integer(npcId);
        DealUI.doEvnentNotNewThread(this, 17500);
        break;
      case 5:
        UIManager.loadingStart();
        Message msg = new Message(new byte[] {
                                  0, 40});
        msg.addParam(new byte[] {
                     1});
        //发送封包
        DealUI.isWait = true;
        Pub.game_httpConnect.sendMsg(msg);
        break;
      case 9:
        UIManager.loadingStart();
        msg = new Message(new byte[] {
                          0, 49});
        msg.addParam(new byte[] {
                     5});
        //发送封包
        DealUI.isWait = true;
        Pub.game_httpConnect.sendMsg(msg);
        break;
      case 10:
        DealUI.doEvnentNotNewThread(null, 16450);
        break;
      case 14:
        UIManager.loadingStart();
        msg = new Message(new byte[] {0, 50});
        msg.addParam(new byte[] {1, 0});
        DealUI.isWait = true;
        Pub.game_httpConnect.sendMsg(msg);
        break;
      case 17:
        // Case 17 starts a scene change and sets isChangeScene, then sends the last scene id
        // followed by the group id.
        UIManager.changeSceneStart();
        ProgressBarFrame.setAlert("\u4e0b\u8f7dNPC\u7ec4\u6570\u636e");
        //当前场景还是 地图ID,NPCID
        setChangeScene(true);
        UIManager.loadingStart();
        msg = new Message(new byte[] {0, 36});
        msg.addParam(new byte[] {1, 1});
        msg.addIntParam(Pub.actor_lastSceneID);
        msg.addIntParam(npcId);
        DealUI.isWait = true;
        Pub.game_httpConnect.sendMsg(msg);
        break;
      case 18:
        DealUI.doEvnentNotNewThread(null, 16950);
        break;
      case 19:
        DealUI.doEvnentNotNewThread(null, 16232);
        break;
      case 20:
        DealUI.doEvnentNotNewThread(null, 16689);
        break;
      case 21:
        DealUI.doEvnentNotNewThread(null, 16709);
        break;
      case 22:
        DealUI.doEvnentNotNewThread(null, 17250);
        break;
      case 23:
        DealUI.doEvnentNotNewThread(null, 17260);
        break;
      case 24:
        DealUI.doEvnentNotNewThread(null, 17280);
        break;
      case 25:
        DealUI.doEvnentNotNewThread(null, 17550);
        break;
      case 26:
        DealUI.doEvnentNotNewThread(null, 17620);
        break;
      case 27:
        DealUI.doEvnentNotNewThread(null, 17680);
        break;
      default:
        // The loading indicator is ended right away because the NPCFrame needs no server reply
        // here.
        NPCFrame frame = new NPCFrame(functionId);
        UIManager.addFrame(frame);
        UIManager.loadingEnd(true);
    }
  }


  //清除所有NPC 任务状态 do
  public synchronized void clearNpcTaskState() {
    // Task state 0 is drawn on the mini-map as a plain dot.
    int len = npcGroupAlerts.length;
    for (int i = 0; i != len; i++) {
      npcGroupAlerts[i].getNpcGroup().taskState = 0;
    }
  }

  //设置探索中NPC任务状态 do
  public synchronized void setNpcTaskId(int npcId, byte taskState) {
    // Only the first group with a matching id is updated.
    int len = npcGroupAlerts.length;
    for (int i = 0; i != len; i++) {
      NpcGroup ng = npcGroupAlerts[i].getNpcGroup();
      if (ng.id == npcId) {
        ng.taskState = taskState;
        break;
      }
    }
  }


  //获取当前组件提示区域 do
  public synchronized int[] getAlertComRect() {
    // Returns a rectangle only when alert index 1 (a shortcut menu item) is active; any other
    // index gives null.
    int[] rect = null;
    switch (getComAlertIndex()) {
      case 1:
        //快捷菜单区域
        int index = getComAlertSubIndex();
        rect = this.shortcutMenu.getItemRect(index);
        break;
    }
    return rect;
  }


  //是否点击键盘移动 do
  public synchronized boolean isMoveComByKey(){
    return isMoveComByKey;
  }

  private void drawMap(Graphics g, int x, int y){
    if (sceneImageId != -1) {
      // Drawing the image at minus the camera offset puts the camera's top-left at the frame's
      // origin.
      Draw.drawImage(g, sceneImageId, x - getSceneCameraX(),
                     y - getSceneCameraY());
    }
  }

  private void drawAnim(Graphics g, int offX, int offY){
    // Each sprite is advanced right after it is painted, so its animation moves forward once per
    // paint.
    synchronized (anims) {
      int len = anims.size();
      for (int i = 0; i < len; i++) {
        SpritePlayer sp = (SpritePlayer)anims.elementAt(i);
        sp.paint(g,offX-cameraX,offY-cameraY);
        sp.updata();
      }
    }
  }

  //绘制所有组件
  protected synchronized void drawComs(Graphics g, int x, int y) {
    int len = coms.size();
    for (int i = 0; i < len; i++) {
      Component com = (Component) coms.elementAt(i);
      if (!com.isClose() && com.isVisible()) {
        int offX = x;
        int offY = y;
        // NPC markers live in scene coordinates and move with the camera; all other components
        // stay fixed on screen.
        if (com instanceof NpcGroupAlert) {
          offX -= this.getSceneCameraX();
          offY -= this.getSceneCameraY();
        }
        com.paint(g, offX, offY, true);
      }
    }
  }
  private synchronized void drawMiniMap(Graphics g, int x, int y){
    // The scene name is drawn right-aligned at the frame's top-right corner, and the mini-map goes
    // one text line below it.
    int offX = getWidth() + x;
    int offY = y;
    if (Pub.actor_lastSceneName != null) {
      Draw.drawBitmapText(g, Pub.actor_lastSceneName, offX, offY,
                          Graphics.RIGHT | Graphics.TOP);
    }
    offX -= MAP_WIDTH;
    offY += Tools.getBitmapCharHeight();
    // Works on a local copy of the field for the rest of the drawing.
    NpcGroupAlert[] npcGroupAlerts = this.npcGroupAlerts;
    if (npcGroupAlerts == null || npcGroupAlerts.length == 0 ||
        sceneImageId == -1) {
      return;
    }
    // A 2 px inset leaves room for the two outer border rings drawn at offsets -1 and -2.
    offX -= 2;
    offY += 2;
    Draw.drawOneColorRect(g, MAP_BACK_COL, offX, offY, MAP_WIDTH,
                          MAP_HEIGHT); //背景
    Draw.setColor(g, 0xFF000000);
    Draw.drawRect(g, offX, offY, MAP_WIDTH - 1,
                  MAP_HEIGHT - 1);
    Draw.setColor(g, 0xFFBBA128);
    Draw.drawRect(g, offX - 1, offY - 1, MAP_WIDTH + 1,
                  MAP_HEIGHT + 1);
    Draw.setColor(g, 0xFF000000);
    Draw.drawRect(g, offX - 2, offY - 2, MAP_WIDTH + 3,
                  MAP_HEIGHT + 3);
    int len = npcGroupAlerts.length;
    // Scene pixels per map pixel: a 480x280 image gives perX 8 and perY 7, so a group at (300,140)
    // lands at offset (37,20) inside the map.
    int perX = ImageManager.getImageWidth(sceneImageId) / MAP_WIDTH;
    int perY = ImageManager.getImageHeight(sceneImageId) / MAP_HEIGHT;
    for (int i = 0; i != len; i++) {
      NpcGroup ng = npcGroupAlerts[i].getNpcGroup();
      int mapX = offX + ng.x / perX;
      int mapY = offY + ng.y / perY;
      if (npcGroupAlerts[i].isSelected()) {
        Draw.setColor(g, 0xff0000);
      }
      else {
        Draw.setColor(g, 0xFF00FF00);
      }
      // Scene-change groups show as a triangle; the others follow taskState: 0 is a dot, 1 to 3
      // are icons, and any other value draws nothing.
      if(ng.functionId == 17){
        Draw.drawTriangle(g,mapX,mapY-1,mapX-2,mapY+1,mapX+2,mapY+1);
      }else{
        switch (ng.taskState) {
          case 0:
            Draw.fillRect(g, mapX - 1, mapY - 1, 2, 2);
            break;
          case 1:
            Draw.drawImage(g, 208, mapX, mapY,
                           Graphics.VCENTER | Graphics.HCENTER);
            break;
          case 2:
            Draw.drawImage(g, 207, mapX, mapY,
                           Graphics.VCENTER | Graphics.HCENTER);
            break;
          case 3:
            Draw.drawImage(g, 206, mapX, mapY,
                           Graphics.VCENTER | Graphics.HCENTER);
            break;
        }
      }
    }
    // A blinking white square marks the centre of the view: camera (180,0) in a 240x280 frame
    // gives centre (300,140), which scales to (37,20).
    if (isFlashThisFrame()) {
      Draw.setColor(g, 0xffffff);
      int mapX = this.cameraX + (getWidth() >> 1);
      int mapY = this.cameraY + (getHeight() >> 1);
      mapX /= perX;
      mapY /= perY;
      mapX += offX;
      mapY += offY;
      Draw.fillRect(g, mapX - 2, mapY - 2, 4, 4);
    }
    // On versions without the near-player icon, the nearby-players text goes under the map,
    // right-aligned to its edge.
    offX += MAP_WIDTH;
    offY += SPACE + MAP_HEIGHT;
    if (!Tools.isHightScreenVer()) {
      String text = Pub.nearbyPlayersText;
      if (text != null && text.length() > 0) {
        Draw.drawString(g, Pub.nearbyPlayersText, offX, offY, Graphics.RIGHT);
      }
    }
  }

  private synchronized void drawItem(Graphics g, int x, int y){
    if (nearPlayerIi != null) {
      nearPlayerIi.paint(g, x, y, true);
    }
    // The notification icons blink with isFlashThisFrame and show only while their flag in Pub is
    // set; the near-player icon is always drawn.
    if (isFlashThisFrame()) {
      //绘制新私聊信息
      if (Pub.hasNewPrivateMsg) {
        priMsgIi.paint(g, x, y, true);
      }
      //绘制新邮件
      if (Pub.hasNewMailMesTime) {
        mailIi.paint(g, x, y, true);
      }
      //绘制在线获取礼物
      if(Pub.canGetGift){
        getGiftOlIi.paint(g,x,y,true);
      }
    }
  }

  //绘制
  public synchronized void paint(Graphics g, int x, int y) {
    //绘制地图
    drawMap(g, x, y);
    //绘制动画
    drawAnim(g,x,y);
    //绘制组件
    drawComs(g, x, y);
    //绘制手
    handSp.paint(g,x-getSceneCameraX(),y-getSceneCameraY());
    //绘制hud
    hud.paint(g, x, y, true);
    //绘制快捷菜单
    if (isFocus()) {
      // Draw order puts later layers on top; the menu, soft keys and component alert are drawn
      // only while the frame has focus.
      shortcutMenu.paint(g, x, y, true);
      leftCommandButton.paint(g, 0, 0, true);
      rightCommandButton.paint(g, 0, 0, true);
      //绘制完整组件
      if(this.isShowComAlert()){
        drawComAlert(g, x, y);
      }
    }

    //绘制item
    drawItem(g, x, y);
    //绘制迷你地图
    drawMiniMap(g, x, y);
  }


  //移动场景 do
  private synchronized void moveScene() {
    //移动相机
    //移动X
    int cameraX = getSceneCameraX();
    // Each axis moves by the remaining distance, limited to 24 px with its sign kept: going from 0
    // toward 100 passes 24, 48, 72, 96 and then 100.
    if (cameraX != destX) {
      int distance = destX - cameraX;
      int zf = (distance < 0) ? -1 : 1;
      if (zf * distance >= BACK_MOVE_LEN) {
        distance = zf * BACK_MOVE_LEN;
      }
      cameraX += distance;
      setCameraX(cameraX);
    }
    //移动Y
    int cameraY = getSceneCameraY();
    if (cameraY != destY) {
      int distance = destY - cameraY;
      int zf = (distance < 0) ? -1 : 1;
      if (zf * distance >= BACK_MOVE_LEN) {
        distance = zf * BACK_MOVE_LEN;
      }
      cameraY += distance;
      setCameraY(cameraY);
    }
  }




  //重载左事件 do
  public synchronized void doLComEven() {
    // While the camera is being dragged, the soft-key events are swallowed so that a drag does not
    // trigger them.
    switch (state) {
      case STATE_NORMAL:
      case STATE_POINTED:
        super.doLComEven();
        break;
    }
  }

  //重载右事件 do
  public synchronized void doRComEven() {
    switch (state) {
      case STATE_NORMAL:
      case STATE_POINTED:
        super.doRComEven();
        break;
    }
  }

  //更新横卷轴 do
  private synchronized void updataCamera() {
    // In normal state a release enters the pointed state and records where it happened. In pointed
    // or move state, each dragged update without a new press moves the camera opposite to the
    // pointer's motion, so the scene follows the finger: pointed (100,100) and pointer (90,100)
    // add 10 to cameraX. The target is set to the same point so moveScene does not pull the camera
    // back, and anything other than a drag returns to normal.
    switch (state) {
      case STATE_NORMAL: //普通
        if (Point.isCurFrameReleased()) {
          state = STATE_POINTED;
          this.pointedX = Pub.pointer_curpointerReleased[0];
          this.pointedY = Pub.pointer_curpointerReleased[1];
        }
        break;
      case STATE_POINTED: //点击
      case STATE_MOVE_CARMER:
        if (Point.isCurFramePointed() == false && Point.isCurFrameDragged()) {
          int cameraX = getSceneCameraX();
          int cameraY = getSceneCameraY();
          int offX = this.pointedX - Pub.pointer_curpointer[0];
          int offY = this.pointedY - Pub.pointer_curpointer[1];
          cameraX += offX;
          cameraY += offY;
          int tmpX = Pub.pointer_curpointer[0];
          int tmpY = Pub.pointer_curpointer[1];
          if (state == STATE_POINTED && (this.pointedX != tmpX || this.pointedY != tmpY)) {
            state = STATE_MOVE_CARMER;
          }
          this.pointedX = tmpX;
          this.pointedY = tmpY;
          setCamera(cameraX, cameraY);
          setDestPos(cameraX, cameraY);
        }
        else {
          state = STATE_NORMAL;
        }
        break;
    }
  }

  //更新附近玩家 pri msg 等 do
  private synchronized boolean updataItem(int offX, int offY){
    // Hit-tests the icons in a fixed order, counting the message, mail and gift icons only while
    // their flag is set; it returns true once one has been entered.
    boolean b = false;
    if (nearPlayerIi != null && nearPlayerIi.isPointedByRel(offX, offY)) {
      nearPlayerIi.enter();
      b = true;
    }
    else if (Pub.hasNewPrivateMsg && priMsgIi.isPointedByRel(offX, offY)) {
      priMsgIi.enter();
      b = true;
    }
    else if (Pub.hasNewMailMesTime && mailIi.isPointedByRel(offX, offY)) {
      mailIi.enter();
      b = true;
    }
    else if(Pub.canGetGift && getGiftOlIi.isPointed(offX,offY)){
      getGiftOlIi.enter();
      b = true;
    }
    return b;
  }


  //更新
  public synchronized void updata(int offX, int offY) {
    //加上本界面左上角坐标, 用于点击检测
    int pointX = offX + this.getleftX();
    int pointY = offY + this.getTopY();
    handSp.updata();
    // Losing focus resets the drag state.
    if (!isFocus()) {
      state = STATE_NORMAL;
    }
    else {
      moveScene();
      //如果点击了软按钮
      if (CommandButton.leftButtonPointedByRel() |
          CommandButton.rightButtonPointedByRel()) {
        return;
      }
      else if (shortcutMenu.pointAndKeyEvent(pointX, pointY)) { //点击快捷菜单
        return;
      }
      else if (updataItem(pointX, pointY)) { //点击私聊 邮箱或附近玩家
        return;
      }
      else {
        super.updata(offX - cameraX, offY - cameraY);
      }
      updataCamera();
    }
  }


  //GameKey 上事件
  protected synchronized boolean enterUp(){
    // Marks the step as key navigation, so a selection made while the base class handles the key
    // recentres the camera on the new group.
    isMoveComByKey = true;
    return super.enterUp();
  }

  //GameKey 下事件
  protected synchronized boolean enterDown(){
    isMoveComByKey = true;
    return super.enterDown();
  }

  //GameKey 左事件
  protected synchronized boolean enterLeft(){
    isMoveComByKey = true;
    return super.enterLeft();
  }

  //GameKey 右事件
  protected synchronized boolean enterRight(){
    isMoveComByKey = true;
    return super.enterRight();
  }

  //自定义键盘事件 do
  public synchronized boolean keyEvent() {
    // Codes 1024 and 2048 raise their events directly; any other key goes to the shortcut menu
    // first and reaches the base frame only if the menu does not consume it.
    boolean b = true;
    switch (Pub.key_curKeyPressed) {
      case 1024: //私聊
        doEvent(16544);
        break;
      case 2048: //附近玩家
        doEvent(15203);
        break;
      default:
        if(!shortcutMenu.keyEvent()){
          b = super.keyEvent();
        }
    }
    return b;
  }
}
