# Sourced by start.sh and test.sh: builds and starts the stand-ins on 127.0.0.1, and stops them.
#   cloud (stubs/server): HTTP on 8181, socket.io on 8182
#   board on the local network (stubs/device): TCP 7680
STANDIN_PIDS=""
standins_start() {
  mvn -B -q -f stubs/server/pom.xml package -DskipTests
  mkdir -p target
  java -jar stubs/server/target/cloud-standin.jar 8181 > target/cloud-standin.log 2>&1 &
  STANDIN_PIDS="$STANDIN_PIDS $!"
  java stubs/device/DeviceStandIn.java > target/device-standin.log 2>&1 &
  STANDIN_PIDS="$STANDIN_PIDS $!"
  for i in $(seq 1 60); do
    (exec 3<>/dev/tcp/127.0.0.1/8181) 2>/dev/null && return 0
    sleep 1
  done
  echo "the cloud stand-in did not start" >&2; return 1
}
standins_stop() {
  [ -n "$STANDIN_PIDS" ] && kill $STANDIN_PIDS 2>/dev/null || true
}
