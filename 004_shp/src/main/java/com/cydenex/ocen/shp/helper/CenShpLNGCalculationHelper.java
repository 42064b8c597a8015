package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.persistence.CenshpCfgPrecision;
import com.cydenex.ocen.shp.persistence.CenshpCfgTablasNorma;
import com.cydenex.ocen.shp.persistence.CenshpEstados;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.bundle.CenShpResourceBundle;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.gcss.GcssUser;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Fichero:
 *  CenShpLNGCalculationHelper.java
 *
 * Componente:
 *  Módulo de Liquified Natural Gas (Gas Natural Licuado) de la interfaz de shippers que realiza los cálculos
 * necesarios del módulo.
 *
 * Entradas:
 *  Depende del método llamado.
 * Salidas:
 *  Ninguna.
 */
public class CenShpLNGCalculationHelper
{
    /** CATEGORÍA: ERRORES
     *              Represeta cuando se ha tenido un error al ejecutar un método */
    private static final String _CEN_ERR_EXECUTING_METHOD = "ErrorWhileExecutingMethod";
    /** CATEGORÍA: ERRORES
     *              Represeta cuando se ha tenido un error durante la ejecución de la interfaz indicada */
    private static final String _CEN_ERR_EXECUTING_INTERFACE = "InterfaceFailedExecutionError";
    /** CATEGORÍA: ERRORES
     *              Represeta cuando a la interfaz le faltan elementos que necesita para poder ser procesada */
    private static final String _CEN_ERR_INTERFACE_INPUT_LACK = "InterfaceFailedNotEnoughInputs";
    /** CATEGORÍA: ERRORES
     *              Representa cuando un elemento usado en la interfaz no se puede localizar */
    private static final String _CEN_ERR_INTERF_ELEMENT_NOT_FOUND = "InterfaceFailedConceptNotFound";
    /** CATEGORÍA: ERRORES
     *              Representa que a uno de los métodos que se ejecutaron de la interfaz no se pudo acceder */
    private static final String _CEN_ERR_INTERF_METHOD_NOT_ACCESS = "InterfaceFailedMethodNotAccessible";
    /** CATEGORÍA: ERRORES
     *              Represeta al fallar al manipular datos de una interfaz */
    private static final String _CEN_ERR_MANIPULATING_INTERFACE_DATA = "InterfaceFailedWhileManipulatingData";
    /** CATEGORÍA: ERRORES
     *              Representa cuando falta un concepto al procesar una interfaz */
    private static final String _CEN_ERR_CONCEPT_MISSING = "ConceptAssociatedMissing";
    /** CATEGORÍA: ERRORES
     *              Representa que una de las interfaces a las que se llamó no está habilitada*/
    private static final String _CEN_ERR_INTERFACE_NOT_ENABLED = "CalledInterfaceNotEnabled";
    /** CATEGORÍA: ERRORES
     *              Represenata cuando hay incoherencia en los datos */
    private static final String _CEN_ERR_INCOHERENT_DATA = "IncoherentDataAt";
    /** CATEGORÍA: ERRORES
     *              Representa que hubo un error operando la base de datos */
    private static final String _CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";
    /** CATEGORÍA: ERRORES
     *              Representa que hubo un error operando el sistema de query system */
    private static final String _CEN_ERR_OPERATING_QUERY_SYSTEM = "ErrorWhileOperatingQuerySystem";
    /** CATEGORÍA: ERRORES
     *              Representa el error cuando no se encuentra un archivo */
    private static final String _CEN_ERR_FILE_NOT_FOUND = "FileNotFound";
    /** CATEGORÍA: ERRORES
     *              Representa el error cuando falla una operación de entrada/salida en un archivo */
    private static final String _CEN_ERR_IN_OUT = "FailInI/OOperation";
    /** CATEGORÍA: ERRORES - DATOS
     *              Representa el error cuando se tienen datos corruptos o vacíos */
    private static final String _CEN_ERR_CORRUPT_DATA = "CorruptedData";
    /** CATEGORÍA: ERRORES - LNG
     *              Representa el error cuando hay un exceso de pentanos pesados en la mezcla de LNG */
    private static final String _CEN_ERR_PENTANE_HEAVIER_EXCESS = "LNGBlendPentaneHeavierExcess";
    /** CATEGORÍA: ERRORES - LNG
     *              Representa el error cuando hay un exceso de nitrógeno en la mezcla de LNG */
    private static final String _CEN_ERR_NITROGEN_EXCESS = "LNGBlendNitrogenExcess";
    /** CATEGORÍA: ERRORES - LNG
     *              Representa el error cuando hay un exceso de butano o metilpropano en la mezcla de LNG */
    private static final String _CEN_ERR_BUT_PROP_EXCESS = "LNGBlendButaneMethylPropaneExcess";

    /** CATEGORÍA: DATOS
     * Representa el error cuando se tienen datos corruptos o vacíos */
    private static final String _CEN_ERR_CORRUPTED_DATA = "CorruptedData";
    /** CATEGORÍA: PROPIEDADES
     *              Nombre del archivo de propiedades del método*/
    private static final String _szPropertiesString = "ocen.shp.CenShpLNGCalculationHelper.properties";
    /** CATEGORÍA: PROPIEDADES
     *              Nombre de la propiedad del nombre de usuario predeterminado configurado en el archivo de propiedades */
    private static final String _szDefaultUserName = "loginName";
    /** CATEGORÍA: PROPIEDADES
     *              Nombre de la propiedad del código de país predeterminado configurado en el archivo de propiedades */
    private static final String _szDefaultCountryCode = "countryCode";
    /** CATEGORÍA: PROPIEDADES
     *              Nombre de la propiedad del código del idioma predeterminado configurado en el archivo de propiedades */
    private static final String _szDefaultLanguageCode = "languageCode";
    /** CATEGORÍA: BASE DE DATOS
     *              Nombre del módulo con el que se hará referencia en el pool */
    private static String _szDB = null;
    /** CATEGORÍA: BUNDLE
     *              Bundle para los mensajes de error */
    private static final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenShpResourceBundle";

    /** Número de componentes usados en los cálculos del LNG (incluido el aire) */
    public static final int _LNC_CALC_CMPT_NUMBER = 56;

    /**
     * Names are indexed like the _CMPT_ constants: position 0 is air and position 55 the last
     * component, 56 entries matching _LNC_CALC_CMPT_NUMBER. Some names end in a space, kept as
     * written.
     */
    private static final String[] _szComponentNames =
    {
        "Air",
        "Methane (C1)",
        "Ethane (C2)",
        "Propane (C3)",
        "n-Butane (nC4)",
        "2-Methylpropane (iC4)",
        "n-Pentane (nC5)",
        "2-Methylbutane (iC5)",
        "2,2-Dimethylpropane ",
        "n-Hexane (nC6)",
        "2-Methylpentane (iC6)",
        "3-Methylpentane ",
        "2,2-Dimethylbutane",
        "2,3-Dimethylbutane",
        "n-Heptane (nC7)",
        "n-Octane (nC8)",
        "n-Nonane (nC9)",
        "n-Decane (nC10)",
        "Ethylene",
        "Propylene",
        "1-Butene",
        "cis-2-Butene",
        "trans-2-Butene",
        "2-Methylpropene",
        "1-Pentene",
        "Propadiene",
        "1,2-Butadiene",
        "1,3-Butadiene",
        "Acetylene ",
        "Cyclopentane",
        "Methylcyclopentane",
        "Ethylcyclopentane",
        "Cyclohexane (C6H12)",
        "Methylcyclohexane",
        "Ethylcyclohexane",
        "Benzene (C6H6)",
        "Toluene",
        "Ethylbenzene",
        "orto-Xylene ",
        "Methanol (CH3OH)",
        "Methanethiol",
        "Hydrogen (H2)",
        "Water",
        "Hydrogen sulfide (H2S)",
        "Ammonia (NH4)",
        "Hydrogen cyanide",
        "Carbon monoxide",
        "Carbonyl sulfide (COS)",
        "Carbon disulfide",
        "Helium",
        "Neon",
        "Argon",
        "Nitrogen (N2)",
        "Oxygen (O2)",
        "Carbon dioxide (CO2)",
        "Sulfur Dioxide (SO2)"
    };

    /** CATEGORÍA : CMPTS
     *      Índice del metano (C1) de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_METHANE__C1_ = 1;
    /** CATEGORÍA : CMPTS
     *      Índice del etano (C2) de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_ETHANE__C2_ = 2;
    /** CATEGORÍA : CMPTS
     *      Índice del propano (C3) de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_PROPANE__C3_ = 3;
    /** CATEGORÍA : CMPTS
     *      Índice del n-butano (nC4) de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_N_BUTANE__NC4_ = 4;
    /** CATEGORÍA : CMPTS
     *      Índice del 2-metilpropano (iC4) de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_2_METHYLPROPANE__IC4_ = 5;
    /** CATEGORÍA : CMPTS
     *      Índice del n-pentano (nC5) de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_N_PENTANE__NC5_ = 6;
    /** CATEGORÍA : CMPTS
     *      Índice del 2-metilbutano (iC5) de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_2_METHYLBUTANE__IC5_ = 7;
    /** CATEGORÍA : CMPTS
     *      Índice del 2,2-dimetilpropano de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_2_2_DIMETHYLPROPANE = 8;
    /** CATEGORÍA : CMPTS
     *      Índice del n-hexano (nC6) de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_N_HEXANE__NC6_ = 9;
    /** CATEGORÍA : CMPTS
     *      Índice del 2-metilpentano (iC6) de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_2_METHYLPENTANE__IC6_ = 10;
    /** CATEGORÍA : CMPTS
     *      Índice del 3-metilpentano de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_3_METHYLPENTANE = 11;
    /** CATEGORÍA : CMPTS
     *      Índice del 2,2-dimetilbutano de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_2_2_DIMETHYLBUTANE = 12;
    /** CATEGORÍA : CMPTS
     *      Índice del 2,3-dimetilbutano de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_2_3_DIMETHYLBUTANE = 13;
    /** CATEGORÍA : CMPTS
     *      Índice del n-heptano (nC7) de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_N_HEPTANE__NC7_ = 14;
    /** CATEGORÍA : CMPTS
     *      Índice del n-octano (nC8) de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_N_OCTANE__NC8_ = 15;
    /** CATEGORÍA : CMPTS
     *      Índice del n-nonano (nC9) de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_N_NONANE__NC9_ = 16;
    /** CATEGORÍA : CMPTS
     *      Índice del n-decano (nC10) de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_N_DECANE__NC10_ = 17;
    /** CATEGORÍA : CMPTS
     *      Índice del eteno de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_ETHYLENE = 18;
    /** CATEGORÍA : CMPTS
     *      Índice del propeno de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_PROPYLENE = 19;
    /** CATEGORÍA : CMPTS
     *      Índice del 1-buteno de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_1_BUTENE = 20;
    /** CATEGORÍA : CMPTS
     *      Índice del cis-2-buteno de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_CIS_2_BUTENE = 21;
    /** CATEGORÍA : CMPTS
     *      Índice del trans-2-buteno de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_TRANS_2_BUTENE = 22;
    /** CATEGORÍA : CMPTS
     *      Índice del 2-metilpropeno de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_2_METHYLPROPENE = 23;
    /** CATEGORÍA : CMPTS
     *      Índice del 1-penteno de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_1_PENTENE = 24;
    /** CATEGORÍA : CMPTS
     *      Índice del propadieno de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_PROPADIENE = 25;
    /** CATEGORÍA : CMPTS
     *      Índice del 1,2-butadieno de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_1_2_BUTADIENE = 26;
    /** CATEGORÍA : CMPTS
     *      Índice del 1,3-butadieno de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_1_3_BUTADIENE = 27;
    /** CATEGORÍA : CMPTS
     *      Índice del acetileno de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_ACETYLENE = 28;
    /** CATEGORÍA : CMPTS
     *      Índice del ciclopentano de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_CYCLOPENTANE = 29;
    /** CATEGORÍA : CMPTS
     *      Índice del metilciclopentano de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_METHYLCYCLOPENTANE = 30;
    /** CATEGORÍA : CMPTS
     *      Índice del etilciclopentano de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_ETHYLCYCLOPENTANE = 31;
    /** CATEGORÍA : CMPTS
     *      Índice del ciclohexano (C6H12) de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_CYCLOHEXANE__C6H12_ = 32;
    /** CATEGORÍA : CMPTS
     *      Índice del metilciclohexano de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_METHYLCYCLOHEXANE = 33;
    /** CATEGORÍA : CMPTS
     *      Índice del etilciclohexano de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_ETHYLCYCLOHEXANE = 34;
    /** CATEGORÍA : CMPTS
     *      Índice del benceno (C6H6) de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_BENZENE__C6H6_ = 35;
    /** CATEGORÍA : CMPTS
     *      Índice del tolueno de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_TOLUENE = 36;
    /** CATEGORÍA : CMPTS
     *      Índice del etilbenceno de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_ETHYLBENZENE = 37;
    /** CATEGORÍA : CMPTS
     *      Índice del orto-xileno de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_ORTO_XYLENE = 38;
    /** CATEGORÍA : CMPTS
     *      Índice del metanol (CH3OH) de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_METHANOL__CH3OH_ = 39;
    /** CATEGORÍA : CMPTS
     *      Índice del metanotiol de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_METHANETHIOL = 40;
    /** CATEGORÍA : CMPTS
     *      Índice del hidrógeno (H2) de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_HYDROGEN__H2_ = 41;
    /** CATEGORÍA : CMPTS
     *      Índice del agua de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_WATER = 42;
    /** CATEGORÍA : CMPTS
     *      Índice del sulfuro de hinrógeno (H2S) de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_HYDROGEN_SULFIDE__H2S_ = 43;
    /** CATEGORÍA : CMPTS
     *      Índice del amoniaco (NH4) de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_AMMONIA__NH4_ = 44;
    /** CATEGORÍA : CMPTS
     *      Índice del cianuro de hidrógeno de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_HYDROGEN_CYANIDE = 45;
    /** CATEGORÍA : CMPTS
     *      Índice del monóxido de carbón de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_CARBON_MONOXIDE = 46;
    /** CATEGORÍA : CMPTS
     *      Índice del sulfuro de carbonilo (COS) de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_CARBONYL_SULFIDE__COS_ = 47;
    /** CATEGORÍA : CMPTS
     *      Índice del disulfuro de carbón de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_CARBON_DISULFIDE = 48;
    /** CATEGORÍA : CMPTS
     *      Índice del helio de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_HELIUM = 49;
    /** CATEGORÍA : CMPTS
     *      Índice del neón de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_NEON = 50;
    /** CATEGORÍA : CMPTS
     *      Índice del argón de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_ARGON = 51;
    /** CATEGORÍA : CMPTS
     *      Índice del nitrógeno (N2) de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_NITROGEN__N2_ = 52;
    /** CATEGORÍA : CMPTS
     *      Índice del oxígeno (O2) de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_OXYGEN__O2_ = 53;
    /** CATEGORÍA : CMPTS
     *      Índice del dióxido de carbón (CO2) de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_CARBON_DIOXIDE__CO2_ = 54;
    /** CATEGORÍA : CMPTS
     *      Índice del dióxido de azufre (SO2) de la tabla de CenshpGncqCmpnProp */
    public static final int _CMPT_SULFUR_DIOXIDE__SO2_ = 55;
    /** CATEGORÍA : CMPTS
     *      Índice usado para referirse al aire */
    public static final int _CMPT_AIR = 0;

    /** CATEGORÍA : CONSTANTES
     *      Constante de gases ideales */
    protected static final double _LNG_CALC_CTE_GASES_IDEALES = 8.31451;
    /** CATEGORÍA : CONSTANTES
     *      Fracción molar del aire puro */
    protected static final double _LNG_CALC_PURE_AIR_MOLAR_FRACTION = 1.;

    /** CATEGORÍA : CONSTANTES
     *      Derivada del factor de compresibilidad respecto a la presión*/
    protected static final double _LNG_CALC_DERIV_Z_P_T = -2e-05;
    /** CATEGORÍA : CONSTANTES
     *      Derivada del factor de compresibilidad respecto a la temperatura*/
    protected static final double _LNG_CALC_DERIV_Z_T_P = 2.5e-05;
    /** CATEGORÍA : CONSTANTES
     *      Derivada del factor de compresibilidad del aire respecto a temperatura y presión */
    protected static final double _LNG_CALC_DERIV_ZAIRE_T_P = 1.1e-05;
    /** CATEGORÍA : CONSTANTES
     *      Derivada del poder calorífico molar quemado superior respecto a la temperatura */
    protected static final double _LNG_CALC_DERIV_UNIT_QSUP_T = -1.e-04;
    /** CATEGORÍA : CONSTANTES
     *      Derivada del poder calorífico molar quemado inferior respecto a la temperatura */
    protected static final double _LNG_CALC_DERIV_UNIT_QINF_T = -1.e-05;

    /** CATEGORÍA : CONSTANTES
     *      Masa molar del C5H12 leída de la base de datos al inicializar la clase */
    protected static double _LNG_CALC_PENTANE_MOLAR_MASS = 0.;
    /** CATEGORÍA : CONSTANTES
     *      Temperatura absoluta isométrica leída de la base de datos al inicializar la clase */
    protected static double _LNG_CALC_T_ABS_ISO = 0.;
    /** CATEGORÍA : CONSTANTES
     *      Presión absoluta isométrica leída de la base de datos al inicializar la clase */
    protected static double _LNG_CALC_P_ABS_ISO = 0.;

    /** CATEGORÍA: CONSTANTES
     *          Constantes usadas para poder calcular con la tabla K1 y K2 */
    protected static final int _LNG_CALC_REDUX_FACTOR_K1 = 0;
    /**
     * calculateLNGDensity passes the literals 0 and 1 instead of these constants, so their values
     * must stay 0 and 1. calculate_K1_K2 uses 1 and 2 for its own selector.
     */
    protected static final int _LNG_CALC_REDUX_FACTOR_K2 = 1;

    /** CATEGORÍA: CONSTANTES
     *          Tipos de condiciones usados para cargar las propiedades de los componentes */
    protected static final int _LNG_CALC_NORMAL_CONDITIONS = 0;
    /**
     * This value is sent as the only argument of the component-properties query. The 15 also
     * equals the threshold, in degrees, at which calculateGasProperties and checkLNGBlend switch
     * to the ISO set.
     */
    protected static final int _LNG_CALC_ISO_CONDITIONS = 15;

    //   TABLAS DE CÁLCULO DE DATOS

    /**   CATEGORÍA : FÓRMULA 1, 2, 3 Y 4
     *      Listado de temperaturas de referencia. La primera occurencia es la temperatura mínima y la
     * última es la máxima */
    private static double[] _dMolarDataTemperature = null;

    /**   CATEGORÍA : FÓRMULA 1 Y 2
     *      Listado con la masa molar de los componentes, indexado por componente */
    private static double[] _dComponentMolecularMass = null;

    /**   CATEGORÍA : FÓRMULA 1 .. 4
     *      Tabla con los volúmenes molares por componente y temperatura (en el mismo orden que los tipos de
     * componente) */
    private static double[][] _dMolarVolumeTable = null;

    /**   CATEGORÍA : FORMULA 3 Y 4
     *      Listado de temperaturas de referencia para la interpolación de la formula 3 y 4 */
    private static double[] _dVolumeReduxTemperature = null;

    /**   CATEGORÍA : FÓRMULA 3 Y 4
     *      Listado de masas molares de referencia para la interpolación de la formula 3 y 4 */
    private static double[] _dVolumeReduxMolarMass = null;

    /**   CATEGORÍA : FÓRMULA 3 Y 4
     *      Tabla con los factores de reducción K1 por masa molar y temperatura */
    private static double[][] _dReduxFactorK1Table = null;

    /**   CATEGORÍA : FÓRMULA 3 Y 4
     *      Tabla con los factores de reducción K2 por masa molar y temperatura */
    private static double[][] _dReduxFactorK2Table = null;

    /**   CATEGORÍA : FÓRMULA 6-20
     *      Listado de componentes con sus variables ya cargadas.
     *      Los datos están en el mismo orden que los tipos de componentes (_CMPT_XXXX) */
    private static CenShpLNGComponentData[] _stNormalCondCompProps = null;
    /**
     * Indexed by component id; slots with no row from the query stay null. Each reload assigns a
     * new array.
     */
    private static CenShpLNGComponentData[] _stISOCondCompProps = null;

    /**      Valor booleano que indica si ya se cargaron todos los datos necesarios para los cálculos del LNG */
    private static boolean _bInitialized = false;
    /**   CATEGORÍA: THREAD ** CRITICAL REGION
     *      Mutex sobre el que trabaja la cerradura que permite inicializar una sola vez los datos
     * necesarios para los cálculos del LNG */
    private static Object _objCreationCriticalRegion = new Object();

    // PROPIEDADES
    /** CATEGORÍA : PROPIEDADES
     *              Métodos de carga de datos */
    private static String _QS_COMPONENT_PROPERTIES = "";
    /**
     * Filled by getStandardTables from active standard rows with table ids 1 to 6, in the order
     * declared here. They stay empty until that method has run.
     */
    private static String _QS_MOLAR_MASS_TEMPS = "";
    private static String _QS_MOLAR_MASS_AND_VOLUME = "";
    private static String _QS_VOL_REDUX_FACTOR_TEMPS = "";
    private static String _QS_VOL_REDUX_FACTOR_MOLAR_MASS = "";
    private static String _QS_VOL_REDUX_FACTOR = "";

    // FORMATOS ESPECIALES
    static CenShpLDAccuracy _ldAccuracy;

    /**
     * Holds the last natural-gas type read by getGNType. Only the value "R" changes a calculation,
     * in calculateCompressionFactor.
     */
    private static String _STR_GN_TYPE = "";

    /** Método : loadLNGCalcData
     * Categoría : LOAD
     *
     * Método usado para cargar todos los datos necesarios para poder calcular las propiedades de un LNG
     */
    private static void loadLNGCalcData() throws CenBusinessRuleException
    {
        // ERROR HANDLING
        Log logInstance = null;

        // The load uses a header built by loadDefaultHeaderData, not the caller's, so all tables
        // are read with the default user, country and language from the properties file.
        CenRqHeaderData stHeader = null;

        // Se usa una cerradura para que sólo se ejecute una vez el módulo de carga de datos
        // start synchronize
        synchronized (_objCreationCriticalRegion)
        {
            // The flag is tested and set inside the lock, so concurrent first callers wait and the
            // tables are loaded once. It is set only after the try block ends normally. When
            // loading throws, the exception leaves before the flag is set, the flag stays false
            // and the next call repeats the whole load.
            if (_bInitialized == false)
            {
                // Se obtiene las credenciales de acceso predeterminadas
                stHeader = loadDefaultHeaderData();
                // Se intenta obtener una instancia de Log
                logInstance = Log.getInstance();

                // Y un recurso para mensajes de error (bundle)
                ResourceBundle errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(stHeader.getLanguage().getLanguageCode(),
                    stHeader.getCountry().getCountryCode()));

                try
                {
                    // Métodos de carga y constantes de la norma activa
                    getStandardTables(stHeader, errorBundle);
                    // getStandardTables must run first because it fills the _QS_ method names that
                    // every later loader passes to GcqsQuerySystem. getParamCtes fills the ISO
                    // temperature, the ISO pressure and the pentane molar mass, which the
                    // conversion methods and checkLNGBlend read.
                    getParamCtes(stHeader, errorBundle);
                    _stNormalCondCompProps = loadAllComponentsProperties(stHeader,_LNG_CALC_NORMAL_CONDITIONS);
                    //usado cuando la temperatura es mayor o igual a 15
                    _stISOCondCompProps = loadAllComponentsProperties(stHeader,_LNG_CALC_ISO_CONDITIONS);

                    // Carga de los datos de la fórmula 1:
                    loadMolarMassDataReferenceTemperatures(stHeader);
                    // This must follow loadMolarMassDataReferenceTemperatures: the volume table is
                    // sized from _dMolarDataTemperature.length, and its columns are read in the
                    // order of those temperatures. For the same reason the three reduction-factor
                    // loads below must keep their order, since the K1/K2 tables are sized from the
                    // two lists loaded just before them.
                    loadComponentsVolumesAndMolarMassData(stHeader);

                    // Carga de datos de la fomula de cálculo de densidad:
                    //   (3)
                    loadVolumeReduxFactorReferenceTemperatures(stHeader);
                    //   (4)
                    loadVolumeReduxFactorReferenceMolarMass(stHeader);
                    //   (5)
                    loadLNGVolumeReduxFactors(stHeader);

                    // Datos para establecer la presición del método actual
                    _ldAccuracy = CenShpLDAccuracy.getInstance(stHeader);

                } // try
                catch (CenBusinessRuleException e)  {
                    // A CenBusinessRuleException passes through unchanged. Any other Throwable,
                    // including NumberFormatException from parsing, is wrapped with code -100.
                    logInstance.error( "[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() +
                                        "]: Error [" + e.toString() + "]" );
                    throw e;
                }
                catch (Throwable e)
                {
                    logInstance.error( "[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() +
                                        "]: Error [" + e.toString() + "]" );

                    throw Exception_helper.convertToCenBusinessRuleException(e, -100, _CEN_ERR_EXECUTING_METHOD, ((CenShpResourceBundle)errorBundle).getString(_CEN_ERR_EXECUTING_METHOD));
                } // catch
                finally
                {
                    // The header's connection goes back to the pool whatever the outcome. A
                    // failure here is only logged and does not change the result of the load.
                    try
                    {
                        // Si la conexión se obtuvo, es necesario liberarla en el pool
                        if(stHeader.getConn() != null)
                            Pool.getInstance().freeConnection(_szDB, stHeader.getUser().getName(), stHeader.getConn());
                    }
                    catch (Throwable e)
                    {
                        logInstance.error( "[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() +
                            "]: Error [" + e.toString() + "]" );

                        Exception_helper.convertToCenBusinessRuleException(e, -100, _CEN_ERR_EXECUTING_METHOD, ((CenShpResourceBundle)errorBundle).getString(_CEN_ERR_EXECUTING_METHOD));
                    } // catch
                }

                _bInitialized = true;
            } // if _bInitialized == false
        }
        // end synchronize
    } // loadLNGCalcData

    /** Método : convertRealDensity
     * Categoría : FORMULA
     *
     * Convierte la densidad real de unas condiciones de presión y temperatura iniciales a unas finales
     * Alcance  : protected
     */
    protected static double convertRealDensity(double dInitialPressure, double dInitialTemperature, double dFinalPressure,
        double dFinalTemperature, double dInitialDensity)
    {
        // All temperatures here are absolute, since changeReferenceConditions passes kelvin. The
        // input is first brought to the ISO state (_LNG_CALC_P_ABS_ISO, _LNG_CALC_T_ABS_ISO) and
        // then to the final state. The second factor is the inverse of the first evaluated at the
        // final state, so equal initial and final conditions return the input unchanged.
        double iso, end;

        iso = dInitialDensity;
        // This divides by _LNG_CALC_T_ABS_ISO and by the pressure. Until getParamCtes sets the
        // constant it is 0, and the result is infinite or NaN.
        iso = iso * ((  _LNG_CALC_P_ABS_ISO * dInitialTemperature ) / (  _LNG_CALC_T_ABS_ISO * dInitialPressure));
        iso = iso * ( 1+  _LNG_CALC_DERIV_Z_T_P * (dInitialTemperature -  _LNG_CALC_T_ABS_ISO ));
        iso = iso / ((1-  _LNG_CALC_DERIV_Z_P_T * (dInitialPressure -  _LNG_CALC_P_ABS_ISO )));

        // Example: suppose _LNG_CALC_T_ABS_ISO were 300, the initial state equalled the ISO state,
        // and the final temperature were 306 at the same pressure. Then end = 1 / (1.02 * (1 +
        // 2.5e-05 * 6)) = 1 / 1.020153 ≈ 0.98025, so a density of 0.8 becomes about 0.7842.
        end = ( (1 - ( _LNG_CALC_DERIV_Z_P_T * (dFinalPressure -  _LNG_CALC_P_ABS_ISO))) )
                                    /
            (( _LNG_CALC_P_ABS_ISO * dFinalTemperature / (  _LNG_CALC_T_ABS_ISO * dFinalPressure))
                                * (  1 + ( _LNG_CALC_DERIV_Z_T_P * (dFinalTemperature -  _LNG_CALC_T_ABS_ISO ))) )
                    ;

        return iso * end;

    } //convertRealDensity

    /** Método : convertRealRelativeDensity  **/
    protected static double convertRealRelativeDensity(double dInitialPressure, double dInitialTemperature, double dFinalPressure,
        double dFinalTemperature, double dInitialRelativeDensity)
    {
        double iso;
        double end;

        iso = dInitialRelativeDensity;
        // Relative density has no P/T ideal-gas factor. Its temperature coefficient is the literal
        // 1.4e-05, not a named constant, so changing _LNG_CALC_DERIV_Z_T_P does not affect it.
        // Equal initial and final conditions return the input.
        iso = iso * ( 1 + (  1.4e-05 * (dInitialTemperature -  _LNG_CALC_T_ABS_ISO )));
        iso = iso / (1 - (  _LNG_CALC_DERIV_Z_P_T * (dInitialPressure -  _LNG_CALC_P_ABS_ISO )));

        end = (1 - (  _LNG_CALC_DERIV_Z_P_T * (dFinalPressure -  _LNG_CALC_P_ABS_ISO )));
        end = end / ( 1 + ( 1.4e-05 * (dFinalTemperature -  _LNG_CALC_T_ABS_ISO )));

        return iso * end;
    }

    /** Método : convertCompressFactor  **/
    protected static double convertCompressFactor(double dInitialPressure, double dInitialTemperature, double dFinalPressure,
        double dFinalTemperature, double dInitialCompressFactor) {
        // Z is multiplied by the pressure factor and divided by the temperature factor, the
        // reverse of the density conversion. Equal conditions return the input. Example: starting
        // at the ISO temperature and pressure and ending 10 K higher at the same pressure, Z =
        // 0.998 becomes 0.998 * 1.00025 ≈ 0.99825.
        double iso, end;

        iso = dInitialCompressFactor;
        iso = iso * ( 1 - (  _LNG_CALC_DERIV_Z_P_T * (dInitialPressure -  _LNG_CALC_P_ABS_ISO )));
        iso = iso / (1 + (  _LNG_CALC_DERIV_Z_T_P * (dInitialTemperature -  _LNG_CALC_T_ABS_ISO )));

        end = (1 + (  _LNG_CALC_DERIV_Z_T_P * (dFinalTemperature -  _LNG_CALC_T_ABS_ISO  )));
        end = end / ( 1 - (  _LNG_CALC_DERIV_Z_P_T * (dFinalPressure -  _LNG_CALC_P_ABS_ISO )));

        return iso * end;

    }

    /** Método : convertSuperiorWobbeIndex  **/
    protected static double convertSuperiorWobbeIndex(double dInitialPressure, double dInitialTemperature, double dFinalPressure,
        double dFinalTemperature, double dInitialWobbeIndex)
    {
        double iso, end;

        // The square root uses the literal 3.6e-05 as its temperature coefficient. The final
        // division applies the P/T factor and the superior calorific temperature factor at the
        // final state, so equal conditions return the input.
        iso = dInitialWobbeIndex;
        iso = iso * ( (dInitialTemperature *  _LNG_CALC_P_ABS_ISO ) / ( _LNG_CALC_T_ABS_ISO * dInitialPressure) );
        iso = iso * ( 1 - (  _LNG_CALC_DERIV_UNIT_QSUP_T * (dInitialTemperature -  _LNG_CALC_T_ABS_ISO ) ) );
        iso = iso / Math.sqrt( ((1 - (  _LNG_CALC_DERIV_Z_P_T * (dInitialPressure -  _LNG_CALC_P_ABS_ISO  )) )
                            / (1 + (  3.6e-05 * (dInitialTemperature -  _LNG_CALC_T_ABS_ISO ) ) )) );

        end = Math.sqrt( (1 - (  _LNG_CALC_DERIV_Z_P_T * (dFinalPressure -  _LNG_CALC_P_ABS_ISO )) )
                            / (1 + (  3.6e-05 * (dFinalTemperature -  _LNG_CALC_T_ABS_ISO ) ) ) );

        return iso * end / ( ( dFinalTemperature *  _LNG_CALC_P_ABS_ISO ) / ( _LNG_CALC_T_ABS_ISO * dFinalPressure )
                            * ( 1 - (  _LNG_CALC_DERIV_UNIT_QSUP_T * (dFinalTemperature -  _LNG_CALC_T_ABS_ISO ) ) ) );

    }

    /** Método : convertMolarOrMassCalorificPower  **/
    protected static double convertMolarOrMassCalorificPower  (boolean bSuperiorType, double dInitialPressure, double dInitialTemperature, double dFinalPressure,
        double dFinalTemperature, double dInitialCalorificPower)
    {
        // Only the temperatures are read; the pressure arguments are ignored. The value is divided
        // by the temperature factor at the initial state and then again by the factor at the final
        // state. Example: superior type, initial at the ISO temperature and final 10 K above,
        // gives a divisor of 1 - (-1e-04 * 10) = 1.001, so 50.0 becomes about 49.95.
        double iso;

        if (bSuperiorType == true)
        {
            iso = dInitialCalorificPower;
            iso = iso / ( 1 -  _LNG_CALC_DERIV_UNIT_QSUP_T * (dInitialTemperature -  _LNG_CALC_T_ABS_ISO ) );
            return iso / ( 1 -  _LNG_CALC_DERIV_UNIT_QSUP_T * (dFinalTemperature -  _LNG_CALC_T_ABS_ISO ) );
        }
        else
        {
            iso = dInitialCalorificPower;
            iso = iso / ( 1 -  _LNG_CALC_DERIV_UNIT_QINF_T * (dInitialTemperature -  _LNG_CALC_T_ABS_ISO ) );
            return iso / ( 1 -  _LNG_CALC_DERIV_UNIT_QINF_T * (dFinalTemperature -  _LNG_CALC_T_ABS_ISO ) );
        }

    }

    /** Método : convertVolumetricCalorificPower    **/
    protected static double convertVolumetricCalorificPower (boolean bSuperiorType, double dInitialPressure, double dInitialTemperature, double dFinalPressure,
        double dFinalTemperature, double dInitialCalorificPower)
    {
        // This combines the P/T factor, the two compressibility derivatives and the calorific
        // temperature coefficient of the chosen type (QSUP for superior, QINF for inferior). The
        // final-state product divides the ISO value, so equal conditions return the input.
        double iso, end;

        if (bSuperiorType == true)
        {
            iso = dInitialCalorificPower;
            iso = iso * ( ( dInitialTemperature *  _LNG_CALC_P_ABS_ISO ) / ( _LNG_CALC_T_ABS_ISO * dInitialPressure) );
            iso = iso * ( 1 -  _LNG_CALC_DERIV_UNIT_QSUP_T * (dInitialTemperature -  _LNG_CALC_T_ABS_ISO ) );
            iso = iso * ( 1 +  _LNG_CALC_DERIV_Z_T_P * (dInitialTemperature -  _LNG_CALC_T_ABS_ISO ) );
            iso = iso / ( 1 -  _LNG_CALC_DERIV_Z_P_T * (dInitialPressure -  _LNG_CALC_P_ABS_ISO ) );

            end = (1 +  _LNG_CALC_DERIV_Z_T_P * (dFinalTemperature -  _LNG_CALC_T_ABS_ISO ) );
            end = end / (1 -  _LNG_CALC_DERIV_Z_P_T * (dFinalPressure -  _LNG_CALC_P_ABS_ISO) );
            end = end * ( 1 -  _LNG_CALC_DERIV_UNIT_QSUP_T * (dFinalTemperature -  _LNG_CALC_T_ABS_ISO ) );
            return iso / ( end *( ( dFinalTemperature *  _LNG_CALC_P_ABS_ISO ) / ( _LNG_CALC_T_ABS_ISO * dFinalPressure )) );
        }
        else
        {
            iso = dInitialCalorificPower;
            iso = iso * ( ( dInitialTemperature *  _LNG_CALC_P_ABS_ISO ) / ( _LNG_CALC_T_ABS_ISO * dInitialPressure) );
            iso = iso * ( 1 -  _LNG_CALC_DERIV_UNIT_QINF_T * (dInitialTemperature -  _LNG_CALC_T_ABS_ISO ) );
            iso = iso * ( 1 +  _LNG_CALC_DERIV_Z_T_P * (dInitialTemperature -  _LNG_CALC_T_ABS_ISO ) );
            iso = iso / ( 1 -  _LNG_CALC_DERIV_Z_P_T * (dInitialPressure -  _LNG_CALC_P_ABS_ISO ) );

            end = (1 +  _LNG_CALC_DERIV_Z_T_P * (dFinalTemperature -  _LNG_CALC_T_ABS_ISO ) );
            end = end / (1 -  _LNG_CALC_DERIV_Z_P_T * (dFinalPressure -  _LNG_CALC_P_ABS_ISO) );
            end = end * ( 1 -  _LNG_CALC_DERIV_UNIT_QINF_T * (dFinalTemperature -  _LNG_CALC_T_ABS_ISO ) );
            return iso / ( end *( ( dFinalTemperature *  _LNG_CALC_P_ABS_ISO ) / ( _LNG_CALC_T_ABS_ISO * dFinalPressure )) );
        }

    }

    /** Método : getComponentMolarVolume
     *
     * Categoría : FÓRMULA 1
     *
     * Descripción:
     *  Usado para obtener el volumen molar de un componente a una temperatura
     *
     * Parámetros:
     * int iComponent                   Componente deseado
     * dTemperature                       Temperatura escogida
     */
    protected static double getComponentMolarVolume(int iComponent, double dTemperature) throws CenBusinessRuleException
    {
        // Outside the tabulated range the end value is returned, and inside it the value is
        // interpolated. The clamps take index 0 as the minimum, so _dMolarDataTemperature must be
        // ascending.
        double dComponentMolarVolume = 0.;

        if (_dMolarVolumeTable[iComponent] == null){
            return 0.0;
        }

        // Fuera del intervalo de temperaturas tabuladas se devuelve el valor del extremo;
        // dentro, se interpola linealmente
        if (dTemperature <= _dMolarDataTemperature[0])
            return _dMolarVolumeTable[iComponent][0];

        if (dTemperature > _dMolarDataTemperature[_dMolarDataTemperature.length - 1])
            return _dMolarVolumeTable[iComponent][_dMolarDataTemperature.length - 1];

        dComponentMolarVolume = interpolateValues(dTemperature, _dMolarDataTemperature, _dMolarVolumeTable[iComponent]);

        // Only interpolated values pass through roundMagnitude(55L, ...). The clamped end values
        // are returned exactly as stored.
        return _ldAccuracy.roundMagnitude(55L, dComponentMolarVolume);
    }

    /** Método : getVolumeReduxFactor
     *
     * Categoría : FÓRMULA 3 Y 4
     *
     * Descripción:
     *      Función que busca mediante una interpolación lineal los valores de K1 y K2 (iReduxFactor)
     * para la masa molar promedio (dMolarMass) y la temperatura indicadas.
     *
     * Parámetros:
     * double dMolarMass                    Masa molar reducida calculada con la fórmula 2
     * dTemperature                         Temperatura indicada por el usuario
     * int iReduxFactor                     Factor de reducción a usar, _LNG_CALC_REDUX_FACTOR_K1 o
     *                                        _LNG_CALC_REDUX_FACTOR_K2
     */
    protected static double getVolumeReduxFactor(double dMolarMass, double dTemperature, int iReduxFactor)
    {
        // Se define si se usará la tabla k1 o la k2 según iReduxFactor
        double[][] dTempReduxFactor = null;

        // The table is chosen by iReduxFactor: 0 (_LNG_CALC_REDUX_FACTOR_K1) or 1
        // (_LNG_CALC_REDUX_FACTOR_K2). Any other value leaves dTempReduxFactor null, and the first
        // table access throws NullPointerException. Rows follow _dVolumeReduxMolarMass and columns
        // follow _dVolumeReduxTemperature.
        double dTabMassDiff = 0.,      // Diferencia entre el rango de la tabla de masa molares en que está actualmente
               dInfReduxFactor = 0.,   // Factor de reducción (k1/k2) orientado al valor inferior
               dSupReduxFactor = 0.,   // Factor de reducción (k1/k2) orientado al valor superior
               dReturnReduxFactor = 0.;// Factor de reducción
                                       // (k1/k2) regresado como el resultado de las interpolaciones

        if(iReduxFactor == _LNG_CALC_REDUX_FACTOR_K1)
            dTempReduxFactor = _dReduxFactorK1Table;
        else if (iReduxFactor == _LNG_CALC_REDUX_FACTOR_K2)
            dTempReduxFactor = _dReduxFactorK2Table;

		 // CASO 1: El valor mínimo es mayor a una masa molar proporcionada
        if(dMolarMass <= _dVolumeReduxMolarMass[0])
            return interpolateValues(dTemperature, _dVolumeReduxTemperature, dTempReduxFactor[0]);

        // CASO 2: El valor máximo es menor a una masa molar proporcionada
        if(dMolarMass > _dVolumeReduxMolarMass[_dVolumeReduxMolarMass.length - 1])
            return interpolateValues(dTemperature, _dVolumeReduxTemperature, dTempReduxFactor[_dVolumeReduxMolarMass.length - 1]);

        // CASO 3: La masa molar está dentro del rango tabulado; se busca el intervalo que la contiene
        for(int iMassIndex = 0; iMassIndex < _dVolumeReduxMolarMass.length ; iMassIndex++)
        {
            // Intervals are half open, (PM(i), PM(i+1)]. Cases 1 and 2 leave dMolarMass in (first,
            // last]. With ascending masses exactly one interval matches. On the last index the
            // first test is false, so index + 1 is never read. Example: masses 16 and 17, factors
            // 0.1 and 0.3 at the given temperature, and dMolarMass 16.25 give 0.1 + 0.25 * 0.2 / 1
            // = 0.15.
            if(_dVolumeReduxMolarMass[iMassIndex] < dMolarMass && dMolarMass <= _dVolumeReduxMolarMass[iMassIndex+1])
            {

                //Se hacen dos interpolaciones por temperatura, una con PM(i) y otra con PM(i+1),
                // y el resultado se interpola respecto a las masas molares:
                //  k = kk(i) + (PMmed - PM(i)) * (kk(i+1) - kk(i))/(PM(i+1) - PM(i))

                dTabMassDiff = _dVolumeReduxMolarMass[iMassIndex+1] - _dVolumeReduxMolarMass[iMassIndex];

                // Se obtiene el factor de reducción con el intervalo de referencia inferior
                dInfReduxFactor = interpolateValues(dTemperature, _dVolumeReduxTemperature, dTempReduxFactor[iMassIndex]);

                // Se obtiene el factor de reducción con el intervalo de referencia superior
                dSupReduxFactor = interpolateValues(dTemperature, _dVolumeReduxTemperature, dTempReduxFactor[iMassIndex + 1]);

                // Interpolación final respecto a las masas molares
                dReturnReduxFactor = dInfReduxFactor + (dMolarMass - _dVolumeReduxMolarMass[iMassIndex]) *
                                    (dSupReduxFactor - dInfReduxFactor)/ dTabMassDiff;
            } // if
        } // for iMassIndex

        // The result stays 0 when no interval matches, for example when dMolarMass is NaN or the
        // reference masses are not ascending.
        return dReturnReduxFactor;
    } // getVolumeReduxFactor

    /** Método : calculateLNGBlendDensity
     * Categoría : FÓRMULA (Método cliente)
     *
     * Alcance  : public
     *
     * Modo de empleo:
     *  A partir de los parámetros de un LNG, sus porcentajes y temperatura, se calcula la densidad de éste.
     *
     * @return                                              Densidad del LNG
     */
    public static double calculateLNGBlendDensity(CenShpLNGBlendData stGasProperties) throws CenBusinessRuleException
    {
        // Se cargan los datos necesarios para realizar los cálculos
        loadLNGCalcData();
       // This is the public path to calculateLNGDensity, and it loads the tables first. It needs
       // no header because loading uses the default one.
       return calculateLNGDensity(stGasProperties);
    } // calculateLNGBlendDensity

    /** Método : calculateLNGDensity
     * Categoría : FÓRMULA
     *
     * Alcance  : private
     *
     * Modo de empleo:
     *  A partir de los parámetros de un LNG, sus porcentajes y temperatura, se calcula la densidad de éste.
     *
     * @return                                              Densidad del LNG
     */
    private static double calculateLNGDensity(CenShpLNGBlendData stGasProperties) throws CenBusinessRuleException
    {
        int iNumComponents = 0;                 // Número de componentes presentes en el LNG

        double dTemperature = 0.,               // Temperatura usada en este método para ahorrarse de llamar repetidas
                                                // ocasiones el método

               dNitrogenMolarFraction = 0.,     // Porcentaje molar del nitrógeno N2
               dMetaneMolarFraction = 0.,       // Porcentaje molar del metano C1

               dMolarMassAverage = 0.,          // Masa molar promedio reducida de la mezcla

               dMolarVolumeAverage = 0.,        // Volumen molar promedio de la mezcla

               dVolumeReduxFactorK1 = 0.,	    // Factor de reducción K1
               dVolumeReduxFactorK2 = 0.;       // Factor de reducción K2

        Log logInstance = null;

        logInstance = Log.getInstance();

        // Datos de cálculo necesarios
        iNumComponents = stGasProperties.getNumComponents();
        // getComponent is addressed by component id (the _CMPT_ constants). The loop below reads
        // by position instead and maps each position to an id through getComponentId.
        dTemperature = stGasProperties.getTemperature();

        // Porcentajes de componentes específicos
        dNitrogenMolarFraction = stGasProperties.getComponent(_CMPT_NITROGEN__N2_).getMolarFraction();
        dMetaneMolarFraction = stGasProperties.getComponent(_CMPT_METHANE__C1_).getMolarFraction();

        // Se obtienen las sumas de las masas molares y volúmenes molares
        for(int iCmpntIndex = 0; iCmpntIndex < iNumComponents; iCmpntIndex++)
        {
            // Formulas 2 and 1 give M = sum of x(i) * M(i) and V = sum of x(i) * V(i, T). Each
            // term is rounded by roundMagnitude under 67L and 71L before it is added, and the
            // finished sums are rounded again under 69L and 73L.
            dMolarMassAverage = dMolarMassAverage + _ldAccuracy.roundMagnitude(67L,
                                                        stGasProperties.getComponentMolarFraction(iCmpntIndex) *
                                                        _dComponentMolecularMass[stGasProperties.getComponentId(iCmpntIndex)]);

            // Se obtiene el valor del volumen molar calculado para la temperatura indicada en ese componente i

            dMolarVolumeAverage = dMolarVolumeAverage +
                                                            _ldAccuracy.roundMagnitude(71L,
                                                             stGasProperties.getComponentMolarFraction(iCmpntIndex) *
                                                        getComponentMolarVolume(stGasProperties.getComponentId(iCmpntIndex),
                                                        dTemperature));
        }

        // Se redondean los resultados de masa molar y volumen molar
        dMolarMassAverage = _ldAccuracy.roundMagnitude(69L, dMolarMassAverage);

        dMolarVolumeAverage = _ldAccuracy.roundMagnitude(73L, dMolarVolumeAverage);

        // Fórmula 3: factor K1 para la masa molar y temperatura usadas
        dVolumeReduxFactorK1 = getVolumeReduxFactor(dMolarMassAverage, dTemperature, 0);

        // Fomula 4: factor K2 para la masa molar y temperatura usadas
        dVolumeReduxFactorK2 = getVolumeReduxFactor(dMolarMassAverage, dTemperature, 1);

        // The literals 0 and 1 passed above select K1 and K2. The factors are rounded only after
        // both interpolations, under 35L and 37L.
        dVolumeReduxFactorK1 = _ldAccuracy.roundMagnitude(35L, dVolumeReduxFactorK1);
        // The value returned next is M / (V - (K1 + (K2 - K1) * xN2 / 0.0425) * xC1), with the
        // correction term rounded under 75L. Example: M = 17.0, V = 0.038, K1 = 0.0001, K2 =
        // 0.0003, xN2 = 0.0085 and xC1 = 0.9 give a correction of 0.00014 * 0.9 = 0.000126 and a
        // density of 17 / 0.037874 ≈ 448.86. If the correction equals V, the result is infinite.
        dVolumeReduxFactorK2 = _ldAccuracy.roundMagnitude(37L, dVolumeReduxFactorK2);

        // Densidad del LNG blend usado actualmente
        return dMolarMassAverage /
            (dMolarVolumeAverage - _ldAccuracy.roundMagnitude(75L,
                                        (dVolumeReduxFactorK1 + (dVolumeReduxFactorK2 - dVolumeReduxFactorK1) *
                dNitrogenMolarFraction/ 0.0425 ) * dMetaneMolarFraction ));

    }

    /**
     * This computes the same sums as calculateLNGDensity but with no rounding at all. It does not
     * call loadLNGCalcData, so the tables must already have been loaded through another public
     * entry point. iFactor has its own convention: 1 returns K1, 2 returns K2 and any other value
     * returns 0. Both factors are interpolated in every case.
     */
    public static double calculate_K1_K2(CenShpLNGBlendData stGasProperties,int iFactor) throws CenBusinessRuleException
    {
        int iNumComponents = 0;                 // Número de componentes presentes en el LNG
        double dTemperature = 0.,               // Temperatura usada en este método para ahorrarse de llamar repetidas
                                                // ocasiones el método

               dNitrogenMolarFraction = 0.,     // Porcentaje molar del nitrógeno N2
               dMetaneMolarFraction = 0.,       // Porcentaje molar del metano C1

               dMolarMassAverage = 0.,          // Masa molar promedio reducida de la mezcla

               dMolarVolumeAverage = 0.,        // Volumen molar promedio de la mezcla

               dVolumeReduxFactorK1 = 0.,	    // Factor de reducción K1
               dVolumeReduxFactorK2 = 0.;       // Factor de reducción K2

                double dVolumeReduxFactorFinal = 0.;

        iNumComponents = stGasProperties.getNumComponents();
        dTemperature = stGasProperties.getTemperature();

        // Porcentajes de componentes específicos
        dNitrogenMolarFraction = stGasProperties.getComponent(_CMPT_NITROGEN__N2_).getMolarFraction();
        dMetaneMolarFraction = stGasProperties.getComponent(_CMPT_METHANE__C1_).getMolarFraction();

        for(int iCmpntIndex = 0; iCmpntIndex < iNumComponents; iCmpntIndex++)
        {
            dMolarMassAverage = dMolarMassAverage +
                                                        (stGasProperties.getComponentMolarFraction(iCmpntIndex) *
                                                        _dComponentMolecularMass[stGasProperties.getComponentId(iCmpntIndex)]);

            // Se obtiene el valor del volumen molar calculado para la temperatura indicada en ese componente i

            dMolarVolumeAverage = dMolarVolumeAverage +
                                                        (stGasProperties.getComponentMolarFraction(iCmpntIndex) *
                                                        getComponentMolarVolume(stGasProperties.getComponentId(iCmpntIndex),
                                                        dTemperature));
        }


        dVolumeReduxFactorK1 = getVolumeReduxFactor(dMolarMassAverage, dTemperature, 0);

        dVolumeReduxFactorK2 = getVolumeReduxFactor(dMolarMassAverage, dTemperature, 1);

        if(iFactor==1){
            dVolumeReduxFactorFinal = dVolumeReduxFactorK1;
        }else if(iFactor ==2){
            dVolumeReduxFactorFinal = dVolumeReduxFactorK2;
        }


        return dVolumeReduxFactorFinal;
    }

    /** Método : calculateIdealDensity **/
    protected static double calculateIdealDensity(double dMolecularWeight,CenShpLNGBlendData stGasProperties)
    {
        double dMolarPress = dMolecularWeight * stGasProperties.getPressure();
        // getTemperature is in degrees Celsius, and 273.15 converts it to kelvin. Example: M = 16,
        // P = 100 and T = 15 give 1600 / (8.31451 * 288.15) = 1600 / 2395.83 ≈ 0.6678.
        double dTempGassIdeal = (_LNG_CALC_CTE_GASES_IDEALES * (stGasProperties.getTemperature()+ 273.15));
        double dresult=(dMolarPress / dTempGassIdeal);
        return dresult;

    }

    /** Método : calculateRealAirDensity **/
    protected static double calculateRealAirDensity(CenShpLNGBlendData stGasProperties)
    {
        double dTempSum = 0.;

        // This needs setAirMolarMass and setAirCompressFactor to have been called first;
        // calculateGasProperties calls both before any density. An air compressibility of 0 gives
        // infinity.
        dTempSum = _LNG_CALC_PURE_AIR_MOLAR_FRACTION *
                                stGasProperties.getAirMolarMass();

        return dTempSum * stGasProperties.getPressure() /
            (_LNG_CALC_CTE_GASES_IDEALES * (stGasProperties.getTemperature() + 273.15))
            / stGasProperties.getAirCompressFactor();

    }

    /** Método : calculateRealDensity
     *
     * Categoría : FÓRMULA 21
     */
    protected static double calculateRealDensity(double dMolecularWeight,CenShpLNGBlendData stGasProperties,CenShpLNGComponentData[] stCmptProperties)
    {
        // Real density is the ideal density divided by Z, and calculateCompressionFactor is
        // evaluated again for this.
        return calculateIdealDensity(dMolecularWeight,stGasProperties) / calculateCompressionFactor(stGasProperties,stCmptProperties);
    }

    /** Método : calculateRelativeIdealDensity    **/
    protected static double calculateRelativeIdealDensity(double dMolecularWeight,CenShpLNGBlendData stGasProperties)
    {
        return dMolecularWeight / stGasProperties.getAirMolarMass();
    }

    /** Método : calculateRelativeRealDensity
     *
     * Categoría : FÓRMULA 21 (versión relativa al aire)
     */
    protected static double calculateRelativeRealDensity(double dMolecularWeight,CenShpLNGBlendData stGasProperties,CenShpLNGComponentData[] stCmptProperties)
    {
        // The result is (M / Mair) * Zair / Z. Example: M = 17.4, Mair = 28.96, Zair = 0.9996 and
        // Z = 0.9975 give 0.60083 * 1.002105 ≈ 0.6021.
        return calculateRelativeIdealDensity(dMolecularWeight, stGasProperties) *
            stGasProperties.getAirCompressFactor() /
            calculateCompressionFactor(stGasProperties, stCmptProperties);
    }

    /** Método : calculateCompressionFactor
     * Categoría : FÓRMULA 6
     *
     * Descripción :
     * Calcula el factor de compresibilidad usando la fórmula 6 de INGAS
     */
    protected static double calculateCompressionFactor(CenShpLNGBlendData stGasProperties ,CenShpLNGComponentData[] stCmptProperties)
    {
        int iNumComponents = 0;                     // Número de componentes presentes en el LNG

        CenShpLNGComponentData stTempComponent = null;
        double dTempSum=0.0;                     // Almacenamiento temporal de cálculo

        // Z = 1 - (sum of x(i) * addition factor(i))^2. When the sum is skipped it stays 0 and Z
        // is exactly 1. getMeasureType must not return null, because it is lower-cased before the
        // test. Example: a sum of 0.05 gives Z = 1 - 0.0025 = 0.9975.
        iNumComponents = stGasProperties.getNumComponents();

        // La suma sólo se aplica para el tipo de medida "l" o para el tipo de gas natural "R"
        if (stGasProperties.getMeasureType().toLowerCase().equals("l") || _STR_GN_TYPE.equals("R")){
            // Components are addressed by id, so every id present in the blend needs a loaded row
            // in stCmptProperties. A null slot throws NullPointerException.
            for(int iIndex = 0; iIndex < iNumComponents; iIndex++)
            {
                stTempComponent = stCmptProperties[stGasProperties.getComponentId(iIndex)];
                dTempSum = dTempSum + (stGasProperties.getComponentMolarFraction(iIndex) *
                                        stTempComponent.getAdditionFactor());
            }
        }
        return (1. - dTempSum * dTempSum);
    }

    /** Método : interpolateValues  **/
    protected static double interpolateValues(double dSearchAbscissa, double[] dAbscissa, double[] dOrdinate)
    {
        double dReturn = 0.;

        // The direction is decided by comparing the first and last abscissas. Equal ends,
        // including a one-entry table, take the descending branch and return dOrdinate[0]. An
        // empty abscissa array throws ArrayIndexOutOfBoundsException, and dOrdinate must be at
        // least as long as dAbscissa.
        if(dAbscissa[0] < dAbscissa[dAbscissa.length - 1])
        {
                // CASO 1: La coordenada es menor o igual a la abscisa mínima, se devuelve el punto mínimo
            if(dSearchAbscissa <= dAbscissa[0])
                dReturn = dOrdinate[0];

            // CASO 2: La coordenada es mayor a la abscisa máxima, se devuelve el punto máximo
            else if(dSearchAbscissa > dAbscissa[dAbscissa.length - 1])
                dReturn = dOrdinate[dAbscissa.length - 1];

            // CASO 3: La coordenada (abscisa) está en la tabla. Se debe interpolar.
            else
            {

                // Case 3 guarantees the search value lies in (first, last], so some interval
                // matches. On the last index the first test is false, and && skips the read of
                // iIndex + 1 beyond the array. Example: abscissas {100, 110, 120}, ordinates {1.0,
                // 1.2, 1.6} and search 115 give 1.2 + 5 * 0.4 / 10 = 1.4.
                for(int iIndex = 0; iIndex < dAbscissa.length ; iIndex++)
                    if((dSearchAbscissa > dAbscissa[iIndex]) && (dSearchAbscissa <= dAbscissa[iIndex + 1]))
                        dReturn = dOrdinate[iIndex] + (dSearchAbscissa - dAbscissa[iIndex]) *
                                (dOrdinate[iIndex + 1] - dOrdinate[iIndex])/
                                (dAbscissa[iIndex + 1] - dAbscissa[iIndex]);
            }

        }
        else
        {
                // CASO 1: Abscisas decrecientes; la coordenada es mayor o igual a la primera abscisa
            if(dSearchAbscissa >= dAbscissa[0])
                dReturn = dOrdinate[0];

            // CASO 2: La coordenada es menor a la última abscisa
            else if(dSearchAbscissa < dAbscissa[dAbscissa.length - 1])
                dReturn = dOrdinate[dAbscissa.length - 1];

            // CASO 3: La coordenada (abscisa) está en la tabla. Se debe interpolar.
            else
            {

                // This mirrors the ascending case for descending abscissas, with intervals [next,
                // current). On the last index the search value is not below the last abscissa, so
                // the index + 1 read is skipped.
                for(int iIndex = 0; iIndex < dAbscissa.length ; iIndex++)
                    if((dSearchAbscissa < dAbscissa[iIndex]) && (dSearchAbscissa >= dAbscissa[iIndex + 1]))
                        dReturn = dOrdinate[iIndex] + (dSearchAbscissa - dAbscissa[iIndex]) *
                                    (dOrdinate[iIndex + 1] - dOrdinate[iIndex])/
                                    (dAbscissa[iIndex + 1] - dAbscissa[iIndex]);
            }
        }

        // dReturn stays 0 when no interval matched, for example for a NaN search value or
        // abscissas that are not monotonic.
        return dReturn;
    }

    /** Método : calculateMassCalorificPower
     * Categoría : FÓRMULAS
     *
     * Descripción:
     * Calcula el poder calorífico másico superior o inferior de la mezcla
     *
     * BOOLEANO DEL TIPO DE PODER:
     *     true: se calcula el PCS
     *    false: se calcula el PCI
     */
    protected static double calculateMassCalorificPower(CenShpLNGBlendData stGasProperties, boolean bSuperior,CenShpLNGComponentData[] stCmptProperties)
    {
         // Mass PCS or PCI = sum of x(i) * M(i) * H(i) divided by the sum of x(i) * M(i), a mean
         // weighted by molar mass. Example: x = 0.9 and 0.1, M = 16 and 30, H = 55 and 52 give
         // (792 + 156) / 17.4 ≈ 54.48. An empty blend gives 0 / 0 = NaN.
         int iNumComponents = 0;                // Número de componentes presentes en el LNG
         double dTempSum=0.0;
         double dBlendMolarMass = 0.;               // Masa molar total de la mezcla

        CenShpLNGComponentData stTempComponent = null;

        iNumComponents = stGasProperties.getNumComponents();

        // Se procesan primero los quemados superiores
        if(bSuperior)
        {

            for(int iIndex = 0; iIndex < iNumComponents; iIndex++)
            {
                stTempComponent = stCmptProperties[stGasProperties.getComponentId(iIndex)];

                // The molar masses here come from the component set passed in, not from
                // _dComponentMolecularMass, which the density calculation uses.
                dBlendMolarMass += stGasProperties.getComponentMolarFraction(iIndex) * stTempComponent.getMolarMass();
                dTempSum = dTempSum + (stTempComponent.getMassPCS() *
                                        stGasProperties.getComponentMolarFraction(iIndex) * stTempComponent.getMolarMass());
            }

            // Se retorna el poder calorífico másico quemado superior
            return dTempSum/dBlendMolarMass;

        }
        else //Se procesan los quemados inferiores
        {
            for(int iIndex = 0; iIndex < iNumComponents; iIndex++)
            {
                stTempComponent = stCmptProperties[stGasProperties.getComponentId(iIndex)];

                dBlendMolarMass += stGasProperties.getComponentMolarFraction(iIndex) * stTempComponent.getMolarMass();
                dTempSum = dTempSum + (stTempComponent.getMassPCI() *
                                        stGasProperties.getComponentMolarFraction(iIndex) * stTempComponent.getMolarMass());
            }

            // Se retorna el poder calorífico másico quemado inferior
            return dTempSum/dBlendMolarMass;

        }

    }

    /** Método : calculateMolarCalorificPower
     *
     * Categoría : FÓRMULAS 13, 14 y 15
     *
     * Descripción:
     * Regresa el poder calorífico molar superior o inferior de la mezcla, dependiendo si el parámetro es
     * true o false.
     *
     * PARÁMETROS:
     *
     * bSuperior:
     *      true: se calcula el poder superior
     *      false: se calcula el poder inferior
     */
    protected static double calculateMolarCalorificPower(CenShpLNGBlendData stGasProperties, boolean bSuperior,CenShpLNGComponentData[] stCmptProperties)
    {
        // Molar PCS or PCI = sum of x(i) * H(i), with no normalisation, so fractions that do not
        // add up to 1 scale the result. An empty blend returns 0.
        int iNumComponents = 0;     // Número de componentes a iterar en la fórmula
         CenShpLNGComponentData stTempComponent = null;
        // Se inicia con 0 ya que después se hará una suma
        double dTempSum = 0.;

        iNumComponents = stGasProperties.getNumComponents();

        if(bSuperior)
        {
            for(int iIndex = 0; iIndex < iNumComponents; iIndex++)
            {
                stTempComponent = stCmptProperties[stGasProperties.getComponentId(iIndex)];
                dTempSum = dTempSum + (stTempComponent.getMolarPCS() *
                                        stGasProperties.getComponentMolarFraction(iIndex));
            }

            return dTempSum;
        }
        else
        {
            for(int iIndex = 0; iIndex < iNumComponents; iIndex++)
            {
                stTempComponent = stCmptProperties[stGasProperties.getComponentId(iIndex)];
                dTempSum = dTempSum + (stTempComponent.getMolarPCI() *
                                        stGasProperties.getComponentMolarFraction(iIndex));
            }

            return dTempSum;
        }

    }

    /** Método : calculateVolumetricCalorificPower
     *
     * Categoría : FÓRMULA 16 Y 17
     *
     * Descripción:
     * Calcula el poder calorífico volumétrico ideal superior o inferior de la mezcla.
     *
     * PARÁMETROS:
     *
     * bSuperior:
     *      true: se calcula el poder superior
     *      false: se calcula el poder inferior
     */
    protected static double calculateVolumetricCalorificPower(CenShpLNGBlendData stGasProperties, boolean bSuperior, CenShpLNGComponentData[] stCmptProperties)
    {
        // This is the same weighted sum over the per-component volumetric values and gives the
        // ideal value. calculateGasProperties divides it by Z for the real value.
        int iNumComponents = 0;                 // Número de componentes a iterar en la fórmula
         CenShpLNGComponentData stTempComponent = null;
        // Se inicia con 0 ya que después se hará una suma
        double dTempSum = 0.;

        iNumComponents = stGasProperties.getNumComponents();

        if(bSuperior)
        {
            for(int iIndex = 0; iIndex < iNumComponents; iIndex++)
            {
                stTempComponent = stCmptProperties[stGasProperties.getComponentId(iIndex)];
                dTempSum = dTempSum + (stTempComponent.getVolumPCS() *
                                        stGasProperties.getComponentMolarFraction(iIndex));
            }

            return dTempSum;
        }
        else
        {
            for(int iIndex = 0; iIndex < iNumComponents; iIndex++)
            {
                stTempComponent = stCmptProperties[stGasProperties.getComponentId(iIndex)];
                dTempSum = dTempSum + (stTempComponent.getVolumPCI() *
                                        stGasProperties.getComponentMolarFraction(iIndex));
            }

            return dTempSum;
        }

    }

    /** Método : loadDefaultHeaderData  **/
    private static CenRqHeaderData loadDefaultHeaderData() throws CenBusinessRuleException
    {
        // Builds the header for internal loads from the properties file. The returned header holds
        // a pooled connection with auto-commit off, and the caller must return that connection to
        // the pool.
        CenRqHeaderData stHeader = null;            // Backup de datos statndard

        User stUser = null;                         // Usuario predeterminado
        Profile stProfile = null;                   // Perfil de usuario
        Language stLanguage = null;                 // Lenguaje establecido por perfil/usuario
        Country stCountry = null;                   // País establecido por perfil/usuario
        Log logInstance = null;

        ResourceBundle errorBundle = null;         // Recurso de los mensajes de error

        Pool dbPool = null;
        Connection conn = null;

        Properties ptyAcquisitionBatch = null;
        String szPropertiesData = null;

        // Variables usadas durante el tiempo de vida del método
        Vector vTempUsers = null;  // Usuario temporal

        logInstance = Log.getInstance();
        // Se cargan los datos predeterminados para conexión y operación con la base de datos
        stUser = new User();
        stProfile = new Profile();
        stLanguage = new Language();
        stCountry = new Country();
        stHeader = new CenRqHeaderData();

        ptyAcquisitionBatch = PropertiesLoader.getInstance().getProperties(_szPropertiesString);

        // A missing key is only logged. The object keeps its default value and loading continues
        // with it.
        szPropertiesData = ptyAcquisitionBatch.getProperty(_szDefaultUserName);
        if (szPropertiesData == null)
            logInstance.warning("[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "] Error: User Login not found");
        else
            stUser.setName(szPropertiesData);

        szPropertiesData = ptyAcquisitionBatch.getProperty(_szDefaultCountryCode);
        if (szPropertiesData == null)
            logInstance.warning("[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "] Error: Country not found");
        else
            stCountry.setCountryCode(szPropertiesData);

        szPropertiesData = ptyAcquisitionBatch.getProperty(_szDefaultLanguageCode);
        if (szPropertiesData == null)
            logInstance.warning("[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "] Error: Language not found");
        else
            stLanguage.setLanguageCode(szPropertiesData);

        // Nos conectamos a la BD
        try {
            // _szDB is a shared static that loadLNGCalcData also uses to return the connection, so
            // the same profile must be used for taking and freeing it.
            _szDB = CenFilePropertiesHelper.getProfileNameSHP(errorBundle);
        } catch (BusinessRuleException e) {
            logInstance.error( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() +
                            "]: Error [" + e.toString() + "]" );
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, _CEN_ERR_OPERATING_DB,
                    ((CenShpResourceBundle)errorBundle).getString(_CEN_ERR_OPERATING_DB));
        } // catch
        // From here on, every failure frees the connection and clears it in the header before
        // throwing, so the caller's finally block finds no connection and does not free it a
        // second time.
        dbPool = Pool.getInstance();
        conn = dbPool.getConnection(_szDB, stUser.getName() );

        // Se actualiza el resource bundle
        errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(stLanguage.getLanguageCode(),
                            stCountry.getCountryCode()));

        // Se guardan los datos ya obtenidos en el backup
        stHeader.setConn(conn);
        stHeader.setUser(stUser);
        stHeader.setProfile(stProfile);
        stHeader.setLanguage(stLanguage);
        stHeader.setCountry(stCountry);

        try{
            conn.setAutoCommit(false);
        }
        catch (SQLException e)
        {
            dbPool.freeConnection(_szDB, stUser.getName(), conn);
            conn = null;
            stHeader.setNullConn();

            logInstance.error( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() +
                            "]: Error [" + e.toString() + "]");
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, _CEN_ERR_OPERATING_DB,
                    ((CenShpResourceBundle)errorBundle).getString(_CEN_ERR_OPERATING_DB));
        }

        try
        {
            // Only the id of the first matching user is used. No match ends the load with "User
            // not found".
            vTempUsers = GcssUser.search(conn, "LOGIN_NAME = '" + stUser.getName() + "'", "");
        }
        catch (SQLException e)
        {
            dbPool.freeConnection(_szDB, stUser.getName(), conn);
            conn = null;
            stHeader.setNullConn();

            logInstance.error( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() +
                            "]: Error [" + e.toString() + "]" );
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, _CEN_ERR_OPERATING_DB,
                        ((CenShpResourceBundle)errorBundle).getString(_CEN_ERR_OPERATING_DB));
        } // catch

        // Se obtiene el id del usuario obtenido
        if(vTempUsers != null && vTempUsers.size() > 0)
            stUser.setId(((GcssUser)vTempUsers.elementAt(0)).getUserId());
        else
        {
            dbPool.freeConnection(_szDB, stUser.getName(), conn);
            conn = null;
            stHeader.setNullConn();

            logInstance.error( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: Error: User not found." );

            throw new CenBusinessRuleException(-100, "User not found", "User not found");
        } // if...

        return stHeader;
    } // loadDefaultHeaderData

    /** Método : loadAllComponentsProperties
     * Categoría : FÓRMULA 6-20
     *
     * Descripción :
     * Carga las propiedades de todos los componentes para el tipo de condiciones indicado, indexadas por el
     * identificador del componente.
     */
    private static CenShpLNGComponentData[] loadAllComponentsProperties(CenRqHeaderData stHeader, int iConditionsType) throws CenBusinessRuleException
    {

        GcqsQuerySystem querySystem = null;
        ResultSet rsetObtained = null;
        Vector vArgumentsList = null;
        Vector vArgumentsQuery = null;

        Vector vMethodResult = null;
        String szQueryName = null;

        // Acomodo temporal de los datos de componente
        CenShpLNGComponentData[] stResult = null;
        CenShpLNGComponentData stTempComponentData = null;

        int iDataIndex = 0;

        // Variables para manejo de errores
        Log logInstance = null;
        // Manejo de los errores
        ResourceBundle errorBundle = null;

        // Para poder usar el método del query system se requiere crear un vector de un vector de datos
        vArgumentsList = new Vector<Vector>();
        vArgumentsQuery = new Vector();
        vMethodResult = new Vector();

        // There is one slot per component id, and slots the query does not fill stay null.
        stResult = new CenShpLNGComponentData[_LNC_CALC_CMPT_NUMBER];

        logInstance = Log.getInstance();
        errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(stHeader.getLanguage().getLanguageCode(), stHeader.getCountry().getCountryCode()));

        // Acá inicia la recuperación de datos
        try
        {
            logInstance.trace("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " + "Inicio del proceso");

            // The condition type is the query's only argument, sent as a decimal string ("0" or
            // "15"). The query must return the component set for that value.
            vArgumentsQuery.addElement(Long.toString(iConditionsType));
            vArgumentsList.addElement(vArgumentsQuery);

            querySystem = new GcqsQuerySystem(_QS_COMPONENT_PROPERTIES,
                                              vArgumentsList,
                                              stHeader.getUser().getId(),
                                              stHeader.getUser().getName(),
                                              stHeader.getProfile().getId(),
                                              stHeader.getLanguage().getLanguageCode(),
                                              stHeader.getCountry().getCountryCode());
            logInstance.trace("[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: "+
                                "Objeto QuerySystem obtenido" );
            querySystem.setConnection(stHeader.getConn());

            querySystem.execute();

            logInstance.trace( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: "+
                                "Método ["+ _QS_COMPONENT_PROPERTIES +"] ejecutado" );

            rsetObtained = querySystem.getResultSet(_QS_COMPONENT_PROPERTIES);

            logInstance.trace( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: "+
                                "ResultSet obtenido");

            // Una vez que se obtiene el resultado del método, acomodamos los datos respectivos del mismo
            while(rsetObtained.next())
            {
                stTempComponentData = new CenShpLNGComponentData();

                stTempComponentData.setComponentId( Integer.parseInt(rsetObtained.getString(1)) );
				stTempComponentData.setMolarMass( Double.parseDouble(rsetObtained.getString(2)) ); //MASA_MOLAR
				stTempComponentData.setCompressFactor( Double.parseDouble(rsetObtained.getString(3)) );  //FON_COMPRE
				stTempComponentData.setAdditionFactor( Double.parseDouble(rsetObtained.getString(4)) ); //FAC_ADDITION
				stTempComponentData.setMolarPCS( Double.parseDouble(rsetObtained.getString(5)) ); //Q_PCS_MOL
				stTempComponentData.setMolarPCI( Double.parseDouble(rsetObtained.getString(6)) ); //Q_PCI_MOL
				stTempComponentData.setMassPCS( Double.parseDouble(rsetObtained.getString(7)) ); //Q_PCS_MAS
				stTempComponentData.setMassPCI( Double.parseDouble(rsetObtained.getString(8)) );   //Q_PCI_MAS
				stTempComponentData.setVolumPCS( Double.parseDouble(rsetObtained.getString(9)) ); //Q_PCS_VOL
				stTempComponentData.setVolumPCI( Double.parseDouble(rsetObtained.getString(10)) ); //Q_PCI_VOL

				// Rows are stored by component id, not by arrival order. An id outside 0..55
				// throws ArrayIndexOutOfBoundsException, and a repeated id keeps the last row. An
				// id with no row leaves a null slot, and any calculation that reads that component
				// then throws NullPointerException. Non-numeric text throws NumberFormatException,
				// which only the Throwable handler in loadLNGCalcData converts into a
				// CenBusinessRuleException.
				stResult[stTempComponentData.getComponentId()] = stTempComponentData;
                iDataIndex++;
            } // while

            logInstance.trace( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: " +
                                "Datos recuperados y recursos liberados" );

        }
        catch (GcqsQuerySystemException e)
        {
            logInstance.error( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: " +
                                "Error [" + e.toString() + "]" );
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, _CEN_ERR_OPERATING_QUERY_SYSTEM,
                        ((CenShpResourceBundle)errorBundle).getString(_CEN_ERR_OPERATING_QUERY_SYSTEM));
        }
        catch (SQLException e)
        {
            logInstance.error( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: " +
                                    "Error [" + e.toString() + "]" );
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, _CEN_ERR_OPERATING_DB,
                        ((CenShpResourceBundle)errorBundle).getString(_CEN_ERR_OPERATING_DB));
        }
        finally
        {
            try
            {
                // The result set is closed before the statements. A close failure is only logged
                // and does not replace an exception already thrown.
                if (rsetObtained!= null)
                    rsetObtained.close();
                if (querySystem != null)
                    querySystem.closeStatements();
            }
            catch (SQLException e)
            {
                logInstance.error( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: " +
                        "Error al cerrar el query system [" + e.toString() + "]" );
            }
        }

        return stResult;
    } // loadAllComponentsProperties

    /** Método : calculateLNGBlendProperties  **/

    public static CenShpLNGBlendData calculateLNGBlendProperties(CenRqHeaderData stHeader,CenShpLNGBlendData stGasProperties) throws BusinessRuleException
    {
        loadLNGCalcData();
        double dOriginalTemperature = 0.0;

        // Above 15 degrees, the properties are computed at 15 with the ISO component set and then
        // moved to the original temperature. At exactly 15.0 there is no conversion, but the ISO
        // set is still chosen because calculateGasProperties tests >= 15.0. Below 15 the normal
        // set is used.
        dOriginalTemperature = stGasProperties.getTemperature();

        // Si la temperatura es mayor a 15 grados se calcula a 15 y luego se convierten los resultados
        // a la temperatura original
        if (dOriginalTemperature > 15.0) {

            // The input object is changed in place. changeReferenceConditions does not restore the
            // temperature, so after this branch getTemperature returns 15.0 while the blend
            // properties belong to dOriginalTemperature.
            stGasProperties.setTemperature(15.0);

            // Se calculan las propiedades
              calculateGasProperties(stHeader, stGasProperties);

            // Se cambian las condiciones de referencia
            changeReferenceConditions(dOriginalTemperature,stGasProperties);

        }else
           calculateGasProperties(stHeader, stGasProperties);

        return stGasProperties;
    }  //calculateLNGBlendProperties


    protected static CenShpLNGBlendData changeReferenceConditions(double dNewTemperature, CenShpLNGBlendData stGasProperties)
    {

        CenShpLNGComponentData stBlendProps = null;      // Resultados obtenidos del cálculo de las propiedades del blend
        double dInitialTemperature = 0.0;	            // temperatura inicial en K
        double dFinalTemperature = 0.0;                  // temperatura final en K
        double dPressure = 0.0;                          // presión

        // The conversion methods take kelvin, while the blend temperature is held in degrees
        // Celsius; calculateIdealDensity also adds 273.15. Example: 15 to 25 degrees becomes
        // 288.15 K to 298.15 K.
        dInitialTemperature = stGasProperties.getTemperature() + 273.15;
        dFinalTemperature = dNewTemperature + 273.15;
        // The same pressure is passed as both initial and final value, so every conversion below
        // changes temperature only.
        dPressure = stGasProperties.getPressure();
        stBlendProps = stGasProperties.getBlendProperties();

  		// Cálculo de cada una de las propiedades de la mezcla
  		stBlendProps.setCompressFactor(convertCompressFactor (dPressure, dInitialTemperature, dPressure, dFinalTemperature,
  													 stBlendProps.getCompressFactor()));
  		stBlendProps.setRealDensity(convertRealDensity (dPressure, dInitialTemperature, dPressure, dFinalTemperature,
                                                 stBlendProps.getRealDensity()));
  		stBlendProps.setRealRelativeDensity(convertRealRelativeDensity (dPressure, dInitialTemperature, dPressure, dFinalTemperature,
                                                 stBlendProps.getRealRelativeDensity()));
  		stBlendProps.setMolarPCI(convertMolarOrMassCalorificPower (false, dPressure, dInitialTemperature, dPressure, dFinalTemperature,
                                                 stBlendProps.getMolarPCI()));
  		stBlendProps.setMolarPCS(convertMolarOrMassCalorificPower (true, dPressure, dInitialTemperature, dPressure, dFinalTemperature,
                                                 stBlendProps.getMolarPCS()));
  		stBlendProps.setMassPCI(convertMolarOrMassCalorificPower (false, dPressure, dInitialTemperature, dPressure, dFinalTemperature,
                                                 stBlendProps.getMassPCI()));
  		stBlendProps.setMassPCS(convertMolarOrMassCalorificPower (true, dPressure, dInitialTemperature, dPressure, dFinalTemperature,
                                                 stBlendProps.getMassPCS()));
  		stBlendProps.setVolumPCI(convertVolumetricCalorificPower (false, dPressure, dInitialTemperature, dPressure, dFinalTemperature,
                                                 stBlendProps.getVolumPCI()));
  		stBlendProps.setVolumPCS(convertVolumetricCalorificPower (true, dPressure, dInitialTemperature, dPressure, dFinalTemperature,
                                                 stBlendProps.getVolumPCS()));

  		// The inferior Wobbe index is recomputed rather than converted, so the volumetric PCI and
  		// the relative density must already be converted when this line runs. The superior index
  		// is converted directly from its previous value.
  		stBlendProps.setInfWobbeIndex(stBlendProps.getVolumPCI()/ Math.sqrt(stBlendProps.getRealRelativeDensity()));
  		stBlendProps.setSupWobbeIndex(convertSuperiorWobbeIndex (dPressure, dInitialTemperature, dPressure,
                             															dFinalTemperature, stBlendProps.getSupWobbeIndex()));

  		// Caculo del factor de compresibilidad y la densidad de aire (estas propiedades son las dos únicas propiedades
  		// del aire que evolucionan con la temperatura)
  		stGasProperties.setAirCompressFactor(stGasProperties.getAirCompressFactor() + (_LNG_CALC_DERIV_ZAIRE_T_P *
                                                        (dFinalTemperature - dInitialTemperature)));
  		// The air compressibility is shifted by _LNG_CALC_DERIV_ZAIRE_T_P per kelvin before this
  		// line, because the air density reads it. A rise of 10 K adds 1.1e-04.
  		// calculateRealAirDensity reads getTemperature, which this method leaves unchanged.
  		stGasProperties.setAirRealDensity(calculateRealAirDensity(stGasProperties));

        return stGasProperties;
    }

    /** Método calculateGasProperties

     * Categoría : FÓRMULA 18 de ingas
          realiza los calculos finales y regresa la información final
     * @return  CenShpLNGBlendData
     */

    protected static CenShpLNGBlendData calculateGasProperties(CenRqHeaderData stHeader, CenShpLNGBlendData stGasProperties) throws BusinessRuleException
    {
        CenShpLNGComponentData[] stTempCmptProps = null;

        CenShpLNGComponentData stBlendProps = null;      // Resultados obtenidos del cálculo de las propiedades del blend

        // The steps below must keep this order. getGNType sets _STR_GN_TYPE before
        // calculateCompressionFactor reads it. The air molar mass and compressibility are copied
        // before any relative density or air density is computed.
        stBlendProps = stGasProperties.getBlendProperties();

        // Se lee el tipo de gas natural configurado
        getGNType(stHeader);

		// Carga de componentes con condiciones "ISO"
		if ((stGasProperties.getTemperature() >= 15.0))
			stTempCmptProps = _stISOCondCompProps;
		else
			stTempCmptProps = _stNormalCondCompProps;

		// Se transladan datos del aire
		stGasProperties.setAirMolarMass(stTempCmptProps[_CMPT_AIR].getMolarMass());

        // Both component sets must contain a row for _CMPT_AIR (id 0). Without it the slot is null
        // and these calls throw NullPointerException.
        stGasProperties.setAirCompressFactor(stTempCmptProps[_CMPT_AIR].getCompressFactor());

		// Cálculo de cada una de las propiedades de la mezcla
		stBlendProps.setCompressFactor(calculateCompressionFactor(stGasProperties, stTempCmptProps));

		// The molecular weight is stored before the densities below, which read it back from
		// stBlendProps.
		stBlendProps.setMolecularWeight(calculateMolecularWeight(stHeader, stGasProperties, stTempCmptProps));

		stBlendProps.setIdealDensity(calculateIdealDensity(stBlendProps.getMolecularWeight(), stGasProperties));

		stBlendProps.setRealDensity( calculateRealDensity(stBlendProps.getMolecularWeight(), stGasProperties, stTempCmptProps));

		stBlendProps.setRealRelativeDensity(calculateRelativeRealDensity(stBlendProps.getMolecularWeight(), stGasProperties, stTempCmptProps));
		stBlendProps.setMolarPCI(calculateMolarCalorificPower(stGasProperties, false, stTempCmptProps));

		stBlendProps.setMolarPCS(calculateMolarCalorificPower(stGasProperties, true, stTempCmptProps));

		stBlendProps.setMassPCI(calculateMassCalorificPower(stGasProperties, false, stTempCmptProps));

  		stBlendProps.setMassPCS(calculateMassCalorificPower(stGasProperties, true, stTempCmptProps));

		// The volumetric PCI and PCS are divided by the blend compressibility, but the ideal
		// variants below are not. Only the PCS is also scaled by getVolumeConversionValue, which
		// is 1.0 when no unit coefficient is configured.
		stBlendProps.setVolumPCI(calculateVolumetricCalorificPower(stGasProperties, false,stTempCmptProps) /stBlendProps.getCompressFactor());

		// El PCS real se multiplica por el factor de conversión de volumen configurado
		stBlendProps.setVolumPCS(getVolumeConversionValue(stHeader) * calculateVolumetricCalorificPower(stGasProperties, true, stTempCmptProps) / stBlendProps.getCompressFactor());

		stBlendProps.setIdealVolumPCI(calculateVolumetricCalorificPower(stGasProperties, false, stTempCmptProps));

		stBlendProps.setIdealVolumPCS(calculateVolumetricCalorificPower(stGasProperties, true, stTempCmptProps));

        stBlendProps.setInfWobbeIndex(stBlendProps.getVolumPCI() / Math.sqrt(stBlendProps.getRealRelativeDensity()));

        // The stored PCS is not rounded; only its use in the superior Wobbe index is. Example: PCS
        // 11.6749, 2 decimals and relative density 0.6 give 11.67 / 0.7746 ≈ 15.066. The inferior
        // index above uses the unrounded PCI.
        Integer iPCSDecimals = getVolumPCSNumberOfDecimals(stHeader, stGasProperties.getMeasureType());
        if(iPCSDecimals == null)
            stBlendProps.setSupWobbeIndex(stBlendProps.getVolumPCS() / Math.sqrt(stBlendProps.getRealRelativeDensity()));
        else {
            // Se redondea el PCS con el número de decimales especificado para que el WOBBE INDEX use ese mismo valor.
            stBlendProps.setSupWobbeIndex(round(stBlendProps.getVolumPCS(),iPCSDecimals) / Math.sqrt(stBlendProps.getRealRelativeDensity()));
        }
        // Cálculo de densidad a condiciones de referencia
        stBlendProps.setCondRefDensity(calculateCondRefDensity(stGasProperties, stBlendProps.getCompressFactor()));

        // Cálculo de la densidad real del aire
        stGasProperties.setAirRealDensity(calculateRealAirDensity(stGasProperties));

        return stGasProperties;
    }    //calculateGasProperties

    /** Método checkLNGBlend
     * Categoría : FÓRMULA
     *      checa que la muestra a calcular no exceda los límites de pentanos pesados, nitrógeno y butanos
     * @param stGasProperties                                       el LNG Blend a calcular
     */
    public static void checkLNGBlend(CenRqHeaderData stHeader ,CenShpLNGBlendData stGasProperties) throws CenBusinessRuleException
    {

          CenShpLNGComponentData[] stTempCompProperties = null;
          // A component counts as heavy when its molar mass is at least
          // _LNG_CALC_PENTANE_MOLAR_MASS. If that constant was never loaded and is still 0, every
          // component counts, and any blend whose fractions sum above 0.01 fails.
          double dTempSum = 0.0;


        // The bundle comes from the caller's header and is built before loading, so messages use
        // the caller's locale rather than the default one.
        ResourceBundle errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(stHeader.getLanguage().getLanguageCode(), stHeader.getCountry().getCountryCode()));

        // Antes de nada,se inicializan las cosas necesarias (si no lo están)

        loadLNGCalcData();

        // This uses the same 15-degree choice of component set as calculateGasProperties. The loop
        // visits all 56 slots, so every component id needs a loaded row, and getComponent is
        // called with each slot's id.
        if (stGasProperties.getTemperature() >= 15.0)
            stTempCompProperties = _stISOCondCompProps;
        else
            stTempCompProperties = _stNormalCondCompProps;

        // Se acumula la suma de los pentanos pesados presentes en la mezcla
        for (int iIndex = 0; iIndex < stTempCompProperties.length; iIndex++)
            if(stTempCompProperties[iIndex].getMolarMass() >= _LNG_CALC_PENTANE_MOLAR_MASS)
                dTempSum += stGasProperties.getComponent(iIndex).getMolarFraction();


        // The limits are strict, so a sum of exactly 0.01 passes. Example: 0.004 + 0.003 + 0.004 =
        // 0.011 fails. The checks run in this order, and only the first exceeded limit is
        // reported.
        if(dTempSum > 0.01)
                throw new CenBusinessRuleException(-100, _CEN_ERR_PENTANE_HEAVIER_EXCESS, ((CenShpResourceBundle)errorBundle).getString(_CEN_ERR_PENTANE_HEAVIER_EXCESS));

        // N2 alone and nC4 plus iC4 together are each limited to 0.05, again strictly.
        if(stGasProperties.getComponent(_CMPT_NITROGEN__N2_).getMolarFraction() > 0.05)
                throw new CenBusinessRuleException(-100, _CEN_ERR_NITROGEN_EXCESS, ((CenShpResourceBundle)errorBundle).getString(_CEN_ERR_NITROGEN_EXCESS));

        if((stGasProperties.getComponent(_CMPT_N_BUTANE__NC4_).getMolarFraction()+ stGasProperties.getComponent(_CMPT_2_METHYLPROPANE__IC4_).getMolarFraction()) > 0.05)
                throw new CenBusinessRuleException(-100, _CEN_ERR_BUT_PROP_EXCESS, ((CenShpResourceBundle)errorBundle).getString(_CEN_ERR_BUT_PROP_EXCESS));

    }

    /** Método : loadMolarMassDataReferenceTemperatures
     * Categoría : FÓRMULA 1
     *
     * Descripción:
     *  Carga la lista de temperaturas de referencia de los volúmenes molares.
     */
    private static void loadMolarMassDataReferenceTemperatures(CenRqHeaderData stHeader) throws CenBusinessRuleException
    {
        GcqsQuerySystem querySystem = null;
        ResultSet rsetObtained = null;
        Vector vArgumentsList = null;
        Vector vArgumentsQuery = null;

        int iNumTemperatures = 0;           // Número de temperaturas a insertar

        // Carga de temperaturas
        ArrayList lstTempComponentData = null;

        // Variables para manejo de errores
        Log logInstance = null;

        // Manejo de los errores
        ResourceBundle errorBundle = null;

        // Temperatures are kept in query order. getComponentMolarVolume treats the first as the
        // minimum and the last as the maximum, so the query must return them ascending. An empty
        // result gives a zero-length array, and the first lookup then throws
        // ArrayIndexOutOfBoundsException.
        lstTempComponentData = new ArrayList();
        vArgumentsList = new Vector();
        vArgumentsQuery = new Vector();

        logInstance = Log.getInstance();
        errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(stHeader.getLanguage().getLanguageCode(), stHeader.getCountry().getCountryCode()));

        // Acá inicia la recuperación de datos
        try
        {
            logInstance.trace("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " + "Inicio del proceso");

            vArgumentsList.addElement(vArgumentsQuery);
            querySystem = new GcqsQuerySystem(_QS_MOLAR_MASS_TEMPS,
                                              vArgumentsList,
                                              stHeader.getUser().getId(),
                                              stHeader.getUser().getName(),
                                              stHeader.getProfile().getId(),
                                              stHeader.getLanguage().getLanguageCode(),
                                              stHeader.getCountry().getCountryCode());
            logInstance.trace("[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: "+
                                "Objeto QuerySystem obtenido" );
            querySystem.setConnection(stHeader.getConn());
            querySystem.execute();

            logInstance.trace( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: "+
                                "Método ["+ _QS_MOLAR_MASS_TEMPS +"] ejecutado" );

            rsetObtained = querySystem.getResultSet(_QS_MOLAR_MASS_TEMPS);
            logInstance.trace( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: "+
                                "ResultSet obtenido");

            // Una vez que se obtiene el resultado del método, acomodamos los datos respectivos del mismo
            while(rsetObtained.next())
            {
                lstTempComponentData.add(Double.valueOf(rsetObtained.getString(1)));
                iNumTemperatures++;
            }

            // Se convierte el ArrayList (con temperaturas) a un arreglo
            _dMolarDataTemperature = new double[iNumTemperatures];
            for(int iIndex = 0; iIndex < iNumTemperatures; iIndex++)
            {
                _dMolarDataTemperature[iIndex] = ((Double)lstTempComponentData.get(iIndex)).doubleValue();
            }

            logInstance.trace( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: "+
                                "Datos de Temperaturas recuperados: ["+ iNumTemperatures +"] valores.");

        }
        catch (GcqsQuerySystemException e)
        {
            logInstance.error( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: " +
                                "Error [" + e.toString() + "]" );
            throw new CenBusinessRuleException(-100, _CEN_ERR_OPERATING_QUERY_SYSTEM, ((CenShpResourceBundle)errorBundle).getString(_CEN_ERR_OPERATING_QUERY_SYSTEM));
        }
        catch (SQLException e)
        {
            logInstance.error( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: " +
                                    "Error [" + e.toString() + "]" );
            throw new CenBusinessRuleException(-100, _CEN_ERR_OPERATING_DB, ((CenShpResourceBundle)errorBundle).getString(_CEN_ERR_OPERATING_DB));
        } // catch
        finally
        {
            try
            {
                if (rsetObtained!= null) {
                    rsetObtained.close();
                }
                if (querySystem != null) {
                    querySystem.closeStatements();
                }
            }
            catch (SQLException e)
            {
                logInstance.error( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: " +
                        "Error al cerrar el query system [" + e.toString() + "]" );
            }

        } // finally

    } // loadMolarMassDataReferenceTemperatures

    /** Método : loadComponentsVolumesAndMolarMassData
     *
     * Categoría : FÓRMULA 1 y 2
     *
     * Descripción :
     * Llena la masa molar de cada componente y la tabla de volúmenes molares por componente y temperatura de
     * referencia.
     */
    private static void loadComponentsVolumesAndMolarMassData(CenRqHeaderData stHeader) throws CenBusinessRuleException
    {
        GcqsQuerySystem querySystem = null;
        ResultSet rsetObtained = null;
        Vector vArgumentsList = null;
        Vector vArgumentsQuery = null;

        //    Iterador de datos
        int iTempComponent = 0;

        // Variables para manejo de errores
        Log logInstance = null;

        // Manejo de los errores
        ResourceBundle errorBundle = null;

        // Se construyen primero las tablas antes de iterar en las operaciones

        _dComponentMolecularMass = new double[_LNC_CALC_CMPT_NUMBER];
        // Rows are allocated for all 56 components. A component with no row in the query keeps
        // molar mass 0 and an all-zero volume row, so it adds nothing to the blend sums.
        _dMolarVolumeTable = new double[_LNC_CALC_CMPT_NUMBER][_dMolarDataTemperature.length];

        vArgumentsList = new Vector();
        vArgumentsQuery = new Vector();

        logInstance = Log.getInstance();
        errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(stHeader.getLanguage().getLanguageCode(), stHeader.getCountry().getCountryCode()));

        // Acá inicia la recuperación de datos
        try
        {
            logInstance.trace("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " + "Inicio del proceso");

            vArgumentsList.addElement(vArgumentsQuery);
            querySystem = new GcqsQuerySystem(_QS_MOLAR_MASS_AND_VOLUME,
                                              vArgumentsList,
                                              stHeader.getUser().getId(),
                                              stHeader.getUser().getName(),
                                              stHeader.getProfile().getId(),
                                              stHeader.getLanguage().getLanguageCode(),
                                              stHeader.getCountry().getCountryCode());
            querySystem.setConnection(stHeader.getConn());

            logInstance.trace("[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: "+
                                "Objeto QuerySystem obtenido" );

            querySystem.execute();

            logInstance.trace( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: "+
                                "Método ["+ _QS_MOLAR_MASS_AND_VOLUME +"] ejecutado" );

            rsetObtained = querySystem.getResultSet(_QS_MOLAR_MASS_AND_VOLUME);
            logInstance.trace( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: "+
                                "ResultSet obtenido");

            // Una vez que se obtiene el resultado del método, acomodamos los datos respectivos del mismo
            while(rsetObtained.next())
            {
                // The first column is the component id and must lie in 0 .. _LNC_CALC_CMPT_NUMBER
                // - 1. A repeated id overwrites the earlier row.
                iTempComponent = Integer.parseInt(rsetObtained.getString(1));

                _dComponentMolecularMass[iTempComponent] = Double.parseDouble(rsetObtained.getString(2));

                for(int iVolIndex = 0; iVolIndex < _dMolarDataTemperature.length; iVolIndex++)
                {
                    // Volume columns start at 3 and follow the reference temperatures in order.
                    // With four temperatures, columns 3..6 fill indices 0..3.
                    _dMolarVolumeTable[iTempComponent][iVolIndex] = Double.parseDouble(rsetObtained.getString(iVolIndex + 3));
                }
            }

            logInstance.trace( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: "+
                                "Datos de Masas Molares y volúmenes recuperados");

        }
        catch (GcqsQuerySystemException e)
        {
            logInstance.error( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: " +
                                "Error [" + e.toString() + "]" );
            throw new CenBusinessRuleException(-100, _CEN_ERR_OPERATING_QUERY_SYSTEM, ((CenShpResourceBundle)errorBundle).getString(_CEN_ERR_OPERATING_QUERY_SYSTEM));
        }
        catch (SQLException e)
        {
            logInstance.error( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: " +
                                    "Error [" + e.toString() + "]" );
            throw new CenBusinessRuleException(-100, _CEN_ERR_OPERATING_DB, ((CenShpResourceBundle)errorBundle).getString(_CEN_ERR_OPERATING_DB));
        } // catch
        finally
        {
            try
            {
                if (rsetObtained!= null) {
                    rsetObtained.close();
                }
                if (querySystem != null) {
                    querySystem.closeStatements();
                }
            }
            catch (SQLException e)
            {
                logInstance.error( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: " +
                        "Error al cerrar el query system [" + e.toString() + "]" );
            }

        } // finally

    }

    /** Método : loadVolumeReduxFactorReferenceTemperatures
     *
     * Categoría : FORMULA 3
     *
     * Descripción:
     *  Carga la lista de temperaturas de referencia de las tablas de factores de reducción K1 y K2
     * (_dVolumeReduxTemperature).
     */
    private static void loadVolumeReduxFactorReferenceTemperatures(CenRqHeaderData stHeader) throws CenBusinessRuleException
    {
        GcqsQuerySystem querySystem = null;
        ResultSet rsetObtained = null;
        Vector vArgumentsList = null;
        Vector vArgumentsQuery = null;

        // Carga de temperaturas
        int iNumElements = 0;           // Número de temperaturas a insertar
        ArrayList lstTempComponentData = null;

        // Variables para manejo de errores
        Log logInstance = null;

        // Manejo de los errores
        ResourceBundle errorBundle = null;

        // The i-th temperature here pairs with columns i+1 (K1) and n+i+1 (K2) of the
        // reduction-factor query, so both queries must use the same order.
        lstTempComponentData = new ArrayList();
        vArgumentsList = new Vector();
        vArgumentsQuery = new Vector();

        logInstance = Log.getInstance();
        errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(stHeader.getLanguage().getLanguageCode(), stHeader.getCountry().getCountryCode()));

        // Acá inicia la recuperación de datos
        try
        {
            logInstance.trace("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " + "Inicio del proceso");

            vArgumentsList.addElement(vArgumentsQuery);
            querySystem = new GcqsQuerySystem(_QS_VOL_REDUX_FACTOR_TEMPS,
                                              vArgumentsList,
                                              stHeader.getUser().getId(),
                                              stHeader.getUser().getName(),
                                              stHeader.getProfile().getId(),
                                              stHeader.getLanguage().getLanguageCode(),
                                              stHeader.getCountry().getCountryCode());
            querySystem.setConnection(stHeader.getConn());

            logInstance.trace("[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: "+
                                "Objeto QuerySystem obtenido" );

            querySystem.execute();
            logInstance.trace( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: "+
                                "Método ["+ _QS_VOL_REDUX_FACTOR_TEMPS +"] ejecutado" );

            rsetObtained = querySystem.getResultSet(_QS_VOL_REDUX_FACTOR_TEMPS);
            logInstance.trace( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: "+
                                "ResultSet obtenido");

            // Una vez que se obtiene el resultado del método, acomodamos los datos respectivos del mismo
            while(rsetObtained.next())
            {

                lstTempComponentData.add(Double.valueOf(rsetObtained.getString(1)));
                iNumElements++;
            }

            _dVolumeReduxTemperature = new double[iNumElements];
            for(int iIndex = 0; iIndex < iNumElements; iIndex++)
            {
                _dVolumeReduxTemperature[iIndex] = ((Double)lstTempComponentData.get(iIndex)).doubleValue();
            }

            logInstance.trace( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: "+
                                "Datos de Temperaturas recuperados: ["+ iNumElements +"] valores.");

        }
        catch (GcqsQuerySystemException e)
        {
            logInstance.error( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: " +
                                "Error [" + e.toString() + "]" );
            throw new CenBusinessRuleException(-100, _CEN_ERR_OPERATING_QUERY_SYSTEM, ((CenShpResourceBundle)errorBundle).getString(_CEN_ERR_OPERATING_QUERY_SYSTEM));
        }
        catch (SQLException e)
        {
            logInstance.error( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: " +
                                    "Error [" + e.toString() + "]" );
            throw new CenBusinessRuleException(-100, _CEN_ERR_OPERATING_DB, ((CenShpResourceBundle)errorBundle).getString(_CEN_ERR_OPERATING_DB));
        } // catch
        finally
        {
            try
            {
                if (rsetObtained!= null) {
                    rsetObtained.close();
                }
                if (querySystem != null) {
                    querySystem.closeStatements();
                }
            }
            catch (SQLException e)
            {
                logInstance.error( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: " +
                        "Error al cerrar el query system [" + e.toString() + "]" );
            }

        } // finally

    }

    /** Método : loadVolumeReduxFactorReferenceMolarMass
     * Categoría : FORMULA 4
     *
     * Descripción:
     *  Carga la lista de masas molares de referencia de las tablas de factores de reducción K1 y K2
     * (_dVolumeReduxMolarMass).
     */
    private static void loadVolumeReduxFactorReferenceMolarMass(CenRqHeaderData stHeader) throws CenBusinessRuleException
    {
        GcqsQuerySystem querySystem = null;
        ResultSet rsetObtained = null;
        Vector vArgumentsList = null;
        Vector vArgumentsQuery = null;

        // Carga de valores de masas moleculares
        int iNumElements = 0;           // Número de masas molares a insertar
        ArrayList lstTempComponentData = null;

        // Variables para manejo de errores
        Log logInstance = null;

        // Manejo de los errores
        ResourceBundle errorBundle = null;

        // These masses must be ascending for getVolumeReduxFactor. The i-th mass is matched with
        // the i-th row of the K1/K2 query.
        lstTempComponentData = new ArrayList();
        vArgumentsList = new Vector();
        vArgumentsQuery = new Vector();

        logInstance = Log.getInstance();
        errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(stHeader.getLanguage().getLanguageCode(), stHeader.getCountry().getCountryCode()));

        // Acá inicia la recuperación de datos
        try
        {
            logInstance.trace("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " + "Inicio del proceso");

            vArgumentsList.addElement(vArgumentsQuery);
            querySystem = new GcqsQuerySystem(_QS_VOL_REDUX_FACTOR_MOLAR_MASS,
                                              vArgumentsList,
                                              stHeader.getUser().getId(),
                                              stHeader.getUser().getName(),
                                              stHeader.getProfile().getId(),
                                              stHeader.getLanguage().getLanguageCode(),
                                              stHeader.getCountry().getCountryCode());
            querySystem.setConnection(stHeader.getConn());

            logInstance.trace("[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: "+
                                "Objeto QuerySystem obtenido" );

            querySystem.execute();
            logInstance.trace( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: "+
                                "Método ["+ _QS_VOL_REDUX_FACTOR_MOLAR_MASS +"] ejecutado" );

            rsetObtained = querySystem.getResultSet(_QS_VOL_REDUX_FACTOR_MOLAR_MASS);
            logInstance.trace( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: "+
                                "ResultSet obtenido");

            // Una vez que se obtiene el resultado del método, acomodamos los datos respectivos del mismo
            while(rsetObtained.next())
            {

                lstTempComponentData.add(Double.valueOf(rsetObtained.getString(1)));

                iNumElements++;
            }

            _dVolumeReduxMolarMass = new double[iNumElements];
            for(int iIndex = 0; iIndex < iNumElements; iIndex++)
            {
                _dVolumeReduxMolarMass[iIndex] = ((Double)lstTempComponentData.get(iIndex)).doubleValue();
            }

            logInstance.trace( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: "+
                                "Datos de Temperaturas recuperados: ["+ iNumElements +"] valores.");

        }
        catch (GcqsQuerySystemException e)
        {
            logInstance.error( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: " +
                                "Error [" + e.toString() + "]" );
            throw new CenBusinessRuleException(-100, _CEN_ERR_OPERATING_QUERY_SYSTEM, ((CenShpResourceBundle)errorBundle).getString(_CEN_ERR_OPERATING_QUERY_SYSTEM));
        }
        catch (SQLException e)
        {
            logInstance.error( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: " +
                                    "Error [" + e.toString() + "]" );
            throw new CenBusinessRuleException(-100, _CEN_ERR_OPERATING_DB, ((CenShpResourceBundle)errorBundle).getString(_CEN_ERR_OPERATING_DB));
        } // catch
        finally
        {
            try
            {
                if (rsetObtained!= null) {
                    rsetObtained.close();
                }
                if (querySystem != null) {
                    querySystem.closeStatements();
                }
            }
            catch (SQLException e)
            {
                logInstance.error( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: " +
                        "Error al cerrar el query system [" + e.toString() + "]" );
            }

        } // finally

    }

    /** Método : loadLNGVolumeReduxFactors
     *
     * Categoría : FORMULA 5
     *
     * Descripción:
     *
     * Inicializa las tablas de factores de reducción de volumen K1 y K2, usadas para calcular la densidad.
     */
    private static void loadLNGVolumeReduxFactors(CenRqHeaderData stHeader) throws CenBusinessRuleException {
        GcqsQuerySystem querySystem = null;
        ResultSet rsetObtained = null;
        Vector vArgumentsList = null;
        Vector vArgumentsQuery = null;

        // Cada renglón contiene los valores de K1 seguidos de los de K2 para cada temperatura
        int iNumElements = 0;           // Número de renglones a insertar
        int iNumTemp = 0;

        // Variables para manejo de errores
        Log logInstance = null;

        // Manejo de los errores
        ResourceBundle errorBundle = null;

        // Both tables are sized from the two reference lists, so this must run after both are
        // loaded. More rows than molar masses throws ArrayIndexOutOfBoundsException, and fewer
        // rows leave the last rows at 0.
        _dReduxFactorK1Table = new double[_dVolumeReduxMolarMass.length][_dVolumeReduxTemperature.length];
        _dReduxFactorK2Table = new double[_dVolumeReduxMolarMass.length][_dVolumeReduxTemperature.length];

        vArgumentsList = new Vector();
        vArgumentsQuery = new Vector();

        logInstance = Log.getInstance();
        errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(stHeader.getLanguage().getLanguageCode(), stHeader.getCountry().getCountryCode()));
        // Acá inicia la recuperación de datos
        try
        {
            logInstance.trace("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " + "Inicio del proceso");

            vArgumentsList.addElement(vArgumentsQuery);
            querySystem = new GcqsQuerySystem(_QS_VOL_REDUX_FACTOR,
                                              vArgumentsList,
                                              stHeader.getUser().getId(),
                                              stHeader.getUser().getName(),
                                              stHeader.getProfile().getId(),
                                              stHeader.getLanguage().getLanguageCode(),
                                              stHeader.getCountry().getCountryCode());
            querySystem.setConnection(stHeader.getConn());

            logInstance.trace("[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: "+
                                "Objeto QuerySystem obtenido" );

            querySystem.execute();
            logInstance.trace( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: "+
                                "Método ["+ _QS_VOL_REDUX_FACTOR +"] ejecutado" );

            rsetObtained = querySystem.getResultSet(_QS_VOL_REDUX_FACTOR);
            logInstance.trace( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: "+
                                "ResultSet obtenido");

            // Una vez que se obtiene el resultado del método, acomodamos los datos respectivos del mismo
            iNumTemp = _dVolumeReduxTemperature.length;

            while(rsetObtained.next())
            {
                // Los valores (k1) se leen de la columna 1 a temp.length y los valores
                // demás (k2) a continuación.
                for(int iVolIndex = 0; iVolIndex < iNumTemp; iVolIndex++)
                {
                    // With n reference temperatures, columns 1..n hold K1 and columns n+1..2n hold
                    // K2. For n = 3, columns 4, 5 and 6 fill K2[row][0..2]. Row k belongs to the
                    // k-th reference molar mass, so the row order of this query must match the
                    // order of the molar-mass list.
                    _dReduxFactorK1Table[iNumElements][iVolIndex] = Double.parseDouble(rsetObtained.getString(iVolIndex + 1));
                }

                for(int iVolIndex = iNumTemp; iVolIndex < (iNumTemp * 2); iVolIndex++)
                {
                    _dReduxFactorK2Table[iNumElements][iVolIndex - iNumTemp] = Double.parseDouble(rsetObtained.getString(iVolIndex + 1));
                }

                iNumElements++;
            }

            logInstance.trace( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: "+
                                "Datos de Temperaturas recuperados: ["+ iNumElements +"] valores.");

        }
        catch (GcqsQuerySystemException e)
        {
            logInstance.error( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: " +
                                "Error [" + e.toString() + "]" );
            throw new CenBusinessRuleException(-100, _CEN_ERR_OPERATING_QUERY_SYSTEM, ((CenShpResourceBundle)errorBundle).getString(_CEN_ERR_OPERATING_QUERY_SYSTEM));
        }
        catch (SQLException e)
        {
            logInstance.error( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: " +
                                    "Error [" + e.toString() + "]" );
            throw new CenBusinessRuleException(-100, _CEN_ERR_OPERATING_DB, ((CenShpResourceBundle)errorBundle).getString(_CEN_ERR_OPERATING_DB));
        } // catch
        finally
        {
            try
            {
                if (rsetObtained!= null) {
                    rsetObtained.close();
                }
                if (querySystem != null) {
                    querySystem.closeStatements();
                }
            }
            catch (SQLException e)
            {
                logInstance.error( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: " +
                        "Error al cerrar el query system [" + e.toString() + "]" );
            }

        } // finally

    }

    //llena las variables generales de getParam
    private static void getParamCtes(CenRqHeaderData header ,ResourceBundle errorBundle) throws CenBusinessRuleException {

        Log logInstance = null;
        logInstance = Log.getInstance();

        CenshpEstados estadosData = null;
        String szCoefficient = "";
        // The three constants are read only while at least one of them is still 0.
        // resetLNGCalcData does not zero them, so once all three are set they are not read again.
        // A missing state row or a null code leaves the previous value in place.
        try {

            // checa si las constantes ya fueron leídas
            if (Double.compare(_LNG_CALC_PENTANE_MOLAR_MASS, 0.0) == 0 || Double.compare(_LNG_CALC_T_ABS_ISO, 0.0) == 0
                    || Double.compare(_LNG_CALC_P_ABS_ISO, 0.0) == 0) {

                // temperatura absoluta isométrica
                estadosData = CenshpEstados.read(header.getConn(), 2132L);
                if (estadosData != null && !estadosData.isNullCodEstado()) {
                    szCoefficient = estadosData.getCodEstado();
                    szCoefficient = szCoefficient.replace(',', '.');
                   // Decimal commas become points before parsing, so "0,5" and "0.5" both give
                   // 0.5. Text that is still not a number throws NumberFormatException. That is
                   // not an SQLException, so it propagates to loadLNGCalcData.
                   _LNG_CALC_T_ABS_ISO = new Double(szCoefficient) ;
                }

                // presión absoluta isométrica
                estadosData = CenshpEstados.read(header.getConn(), 2140L);
                if (estadosData != null && !estadosData.isNullCodEstado()) {
                    szCoefficient = estadosData.getCodEstado();
                    szCoefficient = szCoefficient.replace(',', '.');
                     // The stored pressure is divided by 10 after parsing, so "1013,25" becomes
                     // 101.325.
                     _LNG_CALC_P_ABS_ISO = (new Double(szCoefficient))/10;
                }

                // masa molar de pentano pesado
                estadosData = CenshpEstados.read(header.getConn(), 2141L);
                if (estadosData != null && !estadosData.isNullCodEstado()) {
                    szCoefficient = estadosData.getCodEstado();
                    szCoefficient = szCoefficient.replace(',', '.');
                    _LNG_CALC_PENTANE_MOLAR_MASS = new Double(szCoefficient);
                }

            }
        } catch (SQLException e) {
            logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
                    + e.toString() + "]");
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, _CEN_ERR_EXECUTING_METHOD,
                    ((CenShpResourceBundle) errorBundle).getString(_CEN_ERR_OPERATING_DB));
        }

    }

    // obtiene los nombres de los métodos QS de carga a partir de las tablas de la norma activa
    private static void getStandardTables(CenRqHeaderData header, ResourceBundle errorBundle) throws CenBusinessRuleException {

        CenshpCfgTablasNorma standardData = null;
        CenshpEstados estadosData = null;
        Vector vMethodList = null;

        Log logInstance = null;

        String szQuery = "";
        int iNMethods = 0;

        logInstance = Log.getInstance();

        try {

            // Only active rows are read. Table ids 1 to 6 select which _QS_ name is filled, and
            // other ids are ignored. With two active rows for the same id, the later one in the
            // vector wins. With no active rows, the names keep their previous values.
            szQuery = "ACTIVO = 1";
            vMethodList = CenshpCfgTablasNorma.search(header.getConn(), szQuery, "");
            iNMethods = vMethodList.size();

            if (iNMethods != 0) {

                for (int i = 0; i < iNMethods; i++) {
                    standardData = (CenshpCfgTablasNorma) vMethodList.elementAt(i);

                    if (standardData.getIdTabla() == 1L) {
                        _QS_COMPONENT_PROPERTIES = standardData.getMetodo();
                    } else if (standardData.getIdTabla() ==2L) {
                        _QS_MOLAR_MASS_TEMPS = standardData.getMetodo();
                    } else if (standardData.getIdTabla() == 3L) {
                        _QS_MOLAR_MASS_AND_VOLUME = standardData.getMetodo();
                    } else if (standardData.getIdTabla() == 4L) {
                        _QS_VOL_REDUX_FACTOR_TEMPS = standardData.getMetodo();
                    } else if (standardData.getIdTabla() == 5L) {
                        _QS_VOL_REDUX_FACTOR_MOLAR_MASS = standardData.getMetodo();
                    } else if (standardData.getIdTabla() == 6L) {
                        _QS_VOL_REDUX_FACTOR = standardData.getMetodo();
                    }

                }

            }
        } catch (SQLException e) {
            logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
                    + e.toString() + "]");
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, _CEN_ERR_EXECUTING_METHOD,
                    ((CenShpResourceBundle) errorBundle).getString(_CEN_ERR_OPERATING_DB));
        }

    }

    /** Método : resetLNGCalcData
     * Categoría : LOAD
     *
     * Marca los datos del LNG como no inicializados para que se vuelvan a cargar en el siguiente cálculo
     */
    public static void resetLNGCalcData() throws CenBusinessRuleException
    {
        // start synchronize
        synchronized (_objCreationCriticalRegion)
        {
            if (_bInitialized == true)
            {
                // Only the flag is cleared. The next calculation reloads every table and method
                // name. The constants from getParamCtes stay as they are, because that method
                // rereads them only while one of them is 0.
                _bInitialized = false;
            } // if _bInitialized == true
        }
        // end synchronize
    } // resetLNGCalcData

    /**
     * Redondea el valor al número de decimales indicado
     * @param dValue
     * @param iDecimals
     * @return
     */
    private static double round(double dValue,int iDecimals )
    {
        // Math.round rounds halves toward positive infinity. round(1.2349, 3) = Math.round(1234.9)
        // / 1000 = 1.235, and round(-1.25, 1) = -12 / 10 = -1.2. Math.round returns a long, so
        // scaled values beyond the long range saturate.
        double dDecimals = (double)iDecimals;
        double dFactor = Math.pow(10, dDecimals);
        double dValueRounded = Math.round(dFactor *dValue) / dFactor;
        return dValueRounded;
    }


    /** Método : getVolumPCSNumberOfDecimals
     *
     * Categoría : PRIVADO
     *
     * Descripción : regresa el número de decimales del PCS volumétrico configurado en la base de datos
     */
    private static Integer getVolumPCSNumberOfDecimals(CenRqHeaderData header, String sMeasureType)
            throws CenBusinessRuleException {

        Integer iVolumPCSDecimals = null;
        long idPrecPCS = 19L;

        // Measure type "B", in any case, selects precision record 23, and every other value,
        // including null, uses 19.
        if (sMeasureType != null && sMeasureType.toUpperCase().equals("B")) {
            idPrecPCS = 23L;
        }
        try {
            CenshpCfgPrecision pPrec = CenshpCfgPrecision.read(header.getConn(), idPrecPCS);
            if (pPrec != null) {
                // With no precision record this returns null, and calculateGasProperties then uses
                // the unrounded PCS in the Wobbe index.
                iVolumPCSDecimals = new Integer(new Long(pPrec.getDecimales()).intValue());
            }
            return iVolumPCSDecimals;
        } catch (SQLException e) {
            e.printStackTrace();
            header.getLog().error(
                    "[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error ["
                            + e.toString() + "]");
            throw new CenBusinessRuleException(-100, _CEN_ERR_OPERATING_DB,
                    ((CenShpResourceBundle) header.getErrBundle()).getString(_CEN_ERR_OPERATING_DB));
        }
    } //end getVolumPCSNumberOfDecimals

    /** Método : getMolarMassNumberOfDecimals
     *
     * Categoría : PRIVADO
     *
     * Descripción : regresa la precisión del PM para su número de decimales en la base de datos
     */
    private static int getMolarMassNumberOfDecimals(CenRqHeaderData header, String sMeasureType)
            throws CenBusinessRuleException {

        int iMolarMassDecimals = 0;
        long idPrecMolarMass = 69L;

        if (sMeasureType != null && sMeasureType.toUpperCase().equals("B")) {
            idPrecMolarMass = 81L;
        }
        try {
            CenshpCfgPrecision pPrec = CenshpCfgPrecision.read(header.getConn(), idPrecMolarMass);
            if (pPrec != null) {
                // With no precision record this returns 0 decimals, so calculateMolecularWeight
                // rounds the mixture mass to a whole number. Measure type "B" selects record 81,
                // and every other value selects 69.
                iMolarMassDecimals = new Long(pPrec.getDecimales()).intValue();
            }
            return iMolarMassDecimals;
        } catch (SQLException e) {
            e.printStackTrace();
            header.getLog().error(
                    "[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error ["
                            + e.toString() + "]");
            throw new CenBusinessRuleException(-100, _CEN_ERR_OPERATING_DB,
                    ((CenShpResourceBundle) header.getErrBundle()).getString(_CEN_ERR_OPERATING_DB));
        }
    }

    /** Método : getMolarMassCompNumberOfDecimals
     *
     * Categoría : PRIVADO
     *
     * Descripción : regresa la precisión del PM componente  para su número de decimales en la base de datos
     */
    private static int getMolarMassCompNumberOfDecimals(CenRqHeaderData header, String sMeasureType)
            throws CenBusinessRuleException {

        int iMolarMassCompDecimals = 0;
        long idPrecMolarMass = 67L;

        if (sMeasureType != null && sMeasureType.toUpperCase().equals("B")) {
            idPrecMolarMass = 83L;
        }
        try {
            CenshpCfgPrecision pPrec = CenshpCfgPrecision.read(header.getConn(), idPrecMolarMass);
            // With no precision record this returns 0 decimals, so every x(i) * M(i) term is
            // rounded to a whole number. Measure type "B" selects record 83, and every other value
            // selects 67.
            if (pPrec != null) {
                iMolarMassCompDecimals = new Long(pPrec.getDecimales()).intValue();
            }
            return iMolarMassCompDecimals;
        } catch (SQLException e) {
            e.printStackTrace();
            header.getLog().error(
                    "[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error ["
                            + e.toString() + "]");
            throw new CenBusinessRuleException(-100, _CEN_ERR_OPERATING_DB,
                    ((CenShpResourceBundle) header.getErrBundle()).getString(_CEN_ERR_OPERATING_DB));
        }
    } //end getMolarMassCompNumberOfDecimals

    /** Método : calculateMolecularWeight
     * Categoría : FÓRMULA 18
     *
     * Descripción:
     *  Calcula la masa molecular de la mezcla, redondeando cada término x(i)*M(i) y la suma final
     * con los decimales configurados
     *
     * @return masa molar de la mezcla
     */
    protected static double calculateMolecularWeight(CenRqHeaderData header, CenShpLNGBlendData stGasProperties,
            CenShpLNGComponentData[] stCmptProperties) throws CenBusinessRuleException {
        int iNumComponents = 0; // Número de componentes presentes en el LNG

        double dTempSum = 0;
        CenShpLNGComponentData stTempComponent = null;

        iNumComponents = stGasProperties.getNumComponents();

        int iMassMolarDecimals = getMolarMassNumberOfDecimals(header, stGasProperties.getMeasureType());

        int iMassMolarCompDecimals = getMolarMassCompNumberOfDecimals(header, stGasProperties.getMeasureType());

        for (int iIndex = 0; iIndex < iNumComponents; iIndex++) {
            stTempComponent = stCmptProperties[stGasProperties.getComponentId(iIndex)];

            double dXiMi = 0.0;
            dXiMi = stTempComponent.getMolarMass() * stGasProperties.getComponentMolarFraction(iIndex);
            // Each x(i) * M(i) is rounded before it is added, and the sum is rounded again.
            // Example with 4 and 3 decimals: 0.9 * 16.043 = 14.4387 and 0.1 * 30.07 = 3.007 sum to
            // 17.4457, returned as 17.446.
            dTempSum = dTempSum + round(dXiMi,iMassMolarCompDecimals);

        } // for

        return round(dTempSum,iMassMolarDecimals);

    } // calculateMolecularWeight


    /** Método : calculateCondRefDensity
     * Categoría : FÓRMULA 18
     *
     * Descripción:
     *  Calcula la densidad en condiciones de referencia
     *
     * @return densidad en condiciones de referencia
     */
    protected static double calculateCondRefDensity(CenShpLNGBlendData stGasProperties, double compressFactor) {
        // Rd = (M * P) / (R * T0) / Z
        return ((stGasProperties.getMolecularWeight() * stGasProperties.getPressure()) / 2271.1084065) /compressFactor;
    }

    /** Método : getGNType
     * Lee el tipo de gas natural configurado
     */
    private static void getGNType(CenRqHeaderData header) throws CenBusinessRuleException {

        Log logInstance = null;
        logInstance = Log.getInstance();

        CenshpEstados estadosData = null;

        try {

            // Determinar el tipo de gas natural
            estadosData = CenshpEstados.read(header.getConn(), 2071L);
            // The type is read on every calculation. When the state row is missing or its code is
            // null, the value from the previous read is kept.
            if (estadosData != null && !estadosData.isNullCodEstado()) {
                _STR_GN_TYPE = estadosData.getCodEstado();
            }

        } catch (SQLException e) {
            logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
                    + e.toString() + "]");
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, _CEN_ERR_EXECUTING_METHOD,
                    ((CenShpResourceBundle) header.getErrBundle()).getString(_CEN_ERR_OPERATING_DB));
        }
    }
    /** Método : getVolumeConversionValue
     * Parametros header
     * @return dStdToBase
     */
    private static double getVolumeConversionValue(CenRqHeaderData header) throws BusinessRuleException
    {
        // Se inicializa la conversión a 1 para que si el método falla, la conversión no altere el cálculo original
        double dStdToBase = 1.0;

        // Resultado de la consulta del coeficiente de la unidad de volumen
        ArrayList aCoeff = new ArrayList();
        // Consulta del coeficiente multiplicador de la unidad de volumen configurada
        String sQuery = "SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2011) ";
        // The result is the inverse of CTE_VALOR_MULT for the unit whose code is stored in state
        // 2011. A coefficient of 2 gives 0.5. With no rows the factor stays 1.0. A zero
        // coefficient gives infinity. Non-numeric text throws NumberFormatException, which this
        // catch does not handle.
        try
        {
            aCoeff = DynamicQueryObject.executeTempSentence(header.getConn(), sQuery, false);

            // Se verifica que se trabaje con una lista no vacía
            if(!aCoeff.isEmpty())
            {
                // Obtención de los registros
                RegOutBD reg = (RegOutBD) aCoeff.get(0);
                // Se usa el inverso del coeficiente obtenido
                String sVolume = reg.getString();
                // Only the first returned row is used.
                dStdToBase = new Double(sVolume).doubleValue();
                dStdToBase = 1/dStdToBase;
            }

        }
        catch (SQLException e)
        {
            e.printStackTrace();
            header.getLog().error( "[" + new java.sql.Timestamp( System.currentTimeMillis() ).toString() + "]: " +
                            "Error [" + e.toString() + "]" );
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, _CEN_ERR_EXECUTING_METHOD,
                    ((CenShpResourceBundle) header.getErrBundle()).getString(_CEN_ERR_OPERATING_DB));
        } // catch

        return dStdToBase;

    }

    } // class
