package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopePafuCiclos
{
    /** Statement para realizar el insertAll */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_CICLOS(ID_PAFU_CICLOS,COD_USU_ACT,FEC_HOR_ACT,ID_PAFU_TIPOS_INFORME,COD_CENTRAL,COD_GRUPO,FEC_HOR_APLICACION,FEC_EDICION,NUM_REVISION,COD_USU_RESP,CAPAC_ABS_PC,CAPAC_ABS_MC,CAPAC_ABS_MT,PROD_REAC_PC,PROD_REAC_MC,PROD_REAC_MT,NUM_EB_1_POT,NUM_EB_2_POT,NUM_EB_3_POT,NUM_EB_4_POT,NUM_EB_1_ENE,NUM_EB_2_ENE,NUM_EB_3_ENE,NUM_EB_4_ENE,NUM_POT_NOM_BRUTA,NUM_POT_NOM_NETA,NUM_TEN_NOM_SAL,NUM_MIN_TECNICO,IND_DESACTUALIZADO,COD_USU_RESPONSABLE,POSIB_ESCAL_INF_MIN_TEC,VAR_POT_MAX_TEMP_AMB,VAR_CARGA_EXP_VAP_PROC,AUXILIARES,OBSERVACIONES,CONS_AUX_FIJO,CONS_AUX_VAR,COST_AUX_FIJO,COST_AUX_VAR,PORC_PESO_FUEL,PORC_PESO_GAS,PRUEBA,FEC_HOR_REALIZADA,FEC_HOR_PUBLICADA,ESCAL_INF_MIN,APLICA_VAR_CARGA_EXP,BANDA_POT_DESDE,BANDA_POT_HASTA,POTENCIA_AUXIL,COMENT_ESCAL_INF_MIN,VAR_POT_MAX,REVISION,FEC_HOR_APLICA,NUM_BRUTA_PAI,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /** Statement para realizar el delete */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PAFU_CICLOS WHERE ID_PAFU_CICLOS=? AND OPTIMIST_LOCK=?";

    /** Statement para realizar el read */
    private static final String SQL_READ = "SELECT * FROM CENOPE_PAFU_CICLOS WHERE ID_PAFU_CICLOS=?";

    /** Atributo de la clase que corresponde a la columna ID_PAFU_CICLOS */
    private long idPafuCiclos;

    /** Indicador de valor nulo (NULL) de la columna ID_PAFU_CICLOS de la tabla CENOPE_PAFU_CICLOS */
    private boolean idPafuCiclosNull = true;

    /** Indicador de valor modificado de la columna ID_PAFU_CICLOS de la tabla CENOPE_PAFU_CICLOS */
    private boolean idPafuCiclosModified = false;

    /** Atributo de la clase que corresponde a la columna COD_USU_ACT */
    private String codUsuAct;

    /** Indicador de valor nulo (NULL) de la columna COD_USU_ACT de la tabla CENOPE_PAFU_CICLOS */
    private boolean codUsuActNull = true;

    /** Indicador de valor modificado de la columna COD_USU_ACT de la tabla CENOPE_PAFU_CICLOS */
    private boolean codUsuActModified = false;

    /** Atributo de la clase que corresponde a la columna FEC_HOR_ACT */
    private Date fecHorAct;

    /** Indicador de valor nulo (NULL) de la columna FEC_HOR_ACT de la tabla CENOPE_PAFU_CICLOS */
    private boolean fecHorActNull = true;

    /** Indicador de valor modificado de la columna FEC_HOR_ACT de la tabla CENOPE_PAFU_CICLOS */
    private boolean fecHorActModified = false;

    /** Atributo de la clase que corresponde a la columna OPTIMIST_LOCK */
    private long optimistLock;

    /** Indicador de valor nulo (NULL) de la columna OPTIMIST_LOCK de la tabla CENOPE_PAFU_CICLOS */
    private boolean optimistLockNull = true;

    /** Indicador de valor modificado de la columna OPTIMIST_LOCK de la tabla CENOPE_PAFU_CICLOS */
    private boolean optimistLockModified = false;

    /** Atributo de la clase que corresponde a la columna ID_PAFU_TIPOS_INFORME */
    private long idPafuTiposInforme;

    /** Indicador de valor nulo (NULL) de la columna ID_PAFU_TIPOS_INFORME de la tabla CENOPE_PAFU_CICLOS */
    private boolean idPafuTiposInformeNull = true;

    /** Indicador de valor modificado de la columna ID_PAFU_TIPOS_INFORME de la tabla CENOPE_PAFU_CICLOS */
    private boolean idPafuTiposInformeModified = false;

    /** Atributo de la clase que corresponde a la columna COD_CENTRAL */
    private String codCentral;

    /** Indicador de valor nulo (NULL) de la columna COD_CENTRAL de la tabla CENOPE_PAFU_CICLOS */
    private boolean codCentralNull = true;

    /** Indicador de valor modificado de la columna COD_CENTRAL de la tabla CENOPE_PAFU_CICLOS */
    private boolean codCentralModified = false;

    /** Atributo de la clase que corresponde a la columna COD_GRUPO */
    private String codGrupo;

    /** Indicador de valor nulo (NULL) de la columna COD_GRUPO de la tabla CENOPE_PAFU_CICLOS */
    private boolean codGrupoNull = true;

    /** Indicador de valor modificado de la columna COD_GRUPO de la tabla CENOPE_PAFU_CICLOS */
    private boolean codGrupoModified = false;

    /** Atributo de la clase que corresponde a la columna FEC_HOR_APLICACION */
    private Date fecHorAplicacion;

    /** Indicador de valor nulo (NULL) de la columna FEC_HOR_APLICACION de la tabla CENOPE_PAFU_CICLOS */
    private boolean fecHorAplicacionNull = true;

    /** Indicador de valor modificado de la columna FEC_HOR_APLICACION de la tabla CENOPE_PAFU_CICLOS */
    private boolean fecHorAplicacionModified = false;

    /** Atributo de la clase que corresponde a la columna FEC_EDICION */
    private Date fecEdicion;

    /** Indicador de valor nulo (NULL) de la columna FEC_EDICION de la tabla CENOPE_PAFU_CICLOS */
    private boolean fecEdicionNull = true;

    /** Indicador de valor modificado de la columna FEC_EDICION de la tabla CENOPE_PAFU_CICLOS */
    private boolean fecEdicionModified = false;

    /** Atributo de la clase que corresponde a la columna NUM_REVISION */
    private long numRevision;

    /** Indicador de valor nulo (NULL) de la columna NUM_REVISION de la tabla CENOPE_PAFU_CICLOS */
    private boolean numRevisionNull = true;

    /** Indicador de valor modificado de la columna NUM_REVISION de la tabla CENOPE_PAFU_CICLOS */
    private boolean numRevisionModified = false;

    /** Atributo de la clase que corresponde a la columna COD_USU_RESP */
    private String codUsuResp;

    /** Indicador de valor nulo (NULL) de la columna COD_USU_RESP de la tabla CENOPE_PAFU_CICLOS */
    private boolean codUsuRespNull = true;

    /** Indicador de valor modificado de la columna COD_USU_RESP de la tabla CENOPE_PAFU_CICLOS */
    private boolean codUsuRespModified = false;

    /** Atributo de la clase que corresponde a la columna CAPAC_ABS_PC */
    private String capacAbsPc;

    /** Indicador de valor nulo (NULL) de la columna CAPAC_ABS_PC de la tabla CENOPE_PAFU_CICLOS */
    private boolean capacAbsPcNull = true;

    /** Indicador de valor modificado de la columna CAPAC_ABS_PC de la tabla CENOPE_PAFU_CICLOS */
    private boolean capacAbsPcModified = false;

    /** Atributo de la clase que corresponde a la columna CAPAC_ABS_MC */
    private String capacAbsMc;

    /** Indicador de valor nulo (NULL) de la columna CAPAC_ABS_MC de la tabla CENOPE_PAFU_CICLOS */
    private boolean capacAbsMcNull = true;

    /** Indicador de valor modificado de la columna CAPAC_ABS_MC de la tabla CENOPE_PAFU_CICLOS */
    private boolean capacAbsMcModified = false;

    /** Atributo de la clase que corresponde a la columna CAPAC_ABS_MT */
    private String capacAbsMt;

    /** Indicador de valor nulo (NULL) de la columna CAPAC_ABS_MT de la tabla CENOPE_PAFU_CICLOS */
    private boolean capacAbsMtNull = true;

    /** Indicador de valor modificado de la columna CAPAC_ABS_MT de la tabla CENOPE_PAFU_CICLOS */
    private boolean capacAbsMtModified = false;

    /** Atributo de la clase que corresponde a la columna PROD_REAC_PC */
    private String prodReacPc;

    /** Indicador de valor nulo (NULL) de la columna PROD_REAC_PC de la tabla CENOPE_PAFU_CICLOS */
    private boolean prodReacPcNull = true;

    /** Indicador de valor modificado de la columna PROD_REAC_PC de la tabla CENOPE_PAFU_CICLOS */
    private boolean prodReacPcModified = false;

    /** Atributo de la clase que corresponde a la columna PROD_REAC_MC */
    private String prodReacMc;

    /** Indicador de valor nulo (NULL) de la columna PROD_REAC_MC de la tabla CENOPE_PAFU_CICLOS */
    private boolean prodReacMcNull = true;

    /** Indicador de valor modificado de la columna PROD_REAC_MC de la tabla CENOPE_PAFU_CICLOS */
    private boolean prodReacMcModified = false;

    /** Atributo de la clase que corresponde a la columna PROD_REAC_MT */
    private String prodReacMt;

    /** Indicador de valor nulo (NULL) de la columna PROD_REAC_MT de la tabla CENOPE_PAFU_CICLOS */
    private boolean prodReacMtNull = true;

    /** Indicador de valor modificado de la columna PROD_REAC_MT de la tabla CENOPE_PAFU_CICLOS */
    private boolean prodReacMtModified = false;

    /** Atributo de la clase que corresponde a la columna NUM_EB_1_POT */
    private String numEb1Pot;

    /** Indicador de valor nulo (NULL) de la columna NUM_EB_1_POT de la tabla CENOPE_PAFU_CICLOS */
    private boolean numEb1PotNull = true;

    /** Indicador de valor modificado de la columna NUM_EB_1_POT de la tabla CENOPE_PAFU_CICLOS */
    private boolean numEb1PotModified = false;

    /** Atributo de la clase que corresponde a la columna NUM_EB_2_POT */
    private String numEb2Pot;

    /** Indicador de valor nulo (NULL) de la columna NUM_EB_2_POT de la tabla CENOPE_PAFU_CICLOS */
    private boolean numEb2PotNull = true;

    /** Indicador de valor modificado de la columna NUM_EB_2_POT de la tabla CENOPE_PAFU_CICLOS */
    private boolean numEb2PotModified = false;

    /** Atributo de la clase que corresponde a la columna NUM_EB_3_POT */
    private String numEb3Pot;

    /** Indicador de valor nulo (NULL) de la columna NUM_EB_3_POT de la tabla CENOPE_PAFU_CICLOS */
    private boolean numEb3PotNull = true;

    /** Indicador de valor modificado de la columna NUM_EB_3_POT de la tabla CENOPE_PAFU_CICLOS */
    private boolean numEb3PotModified = false;

    /** Atributo de la clase que corresponde a la columna NUM_EB_4_POT */
    private String numEb4Pot;

    /** Indicador de valor nulo (NULL) de la columna NUM_EB_4_POT de la tabla CENOPE_PAFU_CICLOS */
    private boolean numEb4PotNull = true;

    /** Indicador de valor modificado de la columna NUM_EB_4_POT de la tabla CENOPE_PAFU_CICLOS */
    private boolean numEb4PotModified = false;

    /** Atributo de la clase que corresponde a la columna NUM_EB_1_ENE */
    private String numEb1Ene;

    /** Indicador de valor nulo (NULL) de la columna NUM_EB_1_ENE de la tabla CENOPE_PAFU_CICLOS */
    private boolean numEb1EneNull = true;

    /** Indicador de valor modificado de la columna NUM_EB_1_ENE de la tabla CENOPE_PAFU_CICLOS */
    private boolean numEb1EneModified = false;

    /** Atributo de la clase que corresponde a la columna NUM_EB_2_ENE */
    private String numEb2Ene;

    /** Indicador de valor nulo (NULL) de la columna NUM_EB_2_ENE de la tabla CENOPE_PAFU_CICLOS */
    private boolean numEb2EneNull = true;

    /** Indicador de valor modificado de la columna NUM_EB_2_ENE de la tabla CENOPE_PAFU_CICLOS */
    private boolean numEb2EneModified = false;

    /** Atributo de la clase que corresponde a la columna NUM_EB_3_ENE */
    private String numEb3Ene;

    /** Indicador de valor nulo (NULL) de la columna NUM_EB_3_ENE de la tabla CENOPE_PAFU_CICLOS */
    private boolean numEb3EneNull = true;

    /** Indicador de valor modificado de la columna NUM_EB_3_ENE de la tabla CENOPE_PAFU_CICLOS */
    private boolean numEb3EneModified = false;

    /** Atributo de la clase que corresponde a la columna NUM_EB_4_ENE */
    private String numEb4Ene;

    /** Indicador de valor nulo (NULL) de la columna NUM_EB_4_ENE de la tabla CENOPE_PAFU_CICLOS */
    private boolean numEb4EneNull = true;

    /** Indicador de valor modificado de la columna NUM_EB_4_ENE de la tabla CENOPE_PAFU_CICLOS */
    private boolean numEb4EneModified = false;

    /** Atributo de la clase que corresponde a la columna NUM_POT_NOM_BRUTA */
    private double numPotNomBruta;

    /** Indicador de valor nulo (NULL) de la columna NUM_POT_NOM_BRUTA de la tabla CENOPE_PAFU_CICLOS */
    private boolean numPotNomBrutaNull = true;

    /** Indicador de valor modificado de la columna NUM_POT_NOM_BRUTA de la tabla CENOPE_PAFU_CICLOS */
    private boolean numPotNomBrutaModified = false;

    /** Atributo de la clase que corresponde a la columna NUM_POT_NOM_NETA */
    private double numPotNomNeta;

    /** Indicador de valor nulo (NULL) de la columna NUM_POT_NOM_NETA de la tabla CENOPE_PAFU_CICLOS */
    private boolean numPotNomNetaNull = true;

    /** Indicador de valor modificado de la columna NUM_POT_NOM_NETA de la tabla CENOPE_PAFU_CICLOS */
    private boolean numPotNomNetaModified = false;

    /** Atributo de la clase que corresponde a la columna NUM_TEN_NOM_SAL */
    private double numTenNomSal;

    /** Indicador de valor nulo (NULL) de la columna NUM_TEN_NOM_SAL de la tabla CENOPE_PAFU_CICLOS */
    private boolean numTenNomSalNull = true;

    /** Indicador de valor modificado de la columna NUM_TEN_NOM_SAL de la tabla CENOPE_PAFU_CICLOS */
    private boolean numTenNomSalModified = false;

    /** Atributo de la clase que corresponde a la columna NUM_MIN_TECNICO */
    private double numMinTecnico;

    /** Indicador de valor nulo (NULL) de la columna NUM_MIN_TECNICO de la tabla CENOPE_PAFU_CICLOS */
    private boolean numMinTecnicoNull = true;

    /** Indicador de valor modificado de la columna NUM_MIN_TECNICO de la tabla CENOPE_PAFU_CICLOS */
    private boolean numMinTecnicoModified = false;

    /** Atributo de la clase que corresponde a la columna IND_DESACTUALIZADO */
    private boolean indDesactualizado;

    /** Indicador de valor nulo (NULL) de la columna IND_DESACTUALIZADO de la tabla CENOPE_PAFU_CICLOS */
    private boolean indDesactualizadoNull = true;

    /** Indicador de valor modificado de la columna IND_DESACTUALIZADO de la tabla CENOPE_PAFU_CICLOS */
    private boolean indDesactualizadoModified = false;

    /** Atributo de la clase que corresponde a la columna COD_USU_RESPONSABLE */
    private String codUsuResponsable;

    /** Indicador de valor nulo (NULL) de la columna COD_USU_RESPONSABLE de la tabla CENOPE_PAFU_CICLOS */
    private boolean codUsuResponsableNull = true;

    /** Indicador de valor modificado de la columna COD_USU_RESPONSABLE de la tabla CENOPE_PAFU_CICLOS */
    private boolean codUsuResponsableModified = false;

    /** Atributo de la clase que corresponde a la columna POSIB_ESCAL_INF_MIN_TEC */
    private String posibEscalInfMinTec;

    /** Indicador de valor nulo (NULL) de la columna POSIB_ESCAL_INF_MIN_TEC de la tabla CENOPE_PAFU_CICLOS */
    private boolean posibEscalInfMinTecNull = true;

    /** Indicador de valor modificado de la columna POSIB_ESCAL_INF_MIN_TEC de la tabla CENOPE_PAFU_CICLOS */
    private boolean posibEscalInfMinTecModified = false;

    /** Atributo de la clase que corresponde a la columna VAR_POT_MAX_TEMP_AMB */
    private String varPotMaxTempAmb;

    /** Indicador de valor nulo (NULL) de la columna VAR_POT_MAX_TEMP_AMB de la tabla CENOPE_PAFU_CICLOS */
    private boolean varPotMaxTempAmbNull = true;

    /** Indicador de valor modificado de la columna VAR_POT_MAX_TEMP_AMB de la tabla CENOPE_PAFU_CICLOS */
    private boolean varPotMaxTempAmbModified = false;

    /** Atributo de la clase que corresponde a la columna VAR_CARGA_EXP_VAP_PROC */
    private String varCargaExpVapProc;

    /** Indicador de valor nulo (NULL) de la columna VAR_CARGA_EXP_VAP_PROC de la tabla CENOPE_PAFU_CICLOS */
    private boolean varCargaExpVapProcNull = true;

    /** Indicador de valor modificado de la columna VAR_CARGA_EXP_VAP_PROC de la tabla CENOPE_PAFU_CICLOS */
    private boolean varCargaExpVapProcModified = false;

    /** Atributo de la clase que corresponde a la columna AUXILIARES */
    private String auxiliares;

    /** Indicador de valor nulo (NULL) de la columna AUXILIARES de la tabla CENOPE_PAFU_CICLOS */
    private boolean auxiliaresNull = true;

    /** Indicador de valor modificado de la columna AUXILIARES de la tabla CENOPE_PAFU_CICLOS */
    private boolean auxiliaresModified = false;

    /** Atributo de la clase que corresponde a la columna OBSERVACIONES */
    private String observaciones;

    /** Indicador de valor nulo (NULL) de la columna OBSERVACIONES de la tabla CENOPE_PAFU_CICLOS */
    private boolean observacionesNull = true;

    /** Indicador de valor modificado de la columna OBSERVACIONES de la tabla CENOPE_PAFU_CICLOS */
    private boolean observacionesModified = false;

    /** Atributo de la clase que corresponde a la columna CONS_AUX_FIJO */
    private double consAuxFijo;

    /** Indicador de valor nulo (NULL) de la columna CONS_AUX_FIJO de la tabla CENOPE_PAFU_CICLOS */
    private boolean consAuxFijoNull = true;

    /** Indicador de valor modificado de la columna CONS_AUX_FIJO de la tabla CENOPE_PAFU_CICLOS */
    private boolean consAuxFijoModified = false;

    /** Atributo de la clase que corresponde a la columna CONS_AUX_VAR */
    private double consAuxVar;

    /** Indicador de valor nulo (NULL) de la columna CONS_AUX_VAR de la tabla CENOPE_PAFU_CICLOS */
    private boolean consAuxVarNull = true;

    /** Indicador de valor modificado de la columna CONS_AUX_VAR de la tabla CENOPE_PAFU_CICLOS */
    private boolean consAuxVarModified = false;

    /** Atributo de la clase que corresponde a la columna COST_AUX_FIJO */
    private double costAuxFijo;

    /** Indicador de valor nulo (NULL) de la columna COST_AUX_FIJO de la tabla CENOPE_PAFU_CICLOS */
    private boolean costAuxFijoNull = true;

    /** Indicador de valor modificado de la columna COST_AUX_FIJO de la tabla CENOPE_PAFU_CICLOS */
    private boolean costAuxFijoModified = false;

    /** Atributo de la clase que corresponde a la columna COST_AUX_VAR */
    private double costAuxVar;

    /** Indicador de valor nulo (NULL) de la columna COST_AUX_VAR de la tabla CENOPE_PAFU_CICLOS */
    private boolean costAuxVarNull = true;

    /** Indicador de valor modificado de la columna COST_AUX_VAR de la tabla CENOPE_PAFU_CICLOS */
    private boolean costAuxVarModified = false;

    /** Atributo de la clase que corresponde a la columna PORC_PESO_FUEL */
    private double porcPesoFuel;

    /** Indicador de valor nulo (NULL) de la columna PORC_PESO_FUEL de la tabla CENOPE_PAFU_CICLOS */
    private boolean porcPesoFuelNull = true;

    /** Indicador de valor modificado de la columna PORC_PESO_FUEL de la tabla CENOPE_PAFU_CICLOS */
    private boolean porcPesoFuelModified = false;

    /** Atributo de la clase que corresponde a la columna PORC_PESO_GAS */
    private double porcPesoGas;

    /** Indicador de valor nulo (NULL) de la columna PORC_PESO_GAS de la tabla CENOPE_PAFU_CICLOS */
    private boolean porcPesoGasNull = true;

    /** Indicador de valor modificado de la columna PORC_PESO_GAS de la tabla CENOPE_PAFU_CICLOS */
    private boolean porcPesoGasModified = false;

    /** Atributo de la clase que corresponde a la columna PRUEBA */
    private String prueba;

    /** Indicador de valor nulo (NULL) de la columna PRUEBA de la tabla CENOPE_PAFU_CICLOS */
    private boolean pruebaNull = true;

    /** Indicador de valor modificado de la columna PRUEBA de la tabla CENOPE_PAFU_CICLOS */
    private boolean pruebaModified = false;

    /** Atributo de la clase que corresponde a la columna FEC_HOR_REALIZADA */
    private Date fecHorRealizada;

    /** Indicador de valor nulo (NULL) de la columna FEC_HOR_REALIZADA de la tabla CENOPE_PAFU_CICLOS */
    private boolean fecHorRealizadaNull = true;

    /** Indicador de valor modificado de la columna FEC_HOR_REALIZADA de la tabla CENOPE_PAFU_CICLOS */
    private boolean fecHorRealizadaModified = false;

    /** Atributo de la clase que corresponde a la columna FEC_HOR_PUBLICADA */
    private Date fecHorPublicada;

    /** Indicador de valor nulo (NULL) de la columna FEC_HOR_PUBLICADA de la tabla CENOPE_PAFU_CICLOS */
    private boolean fecHorPublicadaNull = true;

    /** Indicador de valor modificado de la columna FEC_HOR_PUBLICADA de la tabla CENOPE_PAFU_CICLOS */
    private boolean fecHorPublicadaModified = false;

    /** Atributo de la clase que corresponde a la columna ESCAL_INF_MIN */
    private boolean escalInfMin;

    /** Indicador de valor nulo (NULL) de la columna ESCAL_INF_MIN de la tabla CENOPE_PAFU_CICLOS */
    private boolean escalInfMinNull = true;

    /** Indicador de valor modificado de la columna ESCAL_INF_MIN de la tabla CENOPE_PAFU_CICLOS */
    private boolean escalInfMinModified = false;

    /** Atributo de la clase que corresponde a la columna APLICA_VAR_CARGA_EXP */
    private boolean aplicaVarCargaExp;

    /** Indicador de valor nulo (NULL) de la columna APLICA_VAR_CARGA_EXP de la tabla CENOPE_PAFU_CICLOS */
    private boolean aplicaVarCargaExpNull = true;

    /** Indicador de valor modificado de la columna APLICA_VAR_CARGA_EXP de la tabla CENOPE_PAFU_CICLOS */
    private boolean aplicaVarCargaExpModified = false;

    /** Atributo de la clase que corresponde a la columna BANDA_POT_DESDE */
    private double bandaPotDesde;

    /** Indicador de valor nulo (NULL) de la columna BANDA_POT_DESDE de la tabla CENOPE_PAFU_CICLOS */
    private boolean bandaPotDesdeNull = true;

    /** Indicador de valor modificado de la columna BANDA_POT_DESDE de la tabla CENOPE_PAFU_CICLOS */
    private boolean bandaPotDesdeModified = false;

    /** Atributo de la clase que corresponde a la columna BANDA_POT_HASTA */
    private double bandaPotHasta;

    /** Indicador de valor nulo (NULL) de la columna BANDA_POT_HASTA de la tabla CENOPE_PAFU_CICLOS */
    private boolean bandaPotHastaNull = true;

    /** Indicador de valor modificado de la columna BANDA_POT_HASTA de la tabla CENOPE_PAFU_CICLOS */
    private boolean bandaPotHastaModified = false;

    /** Atributo de la clase que corresponde a la columna POTENCIA_AUXIL */
    private double potenciaAuxil;

    /** Indicador de valor nulo (NULL) de la columna POTENCIA_AUXIL de la tabla CENOPE_PAFU_CICLOS */
    private boolean potenciaAuxilNull = true;

    /** Indicador de valor modificado de la columna POTENCIA_AUXIL de la tabla CENOPE_PAFU_CICLOS */
    private boolean potenciaAuxilModified = false;

    /** Atributo de la clase que corresponde a la columna COMENT_ESCAL_INF_MIN */
    private String comentEscalInfMin;

    /** Indicador de valor nulo (NULL) de la columna COMENT_ESCAL_INF_MIN de la tabla CENOPE_PAFU_CICLOS */
    private boolean comentEscalInfMinNull = true;

    /** Indicador de valor modificado de la columna COMENT_ESCAL_INF_MIN de la tabla CENOPE_PAFU_CICLOS */
    private boolean comentEscalInfMinModified = false;

    /** Atributo de la clase que corresponde a la columna VAR_POT_MAX */
    private String varPotMax;

    /** Indicador de valor nulo (NULL) de la columna VAR_POT_MAX de la tabla CENOPE_PAFU_CICLOS */
    private boolean varPotMaxNull = true;

    /** Indicador de valor modificado de la columna VAR_POT_MAX de la tabla CENOPE_PAFU_CICLOS */
    private boolean varPotMaxModified = false;

    /** Atributo de la clase que corresponde a la columna REVISION */
    private long revision;

    /** Indicador de valor nulo (NULL) de la columna REVISION de la tabla CENOPE_PAFU_CICLOS */
    private boolean revisionNull = true;

    /** Indicador de valor modificado de la columna REVISION de la tabla CENOPE_PAFU_CICLOS */
    private boolean revisionModified = false;

    /** Atributo de la clase que corresponde a la columna FEC_HOR_APLICA */
    private Date fecHorAplica;

    /** Indicador de valor nulo (NULL) de la columna FEC_HOR_APLICA de la tabla CENOPE_PAFU_CICLOS */
    private boolean fecHorAplicaNull = true;

    /** Indicador de valor modificado de la columna FEC_HOR_APLICA de la tabla CENOPE_PAFU_CICLOS */
    private boolean fecHorAplicaModified = false;

    /** Atributo de la clase que corresponde a la columna NUM_BRUTA_PAI */
    private double numBrutaPai;

    /** Indicador de valor nulo (NULL) de la columna NUM_BRUTA_PAI de la tabla CENOPE_PAFU_CICLOS */
    private boolean numBrutaPaiNull = true;

    /** Indicador de valor modificado de la columna NUM_BRUTA_PAI de la tabla CENOPE_PAFU_CICLOS */
    private boolean numBrutaPaiModified = false;

    /**
     * Obtiene el valor de la columna ID_PAFU_CICLOS de la tabla CENOPE_PAFU_CICLOS.
     * @return A long representing the id_pafu_ciclos value
     */
    public long getIdPafuCiclos( )
    {
        return this.idPafuCiclos;
    }

    /**
     * Establece el valor de la columna ID_PAFU_CICLOS de la tabla CENOPE_PAFU_CICLOS.
     * @param _idPafuCiclos A long representing the id_pafu_ciclos value
     */
    public void setIdPafuCiclos( long _idPafuCiclos )
    {
        this.idPafuCiclos = _idPafuCiclos;
        this.idPafuCiclosModified = true;
        this.idPafuCiclosNull = false;
    }

    /**
     * Establece como nulo el valor de la columna ID_PAFU_CICLOS de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullIdPafuCiclos( )
    {
        this.idPafuCiclos = 0;
        this.idPafuCiclosModified = true;
        this.idPafuCiclosNull = true;
    }

    /**
     * Obtiene la suma para la columna ID_PAFU_CICLOS de la tabla CENOPE_PAFU_CICLOS utilizando el criterio especificado.
     * @param _connection The Connection object
     * @param _where The SQL where clause
     * @return A double representing the summatory of column
     * @throws SQLException if execution fails
     */
    public static double sumIdPafuCiclos( Connection _connection, String _where )
        throws SQLException
    {
        return CenopePafuCiclos.sumByCriteria( _connection, _where, "ID_PAFU_CICLOS" ); //$NON-NLS-1$
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna ID_PAFU_CICLOS de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if id_pafu_ciclos value is null
     */
    public boolean isNullIdPafuCiclos( )
    {
        return this.idPafuCiclosNull;
    }

    /**
     * Obtiene el valor de la columna COD_USU_ACT de la tabla CENOPE_PAFU_CICLOS.
     * @return A String representing the cod_usu_act value
     */
    public String getCodUsuAct( )
    {
        if( this.codUsuAct == null )
        {
            return "";
        }
        if( this.codUsuAct.equals( "null" ) )
        {
            return "";
        }
        return this.codUsuAct;
    }

    /**
     * Establece el valor de la columna COD_USU_ACT de la tabla CENOPE_PAFU_CICLOS.
     * @param _codUsuAct A String representing the cod_usu_act value
     */
    public void setCodUsuAct( String _codUsuAct )
    {
        this.codUsuAct = _codUsuAct;
        this.codUsuActModified = true;
        this.codUsuActNull = this.codUsuAct == null;
    }

    /**
     * Establece como nulo el valor de la columna COD_USU_ACT de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullCodUsuAct( )
    {
        this.codUsuAct = null;
        this.codUsuActModified = true;
        this.codUsuActNull = true;
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna COD_USU_ACT de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if cod_usu_act value is null
     */
    public boolean isNullCodUsuAct( )
    {
        return this.codUsuActNull;
    }

    /**
     * Obtiene el valor de la columna FEC_HOR_ACT de la tabla CENOPE_PAFU_CICLOS.
     * @return A Date representing the fec_hor_act value
     */
    public Date getFecHorAct( )
    {
        return this.fecHorAct;
    }

    /**
     * Establece el valor de la columna FEC_HOR_ACT de la tabla CENOPE_PAFU_CICLOS.
     * @param _fecHorAct A Date representing the fec_hor_act value
     */
    public void setFecHorAct( Date _fecHorAct )
    {
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime( _fecHorAct );
        this.fecHorActModified = true;
        this.fecHorActNull = this.fecHorAct == null;
    }


    /**
     * Establece el valor de la columna FEC_HOR_ACT de la tabla CENOPE_PAFU_CICLOS.
     * @param _fecHorAct A Date representing the fec_hor_act value
     */
    public void setFecHorActExtended( Date _fecHorAct )
    {
        this.fecHorAct = _fecHorAct;
        this.fecHorActModified = true;
        this.fecHorActNull = this.fecHorAct == null;
    }

    /**
     * Establece como nulo el valor de la columna FEC_HOR_ACT de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullFecHorAct( )
    {
        this.fecHorAct = null;
        this.fecHorActModified = true;
        this.fecHorActNull = true;
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna FEC_HOR_ACT de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if fec_hor_act value is null
     */
    public boolean isNullFecHorAct( )
    {
        return this.fecHorActNull;
    }

    /**
     * Obtiene el valor de la columna OPTIMIST_LOCK de la tabla CENOPE_PAFU_CICLOS.
     * @return A long representing the optimist_lock value
     */
    public long getOptimistLock( )
    {
        return this.optimistLock;
    }

    /**
     * Establece el valor de la columna OPTIMIST_LOCK de la tabla CENOPE_PAFU_CICLOS.
     * @param _optimistLock A long representing the optimist_lock value
     */
    public void setOptimistLock( long _optimistLock )
    {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    /**
     * Establece como nulo el valor de la columna OPTIMIST_LOCK de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullOptimistLock( )
    {
        this.optimistLock = 0;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    /**
     * Obtiene la suma para la columna OPTIMIST_LOCK de la tabla CENOPE_PAFU_CICLOS utilizando el criterio especificado.
     * @param _connection The Connection object
     * @param _where The SQL where clause
     * @return A double representing the summatory of column
     * @throws SQLException if execution fails
     */
    public static double sumOptimistLock( Connection _connection, String _where )
        throws SQLException
    {
        return CenopePafuCiclos.sumByCriteria( _connection, _where, "OPTIMIST_LOCK" ); //$NON-NLS-1$
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna OPTIMIST_LOCK de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if optimist_lock value is null
     */
    public boolean isNullOptimistLock( )
    {
        return this.optimistLockNull;
    }

    /**
     * Obtiene el valor de la columna ID_PAFU_TIPOS_INFORME de la tabla CENOPE_PAFU_CICLOS.
     * @return A long representing the id_pafu_tipos_informe value
     */
    public long getIdPafuTiposInforme( )
    {
        return this.idPafuTiposInforme;
    }

    /**
     * Establece el valor de la columna ID_PAFU_TIPOS_INFORME de la tabla CENOPE_PAFU_CICLOS.
     * @param _idPafuTiposInforme A long representing the id_pafu_tipos_informe value
     */
    public void setIdPafuTiposInforme( long _idPafuTiposInforme )
    {
        this.idPafuTiposInforme = _idPafuTiposInforme;
        this.idPafuTiposInformeModified = true;
        this.idPafuTiposInformeNull = false;
    }

    /**
     * Establece como nulo el valor de la columna ID_PAFU_TIPOS_INFORME de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullIdPafuTiposInforme( )
    {
        this.idPafuTiposInforme = 0;
        this.idPafuTiposInformeModified = true;
        this.idPafuTiposInformeNull = true;
    }

    /**
     * Obtiene la suma para la columna ID_PAFU_TIPOS_INFORME de la tabla CENOPE_PAFU_CICLOS utilizando el criterio especificado.
     * @param _connection The Connection object
     * @param _where The SQL where clause
     * @return A double representing the summatory of column
     * @throws SQLException if execution fails
     */
    public static double sumIdPafuTiposInforme( Connection _connection, String _where )
        throws SQLException
    {
        return CenopePafuCiclos.sumByCriteria( _connection, _where, "ID_PAFU_TIPOS_INFORME" ); //$NON-NLS-1$
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna ID_PAFU_TIPOS_INFORME de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if id_pafu_tipos_informe value is null
     */
    public boolean isNullIdPafuTiposInforme( )
    {
        return this.idPafuTiposInformeNull;
    }

    /**
     * Obtiene el valor de la columna COD_CENTRAL de la tabla CENOPE_PAFU_CICLOS.
     * @return A String representing the cod_central value
     */
    public String getCodCentral( )
    {
        if( this.codCentral == null )
        {
            return "";
        }
        if( this.codCentral.equals( "null" ) )
        {
            return "";
        }
        return this.codCentral;
    }

    /**
     * Establece el valor de la columna COD_CENTRAL de la tabla CENOPE_PAFU_CICLOS.
     * @param _codCentral A String representing the cod_central value
     */
    public void setCodCentral( String _codCentral )
    {
        this.codCentral = _codCentral;
        this.codCentralModified = true;
        this.codCentralNull = this.codCentral == null;
    }

    /**
     * Establece como nulo el valor de la columna COD_CENTRAL de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullCodCentral( )
    {
        this.codCentral = null;
        this.codCentralModified = true;
        this.codCentralNull = true;
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna COD_CENTRAL de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if cod_central value is null
     */
    public boolean isNullCodCentral( )
    {
        return this.codCentralNull;
    }

    /**
     * Obtiene el valor de la columna COD_GRUPO de la tabla CENOPE_PAFU_CICLOS.
     * @return A String representing the cod_grupo value
     */
    public String getCodGrupo( )
    {
        if( this.codGrupo == null )
        {
            return "";
        }
        if( this.codGrupo.equals( "null" ) )
        {
            return "";
        }
        return this.codGrupo;
    }

    /**
     * Establece el valor de la columna COD_GRUPO de la tabla CENOPE_PAFU_CICLOS.
     * @param _codGrupo A String representing the cod_grupo value
     */
    public void setCodGrupo( String _codGrupo )
    {
        this.codGrupo = _codGrupo;
        this.codGrupoModified = true;
        this.codGrupoNull = this.codGrupo == null;
    }

    /**
     * Establece como nulo el valor de la columna COD_GRUPO de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullCodGrupo( )
    {
        this.codGrupo = null;
        this.codGrupoModified = true;
        this.codGrupoNull = true;
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna COD_GRUPO de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if cod_grupo value is null
     */
    public boolean isNullCodGrupo( )
    {
        return this.codGrupoNull;
    }

    /**
     * Obtiene el valor de la columna FEC_HOR_APLICACION de la tabla CENOPE_PAFU_CICLOS.
     * @return A Date representing the fec_hor_aplicacion value
     */
    public Date getFecHorAplicacion( )
    {
        return this.fecHorAplicacion;
    }

    /**
     * Establece el valor de la columna FEC_HOR_APLICACION de la tabla CENOPE_PAFU_CICLOS.
     * @param _fecHorAplicacion A Date representing the fec_hor_aplicacion value
     */
    public void setFecHorAplicacion( Date _fecHorAplicacion )
    {
        this.fecHorAplicacion = SQLLanguageHelper.simpleDateWithoutTime( _fecHorAplicacion );
        this.fecHorAplicacionModified = true;
        this.fecHorAplicacionNull = this.fecHorAplicacion == null;
    }


    /**
     * Establece el valor de la columna FEC_HOR_APLICACION de la tabla CENOPE_PAFU_CICLOS.
     * @param _fecHorAplicacion A Date representing the fec_hor_aplicacion value
     */
    public void setFecHorAplicacionExtended( Date _fecHorAplicacion )
    {
        this.fecHorAplicacion = _fecHorAplicacion;
        this.fecHorAplicacionModified = true;
        this.fecHorAplicacionNull = this.fecHorAplicacion == null;
    }

    /**
     * Establece como nulo el valor de la columna FEC_HOR_APLICACION de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullFecHorAplicacion( )
    {
        this.fecHorAplicacion = null;
        this.fecHorAplicacionModified = true;
        this.fecHorAplicacionNull = true;
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna FEC_HOR_APLICACION de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if fec_hor_aplicacion value is null
     */
    public boolean isNullFecHorAplicacion( )
    {
        return this.fecHorAplicacionNull;
    }

    /**
     * Obtiene el valor de la columna FEC_EDICION de la tabla CENOPE_PAFU_CICLOS.
     * @return A Date representing the fec_edicion value
     */
    public Date getFecEdicion( )
    {
        return this.fecEdicion;
    }

    /**
     * Establece el valor de la columna FEC_EDICION de la tabla CENOPE_PAFU_CICLOS.
     * @param _fecEdicion A Date representing the fec_edicion value
     */
    public void setFecEdicion( Date _fecEdicion )
    {
        this.fecEdicion = SQLLanguageHelper.simpleDateWithoutTime( _fecEdicion );
        this.fecEdicionModified = true;
        this.fecEdicionNull = this.fecEdicion == null;
    }


    /**
     * Establece el valor de la columna FEC_EDICION de la tabla CENOPE_PAFU_CICLOS.
     * @param _fecEdicion A Date representing the fec_edicion value
     */
    public void setFecEdicionExtended( Date _fecEdicion )
    {
        this.fecEdicion = _fecEdicion;
        this.fecEdicionModified = true;
        this.fecEdicionNull = this.fecEdicion == null;
    }

    /**
     * Establece como nulo el valor de la columna FEC_EDICION de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullFecEdicion( )
    {
        this.fecEdicion = null;
        this.fecEdicionModified = true;
        this.fecEdicionNull = true;
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna FEC_EDICION de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if fec_edicion value is null
     */
    public boolean isNullFecEdicion( )
    {
        return this.fecEdicionNull;
    }

    /**
     * Obtiene el valor de la columna NUM_REVISION de la tabla CENOPE_PAFU_CICLOS.
     * @return A long representing the num_revision value
     */
    public long getNumRevision( )
    {
        return this.numRevision;
    }

    /**
     * Establece el valor de la columna NUM_REVISION de la tabla CENOPE_PAFU_CICLOS.
     * @param _numRevision A long representing the num_revision value
     */
    public void setNumRevision( long _numRevision )
    {
        this.numRevision = _numRevision;
        this.numRevisionModified = true;
        this.numRevisionNull = false;
    }

    /**
     * Establece como nulo el valor de la columna NUM_REVISION de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullNumRevision( )
    {
        this.numRevision = 0;
        this.numRevisionModified = true;
        this.numRevisionNull = true;
    }

    /**
     * Obtiene la suma para la columna NUM_REVISION de la tabla CENOPE_PAFU_CICLOS utilizando el criterio especificado.
     * @param _connection The Connection object
     * @param _where The SQL where clause
     * @return A double representing the summatory of column
     * @throws SQLException if execution fails
     */
    public static double sumNumRevision( Connection _connection, String _where )
        throws SQLException
    {
        return CenopePafuCiclos.sumByCriteria( _connection, _where, "NUM_REVISION" ); //$NON-NLS-1$
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna NUM_REVISION de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if num_revision value is null
     */
    public boolean isNullNumRevision( )
    {
        return this.numRevisionNull;
    }

    /**
     * Obtiene el valor de la columna COD_USU_RESP de la tabla CENOPE_PAFU_CICLOS.
     * @return A String representing the cod_usu_resp value
     */
    public String getCodUsuResp( )
    {
        if( this.codUsuResp == null )
        {
            return "";
        }
        if( this.codUsuResp.equals( "null" ) )
        {
            return "";
        }
        return this.codUsuResp;
    }

    /**
     * Establece el valor de la columna COD_USU_RESP de la tabla CENOPE_PAFU_CICLOS.
     * @param _codUsuResp A String representing the cod_usu_resp value
     */
    public void setCodUsuResp( String _codUsuResp )
    {
        this.codUsuResp = _codUsuResp;
        this.codUsuRespModified = true;
        this.codUsuRespNull = this.codUsuResp == null;
    }

    /**
     * Establece como nulo el valor de la columna COD_USU_RESP de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullCodUsuResp( )
    {
        this.codUsuResp = null;
        this.codUsuRespModified = true;
        this.codUsuRespNull = true;
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna COD_USU_RESP de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if cod_usu_resp value is null
     */
    public boolean isNullCodUsuResp( )
    {
        return this.codUsuRespNull;
    }

    /**
     * Obtiene el valor de la columna CAPAC_ABS_PC de la tabla CENOPE_PAFU_CICLOS.
     * @return A String representing the capac_abs_pc value
     */
    public String getCapacAbsPc( )
    {
        if( this.capacAbsPc == null )
        {
            return "";
        }
        if( this.capacAbsPc.equals( "null" ) )
        {
            return "";
        }
        return this.capacAbsPc;
    }

    /**
     * Establece el valor de la columna CAPAC_ABS_PC de la tabla CENOPE_PAFU_CICLOS.
     * @param _capacAbsPc A String representing the capac_abs_pc value
     */
    public void setCapacAbsPc( String _capacAbsPc )
    {
        this.capacAbsPc = _capacAbsPc;
        this.capacAbsPcModified = true;
        this.capacAbsPcNull = this.capacAbsPc == null;
    }

    /**
     * Establece como nulo el valor de la columna CAPAC_ABS_PC de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullCapacAbsPc( )
    {
        this.capacAbsPc = null;
        this.capacAbsPcModified = true;
        this.capacAbsPcNull = true;
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna CAPAC_ABS_PC de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if capac_abs_pc value is null
     */
    public boolean isNullCapacAbsPc( )
    {
        return this.capacAbsPcNull;
    }

    /**
     * Obtiene el valor de la columna CAPAC_ABS_MC de la tabla CENOPE_PAFU_CICLOS.
     * @return A String representing the capac_abs_mc value
     */
    public String getCapacAbsMc( )
    {
        if( this.capacAbsMc == null )
        {
            return "";
        }
        if( this.capacAbsMc.equals( "null" ) )
        {
            return "";
        }
        return this.capacAbsMc;
    }

    /**
     * Establece el valor de la columna CAPAC_ABS_MC de la tabla CENOPE_PAFU_CICLOS.
     * @param _capacAbsMc A String representing the capac_abs_mc value
     */
    public void setCapacAbsMc( String _capacAbsMc )
    {
        this.capacAbsMc = _capacAbsMc;
        this.capacAbsMcModified = true;
        this.capacAbsMcNull = this.capacAbsMc == null;
    }

    /**
     * Establece como nulo el valor de la columna CAPAC_ABS_MC de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullCapacAbsMc( )
    {
        this.capacAbsMc = null;
        this.capacAbsMcModified = true;
        this.capacAbsMcNull = true;
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna CAPAC_ABS_MC de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if capac_abs_mc value is null
     */
    public boolean isNullCapacAbsMc( )
    {
        return this.capacAbsMcNull;
    }

    /**
     * Obtiene el valor de la columna CAPAC_ABS_MT de la tabla CENOPE_PAFU_CICLOS.
     * @return A String representing the capac_abs_mt value
     */
    public String getCapacAbsMt( )
    {
        if( this.capacAbsMt == null )
        {
            return "";
        }
        if( this.capacAbsMt.equals( "null" ) )
        {
            return "";
        }
        return this.capacAbsMt;
    }

    /**
     * Establece el valor de la columna CAPAC_ABS_MT de la tabla CENOPE_PAFU_CICLOS.
     * @param _capacAbsMt A String representing the capac_abs_mt value
     */
    public void setCapacAbsMt( String _capacAbsMt )
    {
        this.capacAbsMt = _capacAbsMt;
        this.capacAbsMtModified = true;
        this.capacAbsMtNull = this.capacAbsMt == null;
    }

    /**
     * Establece como nulo el valor de la columna CAPAC_ABS_MT de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullCapacAbsMt( )
    {
        this.capacAbsMt = null;
        this.capacAbsMtModified = true;
        this.capacAbsMtNull = true;
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna CAPAC_ABS_MT de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if capac_abs_mt value is null
     */
    public boolean isNullCapacAbsMt( )
    {
        return this.capacAbsMtNull;
    }

    /**
     * Obtiene el valor de la columna PROD_REAC_PC de la tabla CENOPE_PAFU_CICLOS.
     * @return A String representing the prod_reac_pc value
     */
    public String getProdReacPc( )
    {
        if( this.prodReacPc == null )
        {
            return "";
        }
        if( this.prodReacPc.equals( "null" ) )
        {
            return "";
        }
        return this.prodReacPc;
    }

    /**
     * Establece el valor de la columna PROD_REAC_PC de la tabla CENOPE_PAFU_CICLOS.
     * @param _prodReacPc A String representing the prod_reac_pc value
     */
    public void setProdReacPc( String _prodReacPc )
    {
        this.prodReacPc = _prodReacPc;
        this.prodReacPcModified = true;
        this.prodReacPcNull = this.prodReacPc == null;
    }

    /**
     * Establece como nulo el valor de la columna PROD_REAC_PC de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullProdReacPc( )
    {
        this.prodReacPc = null;
        this.prodReacPcModified = true;
        this.prodReacPcNull = true;
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna PROD_REAC_PC de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if prod_reac_pc value is null
     */
    public boolean isNullProdReacPc( )
    {
        return this.prodReacPcNull;
    }

    /**
     * Obtiene el valor de la columna PROD_REAC_MC de la tabla CENOPE_PAFU_CICLOS.
     * @return A String representing the prod_reac_mc value
     */
    public String getProdReacMc( )
    {
        if( this.prodReacMc == null )
        {
            return "";
        }
        if( this.prodReacMc.equals( "null" ) )
        {
            return "";
        }
        return this.prodReacMc;
    }

    /**
     * Establece el valor de la columna PROD_REAC_MC de la tabla CENOPE_PAFU_CICLOS.
     * @param _prodReacMc A String representing the prod_reac_mc value
     */
    public void setProdReacMc( String _prodReacMc )
    {
        this.prodReacMc = _prodReacMc;
        this.prodReacMcModified = true;
        this.prodReacMcNull = this.prodReacMc == null;
    }

    /**
     * Establece como nulo el valor de la columna PROD_REAC_MC de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullProdReacMc( )
    {
        this.prodReacMc = null;
        this.prodReacMcModified = true;
        this.prodReacMcNull = true;
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna PROD_REAC_MC de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if prod_reac_mc value is null
     */
    public boolean isNullProdReacMc( )
    {
        return this.prodReacMcNull;
    }

    /**
     * Obtiene el valor de la columna PROD_REAC_MT de la tabla CENOPE_PAFU_CICLOS.
     * @return A String representing the prod_reac_mt value
     */
    public String getProdReacMt( )
    {
        if( this.prodReacMt == null )
        {
            return "";
        }
        if( this.prodReacMt.equals( "null" ) )
        {
            return "";
        }
        return this.prodReacMt;
    }

    /**
     * Establece el valor de la columna PROD_REAC_MT de la tabla CENOPE_PAFU_CICLOS.
     * @param _prodReacMt A String representing the prod_reac_mt value
     */
    public void setProdReacMt( String _prodReacMt )
    {
        this.prodReacMt = _prodReacMt;
        this.prodReacMtModified = true;
        this.prodReacMtNull = this.prodReacMt == null;
    }

    /**
     * Establece como nulo el valor de la columna PROD_REAC_MT de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullProdReacMt( )
    {
        this.prodReacMt = null;
        this.prodReacMtModified = true;
        this.prodReacMtNull = true;
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna PROD_REAC_MT de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if prod_reac_mt value is null
     */
    public boolean isNullProdReacMt( )
    {
        return this.prodReacMtNull;
    }

    /**
     * Obtiene el valor de la columna NUM_EB_1_POT de la tabla CENOPE_PAFU_CICLOS.
     * @return A String representing the num_eb_1_pot value
     */
    public String getNumEb1Pot( )
    {
        if( this.numEb1Pot == null )
        {
            return "";
        }
        if( this.numEb1Pot.equals( "null" ) )
        {
            return "";
        }
        return this.numEb1Pot;
    }

    /**
     * Establece el valor de la columna NUM_EB_1_POT de la tabla CENOPE_PAFU_CICLOS.
     * @param _numEb1Pot A String representing the num_eb_1_pot value
     */
    public void setNumEb1Pot( String _numEb1Pot )
    {
        this.numEb1Pot = _numEb1Pot;
        this.numEb1PotModified = true;
        this.numEb1PotNull = this.numEb1Pot == null;
    }

    /**
     * Establece como nulo el valor de la columna NUM_EB_1_POT de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullNumEb1Pot( )
    {
        this.numEb1Pot = null;
        this.numEb1PotModified = true;
        this.numEb1PotNull = true;
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna NUM_EB_1_POT de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if num_eb_1_pot value is null
     */
    public boolean isNullNumEb1Pot( )
    {
        return this.numEb1PotNull;
    }

    /**
     * Obtiene el valor de la columna NUM_EB_2_POT de la tabla CENOPE_PAFU_CICLOS.
     * @return A String representing the num_eb_2_pot value
     */
    public String getNumEb2Pot( )
    {
        if( this.numEb2Pot == null )
        {
            return "";
        }
        if( this.numEb2Pot.equals( "null" ) )
        {
            return "";
        }
        return this.numEb2Pot;
    }

    /**
     * Establece el valor de la columna NUM_EB_2_POT de la tabla CENOPE_PAFU_CICLOS.
     * @param _numEb2Pot A String representing the num_eb_2_pot value
     */
    public void setNumEb2Pot( String _numEb2Pot )
    {
        this.numEb2Pot = _numEb2Pot;
        this.numEb2PotModified = true;
        this.numEb2PotNull = this.numEb2Pot == null;
    }

    /**
     * Establece como nulo el valor de la columna NUM_EB_2_POT de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullNumEb2Pot( )
    {
        this.numEb2Pot = null;
        this.numEb2PotModified = true;
        this.numEb2PotNull = true;
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna NUM_EB_2_POT de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if num_eb_2_pot value is null
     */
    public boolean isNullNumEb2Pot( )
    {
        return this.numEb2PotNull;
    }

    /**
     * Obtiene el valor de la columna NUM_EB_3_POT de la tabla CENOPE_PAFU_CICLOS.
     * @return A String representing the num_eb_3_pot value
     */
    public String getNumEb3Pot( )
    {
        if( this.numEb3Pot == null )
        {
            return "";
        }
        if( this.numEb3Pot.equals( "null" ) )
        {
            return "";
        }
        return this.numEb3Pot;
    }

    /**
     * Establece el valor de la columna NUM_EB_3_POT de la tabla CENOPE_PAFU_CICLOS.
     * @param _numEb3Pot A String representing the num_eb_3_pot value
     */
    public void setNumEb3Pot( String _numEb3Pot )
    {
        this.numEb3Pot = _numEb3Pot;
        this.numEb3PotModified = true;
        this.numEb3PotNull = this.numEb3Pot == null;
    }

    /**
     * Establece como nulo el valor de la columna NUM_EB_3_POT de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullNumEb3Pot( )
    {
        this.numEb3Pot = null;
        this.numEb3PotModified = true;
        this.numEb3PotNull = true;
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna NUM_EB_3_POT de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if num_eb_3_pot value is null
     */
    public boolean isNullNumEb3Pot( )
    {
        return this.numEb3PotNull;
    }

    /**
     * Obtiene el valor de la columna NUM_EB_4_POT de la tabla CENOPE_PAFU_CICLOS.
     * @return A String representing the num_eb_4_pot value
     */
    public String getNumEb4Pot( )
    {
        if( this.numEb4Pot == null )
        {
            return "";
        }
        if( this.numEb4Pot.equals( "null" ) )
        {
            return "";
        }
        return this.numEb4Pot;
    }

    /**
     * Establece el valor de la columna NUM_EB_4_POT de la tabla CENOPE_PAFU_CICLOS.
     * @param _numEb4Pot A String representing the num_eb_4_pot value
     */
    public void setNumEb4Pot( String _numEb4Pot )
    {
        this.numEb4Pot = _numEb4Pot;
        this.numEb4PotModified = true;
        this.numEb4PotNull = this.numEb4Pot == null;
    }

    /**
     * Establece como nulo el valor de la columna NUM_EB_4_POT de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullNumEb4Pot( )
    {
        this.numEb4Pot = null;
        this.numEb4PotModified = true;
        this.numEb4PotNull = true;
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna NUM_EB_4_POT de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if num_eb_4_pot value is null
     */
    public boolean isNullNumEb4Pot( )
    {
        return this.numEb4PotNull;
    }

    /**
     * Obtiene el valor de la columna NUM_EB_1_ENE de la tabla CENOPE_PAFU_CICLOS.
     * @return A String representing the num_eb_1_ene value
     */
    public String getNumEb1Ene( )
    {
        if( this.numEb1Ene == null )
        {
            return "";
        }
        if( this.numEb1Ene.equals( "null" ) )
        {
            return "";
        }
        return this.numEb1Ene;
    }

    /**
     * Establece el valor de la columna NUM_EB_1_ENE de la tabla CENOPE_PAFU_CICLOS.
     * @param _numEb1Ene A String representing the num_eb_1_ene value
     */
    public void setNumEb1Ene( String _numEb1Ene )
    {
        this.numEb1Ene = _numEb1Ene;
        this.numEb1EneModified = true;
        this.numEb1EneNull = this.numEb1Ene == null;
    }

    /**
     * Establece como nulo el valor de la columna NUM_EB_1_ENE de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullNumEb1Ene( )
    {
        this.numEb1Ene = null;
        this.numEb1EneModified = true;
        this.numEb1EneNull = true;
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna NUM_EB_1_ENE de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if num_eb_1_ene value is null
     */
    public boolean isNullNumEb1Ene( )
    {
        return this.numEb1EneNull;
    }

    /**
     * Obtiene el valor de la columna NUM_EB_2_ENE de la tabla CENOPE_PAFU_CICLOS.
     * @return A String representing the num_eb_2_ene value
     */
    public String getNumEb2Ene( )
    {
        if( this.numEb2Ene == null )
        {
            return "";
        }
        if( this.numEb2Ene.equals( "null" ) )
        {
            return "";
        }
        return this.numEb2Ene;
    }

    /**
     * Establece el valor de la columna NUM_EB_2_ENE de la tabla CENOPE_PAFU_CICLOS.
     * @param _numEb2Ene A String representing the num_eb_2_ene value
     */
    public void setNumEb2Ene( String _numEb2Ene )
    {
        this.numEb2Ene = _numEb2Ene;
        this.numEb2EneModified = true;
        this.numEb2EneNull = this.numEb2Ene == null;
    }

    /**
     * Establece como nulo el valor de la columna NUM_EB_2_ENE de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullNumEb2Ene( )
    {
        this.numEb2Ene = null;
        this.numEb2EneModified = true;
        this.numEb2EneNull = true;
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna NUM_EB_2_ENE de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if num_eb_2_ene value is null
     */
    public boolean isNullNumEb2Ene( )
    {
        return this.numEb2EneNull;
    }

    /**
     * Obtiene el valor de la columna NUM_EB_3_ENE de la tabla CENOPE_PAFU_CICLOS.
     * @return A String representing the num_eb_3_ene value
     */
    public String getNumEb3Ene( )
    {
        if( this.numEb3Ene == null )
        {
            return "";
        }
        if( this.numEb3Ene.equals( "null" ) )
        {
            return "";
        }
        return this.numEb3Ene;
    }

    /**
     * Establece el valor de la columna NUM_EB_3_ENE de la tabla CENOPE_PAFU_CICLOS.
     * @param _numEb3Ene A String representing the num_eb_3_ene value
     */
    public void setNumEb3Ene( String _numEb3Ene )
    {
        this.numEb3Ene = _numEb3Ene;
        this.numEb3EneModified = true;
        this.numEb3EneNull = this.numEb3Ene == null;
    }

    /**
     * Establece como nulo el valor de la columna NUM_EB_3_ENE de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullNumEb3Ene( )
    {
        this.numEb3Ene = null;
        this.numEb3EneModified = true;
        this.numEb3EneNull = true;
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna NUM_EB_3_ENE de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if num_eb_3_ene value is null
     */
    public boolean isNullNumEb3Ene( )
    {
        return this.numEb3EneNull;
    }

    /**
     * Obtiene el valor de la columna NUM_EB_4_ENE de la tabla CENOPE_PAFU_CICLOS.
     * @return A String representing the num_eb_4_ene value
     */
    public String getNumEb4Ene( )
    {
        if( this.numEb4Ene == null )
        {
            return "";
        }
        if( this.numEb4Ene.equals( "null" ) )
        {
            return "";
        }
        return this.numEb4Ene;
    }

    /**
     * Establece el valor de la columna NUM_EB_4_ENE de la tabla CENOPE_PAFU_CICLOS.
     * @param _numEb4Ene A String representing the num_eb_4_ene value
     */
    public void setNumEb4Ene( String _numEb4Ene )
    {
        this.numEb4Ene = _numEb4Ene;
        this.numEb4EneModified = true;
        this.numEb4EneNull = this.numEb4Ene == null;
    }

    /**
     * Establece como nulo el valor de la columna NUM_EB_4_ENE de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullNumEb4Ene( )
    {
        this.numEb4Ene = null;
        this.numEb4EneModified = true;
        this.numEb4EneNull = true;
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna NUM_EB_4_ENE de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if num_eb_4_ene value is null
     */
    public boolean isNullNumEb4Ene( )
    {
        return this.numEb4EneNull;
    }

    /**
     * Obtiene el valor de la columna NUM_POT_NOM_BRUTA de la tabla CENOPE_PAFU_CICLOS.
     * @return A double representing the num_pot_nom_bruta value
     */
    public double getNumPotNomBruta( )
    {
        return this.numPotNomBruta;
    }

    /**
     * Establece el valor de la columna NUM_POT_NOM_BRUTA de la tabla CENOPE_PAFU_CICLOS.
     * @param _numPotNomBruta A double representing the num_pot_nom_bruta value
     */
    public void setNumPotNomBruta( double _numPotNomBruta )
    {
        this.numPotNomBruta = _numPotNomBruta;
        this.numPotNomBrutaModified = true;
        this.numPotNomBrutaNull = false;
    }

    /**
     * Establece como nulo el valor de la columna NUM_POT_NOM_BRUTA de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullNumPotNomBruta( )
    {
        this.numPotNomBruta = 0;
        this.numPotNomBrutaModified = true;
        this.numPotNomBrutaNull = true;
    }

    /**
     * Obtiene la suma para la columna NUM_POT_NOM_BRUTA de la tabla CENOPE_PAFU_CICLOS utilizando el criterio especificado.
     * @param _connection The Connection object
     * @param _where The SQL where clause
     * @return A double representing the summatory of column
     * @throws SQLException if execution fails
     */
    public static double sumNumPotNomBruta( Connection _connection, String _where )
        throws SQLException
    {
        return CenopePafuCiclos.sumByCriteria( _connection, _where, "NUM_POT_NOM_BRUTA" ); //$NON-NLS-1$
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna NUM_POT_NOM_BRUTA de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if num_pot_nom_bruta value is null
     */
    public boolean isNullNumPotNomBruta( )
    {
        return this.numPotNomBrutaNull;
    }

    /**
     * Obtiene el valor de la columna NUM_POT_NOM_NETA de la tabla CENOPE_PAFU_CICLOS.
     * @return A double representing the num_pot_nom_neta value
     */
    public double getNumPotNomNeta( )
    {
        return this.numPotNomNeta;
    }

    /**
     * Establece el valor de la columna NUM_POT_NOM_NETA de la tabla CENOPE_PAFU_CICLOS.
     * @param _numPotNomNeta A double representing the num_pot_nom_neta value
     */
    public void setNumPotNomNeta( double _numPotNomNeta )
    {
        this.numPotNomNeta = _numPotNomNeta;
        this.numPotNomNetaModified = true;
        this.numPotNomNetaNull = false;
    }

    /**
     * Establece como nulo el valor de la columna NUM_POT_NOM_NETA de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullNumPotNomNeta( )
    {
        this.numPotNomNeta = 0;
        this.numPotNomNetaModified = true;
        this.numPotNomNetaNull = true;
    }

    /**
     * Obtiene la suma para la columna NUM_POT_NOM_NETA de la tabla CENOPE_PAFU_CICLOS utilizando el criterio especificado.
     * @param _connection The Connection object
     * @param _where The SQL where clause
     * @return A double representing the summatory of column
     * @throws SQLException if execution fails
     */
    public static double sumNumPotNomNeta( Connection _connection, String _where )
        throws SQLException
    {
        return CenopePafuCiclos.sumByCriteria( _connection, _where, "NUM_POT_NOM_NETA" ); //$NON-NLS-1$
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna NUM_POT_NOM_NETA de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if num_pot_nom_neta value is null
     */
    public boolean isNullNumPotNomNeta( )
    {
        return this.numPotNomNetaNull;
    }

    /**
     * Obtiene el valor de la columna NUM_TEN_NOM_SAL de la tabla CENOPE_PAFU_CICLOS.
     * @return A double representing the num_ten_nom_sal value
     */
    public double getNumTenNomSal( )
    {
        return this.numTenNomSal;
    }

    /**
     * Establece el valor de la columna NUM_TEN_NOM_SAL de la tabla CENOPE_PAFU_CICLOS.
     * @param _numTenNomSal A double representing the num_ten_nom_sal value
     */
    public void setNumTenNomSal( double _numTenNomSal )
    {
        this.numTenNomSal = _numTenNomSal;
        this.numTenNomSalModified = true;
        this.numTenNomSalNull = false;
    }

    /**
     * Establece como nulo el valor de la columna NUM_TEN_NOM_SAL de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullNumTenNomSal( )
    {
        this.numTenNomSal = 0;
        this.numTenNomSalModified = true;
        this.numTenNomSalNull = true;
    }

    /**
     * Obtiene la suma para la columna NUM_TEN_NOM_SAL de la tabla CENOPE_PAFU_CICLOS utilizando el criterio especificado.
     * @param _connection The Connection object
     * @param _where The SQL where clause
     * @return A double representing the summatory of column
     * @throws SQLException if execution fails
     */
    public static double sumNumTenNomSal( Connection _connection, String _where )
        throws SQLException
    {
        return CenopePafuCiclos.sumByCriteria( _connection, _where, "NUM_TEN_NOM_SAL" ); //$NON-NLS-1$
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna NUM_TEN_NOM_SAL de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if num_ten_nom_sal value is null
     */
    public boolean isNullNumTenNomSal( )
    {
        return this.numTenNomSalNull;
    }

    /**
     * Obtiene el valor de la columna NUM_MIN_TECNICO de la tabla CENOPE_PAFU_CICLOS.
     * @return A double representing the num_min_tecnico value
     */
    public double getNumMinTecnico( )
    {
        return this.numMinTecnico;
    }

    /**
     * Establece el valor de la columna NUM_MIN_TECNICO de la tabla CENOPE_PAFU_CICLOS.
     * @param _numMinTecnico A double representing the num_min_tecnico value
     */
    public void setNumMinTecnico( double _numMinTecnico )
    {
        this.numMinTecnico = _numMinTecnico;
        this.numMinTecnicoModified = true;
        this.numMinTecnicoNull = false;
    }

    /**
     * Establece como nulo el valor de la columna NUM_MIN_TECNICO de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullNumMinTecnico( )
    {
        this.numMinTecnico = 0;
        this.numMinTecnicoModified = true;
        this.numMinTecnicoNull = true;
    }

    /**
     * Obtiene la suma para la columna NUM_MIN_TECNICO de la tabla CENOPE_PAFU_CICLOS utilizando el criterio especificado.
     * @param _connection The Connection object
     * @param _where The SQL where clause
     * @return A double representing the summatory of column
     * @throws SQLException if execution fails
     */
    public static double sumNumMinTecnico( Connection _connection, String _where )
        throws SQLException
    {
        return CenopePafuCiclos.sumByCriteria( _connection, _where, "NUM_MIN_TECNICO" ); //$NON-NLS-1$
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna NUM_MIN_TECNICO de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if num_min_tecnico value is null
     */
    public boolean isNullNumMinTecnico( )
    {
        return this.numMinTecnicoNull;
    }

    /**
     * Obtiene el valor de la columna IND_DESACTUALIZADO de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean representing the ind_desactualizado value
     */
    public boolean getIndDesactualizado( )
    {
        return this.indDesactualizado;
    }

    /**
     * Establece el valor de la columna IND_DESACTUALIZADO de la tabla CENOPE_PAFU_CICLOS.
     * @param _indDesactualizado A boolean representing the ind_desactualizado value
     */
    public void setIndDesactualizado( boolean _indDesactualizado )
    {
        this.indDesactualizado = _indDesactualizado;
        this.indDesactualizadoModified = true;
        this.indDesactualizadoNull = false;
    }

    /**
     * Establece como nulo el valor de la columna IND_DESACTUALIZADO de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullIndDesactualizado( )
    {
        this.indDesactualizado = false;
        this.indDesactualizadoModified = true;
        this.indDesactualizadoNull = true;
    }

    /**
     * Obtiene la suma para la columna IND_DESACTUALIZADO de la tabla CENOPE_PAFU_CICLOS utilizando el criterio especificado.
     * @param _connection The Connection object
     * @param _where The SQL where clause
     * @return A double representing the summatory of column
     * @throws SQLException if execution fails
     */
    public static double sumIndDesactualizado( Connection _connection, String _where )
        throws SQLException
    {
        return CenopePafuCiclos.sumByCriteria( _connection, _where, "IND_DESACTUALIZADO" ); //$NON-NLS-1$
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna IND_DESACTUALIZADO de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if ind_desactualizado value is null
     */
    public boolean isNullIndDesactualizado( )
    {
        return this.indDesactualizadoNull;
    }

    /**
     * Obtiene el valor de la columna COD_USU_RESPONSABLE de la tabla CENOPE_PAFU_CICLOS.
     * @return A String representing the cod_usu_responsable value
     */
    public String getCodUsuResponsable( )
    {
        if( this.codUsuResponsable == null )
        {
            return "";
        }
        if( this.codUsuResponsable.equals( "null" ) )
        {
            return "";
        }
        return this.codUsuResponsable;
    }

    /**
     * Establece el valor de la columna COD_USU_RESPONSABLE de la tabla CENOPE_PAFU_CICLOS.
     * @param _codUsuResponsable A String representing the cod_usu_responsable value
     */
    public void setCodUsuResponsable( String _codUsuResponsable )
    {
        this.codUsuResponsable = _codUsuResponsable;
        this.codUsuResponsableModified = true;
        this.codUsuResponsableNull = this.codUsuResponsable == null;
    }

    /**
     * Establece como nulo el valor de la columna COD_USU_RESPONSABLE de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullCodUsuResponsable( )
    {
        this.codUsuResponsable = null;
        this.codUsuResponsableModified = true;
        this.codUsuResponsableNull = true;
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna COD_USU_RESPONSABLE de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if cod_usu_responsable value is null
     */
    public boolean isNullCodUsuResponsable( )
    {
        return this.codUsuResponsableNull;
    }

    /**
     * Obtiene el valor de la columna POSIB_ESCAL_INF_MIN_TEC de la tabla CENOPE_PAFU_CICLOS.
     * @return A String representing the posib_escal_inf_min_tec value
     */
    public String getPosibEscalInfMinTec( )
    {
        if( this.posibEscalInfMinTec == null )
        {
            return "";
        }
        if( this.posibEscalInfMinTec.equals( "null" ) )
        {
            return "";
        }
        return this.posibEscalInfMinTec;
    }

    /**
     * Establece el valor de la columna POSIB_ESCAL_INF_MIN_TEC de la tabla CENOPE_PAFU_CICLOS.
     * @param _posibEscalInfMinTec A String representing the posib_escal_inf_min_tec value
     */
    public void setPosibEscalInfMinTec( String _posibEscalInfMinTec )
    {
        this.posibEscalInfMinTec = _posibEscalInfMinTec;
        this.posibEscalInfMinTecModified = true;
        this.posibEscalInfMinTecNull = this.posibEscalInfMinTec == null;
    }

    /**
     * Establece como nulo el valor de la columna POSIB_ESCAL_INF_MIN_TEC de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullPosibEscalInfMinTec( )
    {
        this.posibEscalInfMinTec = null;
        this.posibEscalInfMinTecModified = true;
        this.posibEscalInfMinTecNull = true;
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna POSIB_ESCAL_INF_MIN_TEC de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if posib_escal_inf_min_tec value is null
     */
    public boolean isNullPosibEscalInfMinTec( )
    {
        return this.posibEscalInfMinTecNull;
    }

    /**
     * Obtiene el valor de la columna VAR_POT_MAX_TEMP_AMB de la tabla CENOPE_PAFU_CICLOS.
     * @return A String representing the var_pot_max_temp_amb value
     */
    public String getVarPotMaxTempAmb( )
    {
        if( this.varPotMaxTempAmb == null )
        {
            return "";
        }
        if( this.varPotMaxTempAmb.equals( "null" ) )
        {
            return "";
        }
        return this.varPotMaxTempAmb;
    }

    /**
     * Establece el valor de la columna VAR_POT_MAX_TEMP_AMB de la tabla CENOPE_PAFU_CICLOS.
     * @param _varPotMaxTempAmb A String representing the var_pot_max_temp_amb value
     */
    public void setVarPotMaxTempAmb( String _varPotMaxTempAmb )
    {
        this.varPotMaxTempAmb = _varPotMaxTempAmb;
        this.varPotMaxTempAmbModified = true;
        this.varPotMaxTempAmbNull = this.varPotMaxTempAmb == null;
    }

    /**
     * Establece como nulo el valor de la columna VAR_POT_MAX_TEMP_AMB de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullVarPotMaxTempAmb( )
    {
        this.varPotMaxTempAmb = null;
        this.varPotMaxTempAmbModified = true;
        this.varPotMaxTempAmbNull = true;
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna VAR_POT_MAX_TEMP_AMB de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if var_pot_max_temp_amb value is null
     */
    public boolean isNullVarPotMaxTempAmb( )
    {
        return this.varPotMaxTempAmbNull;
    }

    /**
     * Obtiene el valor de la columna VAR_CARGA_EXP_VAP_PROC de la tabla CENOPE_PAFU_CICLOS.
     * @return A String representing the var_carga_exp_vap_proc value
     */
    public String getVarCargaExpVapProc( )
    {
        if( this.varCargaExpVapProc == null )
        {
            return "";
        }
        if( this.varCargaExpVapProc.equals( "null" ) )
        {
            return "";
        }
        return this.varCargaExpVapProc;
    }

    /**
     * Establece el valor de la columna VAR_CARGA_EXP_VAP_PROC de la tabla CENOPE_PAFU_CICLOS.
     * @param _varCargaExpVapProc A String representing the var_carga_exp_vap_proc value
     */
    public void setVarCargaExpVapProc( String _varCargaExpVapProc )
    {
        this.varCargaExpVapProc = _varCargaExpVapProc;
        this.varCargaExpVapProcModified = true;
        this.varCargaExpVapProcNull = this.varCargaExpVapProc == null;
    }

    /**
     * Establece como nulo el valor de la columna VAR_CARGA_EXP_VAP_PROC de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullVarCargaExpVapProc( )
    {
        this.varCargaExpVapProc = null;
        this.varCargaExpVapProcModified = true;
        this.varCargaExpVapProcNull = true;
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna VAR_CARGA_EXP_VAP_PROC de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if var_carga_exp_vap_proc value is null
     */
    public boolean isNullVarCargaExpVapProc( )
    {
        return this.varCargaExpVapProcNull;
    }

    /**
     * Obtiene el valor de la columna AUXILIARES de la tabla CENOPE_PAFU_CICLOS.
     * @return A String representing the auxiliares value
     */
    public String getAuxiliares( )
    {
        if( this.auxiliares == null )
        {
            return "";
        }
        if( this.auxiliares.equals( "null" ) )
        {
            return "";
        }
        return this.auxiliares;
    }

    /**
     * Establece el valor de la columna AUXILIARES de la tabla CENOPE_PAFU_CICLOS.
     * @param _auxiliares A String representing the auxiliares value
     */
    public void setAuxiliares( String _auxiliares )
    {
        this.auxiliares = _auxiliares;
        this.auxiliaresModified = true;
        this.auxiliaresNull = this.auxiliares == null;
    }

    /**
     * Establece como nulo el valor de la columna AUXILIARES de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullAuxiliares( )
    {
        this.auxiliares = null;
        this.auxiliaresModified = true;
        this.auxiliaresNull = true;
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna AUXILIARES de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if auxiliares value is null
     */
    public boolean isNullAuxiliares( )
    {
        return this.auxiliaresNull;
    }

    /**
     * Obtiene el valor de la columna OBSERVACIONES de la tabla CENOPE_PAFU_CICLOS.
     * @return A String representing the observaciones value
     */
    public String getObservaciones( )
    {
        if( this.observaciones == null )
        {
            return "";
        }
        if( this.observaciones.equals( "null" ) )
        {
            return "";
        }
        return this.observaciones;
    }

    /**
     * Establece el valor de la columna OBSERVACIONES de la tabla CENOPE_PAFU_CICLOS.
     * @param _observaciones A String representing the observaciones value
     */
    public void setObservaciones( String _observaciones )
    {
        this.observaciones = _observaciones;
        this.observacionesModified = true;
        this.observacionesNull = this.observaciones == null;
    }

    /**
     * Establece como nulo el valor de la columna OBSERVACIONES de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullObservaciones( )
    {
        this.observaciones = null;
        this.observacionesModified = true;
        this.observacionesNull = true;
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna OBSERVACIONES de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if observaciones value is null
     */
    public boolean isNullObservaciones( )
    {
        return this.observacionesNull;
    }

    /**
     * Obtiene el valor de la columna CONS_AUX_FIJO de la tabla CENOPE_PAFU_CICLOS.
     * @return A double representing the cons_aux_fijo value
     */
    public double getConsAuxFijo( )
    {
        return this.consAuxFijo;
    }

    /**
     * Establece el valor de la columna CONS_AUX_FIJO de la tabla CENOPE_PAFU_CICLOS.
     * @param _consAuxFijo A double representing the cons_aux_fijo value
     */
    public void setConsAuxFijo( double _consAuxFijo )
    {
        this.consAuxFijo = _consAuxFijo;
        this.consAuxFijoModified = true;
        this.consAuxFijoNull = false;
    }

    /**
     * Establece como nulo el valor de la columna CONS_AUX_FIJO de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullConsAuxFijo( )
    {
        this.consAuxFijo = 0;
        this.consAuxFijoModified = true;
        this.consAuxFijoNull = true;
    }

    /**
     * Obtiene la suma para la columna CONS_AUX_FIJO de la tabla CENOPE_PAFU_CICLOS utilizando el criterio especificado.
     * @param _connection The Connection object
     * @param _where The SQL where clause
     * @return A double representing the summatory of column
     * @throws SQLException if execution fails
     */
    public static double sumConsAuxFijo( Connection _connection, String _where )
        throws SQLException
    {
        return CenopePafuCiclos.sumByCriteria( _connection, _where, "CONS_AUX_FIJO" ); //$NON-NLS-1$
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna CONS_AUX_FIJO de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if cons_aux_fijo value is null
     */
    public boolean isNullConsAuxFijo( )
    {
        return this.consAuxFijoNull;
    }

    /**
     * Obtiene el valor de la columna CONS_AUX_VAR de la tabla CENOPE_PAFU_CICLOS.
     * @return A double representing the cons_aux_var value
     */
    public double getConsAuxVar( )
    {
        return this.consAuxVar;
    }

    /**
     * Establece el valor de la columna CONS_AUX_VAR de la tabla CENOPE_PAFU_CICLOS.
     * @param _consAuxVar A double representing the cons_aux_var value
     */
    public void setConsAuxVar( double _consAuxVar )
    {
        this.consAuxVar = _consAuxVar;
        this.consAuxVarModified = true;
        this.consAuxVarNull = false;
    }

    /**
     * Establece como nulo el valor de la columna CONS_AUX_VAR de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullConsAuxVar( )
    {
        this.consAuxVar = 0;
        this.consAuxVarModified = true;
        this.consAuxVarNull = true;
    }

    /**
     * Obtiene la suma para la columna CONS_AUX_VAR de la tabla CENOPE_PAFU_CICLOS utilizando el criterio especificado.
     * @param _connection The Connection object
     * @param _where The SQL where clause
     * @return A double representing the summatory of column
     * @throws SQLException if execution fails
     */
    public static double sumConsAuxVar( Connection _connection, String _where )
        throws SQLException
    {
        return CenopePafuCiclos.sumByCriteria( _connection, _where, "CONS_AUX_VAR" ); //$NON-NLS-1$
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna CONS_AUX_VAR de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if cons_aux_var value is null
     */
    public boolean isNullConsAuxVar( )
    {
        return this.consAuxVarNull;
    }

    /**
     * Obtiene el valor de la columna COST_AUX_FIJO de la tabla CENOPE_PAFU_CICLOS.
     * @return A double representing the cost_aux_fijo value
     */
    public double getCostAuxFijo( )
    {
        return this.costAuxFijo;
    }

    /**
     * Establece el valor de la columna COST_AUX_FIJO de la tabla CENOPE_PAFU_CICLOS.
     * @param _costAuxFijo A double representing the cost_aux_fijo value
     */
    public void setCostAuxFijo( double _costAuxFijo )
    {
        this.costAuxFijo = _costAuxFijo;
        this.costAuxFijoModified = true;
        this.costAuxFijoNull = false;
    }

    /**
     * Establece como nulo el valor de la columna COST_AUX_FIJO de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullCostAuxFijo( )
    {
        this.costAuxFijo = 0;
        this.costAuxFijoModified = true;
        this.costAuxFijoNull = true;
    }

    /**
     * Obtiene la suma para la columna COST_AUX_FIJO de la tabla CENOPE_PAFU_CICLOS utilizando el criterio especificado.
     * @param _connection The Connection object
     * @param _where The SQL where clause
     * @return A double representing the summatory of column
     * @throws SQLException if execution fails
     */
    public static double sumCostAuxFijo( Connection _connection, String _where )
        throws SQLException
    {
        return CenopePafuCiclos.sumByCriteria( _connection, _where, "COST_AUX_FIJO" ); //$NON-NLS-1$
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna COST_AUX_FIJO de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if cost_aux_fijo value is null
     */
    public boolean isNullCostAuxFijo( )
    {
        return this.costAuxFijoNull;
    }

    /**
     * Obtiene el valor de la columna COST_AUX_VAR de la tabla CENOPE_PAFU_CICLOS.
     * @return A double representing the cost_aux_var value
     */
    public double getCostAuxVar( )
    {
        return this.costAuxVar;
    }

    /**
     * Establece el valor de la columna COST_AUX_VAR de la tabla CENOPE_PAFU_CICLOS.
     * @param _costAuxVar A double representing the cost_aux_var value
     */
    public void setCostAuxVar( double _costAuxVar )
    {
        this.costAuxVar = _costAuxVar;
        this.costAuxVarModified = true;
        this.costAuxVarNull = false;
    }

    /**
     * Establece como nulo el valor de la columna COST_AUX_VAR de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullCostAuxVar( )
    {
        this.costAuxVar = 0;
        this.costAuxVarModified = true;
        this.costAuxVarNull = true;
    }

    /**
     * Obtiene la suma para la columna COST_AUX_VAR de la tabla CENOPE_PAFU_CICLOS utilizando el criterio especificado.
     * @param _connection The Connection object
     * @param _where The SQL where clause
     * @return A double representing the summatory of column
     * @throws SQLException if execution fails
     */
    public static double sumCostAuxVar( Connection _connection, String _where )
        throws SQLException
    {
        return CenopePafuCiclos.sumByCriteria( _connection, _where, "COST_AUX_VAR" ); //$NON-NLS-1$
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna COST_AUX_VAR de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if cost_aux_var value is null
     */
    public boolean isNullCostAuxVar( )
    {
        return this.costAuxVarNull;
    }

    /**
     * Obtiene el valor de la columna PORC_PESO_FUEL de la tabla CENOPE_PAFU_CICLOS.
     * @return A double representing the porc_peso_fuel value
     */
    public double getPorcPesoFuel( )
    {
        return this.porcPesoFuel;
    }

    /**
     * Establece el valor de la columna PORC_PESO_FUEL de la tabla CENOPE_PAFU_CICLOS.
     * @param _porcPesoFuel A double representing the porc_peso_fuel value
     */
    public void setPorcPesoFuel( double _porcPesoFuel )
    {
        this.porcPesoFuel = _porcPesoFuel;
        this.porcPesoFuelModified = true;
        this.porcPesoFuelNull = false;
    }

    /**
     * Establece como nulo el valor de la columna PORC_PESO_FUEL de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullPorcPesoFuel( )
    {
        this.porcPesoFuel = 0;
        this.porcPesoFuelModified = true;
        this.porcPesoFuelNull = true;
    }

    /**
     * Obtiene la suma para la columna PORC_PESO_FUEL de la tabla CENOPE_PAFU_CICLOS utilizando el criterio especificado.
     * @param _connection The Connection object
     * @param _where The SQL where clause
     * @return A double representing the summatory of column
     * @throws SQLException if execution fails
     */
    public static double sumPorcPesoFuel( Connection _connection, String _where )
        throws SQLException
    {
        return CenopePafuCiclos.sumByCriteria( _connection, _where, "PORC_PESO_FUEL" ); //$NON-NLS-1$
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna PORC_PESO_FUEL de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if porc_peso_fuel value is null
     */
    public boolean isNullPorcPesoFuel( )
    {
        return this.porcPesoFuelNull;
    }

    /**
     * Obtiene el valor de la columna PORC_PESO_GAS de la tabla CENOPE_PAFU_CICLOS.
     * @return A double representing the porc_peso_gas value
     */
    public double getPorcPesoGas( )
    {
        return this.porcPesoGas;
    }

    /**
     * Establece el valor de la columna PORC_PESO_GAS de la tabla CENOPE_PAFU_CICLOS.
     * @param _porcPesoGas A double representing the porc_peso_gas value
     */
    public void setPorcPesoGas( double _porcPesoGas )
    {
        this.porcPesoGas = _porcPesoGas;
        this.porcPesoGasModified = true;
        this.porcPesoGasNull = false;
    }

    /**
     * Establece como nulo el valor de la columna PORC_PESO_GAS de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullPorcPesoGas( )
    {
        this.porcPesoGas = 0;
        this.porcPesoGasModified = true;
        this.porcPesoGasNull = true;
    }

    /**
     * Obtiene la suma para la columna PORC_PESO_GAS de la tabla CENOPE_PAFU_CICLOS utilizando el criterio especificado.
     * @param _connection The Connection object
     * @param _where The SQL where clause
     * @return A double representing the summatory of column
     * @throws SQLException if execution fails
     */
    public static double sumPorcPesoGas( Connection _connection, String _where )
        throws SQLException
    {
        return CenopePafuCiclos.sumByCriteria( _connection, _where, "PORC_PESO_GAS" ); //$NON-NLS-1$
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna PORC_PESO_GAS de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if porc_peso_gas value is null
     */
    public boolean isNullPorcPesoGas( )
    {
        return this.porcPesoGasNull;
    }

    /**
     * Obtiene el valor de la columna PRUEBA de la tabla CENOPE_PAFU_CICLOS.
     * @return A String representing the prueba value
     */
    public String getPrueba( )
    {
        if( this.prueba == null )
        {
            return "";
        }
        if( this.prueba.equals( "null" ) )
        {
            return "";
        }
        return this.prueba;
    }

    /**
     * Establece el valor de la columna PRUEBA de la tabla CENOPE_PAFU_CICLOS.
     * @param _prueba A String representing the prueba value
     */
    public void setPrueba( String _prueba )
    {
        this.prueba = _prueba;
        this.pruebaModified = true;
        this.pruebaNull = this.prueba == null;
    }

    /**
     * Establece como nulo el valor de la columna PRUEBA de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullPrueba( )
    {
        this.prueba = null;
        this.pruebaModified = true;
        this.pruebaNull = true;
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna PRUEBA de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if prueba value is null
     */
    public boolean isNullPrueba( )
    {
        return this.pruebaNull;
    }

    /**
     * Obtiene el valor de la columna FEC_HOR_REALIZADA de la tabla CENOPE_PAFU_CICLOS.
     * @return A Date representing the fec_hor_realizada value
     */
    public Date getFecHorRealizada( )
    {
        return this.fecHorRealizada;
    }

    /**
     * Establece el valor de la columna FEC_HOR_REALIZADA de la tabla CENOPE_PAFU_CICLOS.
     * @param _fecHorRealizada A Date representing the fec_hor_realizada value
     */
    public void setFecHorRealizada( Date _fecHorRealizada )
    {
        this.fecHorRealizada = SQLLanguageHelper.simpleDateWithoutTime( _fecHorRealizada );
        this.fecHorRealizadaModified = true;
        this.fecHorRealizadaNull = this.fecHorRealizada == null;
    }


    /**
     * Establece el valor de la columna FEC_HOR_REALIZADA de la tabla CENOPE_PAFU_CICLOS.
     * @param _fecHorRealizada A Date representing the fec_hor_realizada value
     */
    public void setFecHorRealizadaExtended( Date _fecHorRealizada )
    {
        this.fecHorRealizada = _fecHorRealizada;
        this.fecHorRealizadaModified = true;
        this.fecHorRealizadaNull = this.fecHorRealizada == null;
    }

    /**
     * Establece como nulo el valor de la columna FEC_HOR_REALIZADA de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullFecHorRealizada( )
    {
        this.fecHorRealizada = null;
        this.fecHorRealizadaModified = true;
        this.fecHorRealizadaNull = true;
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna FEC_HOR_REALIZADA de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if fec_hor_realizada value is null
     */
    public boolean isNullFecHorRealizada( )
    {
        return this.fecHorRealizadaNull;
    }

    /**
     * Obtiene el valor de la columna FEC_HOR_PUBLICADA de la tabla CENOPE_PAFU_CICLOS.
     * @return A Date representing the fec_hor_publicada value
     */
    public Date getFecHorPublicada( )
    {
        return this.fecHorPublicada;
    }

    /**
     * Establece el valor de la columna FEC_HOR_PUBLICADA de la tabla CENOPE_PAFU_CICLOS.
     * @param _fecHorPublicada A Date representing the fec_hor_publicada value
     */
    public void setFecHorPublicada( Date _fecHorPublicada )
    {
        this.fecHorPublicada = SQLLanguageHelper.simpleDateWithoutTime( _fecHorPublicada );
        this.fecHorPublicadaModified = true;
        this.fecHorPublicadaNull = this.fecHorPublicada == null;
    }


    /**
     * Establece el valor de la columna FEC_HOR_PUBLICADA de la tabla CENOPE_PAFU_CICLOS.
     * @param _fecHorPublicada A Date representing the fec_hor_publicada value
     */
    public void setFecHorPublicadaExtended( Date _fecHorPublicada )
    {
        this.fecHorPublicada = _fecHorPublicada;
        this.fecHorPublicadaModified = true;
        this.fecHorPublicadaNull = this.fecHorPublicada == null;
    }

    /**
     * Establece como nulo el valor de la columna FEC_HOR_PUBLICADA de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullFecHorPublicada( )
    {
        this.fecHorPublicada = null;
        this.fecHorPublicadaModified = true;
        this.fecHorPublicadaNull = true;
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna FEC_HOR_PUBLICADA de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if fec_hor_publicada value is null
     */
    public boolean isNullFecHorPublicada( )
    {
        return this.fecHorPublicadaNull;
    }

    /**
     * Obtiene el valor de la columna ESCAL_INF_MIN de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean representing the escal_inf_min value
     */
    public boolean getEscalInfMin( )
    {
        return this.escalInfMin;
    }

    /**
     * Establece el valor de la columna ESCAL_INF_MIN de la tabla CENOPE_PAFU_CICLOS.
     * @param _escalInfMin A boolean representing the escal_inf_min value
     */
    public void setEscalInfMin( boolean _escalInfMin )
    {
        this.escalInfMin = _escalInfMin;
        this.escalInfMinModified = true;
        this.escalInfMinNull = false;
    }

    /**
     * Establece como nulo el valor de la columna ESCAL_INF_MIN de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullEscalInfMin( )
    {
        this.escalInfMin = false;
        this.escalInfMinModified = true;
        this.escalInfMinNull = true;
    }

    /**
     * Obtiene la suma para la columna ESCAL_INF_MIN de la tabla CENOPE_PAFU_CICLOS utilizando el criterio especificado.
     * @param _connection The Connection object
     * @param _where The SQL where clause
     * @return A double representing the summatory of column
     * @throws SQLException if execution fails
     */
    public static double sumEscalInfMin( Connection _connection, String _where )
        throws SQLException
    {
        return CenopePafuCiclos.sumByCriteria( _connection, _where, "ESCAL_INF_MIN" ); //$NON-NLS-1$
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna ESCAL_INF_MIN de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if escal_inf_min value is null
     */
    public boolean isNullEscalInfMin( )
    {
        return this.escalInfMinNull;
    }

    /**
     * Obtiene el valor de la columna APLICA_VAR_CARGA_EXP de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean representing the aplica_var_carga_exp value
     */
    public boolean getAplicaVarCargaExp( )
    {
        return this.aplicaVarCargaExp;
    }

    /**
     * Establece el valor de la columna APLICA_VAR_CARGA_EXP de la tabla CENOPE_PAFU_CICLOS.
     * @param _aplicaVarCargaExp A boolean representing the aplica_var_carga_exp value
     */
    public void setAplicaVarCargaExp( boolean _aplicaVarCargaExp )
    {
        this.aplicaVarCargaExp = _aplicaVarCargaExp;
        this.aplicaVarCargaExpModified = true;
        this.aplicaVarCargaExpNull = false;
    }

    /**
     * Establece como nulo el valor de la columna APLICA_VAR_CARGA_EXP de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullAplicaVarCargaExp( )
    {
        this.aplicaVarCargaExp = false;
        this.aplicaVarCargaExpModified = true;
        this.aplicaVarCargaExpNull = true;
    }

    /**
     * Obtiene la suma para la columna APLICA_VAR_CARGA_EXP de la tabla CENOPE_PAFU_CICLOS utilizando el criterio especificado.
     * @param _connection The Connection object
     * @param _where The SQL where clause
     * @return A double representing the summatory of column
     * @throws SQLException if execution fails
     */
    public static double sumAplicaVarCargaExp( Connection _connection, String _where )
        throws SQLException
    {
        return CenopePafuCiclos.sumByCriteria( _connection, _where, "APLICA_VAR_CARGA_EXP" ); //$NON-NLS-1$
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna APLICA_VAR_CARGA_EXP de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if aplica_var_carga_exp value is null
     */
    public boolean isNullAplicaVarCargaExp( )
    {
        return this.aplicaVarCargaExpNull;
    }

    /**
     * Obtiene el valor de la columna BANDA_POT_DESDE de la tabla CENOPE_PAFU_CICLOS.
     * @return A double representing the banda_pot_desde value
     */
    public double getBandaPotDesde( )
    {
        return this.bandaPotDesde;
    }

    /**
     * Establece el valor de la columna BANDA_POT_DESDE de la tabla CENOPE_PAFU_CICLOS.
     * @param _bandaPotDesde A double representing the banda_pot_desde value
     */
    public void setBandaPotDesde( double _bandaPotDesde )
    {
        this.bandaPotDesde = _bandaPotDesde;
        this.bandaPotDesdeModified = true;
        this.bandaPotDesdeNull = false;
    }

    /**
     * Establece como nulo el valor de la columna BANDA_POT_DESDE de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullBandaPotDesde( )
    {
        this.bandaPotDesde = 0;
        this.bandaPotDesdeModified = true;
        this.bandaPotDesdeNull = true;
    }

    /**
     * Obtiene la suma para la columna BANDA_POT_DESDE de la tabla CENOPE_PAFU_CICLOS utilizando el criterio especificado.
     * @param _connection The Connection object
     * @param _where The SQL where clause
     * @return A double representing the summatory of column
     * @throws SQLException if execution fails
     */
    public static double sumBandaPotDesde( Connection _connection, String _where )
        throws SQLException
    {
        return CenopePafuCiclos.sumByCriteria( _connection, _where, "BANDA_POT_DESDE" ); //$NON-NLS-1$
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna BANDA_POT_DESDE de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if banda_pot_desde value is null
     */
    public boolean isNullBandaPotDesde( )
    {
        return this.bandaPotDesdeNull;
    }

    /**
     * Obtiene el valor de la columna BANDA_POT_HASTA de la tabla CENOPE_PAFU_CICLOS.
     * @return A double representing the banda_pot_hasta value
     */
    public double getBandaPotHasta( )
    {
        return this.bandaPotHasta;
    }

    /**
     * Establece el valor de la columna BANDA_POT_HASTA de la tabla CENOPE_PAFU_CICLOS.
     * @param _bandaPotHasta A double representing the banda_pot_hasta value
     */
    public void setBandaPotHasta( double _bandaPotHasta )
    {
        this.bandaPotHasta = _bandaPotHasta;
        this.bandaPotHastaModified = true;
        this.bandaPotHastaNull = false;
    }

    /**
     * Establece como nulo el valor de la columna BANDA_POT_HASTA de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullBandaPotHasta( )
    {
        this.bandaPotHasta = 0;
        this.bandaPotHastaModified = true;
        this.bandaPotHastaNull = true;
    }

    /**
     * Obtiene la suma para la columna BANDA_POT_HASTA de la tabla CENOPE_PAFU_CICLOS utilizando el criterio especificado.
     * @param _connection The Connection object
     * @param _where The SQL where clause
     * @return A double representing the summatory of column
     * @throws SQLException if execution fails
     */
    public static double sumBandaPotHasta( Connection _connection, String _where )
        throws SQLException
    {
        return CenopePafuCiclos.sumByCriteria( _connection, _where, "BANDA_POT_HASTA" ); //$NON-NLS-1$
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna BANDA_POT_HASTA de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if banda_pot_hasta value is null
     */
    public boolean isNullBandaPotHasta( )
    {
        return this.bandaPotHastaNull;
    }

    /**
     * Obtiene el valor de la columna POTENCIA_AUXIL de la tabla CENOPE_PAFU_CICLOS.
     * @return A double representing the potencia_auxil value
     */
    public double getPotenciaAuxil( )
    {
        return this.potenciaAuxil;
    }

    /**
     * Establece el valor de la columna POTENCIA_AUXIL de la tabla CENOPE_PAFU_CICLOS.
     * @param _potenciaAuxil A double representing the potencia_auxil value
     */
    public void setPotenciaAuxil( double _potenciaAuxil )
    {
        this.potenciaAuxil = _potenciaAuxil;
        this.potenciaAuxilModified = true;
        this.potenciaAuxilNull = false;
    }

    /**
     * Establece como nulo el valor de la columna POTENCIA_AUXIL de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullPotenciaAuxil( )
    {
        this.potenciaAuxil = 0;
        this.potenciaAuxilModified = true;
        this.potenciaAuxilNull = true;
    }

    /**
     * Obtiene la suma para la columna POTENCIA_AUXIL de la tabla CENOPE_PAFU_CICLOS utilizando el criterio especificado.
     * @param _connection The Connection object
     * @param _where The SQL where clause
     * @return A double representing the summatory of column
     * @throws SQLException if execution fails
     */
    public static double sumPotenciaAuxil( Connection _connection, String _where )
        throws SQLException
    {
        return CenopePafuCiclos.sumByCriteria( _connection, _where, "POTENCIA_AUXIL" ); //$NON-NLS-1$
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna POTENCIA_AUXIL de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if potencia_auxil value is null
     */
    public boolean isNullPotenciaAuxil( )
    {
        return this.potenciaAuxilNull;
    }

    /**
     * Obtiene el valor de la columna COMENT_ESCAL_INF_MIN de la tabla CENOPE_PAFU_CICLOS.
     * @return A String representing the coment_escal_inf_min value
     */
    public String getComentEscalInfMin( )
    {
        if( this.comentEscalInfMin == null )
        {
            return "";
        }
        if( this.comentEscalInfMin.equals( "null" ) )
        {
            return "";
        }
        return this.comentEscalInfMin;
    }

    /**
     * Establece el valor de la columna COMENT_ESCAL_INF_MIN de la tabla CENOPE_PAFU_CICLOS.
     * @param _comentEscalInfMin A String representing the coment_escal_inf_min value
     */
    public void setComentEscalInfMin( String _comentEscalInfMin )
    {
        this.comentEscalInfMin = _comentEscalInfMin;
        this.comentEscalInfMinModified = true;
        this.comentEscalInfMinNull = this.comentEscalInfMin == null;
    }

    /**
     * Establece como nulo el valor de la columna COMENT_ESCAL_INF_MIN de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullComentEscalInfMin( )
    {
        this.comentEscalInfMin = null;
        this.comentEscalInfMinModified = true;
        this.comentEscalInfMinNull = true;
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna COMENT_ESCAL_INF_MIN de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if coment_escal_inf_min value is null
     */
    public boolean isNullComentEscalInfMin( )
    {
        return this.comentEscalInfMinNull;
    }

    /**
     * Obtiene el valor de la columna VAR_POT_MAX de la tabla CENOPE_PAFU_CICLOS.
     * @return A String representing the var_pot_max value
     */
    public String getVarPotMax( )
    {
        if( this.varPotMax == null )
        {
            return "";
        }
        if( this.varPotMax.equals( "null" ) )
        {
            return "";
        }
        return this.varPotMax;
    }

    /**
     * Establece el valor de la columna VAR_POT_MAX de la tabla CENOPE_PAFU_CICLOS.
     * @param _varPotMax A String representing the var_pot_max value
     */
    public void setVarPotMax( String _varPotMax )
    {
        this.varPotMax = _varPotMax;
        this.varPotMaxModified = true;
        this.varPotMaxNull = this.varPotMax == null;
    }

    /**
     * Establece como nulo el valor de la columna VAR_POT_MAX de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullVarPotMax( )
    {
        this.varPotMax = null;
        this.varPotMaxModified = true;
        this.varPotMaxNull = true;
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna VAR_POT_MAX de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if var_pot_max value is null
     */
    public boolean isNullVarPotMax( )
    {
        return this.varPotMaxNull;
    }

    /**
     * Obtiene el valor de la columna REVISION de la tabla CENOPE_PAFU_CICLOS.
     * @return A long representing the revision value
     */
    public long getRevision( )
    {
        return this.revision;
    }

    /**
     * Establece el valor de la columna REVISION de la tabla CENOPE_PAFU_CICLOS.
     * @param _revision A long representing the revision value
     */
    public void setRevision( long _revision )
    {
        this.revision = _revision;
        this.revisionModified = true;
        this.revisionNull = false;
    }

    /**
     * Establece como nulo el valor de la columna REVISION de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullRevision( )
    {
        this.revision = 0;
        this.revisionModified = true;
        this.revisionNull = true;
    }

    /**
     * Obtiene la suma para la columna REVISION de la tabla CENOPE_PAFU_CICLOS utilizando el criterio especificado.
     * @param _connection The Connection object
     * @param _where The SQL where clause
     * @return A double representing the summatory of column
     * @throws SQLException if execution fails
     */
    public static double sumRevision( Connection _connection, String _where )
        throws SQLException
    {
        return CenopePafuCiclos.sumByCriteria( _connection, _where, "REVISION" ); //$NON-NLS-1$
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna REVISION de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if revision value is null
     */
    public boolean isNullRevision( )
    {
        return this.revisionNull;
    }

    /**
     * Obtiene el valor de la columna FEC_HOR_APLICA de la tabla CENOPE_PAFU_CICLOS.
     * @return A Date representing the fec_hor_aplica value
     */
    public Date getFecHorAplica( )
    {
        return this.fecHorAplica;
    }

    /**
     * Establece el valor de la columna FEC_HOR_APLICA de la tabla CENOPE_PAFU_CICLOS.
     * @param _fecHorAplica A Date representing the fec_hor_aplica value
     */
    public void setFecHorAplica( Date _fecHorAplica )
    {
        this.fecHorAplica = SQLLanguageHelper.simpleDateWithoutTime( _fecHorAplica );
        this.fecHorAplicaModified = true;
        this.fecHorAplicaNull = this.fecHorAplica == null;
    }


    /**
     * Establece el valor de la columna FEC_HOR_APLICA de la tabla CENOPE_PAFU_CICLOS.
     * @param _fecHorAplica A Date representing the fec_hor_aplica value
     */
    public void setFecHorAplicaExtended( Date _fecHorAplica )
    {
        this.fecHorAplica = _fecHorAplica;
        this.fecHorAplicaModified = true;
        this.fecHorAplicaNull = this.fecHorAplica == null;
    }

    /**
     * Establece como nulo el valor de la columna FEC_HOR_APLICA de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullFecHorAplica( )
    {
        this.fecHorAplica = null;
        this.fecHorAplicaModified = true;
        this.fecHorAplicaNull = true;
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna FEC_HOR_APLICA de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if fec_hor_aplica value is null
     */
    public boolean isNullFecHorAplica( )
    {
        return this.fecHorAplicaNull;
    }

    /**
     * Obtiene el valor de la columna NUM_BRUTA_PAI de la tabla CENOPE_PAFU_CICLOS.
     * @return A double representing the num_bruta_pai value
     */
    public double getNumBrutaPai( )
    {
        return this.numBrutaPai;
    }

    /**
     * Establece el valor de la columna NUM_BRUTA_PAI de la tabla CENOPE_PAFU_CICLOS.
     * @param _numBrutaPai A double representing the num_bruta_pai value
     */
    public void setNumBrutaPai( double _numBrutaPai )
    {
        this.numBrutaPai = _numBrutaPai;
        this.numBrutaPaiModified = true;
        this.numBrutaPaiNull = false;
    }

    /**
     * Establece como nulo el valor de la columna NUM_BRUTA_PAI de la tabla CENOPE_PAFU_CICLOS.
     */
    public void setNullNumBrutaPai( )
    {
        this.numBrutaPai = 0;
        this.numBrutaPaiModified = true;
        this.numBrutaPaiNull = true;
    }

    /**
     * Obtiene la suma para la columna NUM_BRUTA_PAI de la tabla CENOPE_PAFU_CICLOS utilizando el criterio especificado.
     * @param _connection The Connection object
     * @param _where The SQL where clause
     * @return A double representing the summatory of column
     * @throws SQLException if execution fails
     */
    public static double sumNumBrutaPai( Connection _connection, String _where )
        throws SQLException
    {
        return CenopePafuCiclos.sumByCriteria( _connection, _where, "NUM_BRUTA_PAI" ); //$NON-NLS-1$
    }

    /**
     * Obtiene el indicador de valor nulo (NULL) de la columna NUM_BRUTA_PAI de la tabla CENOPE_PAFU_CICLOS.
     * @return A boolean indicating if num_bruta_pai value is null
     */
    public boolean isNullNumBrutaPai( )
    {
        return this.numBrutaPaiNull;
    }

    /**
     * Realiza una copia en un objeto CenopePafuCiclos de este objeto
     * @return A CenopePafuCiclos object containing a copy of this object
     */
    public CenopePafuCiclos copy( )
    {
        CenopePafuCiclos newObj = new CenopePafuCiclos( );
        if( this.idPafuCiclosNull )
        {
            newObj.setNullIdPafuCiclos( );
        }
        else
        {
            newObj.setIdPafuCiclos( this.getIdPafuCiclos( ) );
        }
        if( this.codUsuActNull )
        {
            newObj.setNullCodUsuAct( );
        }
        else
        {
            newObj.setCodUsuAct( this.getCodUsuAct( ) );
        }
        if( this.fecHorActNull )
        {
            newObj.setNullFecHorAct( );
        }
        else
        {
            newObj.setFecHorActExtended( this.getFecHorAct( ) );
        }
        if( this.optimistLockNull )
        {
            newObj.setNullOptimistLock( );
        }
        else
        {
            newObj.setOptimistLock( this.getOptimistLock( ) );
        }
        if( this.idPafuTiposInformeNull )
        {
            newObj.setNullIdPafuTiposInforme( );
        }
        else
        {
            newObj.setIdPafuTiposInforme( this.getIdPafuTiposInforme( ) );
        }
        if( this.codCentralNull )
        {
            newObj.setNullCodCentral( );
        }
        else
        {
            newObj.setCodCentral( this.getCodCentral( ) );
        }
        if( this.codGrupoNull )
        {
            newObj.setNullCodGrupo( );
        }
        else
        {
            newObj.setCodGrupo( this.getCodGrupo( ) );
        }
        if( this.fecHorAplicacionNull )
        {
            newObj.setNullFecHorAplicacion( );
        }
        else
        {
            newObj.setFecHorAplicacionExtended( this.getFecHorAplicacion( ) );
        }
        if( this.fecEdicionNull )
        {
            newObj.setNullFecEdicion( );
        }
        else
        {
            newObj.setFecEdicionExtended( this.getFecEdicion( ) );
        }
        if( this.numRevisionNull )
        {
            newObj.setNullNumRevision( );
        }
        else
        {
            newObj.setNumRevision( this.getNumRevision( ) );
        }
        if( this.codUsuRespNull )
        {
            newObj.setNullCodUsuResp( );
        }
        else
        {
            newObj.setCodUsuResp( this.getCodUsuResp( ) );
        }
        if( this.capacAbsPcNull )
        {
            newObj.setNullCapacAbsPc( );
        }
        else
        {
            newObj.setCapacAbsPc( this.getCapacAbsPc( ) );
        }
        if( this.capacAbsMcNull )
        {
            newObj.setNullCapacAbsMc( );
        }
        else
        {
            newObj.setCapacAbsMc( this.getCapacAbsMc( ) );
        }
        if( this.capacAbsMtNull )
        {
            newObj.setNullCapacAbsMt( );
        }
        else
        {
            newObj.setCapacAbsMt( this.getCapacAbsMt( ) );
        }
        if( this.prodReacPcNull )
        {
            newObj.setNullProdReacPc( );
        }
        else
        {
            newObj.setProdReacPc( this.getProdReacPc( ) );
        }
        if( this.prodReacMcNull )
        {
            newObj.setNullProdReacMc( );
        }
        else
        {
            newObj.setProdReacMc( this.getProdReacMc( ) );
        }
        if( this.prodReacMtNull )
        {
            newObj.setNullProdReacMt( );
        }
        else
        {
            newObj.setProdReacMt( this.getProdReacMt( ) );
        }
        if( this.numEb1PotNull )
        {
            newObj.setNullNumEb1Pot( );
        }
        else
        {
            newObj.setNumEb1Pot( this.getNumEb1Pot( ) );
        }
        if( this.numEb2PotNull )
        {
            newObj.setNullNumEb2Pot( );
        }
        else
        {
            newObj.setNumEb2Pot( this.getNumEb2Pot( ) );
        }
        if( this.numEb3PotNull )
        {
            newObj.setNullNumEb3Pot( );
        }
        else
        {
            newObj.setNumEb3Pot( this.getNumEb3Pot( ) );
        }
        if( this.numEb4PotNull )
        {
            newObj.setNullNumEb4Pot( );
        }
        else
        {
            newObj.setNumEb4Pot( this.getNumEb4Pot( ) );
        }
        if( this.numEb1EneNull )
        {
            newObj.setNullNumEb1Ene( );
        }
        else
        {
            newObj.setNumEb1Ene( this.getNumEb1Ene( ) );
        }
        if( this.numEb2EneNull )
        {
            newObj.setNullNumEb2Ene( );
        }
        else
        {
            newObj.setNumEb2Ene( this.getNumEb2Ene( ) );
        }
        if( this.numEb3EneNull )
        {
            newObj.setNullNumEb3Ene( );
        }
        else
        {
            newObj.setNumEb3Ene( this.getNumEb3Ene( ) );
        }
        if( this.numEb4EneNull )
        {
            newObj.setNullNumEb4Ene( );
        }
        else
        {
            newObj.setNumEb4Ene( this.getNumEb4Ene( ) );
        }
        if( this.numPotNomBrutaNull )
        {
            newObj.setNullNumPotNomBruta( );
        }
        else
        {
            newObj.setNumPotNomBruta( this.getNumPotNomBruta( ) );
        }
        if( this.numPotNomNetaNull )
        {
            newObj.setNullNumPotNomNeta( );
        }
        else
        {
            newObj.setNumPotNomNeta( this.getNumPotNomNeta( ) );
        }
        if( this.numTenNomSalNull )
        {
            newObj.setNullNumTenNomSal( );
        }
        else
        {
            newObj.setNumTenNomSal( this.getNumTenNomSal( ) );
        }
        if( this.numMinTecnicoNull )
        {
            newObj.setNullNumMinTecnico( );
        }
        else
        {
            newObj.setNumMinTecnico( this.getNumMinTecnico( ) );
        }
        if( this.indDesactualizadoNull )
        {
            newObj.setNullIndDesactualizado( );
        }
        else
        {
            newObj.setIndDesactualizado( this.getIndDesactualizado( ) );
        }
        if( this.codUsuResponsableNull )
        {
            newObj.setNullCodUsuResponsable( );
        }
        else
        {
            newObj.setCodUsuResponsable( this.getCodUsuResponsable( ) );
        }
        if( this.posibEscalInfMinTecNull )
        {
            newObj.setNullPosibEscalInfMinTec( );
        }
        else
        {
            newObj.setPosibEscalInfMinTec( this.getPosibEscalInfMinTec( ) );
        }
        if( this.varPotMaxTempAmbNull )
        {
            newObj.setNullVarPotMaxTempAmb( );
        }
        else
        {
            newObj.setVarPotMaxTempAmb( this.getVarPotMaxTempAmb( ) );
        }
        if( this.varCargaExpVapProcNull )
        {
            newObj.setNullVarCargaExpVapProc( );
        }
        else
        {
            newObj.setVarCargaExpVapProc( this.getVarCargaExpVapProc( ) );
        }
        if( this.auxiliaresNull )
        {
            newObj.setNullAuxiliares( );
        }
        else
        {
            newObj.setAuxiliares( this.getAuxiliares( ) );
        }
        if( this.observacionesNull )
        {
            newObj.setNullObservaciones( );
        }
        else
        {
            newObj.setObservaciones( this.getObservaciones( ) );
        }
        if( this.consAuxFijoNull )
        {
            newObj.setNullConsAuxFijo( );
        }
        else
        {
            newObj.setConsAuxFijo( this.getConsAuxFijo( ) );
        }
        if( this.consAuxVarNull )
        {
            newObj.setNullConsAuxVar( );
        }
        else
        {
            newObj.setConsAuxVar( this.getConsAuxVar( ) );
        }
        if( this.costAuxFijoNull )
        {
            newObj.setNullCostAuxFijo( );
        }
        else
        {
            newObj.setCostAuxFijo( this.getCostAuxFijo( ) );
        }
        if( this.costAuxVarNull )
        {
            newObj.setNullCostAuxVar( );
        }
        else
        {
            newObj.setCostAuxVar( this.getCostAuxVar( ) );
        }
        if( this.porcPesoFuelNull )
        {
            newObj.setNullPorcPesoFuel( );
        }
        else
        {
            newObj.setPorcPesoFuel( this.getPorcPesoFuel( ) );
        }
        if( this.porcPesoGasNull )
        {
            newObj.setNullPorcPesoGas( );
        }
        else
        {
            newObj.setPorcPesoGas( this.getPorcPesoGas( ) );
        }
        if( this.pruebaNull )
        {
            newObj.setNullPrueba( );
        }
        else
        {
            newObj.setPrueba( this.getPrueba( ) );
        }
        if( this.fecHorRealizadaNull )
        {
            newObj.setNullFecHorRealizada( );
        }
        else
        {
            newObj.setFecHorRealizadaExtended( this.getFecHorRealizada( ) );
        }
        if( this.fecHorPublicadaNull )
        {
            newObj.setNullFecHorPublicada( );
        }
        else
        {
            newObj.setFecHorPublicadaExtended( this.getFecHorPublicada( ) );
        }
        if( this.escalInfMinNull )
        {
            newObj.setNullEscalInfMin( );
        }
        else
        {
            newObj.setEscalInfMin( this.getEscalInfMin( ) );
        }
        if( this.aplicaVarCargaExpNull )
        {
            newObj.setNullAplicaVarCargaExp( );
        }
        else
        {
            newObj.setAplicaVarCargaExp( this.getAplicaVarCargaExp( ) );
        }
        if( this.bandaPotDesdeNull )
        {
            newObj.setNullBandaPotDesde( );
        }
        else
        {
            newObj.setBandaPotDesde( this.getBandaPotDesde( ) );
        }
        if( this.bandaPotHastaNull )
        {
            newObj.setNullBandaPotHasta( );
        }
        else
        {
            newObj.setBandaPotHasta( this.getBandaPotHasta( ) );
        }
        if( this.potenciaAuxilNull )
        {
            newObj.setNullPotenciaAuxil( );
        }
        else
        {
            newObj.setPotenciaAuxil( this.getPotenciaAuxil( ) );
        }
        if( this.comentEscalInfMinNull )
        {
            newObj.setNullComentEscalInfMin( );
        }
        else
        {
            newObj.setComentEscalInfMin( this.getComentEscalInfMin( ) );
        }
        if( this.varPotMaxNull )
        {
            newObj.setNullVarPotMax( );
        }
        else
        {
            newObj.setVarPotMax( this.getVarPotMax( ) );
        }
        if( this.revisionNull )
        {
            newObj.setNullRevision( );
        }
        else
        {
            newObj.setRevision( this.getRevision( ) );
        }
        if( this.fecHorAplicaNull )
        {
            newObj.setNullFecHorAplica( );
        }
        else
        {
            newObj.setFecHorAplicaExtended( this.getFecHorAplica( ) );
        }
        if( this.numBrutaPaiNull )
        {
            newObj.setNullNumBrutaPai( );
        }
        else
        {
            newObj.setNumBrutaPai( this.getNumBrutaPai( ) );
        }
        return newObj;
    }

    /**
     * Inicializar flags de modificados
     */
    protected void resetModifiedFlags( )
    {
        this.idPafuCiclosModified = false;
        this.codUsuActModified = false;
        this.fecHorActModified = false;
        this.optimistLockModified = false;
        this.idPafuTiposInformeModified = false;
        this.codCentralModified = false;
        this.codGrupoModified = false;
        this.fecHorAplicacionModified = false;
        this.fecEdicionModified = false;
        this.numRevisionModified = false;
        this.codUsuRespModified = false;
        this.capacAbsPcModified = false;
        this.capacAbsMcModified = false;
        this.capacAbsMtModified = false;
        this.prodReacPcModified = false;
        this.prodReacMcModified = false;
        this.prodReacMtModified = false;
        this.numEb1PotModified = false;
        this.numEb2PotModified = false;
        this.numEb3PotModified = false;
        this.numEb4PotModified = false;
        this.numEb1EneModified = false;
        this.numEb2EneModified = false;
        this.numEb3EneModified = false;
        this.numEb4EneModified = false;
        this.numPotNomBrutaModified = false;
        this.numPotNomNetaModified = false;
        this.numTenNomSalModified = false;
        this.numMinTecnicoModified = false;
        this.indDesactualizadoModified = false;
        this.codUsuResponsableModified = false;
        this.posibEscalInfMinTecModified = false;
        this.varPotMaxTempAmbModified = false;
        this.varCargaExpVapProcModified = false;
        this.auxiliaresModified = false;
        this.observacionesModified = false;
        this.consAuxFijoModified = false;
        this.consAuxVarModified = false;
        this.costAuxFijoModified = false;
        this.costAuxVarModified = false;
        this.porcPesoFuelModified = false;
        this.porcPesoGasModified = false;
        this.pruebaModified = false;
        this.fecHorRealizadaModified = false;
        this.fecHorPublicadaModified = false;
        this.escalInfMinModified = false;
        this.aplicaVarCargaExpModified = false;
        this.bandaPotDesdeModified = false;
        this.bandaPotHastaModified = false;
        this.potenciaAuxilModified = false;
        this.comentEscalInfMinModified = false;
        this.varPotMaxModified = false;
        this.revisionModified = false;
        this.fecHorAplicaModified = false;
        this.numBrutaPaiModified = false;
    }

    /**
     * Establecer flags de modificados
     */
    protected void setModifiedFlags( )
    {
        this.idPafuCiclosModified = true;
        this.codUsuActModified = true;
        this.fecHorActModified = true;
        this.optimistLockModified = true;
        this.idPafuTiposInformeModified = true;
        this.codCentralModified = true;
        this.codGrupoModified = true;
        this.fecHorAplicacionModified = true;
        this.fecEdicionModified = true;
        this.numRevisionModified = true;
        this.codUsuRespModified = true;
        this.capacAbsPcModified = true;
        this.capacAbsMcModified = true;
        this.capacAbsMtModified = true;
        this.prodReacPcModified = true;
        this.prodReacMcModified = true;
        this.prodReacMtModified = true;
        this.numEb1PotModified = true;
        this.numEb2PotModified = true;
        this.numEb3PotModified = true;
        this.numEb4PotModified = true;
        this.numEb1EneModified = true;
        this.numEb2EneModified = true;
        this.numEb3EneModified = true;
        this.numEb4EneModified = true;
        this.numPotNomBrutaModified = true;
        this.numPotNomNetaModified = true;
        this.numTenNomSalModified = true;
        this.numMinTecnicoModified = true;
        this.indDesactualizadoModified = true;
        this.codUsuResponsableModified = true;
        this.posibEscalInfMinTecModified = true;
        this.varPotMaxTempAmbModified = true;
        this.varCargaExpVapProcModified = true;
        this.auxiliaresModified = true;
        this.observacionesModified = true;
        this.consAuxFijoModified = true;
        this.consAuxVarModified = true;
        this.costAuxFijoModified = true;
        this.costAuxVarModified = true;
        this.porcPesoFuelModified = true;
        this.porcPesoGasModified = true;
        this.pruebaModified = true;
        this.fecHorRealizadaModified = true;
        this.fecHorPublicadaModified = true;
        this.escalInfMinModified = true;
        this.aplicaVarCargaExpModified = true;
        this.bandaPotDesdeModified = true;
        this.bandaPotHastaModified = true;
        this.potenciaAuxilModified = true;
        this.comentEscalInfMinModified = true;
        this.varPotMaxModified = true;
        this.revisionModified = true;
        this.fecHorAplicaModified = true;
        this.numBrutaPaiModified = true;
    }

    /**
     * Inserta este objeto en la tabla CENOPE_PAFU_CICLOS. El m&eacute;todo asume que la conexi&oacute;n ya fue tomada.
     * @param _connection The Connection object
     * @return A boolean indicating the execution result
     * @throws SQLException if execution fails
     */
    public boolean insert( Connection _connection )
        throws SQLException
    {
        // Crear la sentencia
        StringBuffer strColumns = new StringBuffer( 924 );
        StringBuffer strValues = new StringBuffer( 165 );
        char cFirstTime = ' ';
        if( this.idPafuCiclosModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "ID_PAFU_CICLOS" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.codUsuActModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "COD_USU_ACT" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.fecHorActModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "FEC_HOR_ACT" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.idPafuTiposInformeModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "ID_PAFU_TIPOS_INFORME" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.codCentralModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "COD_CENTRAL" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.codGrupoModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "COD_GRUPO" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.fecHorAplicacionModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "FEC_HOR_APLICACION" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.fecEdicionModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "FEC_EDICION" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.numRevisionModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "NUM_REVISION" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.codUsuRespModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "COD_USU_RESP" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.capacAbsPcModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "CAPAC_ABS_PC" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.capacAbsMcModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "CAPAC_ABS_MC" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.capacAbsMtModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "CAPAC_ABS_MT" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.prodReacPcModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "PROD_REAC_PC" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.prodReacMcModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "PROD_REAC_MC" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.prodReacMtModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "PROD_REAC_MT" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.numEb1PotModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "NUM_EB_1_POT" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.numEb2PotModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "NUM_EB_2_POT" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.numEb3PotModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "NUM_EB_3_POT" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.numEb4PotModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "NUM_EB_4_POT" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.numEb1EneModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "NUM_EB_1_ENE" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.numEb2EneModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "NUM_EB_2_ENE" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.numEb3EneModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "NUM_EB_3_ENE" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.numEb4EneModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "NUM_EB_4_ENE" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.numPotNomBrutaModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "NUM_POT_NOM_BRUTA" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.numPotNomNetaModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "NUM_POT_NOM_NETA" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.numTenNomSalModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "NUM_TEN_NOM_SAL" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.numMinTecnicoModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "NUM_MIN_TECNICO" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.indDesactualizadoModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "IND_DESACTUALIZADO" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.codUsuResponsableModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "COD_USU_RESPONSABLE" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.posibEscalInfMinTecModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "POSIB_ESCAL_INF_MIN_TEC" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.varPotMaxTempAmbModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "VAR_POT_MAX_TEMP_AMB" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.varCargaExpVapProcModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "VAR_CARGA_EXP_VAP_PROC" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.auxiliaresModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "AUXILIARES" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.observacionesModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "OBSERVACIONES" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.consAuxFijoModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "CONS_AUX_FIJO" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.consAuxVarModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "CONS_AUX_VAR" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.costAuxFijoModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "COST_AUX_FIJO" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.costAuxVarModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "COST_AUX_VAR" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.porcPesoFuelModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "PORC_PESO_FUEL" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.porcPesoGasModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "PORC_PESO_GAS" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.pruebaModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "PRUEBA" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.fecHorRealizadaModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "FEC_HOR_REALIZADA" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.fecHorPublicadaModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "FEC_HOR_PUBLICADA" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.escalInfMinModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "ESCAL_INF_MIN" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.aplicaVarCargaExpModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "APLICA_VAR_CARGA_EXP" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.bandaPotDesdeModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "BANDA_POT_DESDE" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.bandaPotHastaModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "BANDA_POT_HASTA" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.potenciaAuxilModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "POTENCIA_AUXIL" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.comentEscalInfMinModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "COMENT_ESCAL_INF_MIN" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.varPotMaxModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "VAR_POT_MAX" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.revisionModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "REVISION" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.fecHorAplicaModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "FEC_HOR_APLICA" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        if( this.numBrutaPaiModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' ).append( "NUM_BRUTA_PAI" ).append( '"' );
            strValues.append( cFirstTime ).append( '?' );
            cFirstTime = ',';
        }
        strColumns.append( cFirstTime );
        strColumns.append( '"' ).append( "OPTIMIST_LOCK" ).append( '"' );
        strValues.append( cFirstTime ).append( '?' );
        cFirstTime = ',';
        StringBuffer strSentence = new StringBuffer( "INSERT".length( ) //$NON-NLS-1$
                                                         + " INTO ".length( ) //$NON-NLS-1$
                                                         + "CENOPE_PAFU_CICLOS".length( ) + 2 //$NON-NLS-1$
                                                         + strColumns.length( ) + " VALUES ( ".length( ) //$NON-NLS-1$
                                                         + strValues.length( ) + 1 + " )".length( ) ); //$NON-NLS-1$
        strSentence.append( "INSERT" ).append( " INTO " ).append( "CENOPE_PAFU_CICLOS" ).append( '(' ).append( strColumns ) //$NON-NLS-1$ //$NON-NLS-2$
                .append( ") VALUES (" ).append( strValues ).append( ')' ); //$NON-NLS-1$

        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            // Construir un PreparedStatement
            ps = _connection.prepareStatement( strSentence.toString( ) );

            // Poner los valores de este objeto en la sentencia
            if( this.idPafuCiclosModified )
            {
                if( this.idPafuCiclosNull )
                {
                    ps.setNull( iIndex, Types.NUMERIC );
                }
                else
                {
                    ps.setLong( iIndex, this.idPafuCiclos );
                }
                iIndex++;
            }
            if( this.codUsuActModified )
            {
                if( this.codUsuActNull )
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else
                {
                    ps.setString( iIndex, this.codUsuAct );
                }
                iIndex++;
            }
            if( this.fecHorActModified )
            {
                if( this.fecHorActNull )
                {
                    ps.setNull( iIndex, Types.DATE );
                }
                else
                {
                    ps.setTimestamp( iIndex, new Timestamp( this.fecHorAct.getTime( ) ) );
                }
                iIndex++;
            }
            if( this.idPafuTiposInformeModified )
            {
                if( this.idPafuTiposInformeNull )
                {
                    ps.setNull( iIndex, Types.NUMERIC );
                }
                else
                {
                    ps.setLong( iIndex, this.idPafuTiposInforme );
                }
                iIndex++;
            }
            if( this.codCentralModified )
            {
                if( this.codCentralNull )
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else
                {
                    ps.setString( iIndex, this.codCentral );
                }
                iIndex++;
            }
            if( this.codGrupoModified )
            {
                if( this.codGrupoNull )
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else
                {
                    ps.setString( iIndex, this.codGrupo );
                }
                iIndex++;
            }
            if( this.fecHorAplicacionModified )
            {
                if( this.fecHorAplicacionNull )
                {
                    ps.setNull( iIndex, Types.DATE );
                }
                else
                {
                    ps.setTimestamp( iIndex, new Timestamp( this.fecHorAplicacion.getTime( ) ) );
                }
                iIndex++;
            }
            if( this.fecEdicionModified )
            {
                if( this.fecEdicionNull )
                {
                    ps.setNull( iIndex, Types.DATE );
                }
                else
                {
                    ps.setTimestamp( iIndex, new Timestamp( this.fecEdicion.getTime( ) ) );
                }
                iIndex++;
            }
            if( this.numRevisionModified )
            {
                if( this.numRevisionNull )
                {
                    ps.setNull( iIndex, Types.NUMERIC );
                }
                else
                {
                    ps.setLong( iIndex, this.numRevision );
                }
                iIndex++;
            }
            if( this.codUsuRespModified )
            {
                if( this.codUsuRespNull )
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else
                {
                    ps.setString( iIndex, this.codUsuResp );
                }
                iIndex++;
            }
            if( this.capacAbsPcModified )
            {
                if( this.capacAbsPcNull )
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else
                {
                    ps.setString( iIndex, this.capacAbsPc );
                }
                iIndex++;
            }
            if( this.capacAbsMcModified )
            {
                if( this.capacAbsMcNull )
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else
                {
                    ps.setString( iIndex, this.capacAbsMc );
                }
                iIndex++;
            }
            if( this.capacAbsMtModified )
            {
                if( this.capacAbsMtNull )
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else
                {
                    ps.setString( iIndex, this.capacAbsMt );
                }
                iIndex++;
            }
            if( this.prodReacPcModified )
            {
                if( this.prodReacPcNull )
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else
                {
                    ps.setString( iIndex, this.prodReacPc );
                }
                iIndex++;
            }
            if( this.prodReacMcModified )
            {
                if( this.prodReacMcNull )
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else
                {
                    ps.setString( iIndex, this.prodReacMc );
                }
                iIndex++;
            }
            if( this.prodReacMtModified )
            {
                if( this.prodReacMtNull )
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else
                {
                    ps.setString( iIndex, this.prodReacMt );
                }
                iIndex++;
            }
            if( this.numEb1PotModified )
            {
                if( this.numEb1PotNull )
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else
                {
                    ps.setString( iIndex, this.numEb1Pot );
                }
                iIndex++;
            }
            if( this.numEb2PotModified )
            {
                if( this.numEb2PotNull )
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else
                {
                    ps.setString( iIndex, this.numEb2Pot );
                }
                iIndex++;
            }
            if( this.numEb3PotModified )
            {
                if( this.numEb3PotNull )
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else
                {
                    ps.setString( iIndex, this.numEb3Pot );
                }
                iIndex++;
            }
            if( this.numEb4PotModified )
            {
                if( this.numEb4PotNull )
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else
                {
                    ps.setString( iIndex, this.numEb4Pot );
                }
                iIndex++;
            }
            if( this.numEb1EneModified )
            {
                if( this.numEb1EneNull )
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else
                {
                    ps.setString( iIndex, this.numEb1Ene );
                }
                iIndex++;
            }
            if( this.numEb2EneModified )
            {
                if( this.numEb2EneNull )
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else
                {
                    ps.setString( iIndex, this.numEb2Ene );
                }
                iIndex++;
            }
            if( this.numEb3EneModified )
            {
                if( this.numEb3EneNull )
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else
                {
                    ps.setString( iIndex, this.numEb3Ene );
                }
                iIndex++;
            }
            if( this.numEb4EneModified )
            {
                if( this.numEb4EneNull )
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else
                {
                    ps.setString( iIndex, this.numEb4Ene );
                }
                iIndex++;
            }
            if( this.numPotNomBrutaModified )
            {
                if( this.numPotNomBrutaNull )
                {
                    ps.setNull( iIndex, Types.DOUBLE );
                }
                else
                {
                    ps.setDouble( iIndex, this.numPotNomBruta );
                }
                iIndex++;
            }
            if( this.numPotNomNetaModified )
            {
                if( this.numPotNomNetaNull )
                {
                    ps.setNull( iIndex, Types.DOUBLE );
                }
                else
                {
                    ps.setDouble( iIndex, this.numPotNomNeta );
                }
                iIndex++;
            }
            if( this.numTenNomSalModified )
            {
                if( this.numTenNomSalNull )
                {
                    ps.setNull( iIndex, Types.DOUBLE );
                }
                else
                {
                    ps.setDouble( iIndex, this.numTenNomSal );
                }
                iIndex++;
            }
            if( this.numMinTecnicoModified )
            {
                if( this.numMinTecnicoNull )
                {
                    ps.setNull( iIndex, Types.DOUBLE );
                }
                else
                {
                    ps.setDouble( iIndex, this.numMinTecnico );
                }
                iIndex++;
            }
            if( this.indDesactualizadoModified )
            {
                if( this.indDesactualizadoNull )
                {
                    ps.setNull( iIndex, Types.NUMERIC );
                }
                else if( this.indDesactualizado )
                {
                    ps.setInt( iIndex, 1 );
                }
                else
                {
                    ps.setInt( iIndex, 0 );
                }
                iIndex++;
            }
            if( this.codUsuResponsableModified )
            {
                if( this.codUsuResponsableNull )
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else
                {
                    ps.setString( iIndex, this.codUsuResponsable );
                }
                iIndex++;
            }
            if( this.posibEscalInfMinTecModified )
            {
                if( this.posibEscalInfMinTecNull )
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else
                {
                    ps.setString( iIndex, this.posibEscalInfMinTec );
                }
                iIndex++;
            }
            if( this.varPotMaxTempAmbModified )
            {
                if( this.varPotMaxTempAmbNull )
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else
                {
                    ps.setString( iIndex, this.varPotMaxTempAmb );
                }
                iIndex++;
            }
            if( this.varCargaExpVapProcModified )
            {
                if( this.varCargaExpVapProcNull )
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else
                {
                    ps.setString( iIndex, this.varCargaExpVapProc );
                }
                iIndex++;
            }
            if( this.auxiliaresModified )
            {
                if( this.auxiliaresNull )
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else
                {
                    ps.setString( iIndex, this.auxiliares );
                }
                iIndex++;
            }
            if( this.observacionesModified )
            {
                if( this.observacionesNull )
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else
                {
                    ps.setString( iIndex, this.observaciones );
                }
                iIndex++;
            }
            if( this.consAuxFijoModified )
            {
                if( this.consAuxFijoNull )
                {
                    ps.setNull( iIndex, Types.DOUBLE );
                }
                else
                {
                    ps.setDouble( iIndex, this.consAuxFijo );
                }
                iIndex++;
            }
            if( this.consAuxVarModified )
            {
                if( this.consAuxVarNull )
                {
                    ps.setNull( iIndex, Types.DOUBLE );
                }
                else
                {
                    ps.setDouble( iIndex, this.consAuxVar );
                }
                iIndex++;
            }
            if( this.costAuxFijoModified )
            {
                if( this.costAuxFijoNull )
                {
                    ps.setNull( iIndex, Types.DOUBLE );
                }
                else
                {
                    ps.setDouble( iIndex, this.costAuxFijo );
                }
                iIndex++;
            }
            if( this.costAuxVarModified )
            {
                if( this.costAuxVarNull )
                {
                    ps.setNull( iIndex, Types.DOUBLE );
                }
                else
                {
                    ps.setDouble( iIndex, this.costAuxVar );
                }
                iIndex++;
            }
            if( this.porcPesoFuelModified )
            {
                if( this.porcPesoFuelNull )
                {
                    ps.setNull( iIndex, Types.DOUBLE );
                }
                else
                {
                    ps.setDouble( iIndex, this.porcPesoFuel );
                }
                iIndex++;
            }
            if( this.porcPesoGasModified )
            {
                if( this.porcPesoGasNull )
                {
                    ps.setNull( iIndex, Types.DOUBLE );
                }
                else
                {
                    ps.setDouble( iIndex, this.porcPesoGas );
                }
                iIndex++;
            }
            if( this.pruebaModified )
            {
                if( this.pruebaNull )
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else
                {
                    ps.setString( iIndex, this.prueba );
                }
                iIndex++;
            }
            if( this.fecHorRealizadaModified )
            {
                if( this.fecHorRealizadaNull )
                {
                    ps.setNull( iIndex, Types.DATE );
                }
                else
                {
                    ps.setTimestamp( iIndex, new Timestamp( this.fecHorRealizada.getTime( ) ) );
                }
                iIndex++;
            }
            if( this.fecHorPublicadaModified )
            {
                if( this.fecHorPublicadaNull )
                {
                    ps.setNull( iIndex, Types.DATE );
                }
                else
                {
                    ps.setTimestamp( iIndex, new Timestamp( this.fecHorPublicada.getTime( ) ) );
                }
                iIndex++;
            }
            if( this.escalInfMinModified )
            {
                if( this.escalInfMinNull )
                {
                    ps.setNull( iIndex, Types.NUMERIC );
                }
                else if( this.escalInfMin )
                {
                    ps.setInt( iIndex, 1 );
                }
                else
                {
                    ps.setInt( iIndex, 0 );
                }
                iIndex++;
            }
            if( this.aplicaVarCargaExpModified )
            {
                if( this.aplicaVarCargaExpNull )
                {
                    ps.setNull( iIndex, Types.NUMERIC );
                }
                else if( this.aplicaVarCargaExp )
                {
                    ps.setInt( iIndex, 1 );
                }
                else
                {
                    ps.setInt( iIndex, 0 );
                }
                iIndex++;
            }
            if( this.bandaPotDesdeModified )
            {
                if( this.bandaPotDesdeNull )
                {
                    ps.setNull( iIndex, Types.DOUBLE );
                }
                else
                {
                    ps.setDouble( iIndex, this.bandaPotDesde );
                }
                iIndex++;
            }
            if( this.bandaPotHastaModified )
            {
                if( this.bandaPotHastaNull )
                {
                    ps.setNull( iIndex, Types.DOUBLE );
                }
                else
                {
                    ps.setDouble( iIndex, this.bandaPotHasta );
                }
                iIndex++;
            }
            if( this.potenciaAuxilModified )
            {
                if( this.potenciaAuxilNull )
                {
                    ps.setNull( iIndex, Types.DOUBLE );
                }
                else
                {
                    ps.setDouble( iIndex, this.potenciaAuxil );
                }
                iIndex++;
            }
            if( this.comentEscalInfMinModified )
            {
                if( this.comentEscalInfMinNull )
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else
                {
                    ps.setString( iIndex, this.comentEscalInfMin );
                }
                iIndex++;
            }
            if( this.varPotMaxModified )
            {
                if( this.varPotMaxNull )
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else
                {
                    ps.setString( iIndex, this.varPotMax );
                }
                iIndex++;
            }
            if( this.revisionModified )
            {
                if( this.revisionNull )
                {
                    ps.setNull( iIndex, Types.NUMERIC );
                }
                else
                {
                    ps.setLong( iIndex, this.revision );
                }
                iIndex++;
            }
            if( this.fecHorAplicaModified )
            {
                if( this.fecHorAplicaNull )
                {
                    ps.setNull( iIndex, Types.DATE );
                }
                else
                {
                    ps.setTimestamp( iIndex, new Timestamp( this.fecHorAplica.getTime( ) ) );
                }
                iIndex++;
            }
            if( this.numBrutaPaiModified )
            {
                if( this.numBrutaPaiNull )
                {
                    ps.setNull( iIndex, Types.DOUBLE );
                }
                else
                {
                    ps.setDouble( iIndex, this.numBrutaPai );
                }
                iIndex++;
            }
            // El optimist lock para INSERT es siempre 1.
            ps.setLong( iIndex, 1 );
            this.setOptimistLock( 1 );

            ps.executeUpdate( );
        }
        finally
        {
            // Cerrar el statement
            if( ps != null )
            {
                ps.close( );
            }
        }

        // Resetear los flags de los campos en la llamada al insert
        this.resetModifiedFlags( );

        return true;
    }

    /**
     * Inserta este objeto en la tabla CENOPE_PAFU_CICLOS con todos sus campos. El m&eacute;todo asume que la conexi&oacute;n ya fue tomada.
     * @param _connection The Connection object
     * @return A boolean indicating the execution result
     * @throws SQLException if execution fails
     */
    public boolean insertAll( Connection _connection )
        throws SQLException
    {
        // Crear la sentencia
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            // Construir un PreparedStatement
            ps = _connection.prepareStatement( CenopePafuCiclos.SQL_INSERT_ALL );

            // Poner los valores de este objeto en la sentencia
            if( this.idPafuCiclosNull )
            {
                ps.setNull( iIndex, Types.NUMERIC );
            }
            else
            {
                ps.setLong( iIndex, this.idPafuCiclos );
            }
            iIndex++;
            if( this.codUsuActNull )
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else
            {
                ps.setString( iIndex, this.codUsuAct );
            }
            iIndex++;
            if( this.fecHorActNull )
            {
                ps.setNull( iIndex, Types.DATE );
            }
            else
            {
                ps.setTimestamp( iIndex, new Timestamp( this.fecHorAct.getTime( ) ) );
            }
            iIndex++;
            if( this.idPafuTiposInformeNull )
            {
                ps.setNull( iIndex, Types.NUMERIC );
            }
            else
            {
                ps.setLong( iIndex, this.idPafuTiposInforme );
            }
            iIndex++;
            if( this.codCentralNull )
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else
            {
                ps.setString( iIndex, this.codCentral );
            }
            iIndex++;
            if( this.codGrupoNull )
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else
            {
                ps.setString( iIndex, this.codGrupo );
            }
            iIndex++;
            if( this.fecHorAplicacionNull )
            {
                ps.setNull( iIndex, Types.DATE );
            }
            else
            {
                ps.setTimestamp( iIndex, new Timestamp( this.fecHorAplicacion.getTime( ) ) );
            }
            iIndex++;
            if( this.fecEdicionNull )
            {
                ps.setNull( iIndex, Types.DATE );
            }
            else
            {
                ps.setTimestamp( iIndex, new Timestamp( this.fecEdicion.getTime( ) ) );
            }
            iIndex++;
            if( this.numRevisionNull )
            {
                ps.setNull( iIndex, Types.NUMERIC );
            }
            else
            {
                ps.setLong( iIndex, this.numRevision );
            }
            iIndex++;
            if( this.codUsuRespNull )
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else
            {
                ps.setString( iIndex, this.codUsuResp );
            }
            iIndex++;
            if( this.capacAbsPcNull )
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else
            {
                ps.setString( iIndex, this.capacAbsPc );
            }
            iIndex++;
            if( this.capacAbsMcNull )
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else
            {
                ps.setString( iIndex, this.capacAbsMc );
            }
            iIndex++;
            if( this.capacAbsMtNull )
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else
            {
                ps.setString( iIndex, this.capacAbsMt );
            }
            iIndex++;
            if( this.prodReacPcNull )
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else
            {
                ps.setString( iIndex, this.prodReacPc );
            }
            iIndex++;
            if( this.prodReacMcNull )
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else
            {
                ps.setString( iIndex, this.prodReacMc );
            }
            iIndex++;
            if( this.prodReacMtNull )
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else
            {
                ps.setString( iIndex, this.prodReacMt );
            }
            iIndex++;
            if( this.numEb1PotNull )
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else
            {
                ps.setString( iIndex, this.numEb1Pot );
            }
            iIndex++;
            if( this.numEb2PotNull )
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else
            {
                ps.setString( iIndex, this.numEb2Pot );
            }
            iIndex++;
            if( this.numEb3PotNull )
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else
            {
                ps.setString( iIndex, this.numEb3Pot );
            }
            iIndex++;
            if( this.numEb4PotNull )
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else
            {
                ps.setString( iIndex, this.numEb4Pot );
            }
            iIndex++;
            if( this.numEb1EneNull )
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else
            {
                ps.setString( iIndex, this.numEb1Ene );
            }
            iIndex++;
            if( this.numEb2EneNull )
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else
            {
                ps.setString( iIndex, this.numEb2Ene );
            }
            iIndex++;
            if( this.numEb3EneNull )
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else
            {
                ps.setString( iIndex, this.numEb3Ene );
            }
            iIndex++;
            if( this.numEb4EneNull )
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else
            {
                ps.setString( iIndex, this.numEb4Ene );
            }
            iIndex++;
            if( this.numPotNomBrutaNull )
            {
                ps.setNull( iIndex, Types.DOUBLE );
            }
            else
            {
                ps.setDouble( iIndex, this.numPotNomBruta );
            }
            iIndex++;
            if( this.numPotNomNetaNull )
            {
                ps.setNull( iIndex, Types.DOUBLE );
            }
            else
            {
                ps.setDouble( iIndex, this.numPotNomNeta );
            }
            iIndex++;
            if( this.numTenNomSalNull )
            {
                ps.setNull( iIndex, Types.DOUBLE );
            }
            else
            {
                ps.setDouble( iIndex, this.numTenNomSal );
            }
            iIndex++;
            if( this.numMinTecnicoNull )
            {
                ps.setNull( iIndex, Types.DOUBLE );
            }
            else
            {
                ps.setDouble( iIndex, this.numMinTecnico );
            }
            iIndex++;
            if( this.indDesactualizadoNull )
            {
                ps.setNull( iIndex, Types.NUMERIC );
            }
            else
            {
                ps.setInt( iIndex, this.indDesactualizado ? 1 : 0 );
            }
            iIndex++;
            if( this.codUsuResponsableNull )
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else
            {
                ps.setString( iIndex, this.codUsuResponsable );
            }
            iIndex++;
            if( this.posibEscalInfMinTecNull )
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else
            {
                ps.setString( iIndex, this.posibEscalInfMinTec );
            }
            iIndex++;
            if( this.varPotMaxTempAmbNull )
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else
            {
                ps.setString( iIndex, this.varPotMaxTempAmb );
            }
            iIndex++;
            if( this.varCargaExpVapProcNull )
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else
            {
                ps.setString( iIndex, this.varCargaExpVapProc );
            }
            iIndex++;
            if( this.auxiliaresNull )
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else
            {
                ps.setString( iIndex, this.auxiliares );
            }
            iIndex++;
            if( this.observacionesNull )
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else
            {
                ps.setString( iIndex, this.observaciones );
            }
            iIndex++;
            if( this.consAuxFijoNull )
            {
                ps.setNull( iIndex, Types.DOUBLE );
            }
            else
            {
                ps.setDouble( iIndex, this.consAuxFijo );
            }
            iIndex++;
            if( this.consAuxVarNull )
            {
                ps.setNull( iIndex, Types.DOUBLE );
            }
            else
            {
                ps.setDouble( iIndex, this.consAuxVar );
            }
            iIndex++;
            if( this.costAuxFijoNull )
            {
                ps.setNull( iIndex, Types.DOUBLE );
            }
            else
            {
                ps.setDouble( iIndex, this.costAuxFijo );
            }
            iIndex++;
            if( this.costAuxVarNull )
            {
                ps.setNull( iIndex, Types.DOUBLE );
            }
            else
            {
                ps.setDouble( iIndex, this.costAuxVar );
            }
            iIndex++;
            if( this.porcPesoFuelNull )
            {
                ps.setNull( iIndex, Types.DOUBLE );
            }
            else
            {
                ps.setDouble( iIndex, this.porcPesoFuel );
            }
            iIndex++;
            if( this.porcPesoGasNull )
            {
                ps.setNull( iIndex, Types.DOUBLE );
            }
            else
            {
                ps.setDouble( iIndex, this.porcPesoGas );
            }
            iIndex++;
            if( this.pruebaNull )
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else
            {
                ps.setString( iIndex, this.prueba );
            }
            iIndex++;
            if( this.fecHorRealizadaNull )
            {
                ps.setNull( iIndex, Types.DATE );
            }
            else
            {
                ps.setTimestamp( iIndex, new Timestamp( this.fecHorRealizada.getTime( ) ) );
            }
            iIndex++;
            if( this.fecHorPublicadaNull )
            {
                ps.setNull( iIndex, Types.DATE );
            }
            else
            {
                ps.setTimestamp( iIndex, new Timestamp( this.fecHorPublicada.getTime( ) ) );
            }
            iIndex++;
            if( this.escalInfMinNull )
            {
                ps.setNull( iIndex, Types.NUMERIC );
            }
            else
            {
                ps.setInt( iIndex, this.escalInfMin ? 1 : 0 );
            }
            iIndex++;
            if( this.aplicaVarCargaExpNull )
            {
                ps.setNull( iIndex, Types.NUMERIC );
            }
            else
            {
                ps.setInt( iIndex, this.aplicaVarCargaExp ? 1 : 0 );
            }
            iIndex++;
            if( this.bandaPotDesdeNull )
            {
                ps.setNull( iIndex, Types.DOUBLE );
            }
            else
            {
                ps.setDouble( iIndex, this.bandaPotDesde );
            }
            iIndex++;
            if( this.bandaPotHastaNull )
            {
                ps.setNull( iIndex, Types.DOUBLE );
            }
            else
            {
                ps.setDouble( iIndex, this.bandaPotHasta );
            }
            iIndex++;
            if( this.potenciaAuxilNull )
            {
                ps.setNull( iIndex, Types.DOUBLE );
            }
            else
            {
                ps.setDouble( iIndex, this.potenciaAuxil );
            }
            iIndex++;
            if( this.comentEscalInfMinNull )
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else
            {
                ps.setString( iIndex, this.comentEscalInfMin );
            }
            iIndex++;
            if( this.varPotMaxNull )
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else
            {
                ps.setString( iIndex, this.varPotMax );
            }
            iIndex++;
            if( this.revisionNull )
            {
                ps.setNull( iIndex, Types.NUMERIC );
            }
            else
            {
                ps.setLong( iIndex, this.revision );
            }
            iIndex++;
            if( this.fecHorAplicaNull )
            {
                ps.setNull( iIndex, Types.DATE );
            }
            else
            {
                ps.setTimestamp( iIndex, new Timestamp( this.fecHorAplica.getTime( ) ) );
            }
            iIndex++;
            if( this.numBrutaPaiNull )
            {
                ps.setNull( iIndex, Types.DOUBLE );
            }
            else
            {
                ps.setDouble( iIndex, this.numBrutaPai );
            }
            iIndex++;
            // El optimist lock para INSERT es siempre 1.
            ps.setLong( iIndex, 1 );
            this.setOptimistLock( 1 );

            ps.executeUpdate( );
        }
        finally
        {
            // Cerrar el statement
            if( ps != null )
            {
                ps.close( );
            }
        }

        // Resetear los flags de los campos en la llamada al insert
        this.resetModifiedFlags( );

        return true;
    }

    /**
     * Actualiza este objeto en la tabla CENOPE_PAFU_CICLOS. El m&eacute;todo asume que la conexi&oacute;n ya fue tomada.
     * @param _connection The Connection object
     * @return A boolean indicating the execution result
     * @throws SQLException if execution fails
     * @throws GcgcCorruptedRegisterException If table register was modified in external application
     */
    public boolean update( Connection _connection )
        throws SQLException,
        GcgcCorruptedRegisterException
    {
        // Crear la sentencia
        StringBuffer strSet = new StringBuffer( 1034 );
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;
        if( this.idPafuCiclosModified )
        {
            strSet.append( cFirstTime ).append( "ID_PAFU_CICLOS" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.codUsuActModified )
        {
            strSet.append( cFirstTime ).append( "COD_USU_ACT" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.fecHorActModified )
        {
            strSet.append( cFirstTime ).append( "FEC_HOR_ACT" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.idPafuTiposInformeModified )
        {
            strSet.append( cFirstTime ).append( "ID_PAFU_TIPOS_INFORME" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.codCentralModified )
        {
            strSet.append( cFirstTime ).append( "COD_CENTRAL" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.codGrupoModified )
        {
            strSet.append( cFirstTime ).append( "COD_GRUPO" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.fecHorAplicacionModified )
        {
            strSet.append( cFirstTime ).append( "FEC_HOR_APLICACION" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.fecEdicionModified )
        {
            strSet.append( cFirstTime ).append( "FEC_EDICION" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.numRevisionModified )
        {
            strSet.append( cFirstTime ).append( "NUM_REVISION" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.codUsuRespModified )
        {
            strSet.append( cFirstTime ).append( "COD_USU_RESP" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.capacAbsPcModified )
        {
            strSet.append( cFirstTime ).append( "CAPAC_ABS_PC" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.capacAbsMcModified )
        {
            strSet.append( cFirstTime ).append( "CAPAC_ABS_MC" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.capacAbsMtModified )
        {
            strSet.append( cFirstTime ).append( "CAPAC_ABS_MT" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.prodReacPcModified )
        {
            strSet.append( cFirstTime ).append( "PROD_REAC_PC" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.prodReacMcModified )
        {
            strSet.append( cFirstTime ).append( "PROD_REAC_MC" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.prodReacMtModified )
        {
            strSet.append( cFirstTime ).append( "PROD_REAC_MT" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.numEb1PotModified )
        {
            strSet.append( cFirstTime ).append( "NUM_EB_1_POT" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.numEb2PotModified )
        {
            strSet.append( cFirstTime ).append( "NUM_EB_2_POT" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.numEb3PotModified )
        {
            strSet.append( cFirstTime ).append( "NUM_EB_3_POT" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.numEb4PotModified )
        {
            strSet.append( cFirstTime ).append( "NUM_EB_4_POT" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.numEb1EneModified )
        {
            strSet.append( cFirstTime ).append( "NUM_EB_1_ENE" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.numEb2EneModified )
        {
            strSet.append( cFirstTime ).append( "NUM_EB_2_ENE" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.numEb3EneModified )
        {
            strSet.append( cFirstTime ).append( "NUM_EB_3_ENE" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.numEb4EneModified )
        {
            strSet.append( cFirstTime ).append( "NUM_EB_4_ENE" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.numPotNomBrutaModified )
        {
            strSet.append( cFirstTime ).append( "NUM_POT_NOM_BRUTA" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.numPotNomNetaModified )
        {
            strSet.append( cFirstTime ).append( "NUM_POT_NOM_NETA" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.numTenNomSalModified )
        {
            strSet.append( cFirstTime ).append( "NUM_TEN_NOM_SAL" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.numMinTecnicoModified )
        {
            strSet.append( cFirstTime ).append( "NUM_MIN_TECNICO" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.indDesactualizadoModified )
        {
            strSet.append( cFirstTime ).append( "IND_DESACTUALIZADO" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.codUsuResponsableModified )
        {
            strSet.append( cFirstTime ).append( "COD_USU_RESPONSABLE" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.posibEscalInfMinTecModified )
        {
            strSet.append( cFirstTime ).append( "POSIB_ESCAL_INF_MIN_TEC" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.varPotMaxTempAmbModified )
        {
            strSet.append( cFirstTime ).append( "VAR_POT_MAX_TEMP_AMB" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.varCargaExpVapProcModified )
        {
            strSet.append( cFirstTime ).append( "VAR_CARGA_EXP_VAP_PROC" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.auxiliaresModified )
        {
            strSet.append( cFirstTime ).append( "AUXILIARES" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.observacionesModified )
        {
            strSet.append( cFirstTime ).append( "OBSERVACIONES" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.consAuxFijoModified )
        {
            strSet.append( cFirstTime ).append( "CONS_AUX_FIJO" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.consAuxVarModified )
        {
            strSet.append( cFirstTime ).append( "CONS_AUX_VAR" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.costAuxFijoModified )
        {
            strSet.append( cFirstTime ).append( "COST_AUX_FIJO" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.costAuxVarModified )
        {
            strSet.append( cFirstTime ).append( "COST_AUX_VAR" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.porcPesoFuelModified )
        {
            strSet.append( cFirstTime ).append( "PORC_PESO_FUEL" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.porcPesoGasModified )
        {
            strSet.append( cFirstTime ).append( "PORC_PESO_GAS" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.pruebaModified )
        {
            strSet.append( cFirstTime ).append( "PRUEBA" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.fecHorRealizadaModified )
        {
            strSet.append( cFirstTime ).append( "FEC_HOR_REALIZADA" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.fecHorPublicadaModified )
        {
            strSet.append( cFirstTime ).append( "FEC_HOR_PUBLICADA" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.escalInfMinModified )
        {
            strSet.append( cFirstTime ).append( "ESCAL_INF_MIN" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.aplicaVarCargaExpModified )
        {
            strSet.append( cFirstTime ).append( "APLICA_VAR_CARGA_EXP" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.bandaPotDesdeModified )
        {
            strSet.append( cFirstTime ).append( "BANDA_POT_DESDE" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.bandaPotHastaModified )
        {
            strSet.append( cFirstTime ).append( "BANDA_POT_HASTA" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.potenciaAuxilModified )
        {
            strSet.append( cFirstTime ).append( "POTENCIA_AUXIL" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.comentEscalInfMinModified )
        {
            strSet.append( cFirstTime ).append( "COMENT_ESCAL_INF_MIN" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.varPotMaxModified )
        {
            strSet.append( cFirstTime ).append( "VAR_POT_MAX" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.revisionModified )
        {
            strSet.append( cFirstTime ).append( "REVISION" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.fecHorAplicaModified )
        {
            strSet.append( cFirstTime ).append( "FEC_HOR_APLICA" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( this.numBrutaPaiModified )
        {
            strSet.append( cFirstTime ).append( "NUM_BRUTA_PAI" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        strSet.append( cFirstTime ).append( "OPTIMIST_LOCK" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$
        if( hasColumnToUpdate )
        {
            StringBuffer strSentence = new StringBuffer( "UPDATE".length( ) //$NON-NLS-1$
                    + " ".length( ) + "CENOPE_PAFU_CICLOS".length( ) + " SET ".length( ) //$NON-NLS-1$ //$NON-NLS-2$
                    + strSet.length( ) + " WHERE ".length( ) + "ID_PAFU_CICLOS".length( ) //$NON-NLS-1$ //$NON-NLS-2$
                    + "=? AND ".length( ) + "OPTIMIST_LOCK".length( ) + "=?".length( ) ); //$NON-NLS-1$ //$NON-NLS-2$
            strSentence.append( "UPDATE" ).append( ' ' ).append( "CENOPE_PAFU_CICLOS" ).append( " SET " ).append( strSet ) //$NON-NLS-1$ //$NON-NLS-2$ 
                    .append( " WHERE " ).append( "ID_PAFU_CICLOS" ).append( "=? AND " ).append( "OPTIMIST_LOCK" ).append( "=?" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

            // Construir un PreparedStatement
            PreparedStatement psUpdate = null;

            int iIndex = 1;
            try
            {
                psUpdate = _connection.prepareStatement( strSentence.toString( ) );

                // Poner los valores de este objeto en la sentencia
                if( this.idPafuCiclosModified )
                {
                    if( this.idPafuCiclosNull )
                    {
                        psUpdate.setNull( iIndex, Types.NUMERIC );
                    }
                    else
                    {
                        psUpdate.setLong( iIndex, this.idPafuCiclos );
                    }
                    iIndex++;
                }
                if( this.codUsuActModified )
                {
                    if( this.codUsuActNull )
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else
                    {
                        psUpdate.setString( iIndex, this.codUsuAct );
                    }
                    iIndex++;
                }
                if( this.fecHorActModified )
                {
                    if( this.fecHorActNull )
                    {
                        psUpdate.setNull( iIndex, Types.DATE );
                    }
                    else
                    {
                        psUpdate.setTimestamp( iIndex, new Timestamp( this.fecHorAct.getTime( ) ) );
                    }
                    iIndex++;
                }
                if( this.idPafuTiposInformeModified )
                {
                    if( this.idPafuTiposInformeNull )
                    {
                        psUpdate.setNull( iIndex, Types.NUMERIC );
                    }
                    else
                    {
                        psUpdate.setLong( iIndex, this.idPafuTiposInforme );
                    }
                    iIndex++;
                }
                if( this.codCentralModified )
                {
                    if( this.codCentralNull )
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else
                    {
                        psUpdate.setString( iIndex, this.codCentral );
                    }
                    iIndex++;
                }
                if( this.codGrupoModified )
                {
                    if( this.codGrupoNull )
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else
                    {
                        psUpdate.setString( iIndex, this.codGrupo );
                    }
                    iIndex++;
                }
                if( this.fecHorAplicacionModified )
                {
                    if( this.fecHorAplicacionNull )
                    {
                        psUpdate.setNull( iIndex, Types.DATE );
                    }
                    else
                    {
                        psUpdate.setTimestamp( iIndex, new Timestamp( this.fecHorAplicacion.getTime( ) ) );
                    }
                    iIndex++;
                }
                if( this.fecEdicionModified )
                {
                    if( this.fecEdicionNull )
                    {
                        psUpdate.setNull( iIndex, Types.DATE );
                    }
                    else
                    {
                        psUpdate.setTimestamp( iIndex, new Timestamp( this.fecEdicion.getTime( ) ) );
                    }
                    iIndex++;
                }
                if( this.numRevisionModified )
                {
                    if( this.numRevisionNull )
                    {
                        psUpdate.setNull( iIndex, Types.NUMERIC );
                    }
                    else
                    {
                        psUpdate.setLong( iIndex, this.numRevision );
                    }
                    iIndex++;
                }
                if( this.codUsuRespModified )
                {
                    if( this.codUsuRespNull )
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else
                    {
                        psUpdate.setString( iIndex, this.codUsuResp );
                    }
                    iIndex++;
                }
                if( this.capacAbsPcModified )
                {
                    if( this.capacAbsPcNull )
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else
                    {
                        psUpdate.setString( iIndex, this.capacAbsPc );
                    }
                    iIndex++;
                }
                if( this.capacAbsMcModified )
                {
                    if( this.capacAbsMcNull )
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else
                    {
                        psUpdate.setString( iIndex, this.capacAbsMc );
                    }
                    iIndex++;
                }
                if( this.capacAbsMtModified )
                {
                    if( this.capacAbsMtNull )
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else
                    {
                        psUpdate.setString( iIndex, this.capacAbsMt );
                    }
                    iIndex++;
                }
                if( this.prodReacPcModified )
                {
                    if( this.prodReacPcNull )
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else
                    {
                        psUpdate.setString( iIndex, this.prodReacPc );
                    }
                    iIndex++;
                }
                if( this.prodReacMcModified )
                {
                    if( this.prodReacMcNull )
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else
                    {
                        psUpdate.setString( iIndex, this.prodReacMc );
                    }
                    iIndex++;
                }
                if( this.prodReacMtModified )
                {
                    if( this.prodReacMtNull )
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else
                    {
                        psUpdate.setString( iIndex, this.prodReacMt );
                    }
                    iIndex++;
                }
                if( this.numEb1PotModified )
                {
                    if( this.numEb1PotNull )
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else
                    {
                        psUpdate.setString( iIndex, this.numEb1Pot );
                    }
                    iIndex++;
                }
                if( this.numEb2PotModified )
                {
                    if( this.numEb2PotNull )
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else
                    {
                        psUpdate.setString( iIndex, this.numEb2Pot );
                    }
                    iIndex++;
                }
                if( this.numEb3PotModified )
                {
                    if( this.numEb3PotNull )
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else
                    {
                        psUpdate.setString( iIndex, this.numEb3Pot );
                    }
                    iIndex++;
                }
                if( this.numEb4PotModified )
                {
                    if( this.numEb4PotNull )
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else
                    {
                        psUpdate.setString( iIndex, this.numEb4Pot );
                    }
                    iIndex++;
                }
                if( this.numEb1EneModified )
                {
                    if( this.numEb1EneNull )
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else
                    {
                        psUpdate.setString( iIndex, this.numEb1Ene );
                    }
                    iIndex++;
                }
                if( this.numEb2EneModified )
                {
                    if( this.numEb2EneNull )
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else
                    {
                        psUpdate.setString( iIndex, this.numEb2Ene );
                    }
                    iIndex++;
                }
                if( this.numEb3EneModified )
                {
                    if( this.numEb3EneNull )
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else
                    {
                        psUpdate.setString( iIndex, this.numEb3Ene );
                    }
                    iIndex++;
                }
                if( this.numEb4EneModified )
                {
                    if( this.numEb4EneNull )
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else
                    {
                        psUpdate.setString( iIndex, this.numEb4Ene );
                    }
                    iIndex++;
                }
                if( this.numPotNomBrutaModified )
                {
                    if( this.numPotNomBrutaNull )
                    {
                        psUpdate.setNull( iIndex, Types.DOUBLE );
                    }
                    else
                    {
                        psUpdate.setDouble( iIndex, this.numPotNomBruta );
                    }
                    iIndex++;
                }
                if( this.numPotNomNetaModified )
                {
                    if( this.numPotNomNetaNull )
                    {
                        psUpdate.setNull( iIndex, Types.DOUBLE );
                    }
                    else
                    {
                        psUpdate.setDouble( iIndex, this.numPotNomNeta );
                    }
                    iIndex++;
                }
                if( this.numTenNomSalModified )
                {
                    if( this.numTenNomSalNull )
                    {
                        psUpdate.setNull( iIndex, Types.DOUBLE );
                    }
                    else
                    {
                        psUpdate.setDouble( iIndex, this.numTenNomSal );
                    }
                    iIndex++;
                }
                if( this.numMinTecnicoModified )
                {
                    if( this.numMinTecnicoNull )
                    {
                        psUpdate.setNull( iIndex, Types.DOUBLE );
                    }
                    else
                    {
                        psUpdate.setDouble( iIndex, this.numMinTecnico );
                    }
                    iIndex++;
                }
                if( this.indDesactualizadoModified )
                {
                    if( this.indDesactualizadoNull )
                    {
                        psUpdate.setNull( iIndex, Types.NUMERIC );
                    }
                    else if( this.indDesactualizado )
                    {
                        psUpdate.setInt( iIndex, 1 );
                    }
                    else
                    {
                        psUpdate.setInt( iIndex, 0 );
                    }
                    iIndex++;
                }
                if( this.codUsuResponsableModified )
                {
                    if( this.codUsuResponsableNull )
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else
                    {
                        psUpdate.setString( iIndex, this.codUsuResponsable );
                    }
                    iIndex++;
                }
                if( this.posibEscalInfMinTecModified )
                {
                    if( this.posibEscalInfMinTecNull )
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else
                    {
                        psUpdate.setString( iIndex, this.posibEscalInfMinTec );
                    }
                    iIndex++;
                }
                if( this.varPotMaxTempAmbModified )
                {
                    if( this.varPotMaxTempAmbNull )
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else
                    {
                        psUpdate.setString( iIndex, this.varPotMaxTempAmb );
                    }
                    iIndex++;
                }
                if( this.varCargaExpVapProcModified )
                {
                    if( this.varCargaExpVapProcNull )
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else
                    {
                        psUpdate.setString( iIndex, this.varCargaExpVapProc );
                    }
                    iIndex++;
                }
                if( this.auxiliaresModified )
                {
                    if( this.auxiliaresNull )
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else
                    {
                        psUpdate.setString( iIndex, this.auxiliares );
                    }
                    iIndex++;
                }
                if( this.observacionesModified )
                {
                    if( this.observacionesNull )
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else
                    {
                        psUpdate.setString( iIndex, this.observaciones );
                    }
                    iIndex++;
                }
                if( this.consAuxFijoModified )
                {
                    if( this.consAuxFijoNull )
                    {
                        psUpdate.setNull( iIndex, Types.DOUBLE );
                    }
                    else
                    {
                        psUpdate.setDouble( iIndex, this.consAuxFijo );
                    }
                    iIndex++;
                }
                if( this.consAuxVarModified )
                {
                    if( this.consAuxVarNull )
                    {
                        psUpdate.setNull( iIndex, Types.DOUBLE );
                    }
                    else
                    {
                        psUpdate.setDouble( iIndex, this.consAuxVar );
                    }
                    iIndex++;
                }
                if( this.costAuxFijoModified )
                {
                    if( this.costAuxFijoNull )
                    {
                        psUpdate.setNull( iIndex, Types.DOUBLE );
                    }
                    else
                    {
                        psUpdate.setDouble( iIndex, this.costAuxFijo );
                    }
                    iIndex++;
                }
                if( this.costAuxVarModified )
                {
                    if( this.costAuxVarNull )
                    {
                        psUpdate.setNull( iIndex, Types.DOUBLE );
                    }
                    else
                    {
                        psUpdate.setDouble( iIndex, this.costAuxVar );
                    }
                    iIndex++;
                }
                if( this.porcPesoFuelModified )
                {
                    if( this.porcPesoFuelNull )
                    {
                        psUpdate.setNull( iIndex, Types.DOUBLE );
                    }
                    else
                    {
                        psUpdate.setDouble( iIndex, this.porcPesoFuel );
                    }
                    iIndex++;
                }
                if( this.porcPesoGasModified )
                {
                    if( this.porcPesoGasNull )
                    {
                        psUpdate.setNull( iIndex, Types.DOUBLE );
                    }
                    else
                    {
                        psUpdate.setDouble( iIndex, this.porcPesoGas );
                    }
                    iIndex++;
                }
                if( this.pruebaModified )
                {
                    if( this.pruebaNull )
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else
                    {
                        psUpdate.setString( iIndex, this.prueba );
                    }
                    iIndex++;
                }
                if( this.fecHorRealizadaModified )
                {
                    if( this.fecHorRealizadaNull )
                    {
                        psUpdate.setNull( iIndex, Types.DATE );
                    }
                    else
                    {
                        psUpdate.setTimestamp( iIndex, new Timestamp( this.fecHorRealizada.getTime( ) ) );
                    }
                    iIndex++;
                }
                if( this.fecHorPublicadaModified )
                {
                    if( this.fecHorPublicadaNull )
                    {
                        psUpdate.setNull( iIndex, Types.DATE );
                    }
                    else
                    {
                        psUpdate.setTimestamp( iIndex, new Timestamp( this.fecHorPublicada.getTime( ) ) );
                    }
                    iIndex++;
                }
                if( this.escalInfMinModified )
                {
                    if( this.escalInfMinNull )
                    {
                        psUpdate.setNull( iIndex, Types.NUMERIC );
                    }
                    else if( this.escalInfMin )
                    {
                        psUpdate.setInt( iIndex, 1 );
                    }
                    else
                    {
                        psUpdate.setInt( iIndex, 0 );
                    }
                    iIndex++;
                }
                if( this.aplicaVarCargaExpModified )
                {
                    if( this.aplicaVarCargaExpNull )
                    {
                        psUpdate.setNull( iIndex, Types.NUMERIC );
                    }
                    else if( this.aplicaVarCargaExp )
                    {
                        psUpdate.setInt( iIndex, 1 );
                    }
                    else
                    {
                        psUpdate.setInt( iIndex, 0 );
                    }
                    iIndex++;
                }
                if( this.bandaPotDesdeModified )
                {
                    if( this.bandaPotDesdeNull )
                    {
                        psUpdate.setNull( iIndex, Types.DOUBLE );
                    }
                    else
                    {
                        psUpdate.setDouble( iIndex, this.bandaPotDesde );
                    }
                    iIndex++;
                }
                if( this.bandaPotHastaModified )
                {
                    if( this.bandaPotHastaNull )
                    {
                        psUpdate.setNull( iIndex, Types.DOUBLE );
                    }
                    else
                    {
                        psUpdate.setDouble( iIndex, this.bandaPotHasta );
                    }
                    iIndex++;
                }
                if( this.potenciaAuxilModified )
                {
                    if( this.potenciaAuxilNull )
                    {
                        psUpdate.setNull( iIndex, Types.DOUBLE );
                    }
                    else
                    {
                        psUpdate.setDouble( iIndex, this.potenciaAuxil );
                    }
                    iIndex++;
                }
                if( this.comentEscalInfMinModified )
                {
                    if( this.comentEscalInfMinNull )
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else
                    {
                        psUpdate.setString( iIndex, this.comentEscalInfMin );
                    }
                    iIndex++;
                }
                if( this.varPotMaxModified )
                {
                    if( this.varPotMaxNull )
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else
                    {
                        psUpdate.setString( iIndex, this.varPotMax );
                    }
                    iIndex++;
                }
                if( this.revisionModified )
                {
                    if( this.revisionNull )
                    {
                        psUpdate.setNull( iIndex, Types.NUMERIC );
                    }
                    else
                    {
                        psUpdate.setLong( iIndex, this.revision );
                    }
                    iIndex++;
                }
                if( this.fecHorAplicaModified )
                {
                    if( this.fecHorAplicaNull )
                    {
                        psUpdate.setNull( iIndex, Types.DATE );
                    }
                    else
                    {
                        psUpdate.setTimestamp( iIndex, new Timestamp( this.fecHorAplica.getTime( ) ) );
                    }
                    iIndex++;
                }
                if( this.numBrutaPaiModified )
                {
                    if( this.numBrutaPaiNull )
                    {
                        psUpdate.setNull( iIndex, Types.DOUBLE );
                    }
                    else
                    {
                        psUpdate.setDouble( iIndex, this.numBrutaPai );
                    }
                    iIndex++;
                }
                if( this.optimistLock < 99 )
                {
                    lNextOptimistLock = this.optimistLock + 1;
                }
                else
                {
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong( iIndex, lNextOptimistLock );
                iIndex++;
                // Condiciones del where (PK)
                psUpdate.setLong( iIndex, this.idPafuCiclos );
                iIndex++;
                // Condicion del optimist lock (optimist locking)
                psUpdate.setLong( iIndex, this.optimistLock );
                if( psUpdate.executeUpdate( ) == 0 )
                {
                    // Somebody changed it
                    throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_PAFU_CICLOS" ); //$NON-NLS-1$
                }
            }
            finally
            {
                // Cerrar el statement
                if( psUpdate != null )
                {
                    psUpdate.close( );
                }
            }

            // Asignar el nuevo Optimist Lock
            this.setOptimistLock( lNextOptimistLock );

            // Resetear los flags de los campos en la llamada al update
            this.resetModifiedFlags( );
        }

        return true;
    }

    /**
     * Elimina este objeto en la tabla CENOPE_PAFU_CICLOS. El m&eacute;todo asume que la conexi&oacute;n ya fue tomada.
     * @param _connection The Connection object
     * @return A boolean indicating the execution result
     * @throws SQLException if execution fails
     * @throws GcgcCorruptedRegisterException If table register was modified in external application
     */
    public boolean delete( Connection _connection )
        throws SQLException,
        GcgcCorruptedRegisterException
    {
        // Crear la sentencia
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            // Construir un PreparedStatement
            ps = _connection.prepareStatement( CenopePafuCiclos.SQL_DELETE );

            // Poner los valores de este objeto en la sentencia (PK)
            ps.setLong( iIndex, this.idPafuCiclos );
            iIndex++;
            // Condicion del optimist lock (optimist locking)
            ps.setLong( iIndex, this.optimistLock );
            if( ps.executeUpdate( ) == 0 )
            {
                // Somebody changed it
                throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_PAFU_CICLOS" ); //$NON-NLS-1$
            }
        }
        finally
        {
            // Cerrar el statement
            if( ps != null )
            {
                ps.close( );
            }
        }

        // Marcar todos los campos como modificados tras el delete
        this.setModifiedFlags( );

        return true;
    }

    /**
     * Obtiene un objeto CenopePafuCiclos desde una fuente de datos peristente
     * @param _connection The Connection object
     * @param _idPafuCiclos The value for id_pafu_ciclos
     * @return The desired CenopePafuCiclos object if success, null if failure
     * @throws SQLException if execution fails
     */
    public static CenopePafuCiclos read( Connection _connection, long _idPafuCiclos )
        throws SQLException
    {
        // Crear el objeto a retornar
        CenopePafuCiclos refCenopePafuCiclos = new CenopePafuCiclos( );

        // Crear la sentencia
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement( CenopePafuCiclos.SQL_READ );

        // Poner los valores de los parametros en la sentencia
        ps.setLong( iIndex, _idPafuCiclos );
        iIndex++;

        // Ejecutar el query
        java.sql.ResultSet rs = ps.executeQuery( );
        if( rs.next( ) )
        {
            // Llenar el objeto a partir del primer tupla obtenida
            refCenopePafuCiclos.loadResultSet( rs );
        }
        else
        {
            // No clasifica con los parametros establecidos
            refCenopePafuCiclos = null;
        }
        ps.close( );

        return refCenopePafuCiclos;
    }

    /**
     * Obtiene un objeto CenopePafuCiclos a partir del resultado de un query
     * @param _rs The ResultSet object
     * @throws SQLException if execution fails
     */
    public void loadResultSet( ResultSet _rs )
        throws SQLException
    {
        this.idPafuCiclos = _rs.getLong( "ID_PAFU_CICLOS" ); //$NON-NLS-1$
        this.idPafuCiclosNull = _rs.wasNull( );
        this.codUsuAct = _rs.getString( "COD_USU_ACT" ); //$NON-NLS-1$
        this.codUsuActNull = _rs.wasNull( );
        if( _rs.getDate( "FEC_HOR_ACT" ) != null )
        {
            this.fecHorAct = new java.sql.Date( _rs.getDate( "FEC_HOR_ACT" ).getTime( ) ); //$NON-NLS-1$
        }
        else
        {
            this.fecHorAct = null;
        }
        this.fecHorActNull = _rs.wasNull( );
        this.optimistLock = _rs.getLong( "OPTIMIST_LOCK" ); //$NON-NLS-1$
        this.optimistLockNull = _rs.wasNull( );
        this.idPafuTiposInforme = _rs.getLong( "ID_PAFU_TIPOS_INFORME" ); //$NON-NLS-1$
        this.idPafuTiposInformeNull = _rs.wasNull( );
        this.codCentral = _rs.getString( "COD_CENTRAL" ); //$NON-NLS-1$
        this.codCentralNull = _rs.wasNull( );
        this.codGrupo = _rs.getString( "COD_GRUPO" ); //$NON-NLS-1$
        this.codGrupoNull = _rs.wasNull( );
        if( _rs.getDate( "FEC_HOR_APLICACION" ) != null )
        {
            this.fecHorAplicacion = new java.sql.Date( _rs.getDate( "FEC_HOR_APLICACION" ).getTime( ) ); //$NON-NLS-1$
        }
        else
        {
            this.fecHorAplicacion = null;
        }
        this.fecHorAplicacionNull = _rs.wasNull( );
        if( _rs.getDate( "FEC_EDICION" ) != null )
        {
            this.fecEdicion = new java.sql.Date( _rs.getDate( "FEC_EDICION" ).getTime( ) ); //$NON-NLS-1$
        }
        else
        {
            this.fecEdicion = null;
        }
        this.fecEdicionNull = _rs.wasNull( );
        this.numRevision = _rs.getLong( "NUM_REVISION" ); //$NON-NLS-1$
        this.numRevisionNull = _rs.wasNull( );
        this.codUsuResp = _rs.getString( "COD_USU_RESP" ); //$NON-NLS-1$
        this.codUsuRespNull = _rs.wasNull( );
        this.capacAbsPc = _rs.getString( "CAPAC_ABS_PC" ); //$NON-NLS-1$
        this.capacAbsPcNull = _rs.wasNull( );
        this.capacAbsMc = _rs.getString( "CAPAC_ABS_MC" ); //$NON-NLS-1$
        this.capacAbsMcNull = _rs.wasNull( );
        this.capacAbsMt = _rs.getString( "CAPAC_ABS_MT" ); //$NON-NLS-1$
        this.capacAbsMtNull = _rs.wasNull( );
        this.prodReacPc = _rs.getString( "PROD_REAC_PC" ); //$NON-NLS-1$
        this.prodReacPcNull = _rs.wasNull( );
        this.prodReacMc = _rs.getString( "PROD_REAC_MC" ); //$NON-NLS-1$
        this.prodReacMcNull = _rs.wasNull( );
        this.prodReacMt = _rs.getString( "PROD_REAC_MT" ); //$NON-NLS-1$
        this.prodReacMtNull = _rs.wasNull( );
        this.numEb1Pot = _rs.getString( "NUM_EB_1_POT" ); //$NON-NLS-1$
        this.numEb1PotNull = _rs.wasNull( );
        this.numEb2Pot = _rs.getString( "NUM_EB_2_POT" ); //$NON-NLS-1$
        this.numEb2PotNull = _rs.wasNull( );
        this.numEb3Pot = _rs.getString( "NUM_EB_3_POT" ); //$NON-NLS-1$
        this.numEb3PotNull = _rs.wasNull( );
        this.numEb4Pot = _rs.getString( "NUM_EB_4_POT" ); //$NON-NLS-1$
        this.numEb4PotNull = _rs.wasNull( );
        this.numEb1Ene = _rs.getString( "NUM_EB_1_ENE" ); //$NON-NLS-1$
        this.numEb1EneNull = _rs.wasNull( );
        this.numEb2Ene = _rs.getString( "NUM_EB_2_ENE" ); //$NON-NLS-1$
        this.numEb2EneNull = _rs.wasNull( );
        this.numEb3Ene = _rs.getString( "NUM_EB_3_ENE" ); //$NON-NLS-1$
        this.numEb3EneNull = _rs.wasNull( );
        this.numEb4Ene = _rs.getString( "NUM_EB_4_ENE" ); //$NON-NLS-1$
        this.numEb4EneNull = _rs.wasNull( );
        this.numPotNomBruta = _rs.getDouble( "NUM_POT_NOM_BRUTA" ); //$NON-NLS-1$
        this.numPotNomBrutaNull = _rs.wasNull( );
        this.numPotNomNeta = _rs.getDouble( "NUM_POT_NOM_NETA" ); //$NON-NLS-1$
        this.numPotNomNetaNull = _rs.wasNull( );
        this.numTenNomSal = _rs.getDouble( "NUM_TEN_NOM_SAL" ); //$NON-NLS-1$
        this.numTenNomSalNull = _rs.wasNull( );
        this.numMinTecnico = _rs.getDouble( "NUM_MIN_TECNICO" ); //$NON-NLS-1$
        this.numMinTecnicoNull = _rs.wasNull( );
        this.indDesactualizado = _rs.getBoolean( "IND_DESACTUALIZADO" ); //$NON-NLS-1$
        this.indDesactualizadoNull = _rs.wasNull( );
        this.codUsuResponsable = _rs.getString( "COD_USU_RESPONSABLE" ); //$NON-NLS-1$
        this.codUsuResponsableNull = _rs.wasNull( );
        this.posibEscalInfMinTec = _rs.getString( "POSIB_ESCAL_INF_MIN_TEC" ); //$NON-NLS-1$
        this.posibEscalInfMinTecNull = _rs.wasNull( );
        this.varPotMaxTempAmb = _rs.getString( "VAR_POT_MAX_TEMP_AMB" ); //$NON-NLS-1$
        this.varPotMaxTempAmbNull = _rs.wasNull( );
        this.varCargaExpVapProc = _rs.getString( "VAR_CARGA_EXP_VAP_PROC" ); //$NON-NLS-1$
        this.varCargaExpVapProcNull = _rs.wasNull( );
        this.auxiliares = _rs.getString( "AUXILIARES" ); //$NON-NLS-1$
        this.auxiliaresNull = _rs.wasNull( );
        this.observaciones = _rs.getString( "OBSERVACIONES" ); //$NON-NLS-1$
        this.observacionesNull = _rs.wasNull( );
        this.consAuxFijo = _rs.getDouble( "CONS_AUX_FIJO" ); //$NON-NLS-1$
        this.consAuxFijoNull = _rs.wasNull( );
        this.consAuxVar = _rs.getDouble( "CONS_AUX_VAR" ); //$NON-NLS-1$
        this.consAuxVarNull = _rs.wasNull( );
        this.costAuxFijo = _rs.getDouble( "COST_AUX_FIJO" ); //$NON-NLS-1$
        this.costAuxFijoNull = _rs.wasNull( );
        this.costAuxVar = _rs.getDouble( "COST_AUX_VAR" ); //$NON-NLS-1$
        this.costAuxVarNull = _rs.wasNull( );
        this.porcPesoFuel = _rs.getDouble( "PORC_PESO_FUEL" ); //$NON-NLS-1$
        this.porcPesoFuelNull = _rs.wasNull( );
        this.porcPesoGas = _rs.getDouble( "PORC_PESO_GAS" ); //$NON-NLS-1$
        this.porcPesoGasNull = _rs.wasNull( );
        this.prueba = _rs.getString( "PRUEBA" ); //$NON-NLS-1$
        this.pruebaNull = _rs.wasNull( );
        if( _rs.getDate( "FEC_HOR_REALIZADA" ) != null )
        {
            this.fecHorRealizada = new java.sql.Date( _rs.getDate( "FEC_HOR_REALIZADA" ).getTime( ) ); //$NON-NLS-1$
        }
        else
        {
            this.fecHorRealizada = null;
        }
        this.fecHorRealizadaNull = _rs.wasNull( );
        if( _rs.getDate( "FEC_HOR_PUBLICADA" ) != null )
        {
            this.fecHorPublicada = new java.sql.Date( _rs.getDate( "FEC_HOR_PUBLICADA" ).getTime( ) ); //$NON-NLS-1$
        }
        else
        {
            this.fecHorPublicada = null;
        }
        this.fecHorPublicadaNull = _rs.wasNull( );
        this.escalInfMin = _rs.getBoolean( "ESCAL_INF_MIN" ); //$NON-NLS-1$
        this.escalInfMinNull = _rs.wasNull( );
        this.aplicaVarCargaExp = _rs.getBoolean( "APLICA_VAR_CARGA_EXP" ); //$NON-NLS-1$
        this.aplicaVarCargaExpNull = _rs.wasNull( );
        this.bandaPotDesde = _rs.getDouble( "BANDA_POT_DESDE" ); //$NON-NLS-1$
        this.bandaPotDesdeNull = _rs.wasNull( );
        this.bandaPotHasta = _rs.getDouble( "BANDA_POT_HASTA" ); //$NON-NLS-1$
        this.bandaPotHastaNull = _rs.wasNull( );
        this.potenciaAuxil = _rs.getDouble( "POTENCIA_AUXIL" ); //$NON-NLS-1$
        this.potenciaAuxilNull = _rs.wasNull( );
        this.comentEscalInfMin = _rs.getString( "COMENT_ESCAL_INF_MIN" ); //$NON-NLS-1$
        this.comentEscalInfMinNull = _rs.wasNull( );
        this.varPotMax = _rs.getString( "VAR_POT_MAX" ); //$NON-NLS-1$
        this.varPotMaxNull = _rs.wasNull( );
        this.revision = _rs.getLong( "REVISION" ); //$NON-NLS-1$
        this.revisionNull = _rs.wasNull( );
        if( _rs.getDate( "FEC_HOR_APLICA" ) != null )
        {
            this.fecHorAplica = new java.sql.Date( _rs.getDate( "FEC_HOR_APLICA" ).getTime( ) ); //$NON-NLS-1$
        }
        else
        {
            this.fecHorAplica = null;
        }
        this.fecHorAplicaNull = _rs.wasNull( );
        this.numBrutaPai = _rs.getDouble( "NUM_BRUTA_PAI" ); //$NON-NLS-1$
        this.numBrutaPaiNull = _rs.wasNull( );

        // Resetear los flags de los campos despues de llenar el objeto
        this.resetModifiedFlags( );
    }

    /**
     * Obtiene los objetos CenopePafuCiclos a partir de un query con los criterios especificados
     * @param _connection The Connection object
     * @param _where The SQL where clause
     * @param _sort The SQL orderby clause
     * @return A Vector containing the result objects
     * @throws SQLException if execution fails
     */
    public static Vector search( Connection _connection, String _where, String _sort )
        throws SQLException
    {
        // Construir el statement
        String query = "SELECT * FROM CENOPE_PAFU_CICLOS "; //$NON-NLS-1$
        if( _where != null && _where.trim( ).length( ) > 0 )
        {
            query = query + "WHERE " + _where + " "; //$NON-NLS-1$ //$NON-NLS-2$
        }
        if( _sort != null && _sort.trim( ).length( ) > 0 )
        {
            query = query + " ORDER BY " + _sort + " "; //$NON-NLS-1$ //$NON-NLS-2$
        }

        // Crear la sentencia
        Statement myStatement = _connection.createStatement( );

        // Ejecutar el query
        java.sql.ResultSet ls_rs = myStatement.executeQuery( query );

        // Obtener todos los elementos de la lista
        Vector myCenopePafuCicloses = new Vector( );
        while( ls_rs.next( ) )
        {
            CenopePafuCiclos myCenopePafuCiclos = new CenopePafuCiclos( );
            myCenopePafuCiclos.loadResultSet( ls_rs );
            myCenopePafuCicloses.addElement( myCenopePafuCiclos );
        }
        ls_rs.close( );
        myStatement.close( );

        return myCenopePafuCicloses;
    }

    /**
     * Obtiene un iterador para objetos CenopePafuCiclos partiendo del query con los criterios especificados
     * @param _connection The Connection object
     * @param _where The SQL where clause
     * @param _sort The SQL orderby clause
     * @return An ISQLIterator object
     * @throws SQLException if execution fails
     */
    public static ISQLIterator searchIterator( Connection _connection, String _where, String _sort )
        throws SQLException
    {
        // Construir el statement
        String query = "SELECT * FROM CENOPE_PAFU_CICLOS "; //$NON-NLS-1$
        if( _where != null && _where.trim( ).length( ) > 0 )
        {
            query = query + "WHERE " + _where + " "; //$NON-NLS-1$ //$NON-NLS-2$
        }
        if( _sort != null && _sort.trim( ).length( ) > 0 )
        {
            query = query + " ORDER BY " + _sort + " "; //$NON-NLS-1$ //$NON-NLS-2$
        }

        // Crear la sentencia
        Statement myStatement = _connection.createStatement( );

        // Ejecutar el query
        java.sql.ResultSet ls_rs = myStatement.executeQuery( query );

        // Obtener todos los elementos de la lista
        ISQLIterator itCenopePafuCicloses = new SQLIterator( ls_rs );

        return itCenopePafuCicloses;
    }

    /**
     * Obtiene el numero de registros de CenopePafuCiclos que cumplen los criterios especificados
     * @param _connection The Connection object
     * @param _where The SQL where clause
     * @return The number of records that matched the query criteria
     * @throws SQLException if execution fails
     */
    public static long countByCriteria( Connection _connection, String _where )
        throws SQLException
    {
        // Construir el statement
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_CICLOS "; //$NON-NLS-1$
        if( _where != null && _where.trim( ).length( ) > 0 )
        {
            query = query + "WHERE " + _where + " "; //$NON-NLS-1$ //$NON-NLS-2$
        }

        // Crear la sentencia
        Statement myStatement = _connection.createStatement( );

        // Ejecutar el query
        java.sql.ResultSet ls_rs = myStatement.executeQuery( query );

        // Obtener el valor
        ls_rs.next( );
        long ll_recordCount = ls_rs.getLong( "RECORD_COUNT" ); //$NON-NLS-1$

        ls_rs.close( );
        myStatement.close( );

        // Retornar...
        return ll_recordCount;
    }

    /**
     * Obtiene la suma de una columna bajo los criterios especificados
     * @param _connection The Connection object
     * @param _where The SQL where clause
     * @param _columnName The column for SUM (summatory) operation
     * @return Summatory of the record that matched the query criteria
     * @throws SQLException if execution fails
     */
    private static double sumByCriteria( Connection _connection, String _where, String _columnName )
        throws SQLException
    {
        // Construir el statement
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_CICLOS "; //$NON-NLS-1$ //$NON-NLS-2$
        if( _where != null && _where.trim( ).length( ) > 0 )
        {
            query = query + "WHERE " + _where + " "; //$NON-NLS-1$ //$NON-NLS-2$
        }

        // Crear la sentencia
        Statement myStatement = _connection.createStatement( );

        // Ejecutar el query
        java.sql.ResultSet ls_rs = myStatement.executeQuery( query );

        // Obtener el valor
        ls_rs.next( );
        double ld_sumatory = ls_rs.getDouble( "SUMATORY" ); //$NON-NLS-1$

        ls_rs.close( );
        myStatement.close( );

        // Retornar...
        return ld_sumatory;
    }

    /**
     * Obtiene un valor a partir de una funcion de agregado
     * @param _connection The Connection object
     * @param _where The SQL where clause
     * @param _columnName The column for aggregate function
     * @param _function The aggregate function
     * @return Result of aggregate function with his arguments
     * @throws SQLException if execution fails
     */
    private static Object functionByCriteria( Connection _connection, String _where, String _columnName, String _function )
        throws SQLException
    {
        // Construir el statement
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_CICLOS "; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        if( _where != null && _where.trim( ).length( ) > 0 )
        {
            query = query + "WHERE " + _where + " "; //$NON-NLS-1$ //$NON-NLS-2$
        }
        // Crear la sentencia
        Statement myStatement = _connection.createStatement( );

        // Ejecutar el query
        java.sql.ResultSet ls_rs = myStatement.executeQuery( query );

        // Obtener el valor
        Object obj_result = null;
        if( ls_rs.next( ) )
        {
            obj_result = ls_rs.getObject( "CALCULATION" ); //$NON-NLS-1$
            if( obj_result instanceof BigDecimal )
            {
                obj_result = new Double( ( (BigDecimal) obj_result ).doubleValue( ) );
            }
            else if( obj_result instanceof Timestamp )
            {
                obj_result = new Date( ( (Timestamp) obj_result ).getTime( ) );
            }
        }

        ls_rs.close( );
        myStatement.close( );

        // Retornar...
        return obj_result;
    }

    /**
     * Obtiene el maximo valor para una columna bajo los criterios especificados
     * @param _connection The Connection object
     * @param _where The SQL where clause
     * @param _columnName The column for MAX (maximum) operation
     * @return The maximum value
     * @throws SQLException if execution fails
     */
    public static Object maxByCriteria( Connection _connection, String _where, String _columnName )
        throws SQLException
    {
        return functionByCriteria( _connection, _where, _columnName, "MAX" ); //$NON-NLS-1$
    }

    /**
     * Obtiene el minimo valor para una columna bajo los criterios especificados
     * @param _connection The Connection object
     * @param _where The SQL where clause
     * @param _columnName The column for MIN (minimum) operation
     * @return The minimum value
     * @throws SQLException if execution fails
     */
    public static Object minByCriteria( Connection _connection, String _where, String _columnName )
        throws SQLException
    {
        return functionByCriteria( _connection, _where, _columnName, "MIN" ); //$NON-NLS-1$
    }

    /**
     * Obtiene un siguiente id para este objeto.
     * @param _connection The Connection object
     * @throws SQLException if execution fails
     */
    public void newId( Connection _connection )
        throws SQLException
    {
        this.setIdPafuCiclos( SequenceGeneratorManager.getInstance( ).getDefaultGenerator( ).getSequence( "CENOPE_SEQ_PAFU_CICLOS", this.getClass( ).getName( ), //$NON-NLS-1$
            _connection ) );
    }

    /**
     * Obtiene un siguiente id para este objeto.
     * @throws SQLException if execution fails
     */
    public void newId( )
        throws SQLException
    {
        Pool refPool = Pool.getInstance( );
        Connection conn = null;
        try
        {
            conn = refPool.getConnection( );
            this.newId( conn );
        }
        finally
        {
            if( conn != null )
            {
                refPool.freeConnection( conn );
            }
        }
    }

    /**
     * Clase interna que representa el iterador para CenopePafuCiclos
     */
    protected static class SQLIterator implements ISQLIterator
    {
        /** ResultSet de la tupla */
        java.sql.ResultSet rs;

        /** Variable que indica si existe un siguiente elemento */
        boolean ne;

        /**
         * Constructor default
         * @param _rs The ResultSet of query
         * @throws SQLException if execution fails
         */
        public SQLIterator(ResultSet _rs )
            throws SQLException
        {
            rs = _rs;
            ne = rs.next( );
        }

        /**
         * Retorna true si hay un siguiente elemento en el iterador
         */
        @Override
        public boolean hasNext( )
            throws SQLException
        {
            return ne;
        }

        /**
         * Obtiene el siguiente elemento en el iterador
         * @return CenopePafuCiclos object
         * @throws SQLException if execution fails
         */
        public Object next( )
            throws SQLException
        {
            if( hasNext( ) )
            {
                CenopePafuCiclos myCenopePafuCiclos = new CenopePafuCiclos( );
                myCenopePafuCiclos.loadResultSet( rs );
                ne = rs.next( );

                return myCenopePafuCiclos;
            }
            else
            {
                throw new NoSuchElementException( );
            }
        }

        /**
         * Cierra la conexion del iterador a la DB
         * @throws SQLException if execution fails
         */
        @Override
        public void close( )
            throws SQLException
        {
            Statement st = rs.getStatement();
            rs.close( );
            st.close( );
        }
    }
}
