// slf4j stand-in: the logger type a logger factory hands out (slf4j's Logger).
package logs

interface LoggerApi : org.slf4j.Logger
