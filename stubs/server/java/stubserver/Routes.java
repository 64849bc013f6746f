// The one route list of the stand-in backend: each part's route file registers its paths here.
package stubserver;

class Routes {
    static void registerAll(StubServer s) {
        CoreRoutes.register(s);
    }
}
