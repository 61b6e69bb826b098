package in.veltafen.subwaySketes.objects;

import in.veltafen.subwaySketes.Phone;

import org.junit.Before;
import org.junit.BeforeClass;

/**
 * A new run of the game's own Controller, not shown and not stepped by any game loop, with the
 * runner standing on the first building and nothing on that roof.
 */
public abstract class RunFixture {

    protected static Controller controller;
    protected World world;
    protected Runner ninja;
    protected Building roof;
    protected int x, y;

    @BeforeClass
    public static void startPhone() throws Exception {
        Phone.start();
        controller = Controller.getController();
    }

    @Before
    public void newRun() throws Exception {
        controller.startNewGame();
        world = (World) Phone.field(controller, "world");
        ninja = world.getNinja();
        roof = (Building) world.buildings.firstElement();
        roof.obstacles = new Obstacles[0];
        ninja.rect.y = roof.rect.y - ninja.rect.height;
        x = ninja.rect.x;
        y = ninja.rect.y;
    }

    protected void put(Obstacles obstacle) {
        obstacle.setBase(roof);
        roof.obstacles = new Obstacles[] {obstacle};
    }
}
