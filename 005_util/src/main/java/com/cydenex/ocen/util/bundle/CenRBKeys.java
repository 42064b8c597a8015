package com.cydenex.ocen.util.bundle;

/**
 * Shared constants. The string values, not the field names, are the text callers get, so renaming
 * a field changes nothing at run time but changing a value does.
 */
public class CenRBKeys {

  //
  // convenience attributes
  //
  // used to designate that the program being executed is ok.
  public static final int EXIT_OK = 0;
  // used to designate that there was an error during the process execution (the entire component, for example).
  public static final int EXIT_ERROR_PROCESS = 1;
  // used to designate that there was a business or banking error during the processing (the entire request, if designed to return one response, for example).
  public static final int EXIT_ERROR_BUSINESS = 2;

  //
  // general attributes
  //
  public static final String MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
  public static final String INVALID_XML_FORMAT = "InvalidXMLFormat";
  public static final String INVALID_VALUE_FORMAT = "InvalidValueFormat";


  public static final String ERR_FROM_SYSTEM = "ErrorFromSystem";
  public static final String ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";
  public static final String ERR_OPERATING_QS = "ErrorWhileOperatingQuerySystem";
  public static final String ERR_CORRUPTED_DATA = "CorruptedData";
  public static final String MAX_TIME = "MaximumTimeExceeded";

  public static final String PROCESS_ERRORS = "ProcessErrors";

  //
  // faixa atributos BDI
  //
  public static final class BDI {
    /**
     * The value starts in lower case, unlike most others, so it must be matched exactly as
     * written.
     */
    public static final String ERR_OBTAIN_CONFIG = "errorObtainDataConfig";

    public static final String ERR_REMOTE = "ErrorRemoteMethod";

    public static final String INT_FAIL_NOT_ENOUGH_INPUTS = "InterfaceFailedNotEnoughInputs";

    public static final String OPEN_BDI_ERROR = "obdi_bussines_error";
  }

  //
  // database messages
  //
  public static final class DATABASE {

    /**
     * Holds the database's own error code for a unique constraint violation rather than a
     * descriptive key.
     */
    public static final String UNIQUE_CONSTRAINT_VIOLATED = "ORA-00001";
  }
}
