// The one route list of the stand-in backend: each part's route file registers its paths here.
package stubserver;

class Routes {
    static void registerAll(StubServer s) {
        CoreRoutes.register(s);
        P1Routes.register(s);
        P2Routes.register(s);
        P3Routes.register(s);
        P11Routes.register(s);
        P4Routes.register(s);
        P5Routes.register(s);
        P6Routes.register(s);
        P7Routes.register(s);
        P8Routes.register(s);
        P9Routes.register(s);
        P10Routes.register(s);
        P12Routes.register(s);
    }
}
