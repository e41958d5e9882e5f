// Runs in the initialize phase (gmavenplus): stands in for the Android Gradle plugin's part of the build.
// 1. Every resolved AAR is unpacked under target/aars and its artifact then stands for its classes.jar,
//    so kapt, kotlinc, javac and surefire see the library classes through Maven's own class paths.
// 2. Debian's aapt2 compiles each AAR's resources and the app's, links them against framework-res.apk
//    into target/resources.ap_, and writes R.java for the app and every library package.
// 3. Robolectric is told where that resource apk is (com/android/tools/test_config.properties).
import java.util.zip.ZipFile

def target = new File(project.build.directory)
def aars = new File(target, 'aars')
def flat = new File(target, 'res-flat')
def rDir = new File(target, 'generated-sources/r')
[aars, flat, rDir].each { it.mkdirs() }

def run = { List<String> cmd ->
    def proc = cmd.execute()
    def out = new StringBuilder(), err = new StringBuilder()
    proc.waitForProcessOutput(out, err)
    if (proc.exitValue() != 0) throw new IllegalStateException("${cmd.join(' ')}\n$out$err")
}
def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def f = new File(dest, e.name)
            if (e.directory) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            f.withOutputStream { it << z.getInputStream(e) }
        }
    }
}

// Maven leaves artifacts of type aar off the class paths; this handler puts them on.
def classPathHandler = new org.apache.maven.artifact.handler.DefaultArtifactHandler('aar')
classPathHandler.addedToClasspath = true
def resZips = []
def packages = []
project.artifacts.findAll { it.type == 'aar' }.sort { it.artifactId }.each { a ->
    def dir = new File(aars, "${a.groupId}-${a.artifactId}-${a.version}")
    if (!dir.exists()) unzip(a.file, dir)
    def manifest = new File(dir, 'AndroidManifest.xml')
    if (manifest.exists()) packages << new groovy.xml.XmlSlurper().parse(manifest).@package.text()
    def res = new File(dir, 'res')
    if (res.exists() && res.list().length > 0) {
        def zip = new File(flat, "${a.artifactId}.zip")
        if (!zip.exists()) run(['aapt2', 'compile', '--dir', res.path, '-o', zip.path])
        resZips << zip
    }
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) {
        // an AAR with no code still needs a jar for the class path
        new java.util.jar.JarOutputStream(new FileOutputStream(classes)).close()
    }
    a.file = classes
    a.artifactHandler = classPathHandler
}

def appZip = new File(flat, 'app.zip')
run(['aapt2', 'compile', '--dir', new File(project.basedir, 'src/main/res').path, '-o', appZip.path])
def apk = new File(target, 'resources.ap_')
def link = ['aapt2', 'link', '-o', apk.path,
            '-I', '/usr/share/android-framework-res/framework-res.apk',
            '--manifest', new File(project.basedir, 'src/main/AndroidManifest.xml').path,
            '--java', rDir.path, '--auto-add-overlay',
            '--extra-packages', packages.unique().join(':')]
resZips.each { link += ['-R', it.path] }
link += ['-R', appZip.path, '-A', new File(project.basedir, 'src/main/assets').path]
run(link)
project.addCompileSourceRoot(rDir.path)

def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_resource_apk=${apk.absolutePath}\n"
