// Stand-in for Forge's mixin launch: a Java agent that weaves mixins at class load.
package standin.agent;

import java.io.PrintStream;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.regex.Pattern;
import org.objectweb.asm.ClassReader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class MixinAgent implements ClassFileTransformer {
    static final Pattern SKIP = Pattern.compile("(java|jdk|sun|org/spongepowered|org/objectweb|standin/agent)/.*");
    static final ThreadLocal<Boolean> BUSY = ThreadLocal.withInitial(() -> false);
    static final PrintStream ERR = System.err; // before a test runner replaces it
    static IMixinTransformer mixins;
    static Method define;

    public static void premain(String side, Instrumentation inst) throws Exception {
        PrintStream out = System.out;
        System.setOut(ERR); // surefire's fork owns stdout
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.valueOf(side));
        Mixins.addConfiguration("catalytic_library.mixins.json");
        Method phase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        phase.setAccessible(true);
        phase.invoke(null, MixinEnvironment.Phase.INIT);
        phase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        mixins = MixinService.factory.createTransformer();
        inst.redefineModule(Object.class.getModule(), Set.of(), Map.of(), Map.of("java.lang", Set.of(MixinAgent.class.getModule())), Set.of(), Map.of());
        define = ClassLoader.class.getDeclaredMethod("defineClass", String.class, byte[].class, int.class, int.class);
        define.setAccessible(true);
        inst.addTransformer(new MixinAgent());
        System.setOut(out);
    }

    public byte[] transform(ClassLoader loader, String name, Class<?> old, ProtectionDomain pd, byte[] bytes) {
        if (name == null || BUSY.get() || SKIP.matcher(name).matches()) return null;
        try {
            BUSY.set(true);
            String dotted = name.replace('/', '.');
            byte[] out = mixins.transformClassBytes(dotted, dotted, bytes);
            BUSY.set(false);
            if (out == bytes) return null;
            // anonymous classes in mixins have no class file: generate them
            ClassReader cr = new ClassReader(out);
            char[] buf = new char[cr.getMaxStringLength()];
            for (int i = 1; i < cr.getItemCount(); i++) {
                int o = cr.getItem(i);
                if (o == 0 || cr.readByte(o - 1) != 7) continue;
                String n = cr.readUTF8(o, buf);
                if (n.startsWith("[") || loader.getResource(n + ".class") != null) continue;
                String d = n.replace('/', '.');
                byte[] g = mixins.generateClass(MixinEnvironment.getCurrentEnvironment(), d);
                if (g != null) define.invoke(loader, d, g, 0, g.length);
            }
            return out;
        } catch (Throwable t) {
            ERR.println("mixin failed on " + name);
            t.printStackTrace(ERR);
            // Any failure halts the JVM with status 1 and skips shutdown hooks, while Forge's
            // launcher reports a failed transform by throwing while that class loads.
            Runtime.getRuntime().halt(1);
            return null;
        } finally {
            BUSY.set(false);
        }
    }
}
