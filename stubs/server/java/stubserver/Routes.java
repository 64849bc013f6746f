// The one route list of the stand-in backend: each area's route file registers its paths here.
package stubserver;

class Routes {
    static void registerAll(StubServer s) {
        CoreRoutes.register(s);
        HomeRoutes.register(s);
        AccountRoutes.register(s);
        MusicRoutes.register(s);
        SearchRoutes.register(s);
        ScoreRoutes.register(s);
        VideoRoutes.register(s);
        CourseRoutes.register(s);
        LiveRoomRoutes.register(s);
        ShopRoutes.register(s);
        CommunityRoutes.register(s);
        LocalRoutes.register(s);
        ToolsRoutes.register(s);
    }
}
