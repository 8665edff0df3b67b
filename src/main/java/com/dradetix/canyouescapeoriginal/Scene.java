package com.dradetix.canyouescapeoriginal;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Una escena de un nivel: su fondo en la subpantalla, la escena padre a la que se vuelve y las
 * escenas paralelas a izquierda y derecha. Los niveles la extienden sobrescribiendo declaration y
 * getEvents.
 */
public class Scene extends Group {
    private LevelScreen level;
    private MyActor background;
    //El ultimo catchable que se puso en la escena
    private MyActor catchable;
    private Scene parent;
    private Scene parallelLeft, parallelRigth;
    private boolean superParentReturn;
    private boolean firstTime;
    private boolean itsOnScreen;

    /**
     * @param name  Nombre de la escena; su fondo es sceneName.jpg en la carpeta del nivel
     * @param level El nivel al que pertenece
     */
    public Scene(String name, LevelScreen level) {
        this.level = level;
        firstTime = true;
        // No separator is added between folder and file, so the folder string must carry its own
        // trailing one.
        background = new MyActor(level.getTexture(
                level.getGraphicsFolder() + "scene" + name + ".jpg"));
        // Every background sits at the subscreen offset, not at 0,0.
        background.setPosition(LevelScreen.SUBSCREEN_POSITION_X, LevelScreen.SUBSCREEN_POSITION_Y);
        addActor(background);
    }

    /**
     * Pone en la escena padre un boton tactil en x, y que abre esta escena
     *
     * @param visible Falso para un boton invisible sobre el fondo
     */
    public void addParent(Scene parent, float x, float y, boolean visible) {
        this.parent = parent;
        ImageButton touch = new ImageButton(level.styTouchButton);
        if (!visible) {
            // Alpha 0 only hides the button; it still takes taps, which is what a hotspot over the
            // background needs.
            touch.setColor(0, 0, 0, 0);
        }
        touch.setPosition(x, y);
        touch.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                // Reads the parent field at click time, so the scene left is the one from the
                // latest addParent call.
                Scene.this.parent.goTo(Scene.this);
            }
        });
        // The button is a child of the parent scene, so it only takes taps while that scene is
        // shown.
        parent.addActor(touch);
    }

    /**
     * Con true el boton de volver lleva al padre del padre
     */
    public void setSuperParentReturn(boolean value) {
        superParentReturn = value;
    }

    public void returnToParent() {
        // A root scene has nowhere to go back to; this does nothing.
        if (parent == null) {
            return;
        }
        // Skips a level only when a grandparent exists; otherwise it falls back to the parent.
        if (superParentReturn && parent.parent != null) {
            goTo(parent.parent);
        } else {
            goTo(parent);
        }
    }

    public void addParallelLeft(Scene scene) {
        parallelLeft = scene;
    }

    public void addParallelRigth(Scene scene) {
        parallelRigth = scene;
    }

    public Scene getParallelLeft() {
        return parallelLeft;
    }

    public Scene getParallelRigth() {
        return parallelRigth;
    }

    public void goToParallelLeft() {
        // With no neighbour on that side nothing happens, so the last scene in a row stays put.
        if (parallelLeft != null) {
            goTo(parallelLeft);
        }
    }

    public void goToParallelRigth() {
        if (parallelRigth != null) {
            goTo(parallelRigth);
        }
    }

    /**
     * Order matters: this scene leaves the level before the next one is added, and the back button
     * follows the scene arriving.
     */
    private void goTo(Scene next) {
        remove();
        setItsOnScreen(false);
        level.addScene(next);
        // Only a scene that has a parent offers the back button.
        level.btnBackScreen.setVisible(next.parent != null);
    }

    /**
     * Se ejecuta la primera vez que la escena se muestra
     */
    public void declaration() {

    }

    /**
     * Must be called once declaration has run, or declaration runs again the next time the scene
     * is shown.
     */
    public void declarationFinish() {
        firstTime = false;
    }

    public boolean itsFirstTime() {
        return firstTime;
    }

    /**
     * Se ejecuta cada vez que la escena se muestra
     */
    public void getEvents() {

    }

    /**
     * goTo sets this to false as the scene leaves.
     */
    public void setItsOnScreen(boolean value) {
        itsOnScreen = value;
    }

    public void addCatchable(MyActor catchable, float x, float y) {
        // Only the latest catchable is kept; an earlier one stays drawn, but getCatchable no
        // longer returns it.
        this.catchable = catchable;
        catchable.setPosition(x, y);
        addActor(catchable);
    }

    public MyActor getCatchable() {
        return catchable;
    }

    public MyActor getBackground() {
        return background;
    }
}
