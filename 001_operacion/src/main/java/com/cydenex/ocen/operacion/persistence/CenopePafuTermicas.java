/*
 * Maps one row of CENOPE_PAFU_TERMICAS to an object that tracks, for every column, its value,
 * whether it is SQL NULL, and whether it changed since the last load or write. Setters raise the
 * Modified flag. modifiedColumns gathers the changed columns into a name list with parallel value
 * and type lists, which insert and update turn into prepared statements that bind fills.
 * loadResultSet, read and search build objects from rows and clear all Modified flags, as do
 * successful inserts and updates. OPTIMIST_LOCK is kept out of modifiedColumns: insert writes it
 * as 1, and update matches the old version and writes the next one.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * A report of the functioning parameters (PAFU) of a thermal group (CENOPE_PAFU_TERMICAS): nominal data, start-up times and energies, ramps, costs and fuels, by revision and date of application.
 */
public class CenopePafuTermicas {

	/**
	 * Each column uses the same three fields: the value, a Null flag that starts true and means
	 * the column is SQL NULL, and a Modified flag that starts false and decides whether
	 * modifiedColumns sends the column. A new object therefore writes only the columns its setters
	 * touched, plus the lock version that insert and update add themselves.
	 */
	private long idPafuTermicas; // ID_PAFU_TERMICAS
	private boolean idPafuTermicasNull = true;
	private boolean idPafuTermicasModified = false;
	/**
	 * For String columns the value and the Null flag move together. The setters derive the flag
	 * from a null argument and loadResultSet derives it from wasNull, so a null reference and a
	 * true flag go hand in hand.
	 */
	private String codCentral; // COD_CENTRAL
	private boolean codCentralNull = true;
	private boolean codCentralModified = false;
	private String codGrupo; // COD_GRUPO
	private boolean codGrupoNull = true;
	private boolean codGrupoModified = false;
	private String codGrupoComb; // COD_GRUPO_COMB
	private boolean codGrupoCombNull = true;
	private boolean codGrupoCombModified = false;
	private String codUsuarioAct; // COD_USUARIO_ACT
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	/**
	 * FEC_EDICION and the other java.sql.Date fields are bound as a new Timestamp built from
	 * getTime(), so any time of day the Date holds reaches the statement. A NULL one is bound with
	 * setNull and Types.DATE.
	 */
	private Date fecEdicion; // FEC_EDICION
	private boolean fecEdicionNull = true;
	private boolean fecEdicionModified = false;
	/**
	 * The setter for FEC_HOR_ACT keeps the time of day; passing it null is how the column becomes
	 * NULL.
	 */
	private Date fecHorAct; // FEC_HOR_ACT
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	/**
	 * FEC_HOR_APLICACION_TS is the one Timestamp column. It is bound as is with Types.TIMESTAMP
	 * and loaded straight from getTimestamp, without the Date round trip the other date columns
	 * take.
	 */
	private Timestamp fecHorAplicacionTs; // FEC_HOR_APLICACION_TS
	private boolean fecHorAplicacionTsNull = true;
	private boolean fecHorAplicacionTsModified = false;
	private Date fecHorPublicada; // FEC_HOR_PUBLICADA
	private boolean fecHorPublicadaNull = true;
	private boolean fecHorPublicadaModified = false;
	private Date fecHorRealizada; // FEC_HOR_REALIZADA
	private boolean fecHorRealizadaNull = true;
	private boolean fecHorRealizadaModified = false;
	/**
	 * NUM_REVISION and REVISION are NUMERIC longs. A NULL in either loads as 0, and only the Null
	 * flag separates that from a real 0.
	 */
	private long numRevision; // NUM_REVISION
	private boolean numRevisionNull = true;
	private boolean numRevisionModified = false;
	private long revision; // REVISION
	private boolean revisionNull = true;
	private boolean revisionModified = false;
	/**
	 * BRUTA_PAI is a double bound as a Double with Types.NUMERIC. getDouble gives 0 for a NULL
	 * column, so again the Null flag is what marks it empty.
	 */
	private double brutaPai; // BRUTA_PAI
	private boolean brutaPaiNull = true;
	private boolean brutaPaiModified = false;
	/**
	 * CARBON, FUELOIL, GAS and GASOIL are held as text and bound as VARCHAR, unlike PC_CARBON,
	 * PC_FO and PC_GO further down, which are doubles.
	 */
	private String carbon; // CARBON
	private boolean carbonNull = true;
	private boolean carbonModified = false;
	private String codUsuResponsable; // COD_USU_RESPONSABLE
	private boolean codUsuResponsableNull = true;
	private boolean codUsuResponsableModified = false;
	private String consideraciones; // CONSIDERACIONES
	private boolean consideracionesNull = true;
	private boolean consideracionesModified = false;
	private String contingencias; // CONTINGENCIAS
	private boolean contingenciasNull = true;
	private boolean contingenciasModified = false;
	/**
	 * COS_OM_ARR, COS_OM_FIJO and COS_OM_VAR, like the DES_RAMP columns below, are Strings. This
	 * class never parses them; it only passes the text through.
	 */
	private String cosOmArr; // COS_OM_ARR
	private boolean cosOmArrNull = true;
	private boolean cosOmArrModified = false;
	private String cosOmFijo; // COS_OM_FIJO
	private boolean cosOmFijoNull = true;
	private boolean cosOmFijoModified = false;
	private String cosOmVar; // COS_OM_VAR
	private boolean cosOmVarNull = true;
	private boolean cosOmVarModified = false;
	private String desObservaciones; // DES_OBSERVACIONES
	private boolean desObservacionesNull = true;
	private boolean desObservacionesModified = false;
	private String desRamp15Bajar; // DES_RAMP15_BAJAR
	private boolean desRamp15BajarNull = true;
	private boolean desRamp15BajarModified = false;
	private String desRamp15Subir; // DES_RAMP15_SUBIR
	private boolean desRamp15SubirNull = true;
	private boolean desRamp15SubirModified = false;
	private String desRampHorBajar; // DES_RAMP_HOR_BAJAR
	private boolean desRampHorBajarNull = true;
	private boolean desRampHorBajarModified = false;
	private String desRampHorSubir; // DES_RAMP_HOR_SUBIR
	private boolean desRampHorSubirNull = true;
	private boolean desRampHorSubirModified = false;
	/**
	 * The setter for FEC_HOR_APLICA keeps whatever time the caller's Date carries, and
	 * setNullFecHorAplica clears the column.
	 */
	private Date fecHorAplica; // FEC_HOR_APLICA
	private boolean fecHorAplicaNull = true;
	private boolean fecHorAplicaModified = false;
	private String fueloil; // FUELOIL
	private boolean fueloilNull = true;
	private boolean fueloilModified = false;
	private String gas; // GAS
	private boolean gasNull = true;
	private boolean gasModified = false;
	private String gasoil; // GASOIL
	private boolean gasoilNull = true;
	private boolean gasoilModified = false;
	/**
	 * ID_PAFU_TIPOS_INFORME is a NUMERIC long. Its setter always marks it non-null, and a NULL
	 * column loads as 0 with the Null flag raised.
	 */
	private long idPafuTiposInforme; // ID_PAFU_TIPOS_INFORME
	private boolean idPafuTiposInformeNull = true;
	private boolean idPafuTiposInformeModified = false;
	/**
	 * IND_DESACTUALIZADO is a Java boolean stored as NUMERIC 1 or 0. On load any non-zero value
	 * becomes true, and a NULL column becomes false with its Null flag set, so false alone does
	 * not prove the column held 0.
	 */
	private boolean indDesactualizado; // IND_DESACTUALIZADO
	private boolean indDesactualizadoNull = true;
	private boolean indDesactualizadoModified = false;
	/**
	 * NETA_MAX_ESTABLE, NETA_MIN_ESTABLE and NETA_MIN_PREF are text columns bound as VARCHAR.
	 */
	private String netaMaxEstable; // NETA_MAX_ESTABLE
	private boolean netaMaxEstableNull = true;
	private boolean netaMaxEstableModified = false;
	private String netaMinEstable; // NETA_MIN_ESTABLE
	private boolean netaMinEstableNull = true;
	private boolean netaMinEstableModified = false;
	private String netaMinPref; // NETA_MIN_PREF
	private boolean netaMinPrefNull = true;
	private boolean netaMinPrefModified = false;
	/**
	 * NUM_ARR_*, NUM_CAP_AB_* and the many NUM_ columns after them are Strings despite the prefix.
	 * They are read with getString and bound as VARCHAR.
	 */
	private String numArrCal; // NUM_ARR_CAL
	private boolean numArrCalNull = true;
	private boolean numArrCalModified = false;
	private String numArrFrio; // NUM_ARR_FRIO
	private boolean numArrFrioNull = true;
	private boolean numArrFrioModified = false;
	private String numArrTemp; // NUM_ARR_TEMP
	private boolean numArrTempNull = true;
	private boolean numArrTempModified = false;
	private String numCapAbMc; // NUM_CAP_AB_MC
	private boolean numCapAbMcNull = true;
	private boolean numCapAbMcModified = false;
	private String numCapAbMt; // NUM_CAP_AB_MT
	private boolean numCapAbMtNull = true;
	private boolean numCapAbMtModified = false;
	private String numCapAbPc; // NUM_CAP_AB_PC
	private boolean numCapAbPcNull = true;
	private boolean numCapAbPcModified = false;
	/**
	 * Each NUM_EA index from 1 to 6 has twelve columns: AC, AF and AT, each with ENE, ENE_MT, POT
	 * and POT_MT, all text. That is 72 columns in all, and each has its own set, setNull, load,
	 * copy and reset lines.
	 */
	private String numEa1acEne; // NUM_EA1AC_ENE
	private boolean numEa1acEneNull = true;
	private boolean numEa1acEneModified = false;
	private String numEa1acEneMt; // NUM_EA1AC_ENE_MT
	private boolean numEa1acEneMtNull = true;
	private boolean numEa1acEneMtModified = false;
	private String numEa1acPot; // NUM_EA1AC_POT
	private boolean numEa1acPotNull = true;
	private boolean numEa1acPotModified = false;
	private String numEa1acPotMt; // NUM_EA1AC_POT_MT
	private boolean numEa1acPotMtNull = true;
	private boolean numEa1acPotMtModified = false;
	private String numEa1afEne; // NUM_EA1AF_ENE
	private boolean numEa1afEneNull = true;
	private boolean numEa1afEneModified = false;
	private String numEa1afEneMt; // NUM_EA1AF_ENE_MT
	private boolean numEa1afEneMtNull = true;
	private boolean numEa1afEneMtModified = false;
	private String numEa1afPot; // NUM_EA1AF_POT
	private boolean numEa1afPotNull = true;
	private boolean numEa1afPotModified = false;
	private String numEa1afPotMt; // NUM_EA1AF_POT_MT
	private boolean numEa1afPotMtNull = true;
	private boolean numEa1afPotMtModified = false;
	private String numEa1atEne; // NUM_EA1AT_ENE
	private boolean numEa1atEneNull = true;
	private boolean numEa1atEneModified = false;
	private String numEa1atEneMt; // NUM_EA1AT_ENE_MT
	private boolean numEa1atEneMtNull = true;
	private boolean numEa1atEneMtModified = false;
	private String numEa1atPot; // NUM_EA1AT_POT
	private boolean numEa1atPotNull = true;
	private boolean numEa1atPotModified = false;
	private String numEa1atPotMt; // NUM_EA1AT_POT_MT
	private boolean numEa1atPotMtNull = true;
	private boolean numEa1atPotMtModified = false;
	private String numEa2acEne; // NUM_EA2AC_ENE
	private boolean numEa2acEneNull = true;
	private boolean numEa2acEneModified = false;
	private String numEa2acEneMt; // NUM_EA2AC_ENE_MT
	private boolean numEa2acEneMtNull = true;
	private boolean numEa2acEneMtModified = false;
	private String numEa2acPot; // NUM_EA2AC_POT
	private boolean numEa2acPotNull = true;
	private boolean numEa2acPotModified = false;
	private String numEa2acPotMt; // NUM_EA2AC_POT_MT
	private boolean numEa2acPotMtNull = true;
	private boolean numEa2acPotMtModified = false;
	private String numEa2afEne; // NUM_EA2AF_ENE
	private boolean numEa2afEneNull = true;
	private boolean numEa2afEneModified = false;
	private String numEa2afEneMt; // NUM_EA2AF_ENE_MT
	private boolean numEa2afEneMtNull = true;
	private boolean numEa2afEneMtModified = false;
	private String numEa2afPot; // NUM_EA2AF_POT
	private boolean numEa2afPotNull = true;
	private boolean numEa2afPotModified = false;
	private String numEa2afPotMt; // NUM_EA2AF_POT_MT
	private boolean numEa2afPotMtNull = true;
	private boolean numEa2afPotMtModified = false;
	private String numEa2atEne; // NUM_EA2AT_ENE
	private boolean numEa2atEneNull = true;
	private boolean numEa2atEneModified = false;
	private String numEa2atEneMt; // NUM_EA2AT_ENE_MT
	private boolean numEa2atEneMtNull = true;
	private boolean numEa2atEneMtModified = false;
	private String numEa2atPot; // NUM_EA2AT_POT
	private boolean numEa2atPotNull = true;
	private boolean numEa2atPotModified = false;
	private String numEa2atPotMt; // NUM_EA2AT_POT_MT
	private boolean numEa2atPotMtNull = true;
	private boolean numEa2atPotMtModified = false;
	private String numEa3acEne; // NUM_EA3AC_ENE
	private boolean numEa3acEneNull = true;
	private boolean numEa3acEneModified = false;
	private String numEa3acEneMt; // NUM_EA3AC_ENE_MT
	private boolean numEa3acEneMtNull = true;
	private boolean numEa3acEneMtModified = false;
	private String numEa3acPot; // NUM_EA3AC_POT
	private boolean numEa3acPotNull = true;
	private boolean numEa3acPotModified = false;
	private String numEa3acPotMt; // NUM_EA3AC_POT_MT
	private boolean numEa3acPotMtNull = true;
	private boolean numEa3acPotMtModified = false;
	private String numEa3afEne; // NUM_EA3AF_ENE
	private boolean numEa3afEneNull = true;
	private boolean numEa3afEneModified = false;
	private String numEa3afEneMt; // NUM_EA3AF_ENE_MT
	private boolean numEa3afEneMtNull = true;
	private boolean numEa3afEneMtModified = false;
	private String numEa3afPot; // NUM_EA3AF_POT
	private boolean numEa3afPotNull = true;
	private boolean numEa3afPotModified = false;
	private String numEa3afPotMt; // NUM_EA3AF_POT_MT
	private boolean numEa3afPotMtNull = true;
	private boolean numEa3afPotMtModified = false;
	private String numEa3atEne; // NUM_EA3AT_ENE
	private boolean numEa3atEneNull = true;
	private boolean numEa3atEneModified = false;
	private String numEa3atEneMt; // NUM_EA3AT_ENE_MT
	private boolean numEa3atEneMtNull = true;
	private boolean numEa3atEneMtModified = false;
	private String numEa3atPot; // NUM_EA3AT_POT
	private boolean numEa3atPotNull = true;
	private boolean numEa3atPotModified = false;
	private String numEa3atPotMt; // NUM_EA3AT_POT_MT
	private boolean numEa3atPotMtNull = true;
	private boolean numEa3atPotMtModified = false;
	private String numEa4acEne; // NUM_EA4AC_ENE
	private boolean numEa4acEneNull = true;
	private boolean numEa4acEneModified = false;
	private String numEa4acEneMt; // NUM_EA4AC_ENE_MT
	private boolean numEa4acEneMtNull = true;
	private boolean numEa4acEneMtModified = false;
	private String numEa4acPot; // NUM_EA4AC_POT
	private boolean numEa4acPotNull = true;
	private boolean numEa4acPotModified = false;
	private String numEa4acPotMt; // NUM_EA4AC_POT_MT
	private boolean numEa4acPotMtNull = true;
	private boolean numEa4acPotMtModified = false;
	private String numEa4afEne; // NUM_EA4AF_ENE
	private boolean numEa4afEneNull = true;
	private boolean numEa4afEneModified = false;
	private String numEa4afEneMt; // NUM_EA4AF_ENE_MT
	private boolean numEa4afEneMtNull = true;
	private boolean numEa4afEneMtModified = false;
	private String numEa4afPot; // NUM_EA4AF_POT
	private boolean numEa4afPotNull = true;
	private boolean numEa4afPotModified = false;
	private String numEa4afPotMt; // NUM_EA4AF_POT_MT
	private boolean numEa4afPotMtNull = true;
	private boolean numEa4afPotMtModified = false;
	private String numEa4atEne; // NUM_EA4AT_ENE
	private boolean numEa4atEneNull = true;
	private boolean numEa4atEneModified = false;
	private String numEa4atEneMt; // NUM_EA4AT_ENE_MT
	private boolean numEa4atEneMtNull = true;
	private boolean numEa4atEneMtModified = false;
	private String numEa4atPot; // NUM_EA4AT_POT
	private boolean numEa4atPotNull = true;
	private boolean numEa4atPotModified = false;
	private String numEa4atPotMt; // NUM_EA4AT_POT_MT
	private boolean numEa4atPotMtNull = true;
	private boolean numEa4atPotMtModified = false;
	private String numEa5acEne; // NUM_EA5AC_ENE
	private boolean numEa5acEneNull = true;
	private boolean numEa5acEneModified = false;
	private String numEa5acEneMt; // NUM_EA5AC_ENE_MT
	private boolean numEa5acEneMtNull = true;
	private boolean numEa5acEneMtModified = false;
	private String numEa5acPot; // NUM_EA5AC_POT
	private boolean numEa5acPotNull = true;
	private boolean numEa5acPotModified = false;
	private String numEa5acPotMt; // NUM_EA5AC_POT_MT
	private boolean numEa5acPotMtNull = true;
	private boolean numEa5acPotMtModified = false;
	private String numEa5afEne; // NUM_EA5AF_ENE
	private boolean numEa5afEneNull = true;
	private boolean numEa5afEneModified = false;
	private String numEa5afEneMt; // NUM_EA5AF_ENE_MT
	private boolean numEa5afEneMtNull = true;
	private boolean numEa5afEneMtModified = false;
	private String numEa5afPot; // NUM_EA5AF_POT
	private boolean numEa5afPotNull = true;
	private boolean numEa5afPotModified = false;
	private String numEa5afPotMt; // NUM_EA5AF_POT_MT
	private boolean numEa5afPotMtNull = true;
	private boolean numEa5afPotMtModified = false;
	private String numEa5atEne; // NUM_EA5AT_ENE
	private boolean numEa5atEneNull = true;
	private boolean numEa5atEneModified = false;
	private String numEa5atEneMt; // NUM_EA5AT_ENE_MT
	private boolean numEa5atEneMtNull = true;
	private boolean numEa5atEneMtModified = false;
	private String numEa5atPot; // NUM_EA5AT_POT
	private boolean numEa5atPotNull = true;
	private boolean numEa5atPotModified = false;
	private String numEa5atPotMt; // NUM_EA5AT_POT_MT
	private boolean numEa5atPotMtNull = true;
	private boolean numEa5atPotMtModified = false;
	private String numEa6acEne; // NUM_EA6AC_ENE
	private boolean numEa6acEneNull = true;
	private boolean numEa6acEneModified = false;
	private String numEa6acEneMt; // NUM_EA6AC_ENE_MT
	private boolean numEa6acEneMtNull = true;
	private boolean numEa6acEneMtModified = false;
	private String numEa6acPot; // NUM_EA6AC_POT
	private boolean numEa6acPotNull = true;
	private boolean numEa6acPotModified = false;
	private String numEa6acPotMt; // NUM_EA6AC_POT_MT
	private boolean numEa6acPotMtNull = true;
	private boolean numEa6acPotMtModified = false;
	private String numEa6afEne; // NUM_EA6AF_ENE
	private boolean numEa6afEneNull = true;
	private boolean numEa6afEneModified = false;
	private String numEa6afEneMt; // NUM_EA6AF_ENE_MT
	private boolean numEa6afEneMtNull = true;
	private boolean numEa6afEneMtModified = false;
	private String numEa6afPot; // NUM_EA6AF_POT
	private boolean numEa6afPotNull = true;
	private boolean numEa6afPotModified = false;
	private String numEa6afPotMt; // NUM_EA6AF_POT_MT
	private boolean numEa6afPotMtNull = true;
	private boolean numEa6afPotMtModified = false;
	private String numEa6atEne; // NUM_EA6AT_ENE
	private boolean numEa6atEneNull = true;
	private boolean numEa6atEneModified = false;
	private String numEa6atEneMt; // NUM_EA6AT_ENE_MT
	private boolean numEa6atEneMtNull = true;
	private boolean numEa6atEneMtModified = false;
	private String numEa6atPot; // NUM_EA6AT_POT
	private boolean numEa6atPotNull = true;
	private boolean numEa6atPotModified = false;
	private String numEa6atPotMt; // NUM_EA6AT_POT_MT
	private boolean numEa6atPotMtNull = true;
	private boolean numEa6atPotMtModified = false;
	/**
	 * The NUM_EB groups 1 to 4 have four text columns per index (ENE, ENE_MT, POT and POT_MT), so
	 * 16 in all.
	 */
	private String numEb1Ene; // NUM_EB1_ENE
	private boolean numEb1EneNull = true;
	private boolean numEb1EneModified = false;
	private String numEb1EneMt; // NUM_EB1_ENE_MT
	private boolean numEb1EneMtNull = true;
	private boolean numEb1EneMtModified = false;
	private String numEb1Pot; // NUM_EB1_POT
	private boolean numEb1PotNull = true;
	private boolean numEb1PotModified = false;
	private String numEb1PotMt; // NUM_EB1_POT_MT
	private boolean numEb1PotMtNull = true;
	private boolean numEb1PotMtModified = false;
	private String numEb2Ene; // NUM_EB2_ENE
	private boolean numEb2EneNull = true;
	private boolean numEb2EneModified = false;
	private String numEb2EneMt; // NUM_EB2_ENE_MT
	private boolean numEb2EneMtNull = true;
	private boolean numEb2EneMtModified = false;
	private String numEb2Pot; // NUM_EB2_POT
	private boolean numEb2PotNull = true;
	private boolean numEb2PotModified = false;
	private String numEb2PotMt; // NUM_EB2_POT_MT
	private boolean numEb2PotMtNull = true;
	private boolean numEb2PotMtModified = false;
	private String numEb3Ene; // NUM_EB3_ENE
	private boolean numEb3EneNull = true;
	private boolean numEb3EneModified = false;
	private String numEb3EneMt; // NUM_EB3_ENE_MT
	private boolean numEb3EneMtNull = true;
	private boolean numEb3EneMtModified = false;
	private String numEb3Pot; // NUM_EB3_POT
	private boolean numEb3PotNull = true;
	private boolean numEb3PotModified = false;
	private String numEb3PotMt; // NUM_EB3_POT_MT
	private boolean numEb3PotMtNull = true;
	private boolean numEb3PotMtModified = false;
	private String numEb4Ene; // NUM_EB4_ENE
	private boolean numEb4EneNull = true;
	private boolean numEb4EneModified = false;
	private String numEb4EneMt; // NUM_EB4_ENE_MT
	private boolean numEb4EneMtNull = true;
	private boolean numEb4EneMtModified = false;
	private String numEb4Pot; // NUM_EB4_POT
	private boolean numEb4PotNull = true;
	private boolean numEb4PotModified = false;
	private String numEb4PotMt; // NUM_EB4_POT_MT
	private boolean numEb4PotMtNull = true;
	private boolean numEb4PotMtModified = false;
	/**
	 * NUM_PRO_RE_MC, NUM_PRO_RE_MT and NUM_PRO_RE_PC, and the nine NUM_TA_ columns after them, are
	 * text columns handled like the rest.
	 */
	private String numProReMc; // NUM_PRO_RE_MC
	private boolean numProReMcNull = true;
	private boolean numProReMcModified = false;
	private String numProReMt; // NUM_PRO_RE_MT
	private boolean numProReMtNull = true;
	private boolean numProReMtModified = false;
	private String numProRePc; // NUM_PRO_RE_PC
	private boolean numProRePcNull = true;
	private boolean numProRePcModified = false;
	private String numTaCcalTcal; // NUM_TA_CCAL_TCAL
	private boolean numTaCcalTcalNull = true;
	private boolean numTaCcalTcalModified = false;
	private String numTaCcalTfria; // NUM_TA_CCAL_TFRIA
	private boolean numTaCcalTfriaNull = true;
	private boolean numTaCcalTfriaModified = false;
	private String numTaCcalTtemp; // NUM_TA_CCAL_TTEMP
	private boolean numTaCcalTtempNull = true;
	private boolean numTaCcalTtempModified = false;
	private String numTaCembTcal; // NUM_TA_CEMB_TCAL
	private boolean numTaCembTcalNull = true;
	private boolean numTaCembTcalModified = false;
	private String numTaCembTfria; // NUM_TA_CEMB_TFRIA
	private boolean numTaCembTfriaNull = true;
	private boolean numTaCembTfriaModified = false;
	private String numTaCembTtemp; // NUM_TA_CEMB_TTEMP
	private boolean numTaCembTtempNull = true;
	private boolean numTaCembTtempModified = false;
	private String numTaCfriaTcal; // NUM_TA_CFRIA_TCAL
	private boolean numTaCfriaTcalNull = true;
	private boolean numTaCfriaTcalModified = false;
	private String numTaCfriaTfria; // NUM_TA_CFRIA_TFRIA
	private boolean numTaCfriaTfriaNull = true;
	private boolean numTaCfriaTfriaModified = false;
	private String numTaCfriaTtemp; // NUM_TA_CFRIA_TTEMP
	private boolean numTaCfriaTtempNull = true;
	private boolean numTaCfriaTtempModified = false;
	/**
	 * The eight PC_ columns are doubles bound as NUMERIC. Their setNull methods set the value back
	 * to 0 as well as raising the Null flag, which is the same 0 that getDouble yields when a NULL
	 * column is loaded.
	 */
	private double pcAux; // PC_AUX
	private boolean pcAuxNull = true;
	private boolean pcAuxModified = false;
	private double pcAuxMt; // PC_AUX_MT
	private boolean pcAuxMtNull = true;
	private boolean pcAuxMtModified = false;
	private double pcCarbon; // PC_CARBON
	private boolean pcCarbonNull = true;
	private boolean pcCarbonModified = false;
	private double pcCarbonMt; // PC_CARBON_MT
	private boolean pcCarbonMtNull = true;
	private boolean pcCarbonMtModified = false;
	private double pcFo; // PC_FO
	private boolean pcFoNull = true;
	private boolean pcFoModified = false;
	private double pcFoMt; // PC_FO_MT
	private boolean pcFoMtNull = true;
	private boolean pcFoMtModified = false;
	private double pcGo; // PC_GO
	private boolean pcGoNull = true;
	private boolean pcGoModified = false;
	private double pcGoMt; // PC_GO_MT
	private boolean pcGoMtNull = true;
	private boolean pcGoMtModified = false;
	/**
	 * PRUEBA, the four REACT_ columns, TD_ACOP, TD_DESACOP, TEN_NOM_ALTA, TEN_NOM_BAJA and the
	 * four TM_ columns are text, each with a setter and a setNull.
	 */
	private String prueba; // PRUEBA
	private boolean pruebaNull = true;
	private boolean pruebaModified = false;
	private String reactMtAlta; // REACT_MT_ALTA
	private boolean reactMtAltaNull = true;
	private boolean reactMtAltaModified = false;
	private String reactMtBaja; // REACT_MT_BAJA
	private boolean reactMtBajaNull = true;
	private boolean reactMtBajaModified = false;
	private String reactPcAlta; // REACT_PC_ALTA
	private boolean reactPcAltaNull = true;
	private boolean reactPcAltaModified = false;
	private String reactPcBaja; // REACT_PC_BAJA
	private boolean reactPcBajaNull = true;
	private boolean reactPcBajaModified = false;
	private String tdAcop; // TD_ACOP
	private boolean tdAcopNull = true;
	private boolean tdAcopModified = false;
	private String tdDesacop; // TD_DESACOP
	private boolean tdDesacopNull = true;
	private boolean tdDesacopModified = false;
	private String tenNomAlta; // TEN_NOM_ALTA
	private boolean tenNomAltaNull = true;
	private boolean tenNomAltaModified = false;
	private String tenNomBaja; // TEN_NOM_BAJA
	private boolean tenNomBajaNull = true;
	private boolean tenNomBajaModified = false;
	private String tmAcopCon; // TM_ACOP_CON
	private boolean tmAcopConNull = true;
	private boolean tmAcopConModified = false;
	private String tmAcopSin; // TM_ACOP_SIN
	private boolean tmAcopSinNull = true;
	private boolean tmAcopSinModified = false;
	private String tmParadoCon; // TM_PARADO_CON
	private boolean tmParadoConNull = true;
	private boolean tmParadoConModified = false;
	private String tmParadoSin; // TM_PARADO_SIN
	private boolean tmParadoSinNull = true;
	private boolean tmParadoSinModified = false;
	/**
	 * NUM_MIN_TECNICO, NUM_POT_NOM_BRUTA, NUM_POT_NOM_NETA and NUM_TEN_NOM_SAL are doubles. Their
	 * setters always clear the Null flag, so a setter call cannot make them NULL.
	 */
	private double numMinTecnico; // NUM_MIN_TECNICO
	private boolean numMinTecnicoNull = true;
	private boolean numMinTecnicoModified = false;
	private double numPotNomBruta; // NUM_POT_NOM_BRUTA
	private boolean numPotNomBrutaNull = true;
	private boolean numPotNomBrutaModified = false;
	private double numPotNomNeta; // NUM_POT_NOM_NETA
	private boolean numPotNomNetaNull = true;
	private boolean numPotNomNetaModified = false;
	private double numTenNomSal; // NUM_TEN_NOM_SAL
	private boolean numTenNomSalNull = true;
	private boolean numTenNomSalModified = false;
	/**
	 * Passing null to the setters of OBS_PRODUCCIONES, OBS_TIPO_ARRANQUE and OBSERVACIONES_II
	 * raises the Null flag and writes NULL on the next insert or update.
	 */
	private String obsProducciones; // OBS_PRODUCCIONES
	private boolean obsProduccionesNull = true;
	private boolean obsProduccionesModified = false;
	private String obsTipoArranque; // OBS_TIPO_ARRANQUE
	private boolean obsTipoArranqueNull = true;
	private boolean obsTipoArranqueModified = false;
	private String observacionesIi; // OBSERVACIONES_II
	private boolean observacionesIiNull = true;
	private boolean observacionesIiModified = false;
	/**
	 * OPTIMIST_LOCK is the version counter. modifiedColumns never includes it; insert writes 1;
	 * update puts the current value in its WHERE clause and writes the next one, counting from 1
	 * to 99 and then back to 1.
	 */
	private long optimistLock; // OPTIMIST_LOCK
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	/**
	 * Every column starts NULL and unmodified. Unless setIdPafuTermicas or newId runs first,
	 * insert leaves ID_PAFU_TERMICAS out of its column list.
	 */
	public CenopePafuTermicas() {
	}

	/**
	 * Returns 0 for a new object or a NULL key, since the field defaults to 0 and getLong yields 0
	 * for NULL.
	 */
	public long getIdPafuTermicas() {
		return idPafuTermicas;
	}

	/**
	 * Marking the key modified puts it in the next insert and also in the SET list of the next
	 * update. Since update uses the current field value in WHERE ID_PAFU_TERMICAS=?, changing the
	 * key of a loaded row makes update look for a row with the new key.
	 */
	public void setIdPafuTermicas(long _idPafuTermicas) {
		idPafuTermicas = _idPafuTermicas;
		idPafuTermicasNull = false;
		idPafuTermicasModified = true;
	}

	/**
	 * Returns null when COD_CENTRAL is NULL, because loadResultSet stores getString's result
	 * directly.
	 */
	public String getCodCentral() {
		return codCentral;
	}

	/**
	 * A null argument raises the Null flag, so the next write sends COD_CENTRAL through setNull
	 * with Types.VARCHAR.
	 */
	public void setCodCentral(String _codCentral) {
		codCentral = _codCentral;
		codCentralNull = (codCentral == null);
		codCentralModified = true;
	}

	/**
	 * Returns the last value set or loaded, so a pending change shows here before it is written.
	 */
	public String getCodGrupo() {
		return codGrupo;
	}

	/**
	 * Setting COD_GRUPO to the value it already holds still marks it modified. update rewrites it
	 * and bumps the lock version all the same.
	 */
	public void setCodGrupo(String _codGrupo) {
		codGrupo = _codGrupo;
		codGrupoNull = (codGrupo == null);
		codGrupoModified = true;
	}

	/**
	 * Reads back the same reference the setter stored.
	 */
	public String getCodGrupoComb() {
		return codGrupoComb;
	}

	/**
	 * Calls made before loadResultSet are lost: loading overwrites every value and clears every
	 * Modified flag, COD_GRUPO_COMB included.
	 */
	public void setCodGrupoComb(String _codGrupoComb) {
		codGrupoComb = _codGrupoComb;
		codGrupoCombNull = (codGrupoComb == null);
		codGrupoCombModified = true;
	}

	/**
	 * Null means COD_USUARIO_ACT is NULL or was never set or loaded.
	 */
	public String getCodUsuarioAct() {
		return codUsuarioAct;
	}

	/**
	 * Only memory changes here. COD_USUARIO_ACT reaches the database when insert or update next
	 * runs with a connection.
	 */
	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActNull = (codUsuarioAct == null);
		codUsuarioActModified = true;
	}

	/**
	 * Returns the stored Date itself, so changing that object changes this row without raising
	 * fecEdicionModified. Use a setter to have a change written.
	 */
	public Date getFecEdicion() {
		return fecEdicion;
	}

	/** The date is set without time. */
	public void setFecEdicion(Date _fecEdicion) {
		// Goes through the extended setter after SQLLanguageHelper.simpleDateWithoutTime, so the
		// Null and Modified flags are set in one place. Whatever that helper returns decides
		// whether the column ends up NULL.
		setFecEdicionExtended(SQLLanguageHelper.simpleDateWithoutTime(_fecEdicion));
	}

	/** The date is set keeping its time. */
	public void setFecEdicionExtended(Date _fecEdicion) {
		// Keeps the caller's reference as given, time included; modifiedColumns later wraps it in
		// a new Timestamp for the statement.
		fecEdicion = _fecEdicion;
		fecEdicionNull = (fecEdicion == null);
		fecEdicionModified = true;
	}

	/**
	 * Returns the stored Date reference; a NULL column gives null.
	 */
	public Date getFecHorAct() {
		return fecHorAct;
	}

	/** The date is set keeping its time. */
	public void setFecHorActExtended(Date _fecHorAct) {
		// FEC_HOR_ACT keeps its time here, and a null argument is the way to make it NULL.
		fecHorAct = _fecHorAct;
		fecHorActNull = (fecHorAct == null);
		fecHorActModified = true;
	}

	/**
	 * Returns null for a NULL column, unlike the getters of primitive columns, which return 0.
	 */
	public Timestamp getFecHorAplicacionTs() {
		return fecHorAplicacionTs;
	}

	/**
	 * A null argument has the same effect as setNullFecHorAplicacionTs.
	 */
	public void setFecHorAplicacionTs(Timestamp _fecHorAplicacionTs) {
		fecHorAplicacionTs = _fecHorAplicacionTs;
		fecHorAplicacionTsNull = (fecHorAplicacionTs == null);
		fecHorAplicacionTsModified = true;
	}

	/**
	 * Forces NULL on the next write; bind then calls setNull with Types.TIMESTAMP for this column.
	 */
	public void setNullFecHorAplicacionTs() {
		fecHorAplicacionTs = null;
		fecHorAplicacionTsNull = true;
		fecHorAplicacionTsModified = true;
	}

	/**
	 * Null here means FEC_HOR_PUBLICADA is NULL; otherwise the time of day comes back as it was
	 * stored.
	 */
	public Date getFecHorPublicada() {
		return fecHorPublicada;
	}

	/** The date is set keeping its time. */
	public void setFecHorPublicadaExtended(Date _fecHorPublicada) {
		// Stores the Date reference as given, and modifiedColumns turns it into a Timestamp with
		// the same milliseconds.
		fecHorPublicada = _fecHorPublicada;
		fecHorPublicadaNull = (fecHorPublicada == null);
		fecHorPublicadaModified = true;
	}

	/**
	 * The value is cleared along with the flag, so getFecHorPublicada returns null straight away.
	 */
	public void setNullFecHorPublicada() {
		fecHorPublicada = null;
		fecHorPublicadaNull = true;
		fecHorPublicadaModified = true;
	}

	/**
	 * Returns the Date as loaded, converted by milliseconds from the column's Timestamp.
	 */
	public Date getFecHorRealizada() {
		return fecHorRealizada;
	}

	/** The date is set keeping its time. */
	public void setFecHorRealizadaExtended(Date _fecHorRealizada) {
		// Time of day is kept. A null argument raises the Null flag just as setNullFecHorRealizada
		// does.
		fecHorRealizada = _fecHorRealizada;
		fecHorRealizadaNull = (fecHorRealizada == null);
		fecHorRealizadaModified = true;
	}

	/**
	 * Clears the value and the flag together, so the next insert or update sends FEC_HOR_REALIZADA
	 * as NULL.
	 */
	public void setNullFecHorRealizada() {
		fecHorRealizada = null;
		fecHorRealizadaNull = true;
		fecHorRealizadaModified = true;
	}

	/**
	 * Gives 0 both for a stored 0 and for a NULL NUM_REVISION; the Null flag set on load is what
	 * tells them apart.
	 */
	public long getNumRevision() {
		return numRevision;
	}

	/**
	 * Always marks NUM_REVISION non-null; it is written as a Long with Types.NUMERIC.
	 */
	public void setNumRevision(long _numRevision) {
		numRevision = _numRevision;
		numRevisionNull = false;
		numRevisionModified = true;
	}

	/**
	 * Gives 0 for a NULL REVISION, so check isNullRevision before reading 0 as a real revision.
	 */
	public long getRevision() {
		return revision;
	}

	/**
	 * Marks REVISION non-null and modified. After this call isNullRevision returns false even if
	 * the row loaded NULL.
	 */
	public void setRevision(long _revision) {
		revision = _revision;
		revisionNull = false;
		revisionModified = true;
	}

	/**
	 * Tells a NULL REVISION from a real 0, which getRevision cannot do because it gives 0 for
	 * both.
	 */
	public boolean isNullRevision() {
		return revisionNull;
	}

	/**
	 * Marks BRUTA_PAI non-null. It is sent as a Double, so any double, 0 included, becomes a value
	 * rather than NULL.
	 */
	public void setBrutaPai(double _brutaPai) {
		brutaPai = _brutaPai;
		brutaPaiNull = false;
		brutaPaiModified = true;
	}

	/**
	 * Passing null here is the same as setNullCarbon: both leave the value null and the Null flag
	 * raised.
	 */
	public void setCarbon(String _carbon) {
		carbon = _carbon;
		carbonNull = (carbon == null);
		carbonModified = true;
	}

	/**
	 * Clearing marks the column modified too, so even a row that already held NULL gets CARBON set
	 * to NULL again on update.
	 */
	public void setNullCarbon() {
		carbon = null;
		carbonNull = true;
		carbonModified = true;
	}

	/**
	 * After a successful insert or update the Modified flag is cleared again. A second update with
	 * no new setter calls leaves COD_USU_RESPONSABLE out.
	 */
	public void setCodUsuResponsable(String _codUsuResponsable) {
		codUsuResponsable = _codUsuResponsable;
		codUsuResponsableNull = (codUsuResponsable == null);
		codUsuResponsableModified = true;
	}

	/**
	 * Clearing raises the Modified flag, so the NULL is written even if the column was NULL
	 * already.
	 */
	public void setNullCodUsuResponsable() {
		codUsuResponsable = null;
		codUsuResponsableNull = true;
		codUsuResponsableModified = true;
	}

	/**
	 * If update throws, this column stays marked and is sent again on the next attempt, because
	 * the flags are cleared only after a row has changed.
	 */
	public void setConsideraciones(String _consideraciones) {
		consideraciones = _consideraciones;
		consideracionesNull = (consideraciones == null);
		consideracionesModified = true;
	}

	/**
	 * setNullConsideraciones and setConsideraciones(null) leave the same state.
	 */
	public void setNullConsideraciones() {
		consideraciones = null;
		consideracionesNull = true;
		consideracionesModified = true;
	}

	/**
	 * On a row got from read or search, a setter call like this one is the only way to get
	 * CONTINGENCIAS into the next UPDATE.
	 */
	public void setContingencias(String _contingencias) {
		contingencias = _contingencias;
		contingenciasNull = (contingencias == null);
		contingenciasModified = true;
	}

	/**
	 * Clearing CONTINGENCIAS is held in memory until the next insert or update.
	 */
	public void setNullContingencias() {
		contingencias = null;
		contingenciasNull = true;
		contingenciasModified = true;
	}

	/**
	 * COS_OM_ARR is passed through as text, with no conversion of what it holds.
	 */
	public void setCosOmArr(String _cosOmArr) {
		cosOmArr = _cosOmArr;
		cosOmArrNull = (cosOmArr == null);
		cosOmArrModified = true;
	}

	/**
	 * Clears COS_OM_ARR; bind then uses Types.VARCHAR for the NULL.
	 */
	public void setNullCosOmArr() {
		cosOmArr = null;
		cosOmArrNull = true;
		cosOmArrModified = true;
	}

	/**
	 * Marking is per column. Changing only COS_OM_FIJO produces SET COS_OM_FIJO=?,OPTIMIST_LOCK=?
	 * on update.
	 */
	public void setCosOmFijo(String _cosOmFijo) {
		cosOmFijo = _cosOmFijo;
		cosOmFijoNull = (cosOmFijo == null);
		cosOmFijoModified = true;
	}

	/**
	 * The value and the flag are cleared together, so nothing of the old text is kept.
	 */
	public void setNullCosOmFijo() {
		cosOmFijo = null;
		cosOmFijoNull = true;
		cosOmFijoModified = true;
	}

	/**
	 * COS_OM_VAR is listed after COS_OM_FIJO in modifiedColumns whatever order the setters are
	 * called in, so bind positions follow that fixed order.
	 */
	public void setCosOmVar(String _cosOmVar) {
		cosOmVar = _cosOmVar;
		cosOmVarNull = (cosOmVar == null);
		cosOmVarModified = true;
	}

	/**
	 * The Modified flag is raised even when COS_OM_VAR was already NULL.
	 */
	public void setNullCosOmVar() {
		cosOmVar = null;
		cosOmVarNull = true;
		cosOmVarModified = true;
	}

	/**
	 * The Null flag follows the argument, so setDesObservaciones(null) and
	 * setNullDesObservaciones() write the same NULL.
	 */
	public void setDesObservaciones(String _desObservaciones) {
		desObservaciones = _desObservaciones;
		desObservacionesNull = (desObservaciones == null);
		desObservacionesModified = true;
	}

	/**
	 * Makes DES_OBSERVACIONES NULL on the next insert or update.
	 */
	public void setNullDesObservaciones() {
		desObservaciones = null;
		desObservacionesNull = true;
		desObservacionesModified = true;
	}

	/**
	 * DES_RAMP15_BAJAR is one of four ramp text columns; each of their setters marks only its own
	 * column.
	 */
	public void setDesRamp15Bajar(String _desRamp15Bajar) {
		desRamp15Bajar = _desRamp15Bajar;
		desRamp15BajarNull = (desRamp15Bajar == null);
		desRamp15BajarModified = true;
	}

	/**
	 * Clearing one ramp column does not touch the other three.
	 */
	public void setNullDesRamp15Bajar() {
		desRamp15Bajar = null;
		desRamp15BajarNull = true;
		desRamp15BajarModified = true;
	}

	/**
	 * Changes made to a copy() result stay in the copy, because the two objects keep separate
	 * fields.
	 */
	public void setDesRamp15Subir(String _desRamp15Subir) {
		desRamp15Subir = _desRamp15Subir;
		desRamp15SubirNull = (desRamp15Subir == null);
		desRamp15SubirModified = true;
	}

	/**
	 * DES_RAMP15_SUBIR becomes NULL on the next write.
	 */
	public void setNullDesRamp15Subir() {
		desRamp15Subir = null;
		desRamp15SubirNull = true;
		desRamp15SubirModified = true;
	}

	/**
	 * The text goes to the statement as given, without trimming.
	 */
	public void setDesRampHorBajar(String _desRampHorBajar) {
		desRampHorBajar = _desRampHorBajar;
		desRampHorBajarNull = (desRampHorBajar == null);
		desRampHorBajarModified = true;
	}

	/**
	 * Marks DES_RAMP_HOR_BAJAR for a NULL write.
	 */
	public void setNullDesRampHorBajar() {
		desRampHorBajar = null;
		desRampHorBajarNull = true;
		desRampHorBajarModified = true;
	}

	/**
	 * Setting and then clearing before a write still leaves the column marked, so the last state,
	 * NULL, is what the next update sends.
	 */
	public void setDesRampHorSubir(String _desRampHorSubir) {
		desRampHorSubir = _desRampHorSubir;
		desRampHorSubirNull = (desRampHorSubir == null);
		desRampHorSubirModified = true;
	}

	/**
	 * Marks DES_RAMP_HOR_SUBIR for a NULL write, bound with Types.VARCHAR.
	 */
	public void setNullDesRampHorSubir() {
		desRampHorSubir = null;
		desRampHorSubirNull = true;
		desRampHorSubirModified = true;
	}

	/** The date is set keeping its time. */
	public void setFecHorAplicaExtended(Date _fecHorAplica) {
		// Keeps the caller's Date with its time; modifiedColumns sends it as a new Timestamp of
		// the same milliseconds.
		fecHorAplica = _fecHorAplica;
		fecHorAplicaNull = (fecHorAplica == null);
		fecHorAplicaModified = true;
	}

	/**
	 * Clears FEC_HOR_APLICA, so the next write sends it through setNull with Types.DATE.
	 */
	public void setNullFecHorAplica() {
		fecHorAplica = null;
		fecHorAplicaNull = true;
		fecHorAplicaModified = true;
	}

	/**
	 * FUELOIL text goes in as given, and a null argument raises the Null flag.
	 */
	public void setFueloil(String _fueloil) {
		fueloil = _fueloil;
		fueloilNull = (fueloil == null);
		fueloilModified = true;
	}

	/**
	 * FUELOIL becomes NULL on the next write; the other fuel columns are untouched.
	 */
	public void setNullFueloil() {
		fueloil = null;
		fueloilNull = true;
		fueloilModified = true;
	}

	/**
	 * GAS is bound with setObject as a String, or with setNull and Types.VARCHAR when it is null.
	 */
	public void setGas(String _gas) {
		gas = _gas;
		gasNull = (gas == null);
		gasModified = true;
	}

	/**
	 * Clears GAS in memory and marks it for writing.
	 */
	public void setNullGas() {
		gas = null;
		gasNull = true;
		gasModified = true;
	}

	/**
	 * GASOIL is one of the text fuel columns, separate from the PC_GO double.
	 */
	public void setGasoil(String _gasoil) {
		gasoil = _gasoil;
		gasoilNull = (gasoil == null);
		gasoilModified = true;
	}

	/**
	 * Marks GASOIL for a NULL write on the next insert or update.
	 */
	public void setNullGasoil() {
		gasoil = null;
		gasoilNull = true;
		gasoilModified = true;
	}

	/**
	 * Always clears the Null flag; the id is written as a Long with Types.NUMERIC.
	 */
	public void setIdPafuTiposInforme(long _idPafuTiposInforme) {
		idPafuTiposInforme = _idPafuTiposInforme;
		idPafuTiposInformeNull = false;
		idPafuTiposInformeModified = true;
	}

	/**
	 * Both true and false are values here: false is written as 0, never as NULL.
	 */
	public void setIndDesactualizado(boolean _indDesactualizado) {
		indDesactualizado = _indDesactualizado;
		indDesactualizadoNull = false;
		indDesactualizadoModified = true;
	}

	/**
	 * NETA_MAX_ESTABLE holds text; no number conversion is made in either direction.
	 */
	public void setNetaMaxEstable(String _netaMaxEstable) {
		netaMaxEstable = _netaMaxEstable;
		netaMaxEstableNull = (netaMaxEstable == null);
		netaMaxEstableModified = true;
	}

	/**
	 * Value and flag are cleared together for NETA_MAX_ESTABLE.
	 */
	public void setNullNetaMaxEstable() {
		netaMaxEstable = null;
		netaMaxEstableNull = true;
		netaMaxEstableModified = true;
	}

	/**
	 * A null argument has the same effect as setNullNetaMinEstable.
	 */
	public void setNetaMinEstable(String _netaMinEstable) {
		netaMinEstable = _netaMinEstable;
		netaMinEstableNull = (netaMinEstable == null);
		netaMinEstableModified = true;
	}

	/**
	 * Marks NETA_MIN_ESTABLE for a NULL write.
	 */
	public void setNullNetaMinEstable() {
		netaMinEstable = null;
		netaMinEstableNull = true;
		netaMinEstableModified = true;
	}

	/**
	 * NETA_MIN_PREF is bound as VARCHAR, or as setNull with that type when null.
	 */
	public void setNetaMinPref(String _netaMinPref) {
		netaMinPref = _netaMinPref;
		netaMinPrefNull = (netaMinPref == null);
		netaMinPrefModified = true;
	}

	/**
	 * Clears NETA_MIN_PREF and raises its Modified flag.
	 */
	public void setNullNetaMinPref() {
		netaMinPref = null;
		netaMinPrefNull = true;
		netaMinPrefModified = true;
	}

	/**
	 * NUM_ARR_CAL is text; loadResultSet reads it with getString, so whatever the column holds
	 * comes back as a String.
	 */
	public void setNumArrCal(String _numArrCal) {
		numArrCal = _numArrCal;
		numArrCalNull = (numArrCal == null);
		numArrCalModified = true;
	}

	public void setNullNumArrCal() {
		numArrCal = null;
		numArrCalNull = true;
		numArrCalModified = true;
	}

	/**
	 * NUM_ARR_FRIO is independent of its two siblings; each setter marks only its own column.
	 */
	public void setNumArrFrio(String _numArrFrio) {
		numArrFrio = _numArrFrio;
		numArrFrioNull = (numArrFrio == null);
		numArrFrioModified = true;
	}

	public void setNullNumArrFrio() {
		numArrFrio = null;
		numArrFrioNull = true;
		numArrFrioModified = true;
	}

	/**
	 * NUM_ARR_TEMP is written as VARCHAR when its flag is set.
	 */
	public void setNumArrTemp(String _numArrTemp) {
		numArrTemp = _numArrTemp;
		numArrTempNull = (numArrTemp == null);
		numArrTempModified = true;
	}

	public void setNullNumArrTemp() {
		numArrTemp = null;
		numArrTempNull = true;
		numArrTempModified = true;
	}

	/**
	 * NUM_CAP_AB_MC and its MT and PC siblings are independent columns; each setter marks only its
	 * own.
	 */
	public void setNumCapAbMc(String _numCapAbMc) {
		numCapAbMc = _numCapAbMc;
		numCapAbMcNull = (numCapAbMc == null);
		numCapAbMcModified = true;
	}

	public void setNullNumCapAbMc() {
		numCapAbMc = null;
		numCapAbMcNull = true;
		numCapAbMcModified = true;
	}

	/**
	 * A null argument makes NUM_CAP_AB_MT NULL on the next write.
	 */
	public void setNumCapAbMt(String _numCapAbMt) {
		numCapAbMt = _numCapAbMt;
		numCapAbMtNull = (numCapAbMt == null);
		numCapAbMtModified = true;
	}

	public void setNullNumCapAbMt() {
		numCapAbMt = null;
		numCapAbMtNull = true;
		numCapAbMtModified = true;
	}

	/**
	 * NUM_CAP_AB_PC is the last of the three NUM_CAP_AB columns in bind order.
	 */
	public void setNumCapAbPc(String _numCapAbPc) {
		numCapAbPc = _numCapAbPc;
		numCapAbPcNull = (numCapAbPc == null);
		numCapAbPcModified = true;
	}

	public void setNullNumCapAbPc() {
		numCapAbPc = null;
		numCapAbPcNull = true;
		numCapAbPcModified = true;
	}

	/**
	 * The NUM_EA1 setters start here. Each column has a setter that takes any String, with null
	 * meaning NULL, and a setNull that clears it. modifiedColumns lists them in AC, AF, AT order,
	 * with ENE, ENE_MT, POT and POT_MT inside each.
	 */
	public void setNumEa1acEne(String _numEa1acEne) {
		numEa1acEne = _numEa1acEne;
		numEa1acEneNull = (numEa1acEne == null);
		numEa1acEneModified = true;
	}

	/**
	 * Same state as setNumEa1acEne(null): value null, Null flag raised, column marked.
	 */
	public void setNullNumEa1acEne() {
		numEa1acEne = null;
		numEa1acEneNull = true;
		numEa1acEneModified = true;
	}

	public void setNumEa1acEneMt(String _numEa1acEneMt) {
		numEa1acEneMt = _numEa1acEneMt;
		numEa1acEneMtNull = (numEa1acEneMt == null);
		numEa1acEneMtModified = true;
	}

	public void setNullNumEa1acEneMt() {
		numEa1acEneMt = null;
		numEa1acEneMtNull = true;
		numEa1acEneMtModified = true;
	}

	public void setNumEa1acPot(String _numEa1acPot) {
		numEa1acPot = _numEa1acPot;
		numEa1acPotNull = (numEa1acPot == null);
		numEa1acPotModified = true;
	}

	public void setNullNumEa1acPot() {
		numEa1acPot = null;
		numEa1acPotNull = true;
		numEa1acPotModified = true;
	}

	public void setNumEa1acPotMt(String _numEa1acPotMt) {
		numEa1acPotMt = _numEa1acPotMt;
		numEa1acPotMtNull = (numEa1acPotMt == null);
		numEa1acPotMtModified = true;
	}

	public void setNullNumEa1acPotMt() {
		numEa1acPotMt = null;
		numEa1acPotMtNull = true;
		numEa1acPotMtModified = true;
	}

	/**
	 * The NUM_EA1AF columns follow the NUM_EA1AC ones in the UPDATE column list, whatever order
	 * the setters ran in.
	 */
	public void setNumEa1afEne(String _numEa1afEne) {
		numEa1afEne = _numEa1afEne;
		numEa1afEneNull = (numEa1afEne == null);
		numEa1afEneModified = true;
	}

	public void setNullNumEa1afEne() {
		numEa1afEne = null;
		numEa1afEneNull = true;
		numEa1afEneModified = true;
	}

	public void setNumEa1afEneMt(String _numEa1afEneMt) {
		numEa1afEneMt = _numEa1afEneMt;
		numEa1afEneMtNull = (numEa1afEneMt == null);
		numEa1afEneMtModified = true;
	}

	public void setNullNumEa1afEneMt() {
		numEa1afEneMt = null;
		numEa1afEneMtNull = true;
		numEa1afEneMtModified = true;
	}

	public void setNumEa1afPot(String _numEa1afPot) {
		numEa1afPot = _numEa1afPot;
		numEa1afPotNull = (numEa1afPot == null);
		numEa1afPotModified = true;
	}

	public void setNullNumEa1afPot() {
		numEa1afPot = null;
		numEa1afPotNull = true;
		numEa1afPotModified = true;
	}

	public void setNumEa1afPotMt(String _numEa1afPotMt) {
		numEa1afPotMt = _numEa1afPotMt;
		numEa1afPotMtNull = (numEa1afPotMt == null);
		numEa1afPotMtModified = true;
	}

	public void setNullNumEa1afPotMt() {
		numEa1afPotMt = null;
		numEa1afPotMtNull = true;
		numEa1afPotMtModified = true;
	}

	/**
	 * NUM_EA1AT closes the first index; all four columns are VARCHAR like the rest.
	 */
	public void setNumEa1atEne(String _numEa1atEne) {
		numEa1atEne = _numEa1atEne;
		numEa1atEneNull = (numEa1atEne == null);
		numEa1atEneModified = true;
	}

	public void setNullNumEa1atEne() {
		numEa1atEne = null;
		numEa1atEneNull = true;
		numEa1atEneModified = true;
	}

	public void setNumEa1atEneMt(String _numEa1atEneMt) {
		numEa1atEneMt = _numEa1atEneMt;
		numEa1atEneMtNull = (numEa1atEneMt == null);
		numEa1atEneMtModified = true;
	}

	public void setNullNumEa1atEneMt() {
		numEa1atEneMt = null;
		numEa1atEneMtNull = true;
		numEa1atEneMtModified = true;
	}

	public void setNumEa1atPot(String _numEa1atPot) {
		numEa1atPot = _numEa1atPot;
		numEa1atPotNull = (numEa1atPot == null);
		numEa1atPotModified = true;
	}

	public void setNullNumEa1atPot() {
		numEa1atPot = null;
		numEa1atPotNull = true;
		numEa1atPotModified = true;
	}

	public void setNumEa1atPotMt(String _numEa1atPotMt) {
		numEa1atPotMt = _numEa1atPotMt;
		numEa1atPotMtNull = (numEa1atPotMt == null);
		numEa1atPotMtModified = true;
	}

	public void setNullNumEa1atPotMt() {
		numEa1atPotMt = null;
		numEa1atPotMtNull = true;
		numEa1atPotMtModified = true;
	}

	/**
	 * The NUM_EA2 block repeats the NUM_EA1 shape column for column, and each pair acts only on
	 * its own field and flags.
	 */
	public void setNumEa2acEne(String _numEa2acEne) {
		numEa2acEne = _numEa2acEne;
		numEa2acEneNull = (numEa2acEne == null);
		numEa2acEneModified = true;
	}

	public void setNullNumEa2acEne() {
		numEa2acEne = null;
		numEa2acEneNull = true;
		numEa2acEneModified = true;
	}

	public void setNumEa2acEneMt(String _numEa2acEneMt) {
		numEa2acEneMt = _numEa2acEneMt;
		numEa2acEneMtNull = (numEa2acEneMt == null);
		numEa2acEneMtModified = true;
	}

	public void setNullNumEa2acEneMt() {
		numEa2acEneMt = null;
		numEa2acEneMtNull = true;
		numEa2acEneMtModified = true;
	}

	public void setNumEa2acPot(String _numEa2acPot) {
		numEa2acPot = _numEa2acPot;
		numEa2acPotNull = (numEa2acPot == null);
		numEa2acPotModified = true;
	}

	public void setNullNumEa2acPot() {
		numEa2acPot = null;
		numEa2acPotNull = true;
		numEa2acPotModified = true;
	}

	public void setNumEa2acPotMt(String _numEa2acPotMt) {
		numEa2acPotMt = _numEa2acPotMt;
		numEa2acPotMtNull = (numEa2acPotMt == null);
		numEa2acPotMtModified = true;
	}

	public void setNullNumEa2acPotMt() {
		numEa2acPotMt = null;
		numEa2acPotMtNull = true;
		numEa2acPotMtModified = true;
	}

	/**
	 * NUM_EA2AF columns: ENE, ENE_MT, POT and POT_MT, each a separate text field.
	 */
	public void setNumEa2afEne(String _numEa2afEne) {
		numEa2afEne = _numEa2afEne;
		numEa2afEneNull = (numEa2afEne == null);
		numEa2afEneModified = true;
	}

	public void setNullNumEa2afEne() {
		numEa2afEne = null;
		numEa2afEneNull = true;
		numEa2afEneModified = true;
	}

	public void setNumEa2afEneMt(String _numEa2afEneMt) {
		numEa2afEneMt = _numEa2afEneMt;
		numEa2afEneMtNull = (numEa2afEneMt == null);
		numEa2afEneMtModified = true;
	}

	public void setNullNumEa2afEneMt() {
		numEa2afEneMt = null;
		numEa2afEneMtNull = true;
		numEa2afEneMtModified = true;
	}

	public void setNumEa2afPot(String _numEa2afPot) {
		numEa2afPot = _numEa2afPot;
		numEa2afPotNull = (numEa2afPot == null);
		numEa2afPotModified = true;
	}

	public void setNullNumEa2afPot() {
		numEa2afPot = null;
		numEa2afPotNull = true;
		numEa2afPotModified = true;
	}

	public void setNumEa2afPotMt(String _numEa2afPotMt) {
		numEa2afPotMt = _numEa2afPotMt;
		numEa2afPotMtNull = (numEa2afPotMt == null);
		numEa2afPotMtModified = true;
	}

	public void setNullNumEa2afPotMt() {
		numEa2afPotMt = null;
		numEa2afPotMtNull = true;
		numEa2afPotMtModified = true;
	}

	/**
	 * NUM_EA2AT columns, last of the second index.
	 */
	public void setNumEa2atEne(String _numEa2atEne) {
		numEa2atEne = _numEa2atEne;
		numEa2atEneNull = (numEa2atEne == null);
		numEa2atEneModified = true;
	}

	public void setNullNumEa2atEne() {
		numEa2atEne = null;
		numEa2atEneNull = true;
		numEa2atEneModified = true;
	}

	public void setNumEa2atEneMt(String _numEa2atEneMt) {
		numEa2atEneMt = _numEa2atEneMt;
		numEa2atEneMtNull = (numEa2atEneMt == null);
		numEa2atEneMtModified = true;
	}

	public void setNullNumEa2atEneMt() {
		numEa2atEneMt = null;
		numEa2atEneMtNull = true;
		numEa2atEneMtModified = true;
	}

	public void setNumEa2atPot(String _numEa2atPot) {
		numEa2atPot = _numEa2atPot;
		numEa2atPotNull = (numEa2atPot == null);
		numEa2atPotModified = true;
	}

	public void setNullNumEa2atPot() {
		numEa2atPot = null;
		numEa2atPotNull = true;
		numEa2atPotModified = true;
	}

	public void setNumEa2atPotMt(String _numEa2atPotMt) {
		numEa2atPotMt = _numEa2atPotMt;
		numEa2atPotMtNull = (numEa2atPotMt == null);
		numEa2atPotMtModified = true;
	}

	public void setNullNumEa2atPotMt() {
		numEa2atPotMt = null;
		numEa2atPotMtNull = true;
		numEa2atPotMtModified = true;
	}

	/**
	 * NUM_EA3 columns: twelve text fields with the same set and setNull pairs.
	 */
	public void setNumEa3acEne(String _numEa3acEne) {
		numEa3acEne = _numEa3acEne;
		numEa3acEneNull = (numEa3acEne == null);
		numEa3acEneModified = true;
	}

	public void setNullNumEa3acEne() {
		numEa3acEne = null;
		numEa3acEneNull = true;
		numEa3acEneModified = true;
	}

	public void setNumEa3acEneMt(String _numEa3acEneMt) {
		numEa3acEneMt = _numEa3acEneMt;
		numEa3acEneMtNull = (numEa3acEneMt == null);
		numEa3acEneMtModified = true;
	}

	public void setNullNumEa3acEneMt() {
		numEa3acEneMt = null;
		numEa3acEneMtNull = true;
		numEa3acEneMtModified = true;
	}

	public void setNumEa3acPot(String _numEa3acPot) {
		numEa3acPot = _numEa3acPot;
		numEa3acPotNull = (numEa3acPot == null);
		numEa3acPotModified = true;
	}

	public void setNullNumEa3acPot() {
		numEa3acPot = null;
		numEa3acPotNull = true;
		numEa3acPotModified = true;
	}

	public void setNumEa3acPotMt(String _numEa3acPotMt) {
		numEa3acPotMt = _numEa3acPotMt;
		numEa3acPotMtNull = (numEa3acPotMt == null);
		numEa3acPotMtModified = true;
	}

	public void setNullNumEa3acPotMt() {
		numEa3acPotMt = null;
		numEa3acPotMtNull = true;
		numEa3acPotMtModified = true;
	}

	/**
	 * NUM_EA3AF columns; marking one does not mark its neighbours.
	 */
	public void setNumEa3afEne(String _numEa3afEne) {
		numEa3afEne = _numEa3afEne;
		numEa3afEneNull = (numEa3afEne == null);
		numEa3afEneModified = true;
	}

	public void setNullNumEa3afEne() {
		numEa3afEne = null;
		numEa3afEneNull = true;
		numEa3afEneModified = true;
	}

	public void setNumEa3afEneMt(String _numEa3afEneMt) {
		numEa3afEneMt = _numEa3afEneMt;
		numEa3afEneMtNull = (numEa3afEneMt == null);
		numEa3afEneMtModified = true;
	}

	public void setNullNumEa3afEneMt() {
		numEa3afEneMt = null;
		numEa3afEneMtNull = true;
		numEa3afEneMtModified = true;
	}

	public void setNumEa3afPot(String _numEa3afPot) {
		numEa3afPot = _numEa3afPot;
		numEa3afPotNull = (numEa3afPot == null);
		numEa3afPotModified = true;
	}

	public void setNullNumEa3afPot() {
		numEa3afPot = null;
		numEa3afPotNull = true;
		numEa3afPotModified = true;
	}

	public void setNumEa3afPotMt(String _numEa3afPotMt) {
		numEa3afPotMt = _numEa3afPotMt;
		numEa3afPotMtNull = (numEa3afPotMt == null);
		numEa3afPotMtModified = true;
	}

	public void setNullNumEa3afPotMt() {
		numEa3afPotMt = null;
		numEa3afPotMtNull = true;
		numEa3afPotMtModified = true;
	}

	/**
	 * NUM_EA3AT columns, bound as VARCHAR like all NUM_EA fields.
	 */
	public void setNumEa3atEne(String _numEa3atEne) {
		numEa3atEne = _numEa3atEne;
		numEa3atEneNull = (numEa3atEne == null);
		numEa3atEneModified = true;
	}

	public void setNullNumEa3atEne() {
		numEa3atEne = null;
		numEa3atEneNull = true;
		numEa3atEneModified = true;
	}

	public void setNumEa3atEneMt(String _numEa3atEneMt) {
		numEa3atEneMt = _numEa3atEneMt;
		numEa3atEneMtNull = (numEa3atEneMt == null);
		numEa3atEneMtModified = true;
	}

	public void setNullNumEa3atEneMt() {
		numEa3atEneMt = null;
		numEa3atEneMtNull = true;
		numEa3atEneMtModified = true;
	}

	public void setNumEa3atPot(String _numEa3atPot) {
		numEa3atPot = _numEa3atPot;
		numEa3atPotNull = (numEa3atPot == null);
		numEa3atPotModified = true;
	}

	public void setNullNumEa3atPot() {
		numEa3atPot = null;
		numEa3atPotNull = true;
		numEa3atPotModified = true;
	}

	public void setNumEa3atPotMt(String _numEa3atPotMt) {
		numEa3atPotMt = _numEa3atPotMt;
		numEa3atPotMtNull = (numEa3atPotMt == null);
		numEa3atPotMtModified = true;
	}

	public void setNullNumEa3atPotMt() {
		numEa3atPotMt = null;
		numEa3atPotMtNull = true;
		numEa3atPotMtModified = true;
	}

	/**
	 * NUM_EA4 columns. Setting one of them and then calling update writes just that column plus
	 * the new lock version.
	 */
	public void setNumEa4acEne(String _numEa4acEne) {
		numEa4acEne = _numEa4acEne;
		numEa4acEneNull = (numEa4acEne == null);
		numEa4acEneModified = true;
	}

	public void setNullNumEa4acEne() {
		numEa4acEne = null;
		numEa4acEneNull = true;
		numEa4acEneModified = true;
	}

	public void setNumEa4acEneMt(String _numEa4acEneMt) {
		numEa4acEneMt = _numEa4acEneMt;
		numEa4acEneMtNull = (numEa4acEneMt == null);
		numEa4acEneMtModified = true;
	}

	public void setNullNumEa4acEneMt() {
		numEa4acEneMt = null;
		numEa4acEneMtNull = true;
		numEa4acEneMtModified = true;
	}

	public void setNumEa4acPot(String _numEa4acPot) {
		numEa4acPot = _numEa4acPot;
		numEa4acPotNull = (numEa4acPot == null);
		numEa4acPotModified = true;
	}

	public void setNullNumEa4acPot() {
		numEa4acPot = null;
		numEa4acPotNull = true;
		numEa4acPotModified = true;
	}

	public void setNumEa4acPotMt(String _numEa4acPotMt) {
		numEa4acPotMt = _numEa4acPotMt;
		numEa4acPotMtNull = (numEa4acPotMt == null);
		numEa4acPotMtModified = true;
	}

	public void setNullNumEa4acPotMt() {
		numEa4acPotMt = null;
		numEa4acPotMtNull = true;
		numEa4acPotMtModified = true;
	}

	/**
	 * NUM_EA4AF columns, in the same order in modifiedColumns, copy and loadResultSet.
	 */
	public void setNumEa4afEne(String _numEa4afEne) {
		numEa4afEne = _numEa4afEne;
		numEa4afEneNull = (numEa4afEne == null);
		numEa4afEneModified = true;
	}

	public void setNullNumEa4afEne() {
		numEa4afEne = null;
		numEa4afEneNull = true;
		numEa4afEneModified = true;
	}

	public void setNumEa4afEneMt(String _numEa4afEneMt) {
		numEa4afEneMt = _numEa4afEneMt;
		numEa4afEneMtNull = (numEa4afEneMt == null);
		numEa4afEneMtModified = true;
	}

	public void setNullNumEa4afEneMt() {
		numEa4afEneMt = null;
		numEa4afEneMtNull = true;
		numEa4afEneMtModified = true;
	}

	public void setNumEa4afPot(String _numEa4afPot) {
		numEa4afPot = _numEa4afPot;
		numEa4afPotNull = (numEa4afPot == null);
		numEa4afPotModified = true;
	}

	public void setNullNumEa4afPot() {
		numEa4afPot = null;
		numEa4afPotNull = true;
		numEa4afPotModified = true;
	}

	public void setNumEa4afPotMt(String _numEa4afPotMt) {
		numEa4afPotMt = _numEa4afPotMt;
		numEa4afPotMtNull = (numEa4afPotMt == null);
		numEa4afPotMtModified = true;
	}

	public void setNullNumEa4afPotMt() {
		numEa4afPotMt = null;
		numEa4afPotMtNull = true;
		numEa4afPotMtModified = true;
	}

	/**
	 * NUM_EA4AT columns close the fourth index.
	 */
	public void setNumEa4atEne(String _numEa4atEne) {
		numEa4atEne = _numEa4atEne;
		numEa4atEneNull = (numEa4atEne == null);
		numEa4atEneModified = true;
	}

	public void setNullNumEa4atEne() {
		numEa4atEne = null;
		numEa4atEneNull = true;
		numEa4atEneModified = true;
	}

	public void setNumEa4atEneMt(String _numEa4atEneMt) {
		numEa4atEneMt = _numEa4atEneMt;
		numEa4atEneMtNull = (numEa4atEneMt == null);
		numEa4atEneMtModified = true;
	}

	public void setNullNumEa4atEneMt() {
		numEa4atEneMt = null;
		numEa4atEneMtNull = true;
		numEa4atEneMtModified = true;
	}

	public void setNumEa4atPot(String _numEa4atPot) {
		numEa4atPot = _numEa4atPot;
		numEa4atPotNull = (numEa4atPot == null);
		numEa4atPotModified = true;
	}

	public void setNullNumEa4atPot() {
		numEa4atPot = null;
		numEa4atPotNull = true;
		numEa4atPotModified = true;
	}

	public void setNumEa4atPotMt(String _numEa4atPotMt) {
		numEa4atPotMt = _numEa4atPotMt;
		numEa4atPotMtNull = (numEa4atPotMt == null);
		numEa4atPotMtModified = true;
	}

	public void setNullNumEa4atPotMt() {
		numEa4atPotMt = null;
		numEa4atPotMtNull = true;
		numEa4atPotMtModified = true;
	}

	/**
	 * NUM_EA5 columns. Values loaded from the row stay unmarked until one of these setters runs.
	 */
	public void setNumEa5acEne(String _numEa5acEne) {
		numEa5acEne = _numEa5acEne;
		numEa5acEneNull = (numEa5acEne == null);
		numEa5acEneModified = true;
	}

	public void setNullNumEa5acEne() {
		numEa5acEne = null;
		numEa5acEneNull = true;
		numEa5acEneModified = true;
	}

	public void setNumEa5acEneMt(String _numEa5acEneMt) {
		numEa5acEneMt = _numEa5acEneMt;
		numEa5acEneMtNull = (numEa5acEneMt == null);
		numEa5acEneMtModified = true;
	}

	public void setNullNumEa5acEneMt() {
		numEa5acEneMt = null;
		numEa5acEneMtNull = true;
		numEa5acEneMtModified = true;
	}

	public void setNumEa5acPot(String _numEa5acPot) {
		numEa5acPot = _numEa5acPot;
		numEa5acPotNull = (numEa5acPot == null);
		numEa5acPotModified = true;
	}

	public void setNullNumEa5acPot() {
		numEa5acPot = null;
		numEa5acPotNull = true;
		numEa5acPotModified = true;
	}

	public void setNumEa5acPotMt(String _numEa5acPotMt) {
		numEa5acPotMt = _numEa5acPotMt;
		numEa5acPotMtNull = (numEa5acPotMt == null);
		numEa5acPotMtModified = true;
	}

	public void setNullNumEa5acPotMt() {
		numEa5acPotMt = null;
		numEa5acPotMtNull = true;
		numEa5acPotMtModified = true;
	}

	/**
	 * NUM_EA5AF columns; null arguments raise the Null flag.
	 */
	public void setNumEa5afEne(String _numEa5afEne) {
		numEa5afEne = _numEa5afEne;
		numEa5afEneNull = (numEa5afEne == null);
		numEa5afEneModified = true;
	}

	public void setNullNumEa5afEne() {
		numEa5afEne = null;
		numEa5afEneNull = true;
		numEa5afEneModified = true;
	}

	public void setNumEa5afEneMt(String _numEa5afEneMt) {
		numEa5afEneMt = _numEa5afEneMt;
		numEa5afEneMtNull = (numEa5afEneMt == null);
		numEa5afEneMtModified = true;
	}

	public void setNullNumEa5afEneMt() {
		numEa5afEneMt = null;
		numEa5afEneMtNull = true;
		numEa5afEneMtModified = true;
	}

	public void setNumEa5afPot(String _numEa5afPot) {
		numEa5afPot = _numEa5afPot;
		numEa5afPotNull = (numEa5afPot == null);
		numEa5afPotModified = true;
	}

	public void setNullNumEa5afPot() {
		numEa5afPot = null;
		numEa5afPotNull = true;
		numEa5afPotModified = true;
	}

	public void setNumEa5afPotMt(String _numEa5afPotMt) {
		numEa5afPotMt = _numEa5afPotMt;
		numEa5afPotMtNull = (numEa5afPotMt == null);
		numEa5afPotMtModified = true;
	}

	public void setNullNumEa5afPotMt() {
		numEa5afPotMt = null;
		numEa5afPotMtNull = true;
		numEa5afPotMtModified = true;
	}

	/**
	 * NUM_EA5AT columns, text like the rest.
	 */
	public void setNumEa5atEne(String _numEa5atEne) {
		numEa5atEne = _numEa5atEne;
		numEa5atEneNull = (numEa5atEne == null);
		numEa5atEneModified = true;
	}

	public void setNullNumEa5atEne() {
		numEa5atEne = null;
		numEa5atEneNull = true;
		numEa5atEneModified = true;
	}

	public void setNumEa5atEneMt(String _numEa5atEneMt) {
		numEa5atEneMt = _numEa5atEneMt;
		numEa5atEneMtNull = (numEa5atEneMt == null);
		numEa5atEneMtModified = true;
	}

	public void setNullNumEa5atEneMt() {
		numEa5atEneMt = null;
		numEa5atEneMtNull = true;
		numEa5atEneMtModified = true;
	}

	public void setNumEa5atPot(String _numEa5atPot) {
		numEa5atPot = _numEa5atPot;
		numEa5atPotNull = (numEa5atPot == null);
		numEa5atPotModified = true;
	}

	public void setNullNumEa5atPot() {
		numEa5atPot = null;
		numEa5atPotNull = true;
		numEa5atPotModified = true;
	}

	public void setNumEa5atPotMt(String _numEa5atPotMt) {
		numEa5atPotMt = _numEa5atPotMt;
		numEa5atPotMtNull = (numEa5atPotMt == null);
		numEa5atPotMtModified = true;
	}

	public void setNullNumEa5atPotMt() {
		numEa5atPotMt = null;
		numEa5atPotMtNull = true;
		numEa5atPotMtModified = true;
	}

	/**
	 * NUM_EA6 columns, the last NUM_EA index, still stored as Strings.
	 */
	public void setNumEa6acEne(String _numEa6acEne) {
		numEa6acEne = _numEa6acEne;
		numEa6acEneNull = (numEa6acEne == null);
		numEa6acEneModified = true;
	}

	public void setNullNumEa6acEne() {
		numEa6acEne = null;
		numEa6acEneNull = true;
		numEa6acEneModified = true;
	}

	public void setNumEa6acEneMt(String _numEa6acEneMt) {
		numEa6acEneMt = _numEa6acEneMt;
		numEa6acEneMtNull = (numEa6acEneMt == null);
		numEa6acEneMtModified = true;
	}

	public void setNullNumEa6acEneMt() {
		numEa6acEneMt = null;
		numEa6acEneMtNull = true;
		numEa6acEneMtModified = true;
	}

	public void setNumEa6acPot(String _numEa6acPot) {
		numEa6acPot = _numEa6acPot;
		numEa6acPotNull = (numEa6acPot == null);
		numEa6acPotModified = true;
	}

	public void setNullNumEa6acPot() {
		numEa6acPot = null;
		numEa6acPotNull = true;
		numEa6acPotModified = true;
	}

	public void setNumEa6acPotMt(String _numEa6acPotMt) {
		numEa6acPotMt = _numEa6acPotMt;
		numEa6acPotMtNull = (numEa6acPotMt == null);
		numEa6acPotMtModified = true;
	}

	public void setNullNumEa6acPotMt() {
		numEa6acPotMt = null;
		numEa6acPotMtNull = true;
		numEa6acPotMtModified = true;
	}

	/**
	 * NUM_EA6AF columns, each with a set and setNull pair.
	 */
	public void setNumEa6afEne(String _numEa6afEne) {
		numEa6afEne = _numEa6afEne;
		numEa6afEneNull = (numEa6afEne == null);
		numEa6afEneModified = true;
	}

	public void setNullNumEa6afEne() {
		numEa6afEne = null;
		numEa6afEneNull = true;
		numEa6afEneModified = true;
	}

	public void setNumEa6afEneMt(String _numEa6afEneMt) {
		numEa6afEneMt = _numEa6afEneMt;
		numEa6afEneMtNull = (numEa6afEneMt == null);
		numEa6afEneMtModified = true;
	}

	public void setNullNumEa6afEneMt() {
		numEa6afEneMt = null;
		numEa6afEneMtNull = true;
		numEa6afEneMtModified = true;
	}

	public void setNumEa6afPot(String _numEa6afPot) {
		numEa6afPot = _numEa6afPot;
		numEa6afPotNull = (numEa6afPot == null);
		numEa6afPotModified = true;
	}

	public void setNullNumEa6afPot() {
		numEa6afPot = null;
		numEa6afPotNull = true;
		numEa6afPotModified = true;
	}

	public void setNumEa6afPotMt(String _numEa6afPotMt) {
		numEa6afPotMt = _numEa6afPotMt;
		numEa6afPotMtNull = (numEa6afPotMt == null);
		numEa6afPotMtModified = true;
	}

	public void setNullNumEa6afPotMt() {
		numEa6afPotMt = null;
		numEa6afPotMtNull = true;
		numEa6afPotMtModified = true;
	}

	/**
	 * NUM_EA6AT columns end the NUM_EA group; NUM_EB follows in bind order.
	 */
	public void setNumEa6atEne(String _numEa6atEne) {
		numEa6atEne = _numEa6atEne;
		numEa6atEneNull = (numEa6atEne == null);
		numEa6atEneModified = true;
	}

	public void setNullNumEa6atEne() {
		numEa6atEne = null;
		numEa6atEneNull = true;
		numEa6atEneModified = true;
	}

	public void setNumEa6atEneMt(String _numEa6atEneMt) {
		numEa6atEneMt = _numEa6atEneMt;
		numEa6atEneMtNull = (numEa6atEneMt == null);
		numEa6atEneMtModified = true;
	}

	public void setNullNumEa6atEneMt() {
		numEa6atEneMt = null;
		numEa6atEneMtNull = true;
		numEa6atEneMtModified = true;
	}

	public void setNumEa6atPot(String _numEa6atPot) {
		numEa6atPot = _numEa6atPot;
		numEa6atPotNull = (numEa6atPot == null);
		numEa6atPotModified = true;
	}

	public void setNullNumEa6atPot() {
		numEa6atPot = null;
		numEa6atPotNull = true;
		numEa6atPotModified = true;
	}

	public void setNumEa6atPotMt(String _numEa6atPotMt) {
		numEa6atPotMt = _numEa6atPotMt;
		numEa6atPotMtNull = (numEa6atPotMt == null);
		numEa6atPotMtModified = true;
	}

	public void setNullNumEa6atPotMt() {
		numEa6atPotMt = null;
		numEa6atPotMtNull = true;
		numEa6atPotMtModified = true;
	}

	/**
	 * NUM_EB1 columns: ENE, ENE_MT, POT and POT_MT, each a String bound as VARCHAR.
	 */
	public void setNumEb1Ene(String _numEb1Ene) {
		numEb1Ene = _numEb1Ene;
		numEb1EneNull = (numEb1Ene == null);
		numEb1EneModified = true;
	}

	/**
	 * Clears NUM_EB1_ENE; the other three NUM_EB1 columns are untouched.
	 */
	public void setNullNumEb1Ene() {
		numEb1Ene = null;
		numEb1EneNull = true;
		numEb1EneModified = true;
	}

	public void setNumEb1EneMt(String _numEb1EneMt) {
		numEb1EneMt = _numEb1EneMt;
		numEb1EneMtNull = (numEb1EneMt == null);
		numEb1EneMtModified = true;
	}

	public void setNullNumEb1EneMt() {
		numEb1EneMt = null;
		numEb1EneMtNull = true;
		numEb1EneMtModified = true;
	}

	public void setNumEb1Pot(String _numEb1Pot) {
		numEb1Pot = _numEb1Pot;
		numEb1PotNull = (numEb1Pot == null);
		numEb1PotModified = true;
	}

	public void setNullNumEb1Pot() {
		numEb1Pot = null;
		numEb1PotNull = true;
		numEb1PotModified = true;
	}

	public void setNumEb1PotMt(String _numEb1PotMt) {
		numEb1PotMt = _numEb1PotMt;
		numEb1PotMtNull = (numEb1PotMt == null);
		numEb1PotMtModified = true;
	}

	public void setNullNumEb1PotMt() {
		numEb1PotMt = null;
		numEb1PotMtNull = true;
		numEb1PotMtModified = true;
	}

	/**
	 * NUM_EB2 columns, with the same four-field shape as NUM_EB1.
	 */
	public void setNumEb2Ene(String _numEb2Ene) {
		numEb2Ene = _numEb2Ene;
		numEb2EneNull = (numEb2Ene == null);
		numEb2EneModified = true;
	}

	public void setNullNumEb2Ene() {
		numEb2Ene = null;
		numEb2EneNull = true;
		numEb2EneModified = true;
	}

	public void setNumEb2EneMt(String _numEb2EneMt) {
		numEb2EneMt = _numEb2EneMt;
		numEb2EneMtNull = (numEb2EneMt == null);
		numEb2EneMtModified = true;
	}

	public void setNullNumEb2EneMt() {
		numEb2EneMt = null;
		numEb2EneMtNull = true;
		numEb2EneMtModified = true;
	}

	public void setNumEb2Pot(String _numEb2Pot) {
		numEb2Pot = _numEb2Pot;
		numEb2PotNull = (numEb2Pot == null);
		numEb2PotModified = true;
	}

	public void setNullNumEb2Pot() {
		numEb2Pot = null;
		numEb2PotNull = true;
		numEb2PotModified = true;
	}

	public void setNumEb2PotMt(String _numEb2PotMt) {
		numEb2PotMt = _numEb2PotMt;
		numEb2PotMtNull = (numEb2PotMt == null);
		numEb2PotMtModified = true;
	}

	public void setNullNumEb2PotMt() {
		numEb2PotMt = null;
		numEb2PotMtNull = true;
		numEb2PotMtModified = true;
	}

	/**
	 * NUM_EB3 columns. A null argument to any of these setters is the same as the setNull that
	 * follows it.
	 */
	public void setNumEb3Ene(String _numEb3Ene) {
		numEb3Ene = _numEb3Ene;
		numEb3EneNull = (numEb3Ene == null);
		numEb3EneModified = true;
	}

	public void setNullNumEb3Ene() {
		numEb3Ene = null;
		numEb3EneNull = true;
		numEb3EneModified = true;
	}

	public void setNumEb3EneMt(String _numEb3EneMt) {
		numEb3EneMt = _numEb3EneMt;
		numEb3EneMtNull = (numEb3EneMt == null);
		numEb3EneMtModified = true;
	}

	public void setNullNumEb3EneMt() {
		numEb3EneMt = null;
		numEb3EneMtNull = true;
		numEb3EneMtModified = true;
	}

	public void setNumEb3Pot(String _numEb3Pot) {
		numEb3Pot = _numEb3Pot;
		numEb3PotNull = (numEb3Pot == null);
		numEb3PotModified = true;
	}

	public void setNullNumEb3Pot() {
		numEb3Pot = null;
		numEb3PotNull = true;
		numEb3PotModified = true;
	}

	public void setNumEb3PotMt(String _numEb3PotMt) {
		numEb3PotMt = _numEb3PotMt;
		numEb3PotMtNull = (numEb3PotMt == null);
		numEb3PotMtModified = true;
	}

	public void setNullNumEb3PotMt() {
		numEb3PotMt = null;
		numEb3PotMtNull = true;
		numEb3PotMtModified = true;
	}

	/**
	 * NUM_EB4 columns, the last of the NUM_EB groups.
	 */
	public void setNumEb4Ene(String _numEb4Ene) {
		numEb4Ene = _numEb4Ene;
		numEb4EneNull = (numEb4Ene == null);
		numEb4EneModified = true;
	}

	public void setNullNumEb4Ene() {
		numEb4Ene = null;
		numEb4EneNull = true;
		numEb4EneModified = true;
	}

	public void setNumEb4EneMt(String _numEb4EneMt) {
		numEb4EneMt = _numEb4EneMt;
		numEb4EneMtNull = (numEb4EneMt == null);
		numEb4EneMtModified = true;
	}

	public void setNullNumEb4EneMt() {
		numEb4EneMt = null;
		numEb4EneMtNull = true;
		numEb4EneMtModified = true;
	}

	public void setNumEb4Pot(String _numEb4Pot) {
		numEb4Pot = _numEb4Pot;
		numEb4PotNull = (numEb4Pot == null);
		numEb4PotModified = true;
	}

	public void setNullNumEb4Pot() {
		numEb4Pot = null;
		numEb4PotNull = true;
		numEb4PotModified = true;
	}

	public void setNumEb4PotMt(String _numEb4PotMt) {
		numEb4PotMt = _numEb4PotMt;
		numEb4PotMtNull = (numEb4PotMt == null);
		numEb4PotMtModified = true;
	}

	public void setNullNumEb4PotMt() {
		numEb4PotMt = null;
		numEb4PotMtNull = true;
		numEb4PotMtModified = true;
	}

	/**
	 * NUM_PRO_RE_MC, MT and PC are text columns; each pair marks only its own column.
	 */
	public void setNumProReMc(String _numProReMc) {
		numProReMc = _numProReMc;
		numProReMcNull = (numProReMc == null);
		numProReMcModified = true;
	}

	public void setNullNumProReMc() {
		numProReMc = null;
		numProReMcNull = true;
		numProReMcModified = true;
	}

	public void setNumProReMt(String _numProReMt) {
		numProReMt = _numProReMt;
		numProReMtNull = (numProReMt == null);
		numProReMtModified = true;
	}

	public void setNullNumProReMt() {
		numProReMt = null;
		numProReMtNull = true;
		numProReMtModified = true;
	}

	public void setNumProRePc(String _numProRePc) {
		numProRePc = _numProRePc;
		numProRePcNull = (numProRePc == null);
		numProRePcModified = true;
	}

	public void setNullNumProRePc() {
		numProRePc = null;
		numProRePcNull = true;
		numProRePcModified = true;
	}

	/**
	 * The nine NUM_TA columns combine CCAL, CEMB and CFRIA with TCAL, TFRIA and TTEMP, giving a
	 * three-by-three set of text fields.
	 */
	public void setNumTaCcalTcal(String _numTaCcalTcal) {
		numTaCcalTcal = _numTaCcalTcal;
		numTaCcalTcalNull = (numTaCcalTcal == null);
		numTaCcalTcalModified = true;
	}

	public void setNullNumTaCcalTcal() {
		numTaCcalTcal = null;
		numTaCcalTcalNull = true;
		numTaCcalTcalModified = true;
	}

	public void setNumTaCcalTfria(String _numTaCcalTfria) {
		numTaCcalTfria = _numTaCcalTfria;
		numTaCcalTfriaNull = (numTaCcalTfria == null);
		numTaCcalTfriaModified = true;
	}

	public void setNullNumTaCcalTfria() {
		numTaCcalTfria = null;
		numTaCcalTfriaNull = true;
		numTaCcalTfriaModified = true;
	}

	public void setNumTaCcalTtemp(String _numTaCcalTtemp) {
		numTaCcalTtemp = _numTaCcalTtemp;
		numTaCcalTtempNull = (numTaCcalTtemp == null);
		numTaCcalTtempModified = true;
	}

	public void setNullNumTaCcalTtemp() {
		numTaCcalTtemp = null;
		numTaCcalTtempNull = true;
		numTaCcalTtempModified = true;
	}

	/**
	 * NUM_TA_CEMB columns, text like the CCAL ones before them.
	 */
	public void setNumTaCembTcal(String _numTaCembTcal) {
		numTaCembTcal = _numTaCembTcal;
		numTaCembTcalNull = (numTaCembTcal == null);
		numTaCembTcalModified = true;
	}

	public void setNullNumTaCembTcal() {
		numTaCembTcal = null;
		numTaCembTcalNull = true;
		numTaCembTcalModified = true;
	}

	public void setNumTaCembTfria(String _numTaCembTfria) {
		numTaCembTfria = _numTaCembTfria;
		numTaCembTfriaNull = (numTaCembTfria == null);
		numTaCembTfriaModified = true;
	}

	public void setNullNumTaCembTfria() {
		numTaCembTfria = null;
		numTaCembTfriaNull = true;
		numTaCembTfriaModified = true;
	}

	public void setNumTaCembTtemp(String _numTaCembTtemp) {
		numTaCembTtemp = _numTaCembTtemp;
		numTaCembTtempNull = (numTaCembTtemp == null);
		numTaCembTtempModified = true;
	}

	public void setNullNumTaCembTtemp() {
		numTaCembTtemp = null;
		numTaCembTtempNull = true;
		numTaCembTtempModified = true;
	}

	/**
	 * NUM_TA_CFRIA columns, the last three of the nine.
	 */
	public void setNumTaCfriaTcal(String _numTaCfriaTcal) {
		numTaCfriaTcal = _numTaCfriaTcal;
		numTaCfriaTcalNull = (numTaCfriaTcal == null);
		numTaCfriaTcalModified = true;
	}

	public void setNullNumTaCfriaTcal() {
		numTaCfriaTcal = null;
		numTaCfriaTcalNull = true;
		numTaCfriaTcalModified = true;
	}

	public void setNumTaCfriaTfria(String _numTaCfriaTfria) {
		numTaCfriaTfria = _numTaCfriaTfria;
		numTaCfriaTfriaNull = (numTaCfriaTfria == null);
		numTaCfriaTfriaModified = true;
	}

	public void setNullNumTaCfriaTfria() {
		numTaCfriaTfria = null;
		numTaCfriaTfriaNull = true;
		numTaCfriaTfriaModified = true;
	}

	public void setNumTaCfriaTtemp(String _numTaCfriaTtemp) {
		numTaCfriaTtemp = _numTaCfriaTtemp;
		numTaCfriaTtempNull = (numTaCfriaTtemp == null);
		numTaCfriaTtempModified = true;
	}

	public void setNullNumTaCfriaTtemp() {
		numTaCfriaTtemp = null;
		numTaCfriaTtempNull = true;
		numTaCfriaTtempModified = true;
	}

	/**
	 * PC_AUX is a double. The setter always clears the Null flag and sends the value as a Double
	 * with Types.NUMERIC.
	 */
	public void setPcAux(double _pcAux) {
		pcAux = _pcAux;
		pcAuxNull = false;
		pcAuxModified = true;
	}

	/**
	 * Resets the value to 0 as well as the flag, the same state loadResultSet leaves for a NULL
	 * column.
	 */
	public void setNullPcAux() {
		pcAux = 0;
		pcAuxNull = true;
		pcAuxModified = true;
	}

	public void setPcAuxMt(double _pcAuxMt) {
		pcAuxMt = _pcAuxMt;
		pcAuxMtNull = false;
		pcAuxMtModified = true;
	}

	public void setNullPcAuxMt() {
		pcAuxMt = 0;
		pcAuxMtNull = true;
		pcAuxMtModified = true;
	}

	/**
	 * PC_CARBON is numeric and separate from the CARBON text column; its MT variant is another
	 * column again.
	 */
	public void setPcCarbon(double _pcCarbon) {
		pcCarbon = _pcCarbon;
		pcCarbonNull = false;
		pcCarbonModified = true;
	}

	public void setNullPcCarbon() {
		pcCarbon = 0;
		pcCarbonNull = true;
		pcCarbonModified = true;
	}

	public void setPcCarbonMt(double _pcCarbonMt) {
		pcCarbonMt = _pcCarbonMt;
		pcCarbonMtNull = false;
		pcCarbonMtModified = true;
	}

	public void setNullPcCarbonMt() {
		pcCarbonMt = 0;
		pcCarbonMtNull = true;
		pcCarbonMtModified = true;
	}

	/**
	 * PC_FO and PC_FO_MT each have their own set and setNull pair.
	 */
	public void setPcFo(double _pcFo) {
		pcFo = _pcFo;
		pcFoNull = false;
		pcFoModified = true;
	}

	public void setNullPcFo() {
		pcFo = 0;
		pcFoNull = true;
		pcFoModified = true;
	}

	public void setPcFoMt(double _pcFoMt) {
		pcFoMt = _pcFoMt;
		pcFoMtNull = false;
		pcFoMtModified = true;
	}

	public void setNullPcFoMt() {
		pcFoMt = 0;
		pcFoMtNull = true;
		pcFoMtModified = true;
	}

	/**
	 * PC_GO and PC_GO_MT close the PC_ doubles.
	 */
	public void setPcGo(double _pcGo) {
		pcGo = _pcGo;
		pcGoNull = false;
		pcGoModified = true;
	}

	public void setNullPcGo() {
		pcGo = 0;
		pcGoNull = true;
		pcGoModified = true;
	}

	public void setPcGoMt(double _pcGoMt) {
		pcGoMt = _pcGoMt;
		pcGoMtNull = false;
		pcGoMtModified = true;
	}

	public void setNullPcGoMt() {
		pcGoMt = 0;
		pcGoMtNull = true;
		pcGoMtModified = true;
	}

	/**
	 * PRUEBA is text; null raises the Null flag as with the other String setters.
	 */
	public void setPrueba(String _prueba) {
		prueba = _prueba;
		pruebaNull = (prueba == null);
		pruebaModified = true;
	}

	public void setNullPrueba() {
		prueba = null;
		pruebaNull = true;
		pruebaModified = true;
	}

	/**
	 * The four REACT_ columns are independent text fields, each written as VARCHAR.
	 */
	public void setReactMtAlta(String _reactMtAlta) {
		reactMtAlta = _reactMtAlta;
		reactMtAltaNull = (reactMtAlta == null);
		reactMtAltaModified = true;
	}

	public void setNullReactMtAlta() {
		reactMtAlta = null;
		reactMtAltaNull = true;
		reactMtAltaModified = true;
	}

	public void setReactMtBaja(String _reactMtBaja) {
		reactMtBaja = _reactMtBaja;
		reactMtBajaNull = (reactMtBaja == null);
		reactMtBajaModified = true;
	}

	public void setNullReactMtBaja() {
		reactMtBaja = null;
		reactMtBajaNull = true;
		reactMtBajaModified = true;
	}

	public void setReactPcAlta(String _reactPcAlta) {
		reactPcAlta = _reactPcAlta;
		reactPcAltaNull = (reactPcAlta == null);
		reactPcAltaModified = true;
	}

	public void setNullReactPcAlta() {
		reactPcAlta = null;
		reactPcAltaNull = true;
		reactPcAltaModified = true;
	}

	public void setReactPcBaja(String _reactPcBaja) {
		reactPcBaja = _reactPcBaja;
		reactPcBajaNull = (reactPcBaja == null);
		reactPcBajaModified = true;
	}

	public void setNullReactPcBaja() {
		reactPcBaja = null;
		reactPcBajaNull = true;
		reactPcBajaModified = true;
	}

	/**
	 * TD_ACOP and TD_DESACOP are text columns with set and setNull pairs.
	 */
	public void setTdAcop(String _tdAcop) {
		tdAcop = _tdAcop;
		tdAcopNull = (tdAcop == null);
		tdAcopModified = true;
	}

	public void setNullTdAcop() {
		tdAcop = null;
		tdAcopNull = true;
		tdAcopModified = true;
	}

	public void setTdDesacop(String _tdDesacop) {
		tdDesacop = _tdDesacop;
		tdDesacopNull = (tdDesacop == null);
		tdDesacopModified = true;
	}

	public void setNullTdDesacop() {
		tdDesacop = null;
		tdDesacopNull = true;
		tdDesacopModified = true;
	}

	/**
	 * TEN_NOM_ALTA and TEN_NOM_BAJA are text, separate from the NUM_TEN_NOM_SAL double.
	 */
	public void setTenNomAlta(String _tenNomAlta) {
		tenNomAlta = _tenNomAlta;
		tenNomAltaNull = (tenNomAlta == null);
		tenNomAltaModified = true;
	}

	public void setNullTenNomAlta() {
		tenNomAlta = null;
		tenNomAltaNull = true;
		tenNomAltaModified = true;
	}

	public void setTenNomBaja(String _tenNomBaja) {
		tenNomBaja = _tenNomBaja;
		tenNomBajaNull = (tenNomBaja == null);
		tenNomBajaModified = true;
	}

	public void setNullTenNomBaja() {
		tenNomBaja = null;
		tenNomBajaNull = true;
		tenNomBajaModified = true;
	}

	/**
	 * The four TM_ columns are text, each marked on its own.
	 */
	public void setTmAcopCon(String _tmAcopCon) {
		tmAcopCon = _tmAcopCon;
		tmAcopConNull = (tmAcopCon == null);
		tmAcopConModified = true;
	}

	public void setNullTmAcopCon() {
		tmAcopCon = null;
		tmAcopConNull = true;
		tmAcopConModified = true;
	}

	public void setTmAcopSin(String _tmAcopSin) {
		tmAcopSin = _tmAcopSin;
		tmAcopSinNull = (tmAcopSin == null);
		tmAcopSinModified = true;
	}

	public void setNullTmAcopSin() {
		tmAcopSin = null;
		tmAcopSinNull = true;
		tmAcopSinModified = true;
	}

	public void setTmParadoCon(String _tmParadoCon) {
		tmParadoCon = _tmParadoCon;
		tmParadoConNull = (tmParadoCon == null);
		tmParadoConModified = true;
	}

	public void setNullTmParadoCon() {
		tmParadoCon = null;
		tmParadoConNull = true;
		tmParadoConModified = true;
	}

	public void setTmParadoSin(String _tmParadoSin) {
		tmParadoSin = _tmParadoSin;
		tmParadoSinNull = (tmParadoSin == null);
		tmParadoSinModified = true;
	}

	public void setNullTmParadoSin() {
		tmParadoSin = null;
		tmParadoSinNull = true;
		tmParadoSinModified = true;
	}

	/**
	 * NUM_MIN_TECNICO is a double, and this setter always leaves it non-null.
	 */
	public void setNumMinTecnico(double _numMinTecnico) {
		numMinTecnico = _numMinTecnico;
		numMinTecnicoNull = false;
		numMinTecnicoModified = true;
	}

	/**
	 * NUM_POT_NOM_BRUTA goes out as a Double with Types.NUMERIC.
	 */
	public void setNumPotNomBruta(double _numPotNomBruta) {
		numPotNomBruta = _numPotNomBruta;
		numPotNomBrutaNull = false;
		numPotNomBrutaModified = true;
	}

	public void setNumPotNomNeta(double _numPotNomNeta) {
		numPotNomNeta = _numPotNomNeta;
		numPotNomNetaNull = false;
		numPotNomNetaModified = true;
	}

	/**
	 * NUM_TEN_NOM_SAL is a double, unlike the TEN_NOM text columns.
	 */
	public void setNumTenNomSal(double _numTenNomSal) {
		numTenNomSal = _numTenNomSal;
		numTenNomSalNull = false;
		numTenNomSalModified = true;
	}

	/**
	 * A null argument raises the Null flag, so OBS_PRODUCCIONES is written as NULL.
	 */
	public void setObsProducciones(String _obsProducciones) {
		obsProducciones = _obsProducciones;
		obsProduccionesNull = (obsProducciones == null);
		obsProduccionesModified = true;
	}

	public void setObsTipoArranque(String _obsTipoArranque) {
		obsTipoArranque = _obsTipoArranque;
		obsTipoArranqueNull = (obsTipoArranque == null);
		obsTipoArranqueModified = true;
	}

	/**
	 * OBSERVACIONES_II is the last column modifiedColumns lists.
	 */
	public void setObservacionesIi(String _observacionesIi) {
		observacionesIi = _observacionesIi;
		observacionesIiNull = (observacionesIi == null);
		observacionesIiModified = true;
	}

	/**
	 * Marks the lock as set and modified, though modifiedColumns never sends it. insert and update
	 * call this after a write to keep the field in step with the row.
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockNull = false;
		optimistLockModified = true;
	}

	/**
	 * Adds the column to the list, with its value (null for a null column) and type.
	 */
	private static void column(StringBuffer _columns, List _values, List _types, String _column, Object _value, int _type) {
		// A separator is added only after the first name, so three calls give A,B,C. The value and
		// type lists grow at the same index, which bind and the SET builder in update rely on.
		_columns.append(_columns.length() == 0 ? "" : ",").append(_column);
		_values.add(_value);
		_types.add(Integer.valueOf(_type));
	}

	private static void bind(PreparedStatement _ps, List _values, List _types) throws SQLException {
		for(int i = 0; i < _values.size(); i++) {
			if(_values.get(i) == null) {
				// Parameters are numbered from 1, hence i + 1. A null value needs the SQL type
				// stored at the same index for setNull.
				_ps.setNull(i + 1, ((Integer) _types.get(i)).intValue());
			} else {
				// Non-null values go through setObject, so the driver maps Long, Double, Integer,
				// String and Timestamp by their Java class.
				_ps.setObject(i + 1, _values.get(i));
			}
		}
	}

	/**
	 * The modified columns, without the lock version.
	 */
	private void modifiedColumns(StringBuffer _columns, List _values, List _types) {
		// The key is listed like any other column when its flag is set, so insert writes it and
		// update also puts it in SET.
		if(idPafuTermicasModified) column(_columns, _values, _types, "ID_PAFU_TERMICAS", idPafuTermicasNull ? null : Long.valueOf(idPafuTermicas), Types.NUMERIC);
		if(codCentralModified) column(_columns, _values, _types, "COD_CENTRAL", codCentralNull ? null : codCentral, Types.VARCHAR);
		if(codGrupoModified) column(_columns, _values, _types, "COD_GRUPO", codGrupoNull ? null : codGrupo, Types.VARCHAR);
		if(codGrupoCombModified) column(_columns, _values, _types, "COD_GRUPO_COMB", codGrupoCombNull ? null : codGrupoComb, Types.VARCHAR);
		if(codUsuarioActModified) column(_columns, _values, _types, "COD_USUARIO_ACT", codUsuarioActNull ? null : codUsuarioAct, Types.VARCHAR);
		// Date columns are wrapped in a new Timestamp of the same milliseconds, which keeps the
		// time part. NULL ones are bound with setNull and Types.DATE.
		if(fecEdicionModified) column(_columns, _values, _types, "FEC_EDICION", fecEdicionNull ? null : new Timestamp(fecEdicion.getTime()), Types.DATE);
		if(fecHorActModified) column(_columns, _values, _types, "FEC_HOR_ACT", fecHorActNull ? null : new Timestamp(fecHorAct.getTime()), Types.DATE);
		// The Timestamp column is passed as the stored object itself.
		if(fecHorAplicacionTsModified) column(_columns, _values, _types, "FEC_HOR_APLICACION_TS", fecHorAplicacionTsNull ? null : fecHorAplicacionTs, Types.TIMESTAMP);
		if(fecHorPublicadaModified) column(_columns, _values, _types, "FEC_HOR_PUBLICADA", fecHorPublicadaNull ? null : new Timestamp(fecHorPublicada.getTime()), Types.DATE);
		if(fecHorRealizadaModified) column(_columns, _values, _types, "FEC_HOR_REALIZADA", fecHorRealizadaNull ? null : new Timestamp(fecHorRealizada.getTime()), Types.DATE);
		// NUM_REVISION and REVISION go out as Longs.
		if(numRevisionModified) column(_columns, _values, _types, "NUM_REVISION", numRevisionNull ? null : Long.valueOf(numRevision), Types.NUMERIC);
		if(revisionModified) column(_columns, _values, _types, "REVISION", revisionNull ? null : Long.valueOf(revision), Types.NUMERIC);
		// Doubles are boxed with Double.valueOf and typed NUMERIC for setNull.
		if(brutaPaiModified) column(_columns, _values, _types, "BRUTA_PAI", brutaPaiNull ? null : Double.valueOf(brutaPai), Types.NUMERIC);
		// Text columns pass their String, or null when the Null flag is set.
		if(carbonModified) column(_columns, _values, _types, "CARBON", carbonNull ? null : carbon, Types.VARCHAR);
		if(codUsuResponsableModified) column(_columns, _values, _types, "COD_USU_RESPONSABLE", codUsuResponsableNull ? null : codUsuResponsable, Types.VARCHAR);
		if(consideracionesModified) column(_columns, _values, _types, "CONSIDERACIONES", consideracionesNull ? null : consideraciones, Types.VARCHAR);
		if(contingenciasModified) column(_columns, _values, _types, "CONTINGENCIAS", contingenciasNull ? null : contingencias, Types.VARCHAR);
		if(cosOmArrModified) column(_columns, _values, _types, "COS_OM_ARR", cosOmArrNull ? null : cosOmArr, Types.VARCHAR);
		if(cosOmFijoModified) column(_columns, _values, _types, "COS_OM_FIJO", cosOmFijoNull ? null : cosOmFijo, Types.VARCHAR);
		if(cosOmVarModified) column(_columns, _values, _types, "COS_OM_VAR", cosOmVarNull ? null : cosOmVar, Types.VARCHAR);
		if(desObservacionesModified) column(_columns, _values, _types, "DES_OBSERVACIONES", desObservacionesNull ? null : desObservaciones, Types.VARCHAR);
		if(desRamp15BajarModified) column(_columns, _values, _types, "DES_RAMP15_BAJAR", desRamp15BajarNull ? null : desRamp15Bajar, Types.VARCHAR);
		if(desRamp15SubirModified) column(_columns, _values, _types, "DES_RAMP15_SUBIR", desRamp15SubirNull ? null : desRamp15Subir, Types.VARCHAR);
		if(desRampHorBajarModified) column(_columns, _values, _types, "DES_RAMP_HOR_BAJAR", desRampHorBajarNull ? null : desRampHorBajar, Types.VARCHAR);
		if(desRampHorSubirModified) column(_columns, _values, _types, "DES_RAMP_HOR_SUBIR", desRampHorSubirNull ? null : desRampHorSubir, Types.VARCHAR);
		// FEC_HOR_APLICA gets the same new-Timestamp wrapping as the other Date fields.
		if(fecHorAplicaModified) column(_columns, _values, _types, "FEC_HOR_APLICA", fecHorAplicaNull ? null : new Timestamp(fecHorAplica.getTime()), Types.DATE);
		if(fueloilModified) column(_columns, _values, _types, "FUELOIL", fueloilNull ? null : fueloil, Types.VARCHAR);
		if(gasModified) column(_columns, _values, _types, "GAS", gasNull ? null : gas, Types.VARCHAR);
		if(gasoilModified) column(_columns, _values, _types, "GASOIL", gasoilNull ? null : gasoil, Types.VARCHAR);
		// ID_PAFU_TIPOS_INFORME is boxed as a Long, like the key.
		if(idPafuTiposInformeModified) column(_columns, _values, _types, "ID_PAFU_TIPOS_INFORME", idPafuTiposInformeNull ? null : Long.valueOf(idPafuTiposInforme), Types.NUMERIC);
		// The boolean becomes Integer 1 or 0; it is NULL only when the Null flag is set.
		if(indDesactualizadoModified) column(_columns, _values, _types, "IND_DESACTUALIZADO", indDesactualizadoNull ? null : Integer.valueOf(indDesactualizado ? 1 : 0), Types.NUMERIC);
		if(netaMaxEstableModified) column(_columns, _values, _types, "NETA_MAX_ESTABLE", netaMaxEstableNull ? null : netaMaxEstable, Types.VARCHAR);
		if(netaMinEstableModified) column(_columns, _values, _types, "NETA_MIN_ESTABLE", netaMinEstableNull ? null : netaMinEstable, Types.VARCHAR);
		if(netaMinPrefModified) column(_columns, _values, _types, "NETA_MIN_PREF", netaMinPrefNull ? null : netaMinPref, Types.VARCHAR);
		if(numArrCalModified) column(_columns, _values, _types, "NUM_ARR_CAL", numArrCalNull ? null : numArrCal, Types.VARCHAR);
		if(numArrFrioModified) column(_columns, _values, _types, "NUM_ARR_FRIO", numArrFrioNull ? null : numArrFrio, Types.VARCHAR);
		if(numArrTempModified) column(_columns, _values, _types, "NUM_ARR_TEMP", numArrTempNull ? null : numArrTemp, Types.VARCHAR);
		if(numCapAbMcModified) column(_columns, _values, _types, "NUM_CAP_AB_MC", numCapAbMcNull ? null : numCapAbMc, Types.VARCHAR);
		if(numCapAbMtModified) column(_columns, _values, _types, "NUM_CAP_AB_MT", numCapAbMtNull ? null : numCapAbMt, Types.VARCHAR);
		if(numCapAbPcModified) column(_columns, _values, _types, "NUM_CAP_AB_PC", numCapAbPcNull ? null : numCapAbPc, Types.VARCHAR);
		// The NUM_EA columns follow in AC, AF, AT order for each index, and this order fixes their
		// bind positions.
		if(numEa1acEneModified) column(_columns, _values, _types, "NUM_EA1AC_ENE", numEa1acEneNull ? null : numEa1acEne, Types.VARCHAR);
		if(numEa1acEneMtModified) column(_columns, _values, _types, "NUM_EA1AC_ENE_MT", numEa1acEneMtNull ? null : numEa1acEneMt, Types.VARCHAR);
		if(numEa1acPotModified) column(_columns, _values, _types, "NUM_EA1AC_POT", numEa1acPotNull ? null : numEa1acPot, Types.VARCHAR);
		if(numEa1acPotMtModified) column(_columns, _values, _types, "NUM_EA1AC_POT_MT", numEa1acPotMtNull ? null : numEa1acPotMt, Types.VARCHAR);
		if(numEa1afEneModified) column(_columns, _values, _types, "NUM_EA1AF_ENE", numEa1afEneNull ? null : numEa1afEne, Types.VARCHAR);
		if(numEa1afEneMtModified) column(_columns, _values, _types, "NUM_EA1AF_ENE_MT", numEa1afEneMtNull ? null : numEa1afEneMt, Types.VARCHAR);
		if(numEa1afPotModified) column(_columns, _values, _types, "NUM_EA1AF_POT", numEa1afPotNull ? null : numEa1afPot, Types.VARCHAR);
		if(numEa1afPotMtModified) column(_columns, _values, _types, "NUM_EA1AF_POT_MT", numEa1afPotMtNull ? null : numEa1afPotMt, Types.VARCHAR);
		if(numEa1atEneModified) column(_columns, _values, _types, "NUM_EA1AT_ENE", numEa1atEneNull ? null : numEa1atEne, Types.VARCHAR);
		if(numEa1atEneMtModified) column(_columns, _values, _types, "NUM_EA1AT_ENE_MT", numEa1atEneMtNull ? null : numEa1atEneMt, Types.VARCHAR);
		if(numEa1atPotModified) column(_columns, _values, _types, "NUM_EA1AT_POT", numEa1atPotNull ? null : numEa1atPot, Types.VARCHAR);
		if(numEa1atPotMtModified) column(_columns, _values, _types, "NUM_EA1AT_POT_MT", numEa1atPotMtNull ? null : numEa1atPotMt, Types.VARCHAR);
		if(numEa2acEneModified) column(_columns, _values, _types, "NUM_EA2AC_ENE", numEa2acEneNull ? null : numEa2acEne, Types.VARCHAR);
		if(numEa2acEneMtModified) column(_columns, _values, _types, "NUM_EA2AC_ENE_MT", numEa2acEneMtNull ? null : numEa2acEneMt, Types.VARCHAR);
		if(numEa2acPotModified) column(_columns, _values, _types, "NUM_EA2AC_POT", numEa2acPotNull ? null : numEa2acPot, Types.VARCHAR);
		if(numEa2acPotMtModified) column(_columns, _values, _types, "NUM_EA2AC_POT_MT", numEa2acPotMtNull ? null : numEa2acPotMt, Types.VARCHAR);
		if(numEa2afEneModified) column(_columns, _values, _types, "NUM_EA2AF_ENE", numEa2afEneNull ? null : numEa2afEne, Types.VARCHAR);
		if(numEa2afEneMtModified) column(_columns, _values, _types, "NUM_EA2AF_ENE_MT", numEa2afEneMtNull ? null : numEa2afEneMt, Types.VARCHAR);
		if(numEa2afPotModified) column(_columns, _values, _types, "NUM_EA2AF_POT", numEa2afPotNull ? null : numEa2afPot, Types.VARCHAR);
		if(numEa2afPotMtModified) column(_columns, _values, _types, "NUM_EA2AF_POT_MT", numEa2afPotMtNull ? null : numEa2afPotMt, Types.VARCHAR);
		if(numEa2atEneModified) column(_columns, _values, _types, "NUM_EA2AT_ENE", numEa2atEneNull ? null : numEa2atEne, Types.VARCHAR);
		if(numEa2atEneMtModified) column(_columns, _values, _types, "NUM_EA2AT_ENE_MT", numEa2atEneMtNull ? null : numEa2atEneMt, Types.VARCHAR);
		if(numEa2atPotModified) column(_columns, _values, _types, "NUM_EA2AT_POT", numEa2atPotNull ? null : numEa2atPot, Types.VARCHAR);
		if(numEa2atPotMtModified) column(_columns, _values, _types, "NUM_EA2AT_POT_MT", numEa2atPotMtNull ? null : numEa2atPotMt, Types.VARCHAR);
		if(numEa3acEneModified) column(_columns, _values, _types, "NUM_EA3AC_ENE", numEa3acEneNull ? null : numEa3acEne, Types.VARCHAR);
		if(numEa3acEneMtModified) column(_columns, _values, _types, "NUM_EA3AC_ENE_MT", numEa3acEneMtNull ? null : numEa3acEneMt, Types.VARCHAR);
		if(numEa3acPotModified) column(_columns, _values, _types, "NUM_EA3AC_POT", numEa3acPotNull ? null : numEa3acPot, Types.VARCHAR);
		if(numEa3acPotMtModified) column(_columns, _values, _types, "NUM_EA3AC_POT_MT", numEa3acPotMtNull ? null : numEa3acPotMt, Types.VARCHAR);
		if(numEa3afEneModified) column(_columns, _values, _types, "NUM_EA3AF_ENE", numEa3afEneNull ? null : numEa3afEne, Types.VARCHAR);
		if(numEa3afEneMtModified) column(_columns, _values, _types, "NUM_EA3AF_ENE_MT", numEa3afEneMtNull ? null : numEa3afEneMt, Types.VARCHAR);
		if(numEa3afPotModified) column(_columns, _values, _types, "NUM_EA3AF_POT", numEa3afPotNull ? null : numEa3afPot, Types.VARCHAR);
		if(numEa3afPotMtModified) column(_columns, _values, _types, "NUM_EA3AF_POT_MT", numEa3afPotMtNull ? null : numEa3afPotMt, Types.VARCHAR);
		if(numEa3atEneModified) column(_columns, _values, _types, "NUM_EA3AT_ENE", numEa3atEneNull ? null : numEa3atEne, Types.VARCHAR);
		if(numEa3atEneMtModified) column(_columns, _values, _types, "NUM_EA3AT_ENE_MT", numEa3atEneMtNull ? null : numEa3atEneMt, Types.VARCHAR);
		if(numEa3atPotModified) column(_columns, _values, _types, "NUM_EA3AT_POT", numEa3atPotNull ? null : numEa3atPot, Types.VARCHAR);
		if(numEa3atPotMtModified) column(_columns, _values, _types, "NUM_EA3AT_POT_MT", numEa3atPotMtNull ? null : numEa3atPotMt, Types.VARCHAR);
		if(numEa4acEneModified) column(_columns, _values, _types, "NUM_EA4AC_ENE", numEa4acEneNull ? null : numEa4acEne, Types.VARCHAR);
		if(numEa4acEneMtModified) column(_columns, _values, _types, "NUM_EA4AC_ENE_MT", numEa4acEneMtNull ? null : numEa4acEneMt, Types.VARCHAR);
		if(numEa4acPotModified) column(_columns, _values, _types, "NUM_EA4AC_POT", numEa4acPotNull ? null : numEa4acPot, Types.VARCHAR);
		if(numEa4acPotMtModified) column(_columns, _values, _types, "NUM_EA4AC_POT_MT", numEa4acPotMtNull ? null : numEa4acPotMt, Types.VARCHAR);
		if(numEa4afEneModified) column(_columns, _values, _types, "NUM_EA4AF_ENE", numEa4afEneNull ? null : numEa4afEne, Types.VARCHAR);
		if(numEa4afEneMtModified) column(_columns, _values, _types, "NUM_EA4AF_ENE_MT", numEa4afEneMtNull ? null : numEa4afEneMt, Types.VARCHAR);
		if(numEa4afPotModified) column(_columns, _values, _types, "NUM_EA4AF_POT", numEa4afPotNull ? null : numEa4afPot, Types.VARCHAR);
		if(numEa4afPotMtModified) column(_columns, _values, _types, "NUM_EA4AF_POT_MT", numEa4afPotMtNull ? null : numEa4afPotMt, Types.VARCHAR);
		if(numEa4atEneModified) column(_columns, _values, _types, "NUM_EA4AT_ENE", numEa4atEneNull ? null : numEa4atEne, Types.VARCHAR);
		if(numEa4atEneMtModified) column(_columns, _values, _types, "NUM_EA4AT_ENE_MT", numEa4atEneMtNull ? null : numEa4atEneMt, Types.VARCHAR);
		if(numEa4atPotModified) column(_columns, _values, _types, "NUM_EA4AT_POT", numEa4atPotNull ? null : numEa4atPot, Types.VARCHAR);
		if(numEa4atPotMtModified) column(_columns, _values, _types, "NUM_EA4AT_POT_MT", numEa4atPotMtNull ? null : numEa4atPotMt, Types.VARCHAR);
		if(numEa5acEneModified) column(_columns, _values, _types, "NUM_EA5AC_ENE", numEa5acEneNull ? null : numEa5acEne, Types.VARCHAR);
		if(numEa5acEneMtModified) column(_columns, _values, _types, "NUM_EA5AC_ENE_MT", numEa5acEneMtNull ? null : numEa5acEneMt, Types.VARCHAR);
		if(numEa5acPotModified) column(_columns, _values, _types, "NUM_EA5AC_POT", numEa5acPotNull ? null : numEa5acPot, Types.VARCHAR);
		if(numEa5acPotMtModified) column(_columns, _values, _types, "NUM_EA5AC_POT_MT", numEa5acPotMtNull ? null : numEa5acPotMt, Types.VARCHAR);
		if(numEa5afEneModified) column(_columns, _values, _types, "NUM_EA5AF_ENE", numEa5afEneNull ? null : numEa5afEne, Types.VARCHAR);
		if(numEa5afEneMtModified) column(_columns, _values, _types, "NUM_EA5AF_ENE_MT", numEa5afEneMtNull ? null : numEa5afEneMt, Types.VARCHAR);
		if(numEa5afPotModified) column(_columns, _values, _types, "NUM_EA5AF_POT", numEa5afPotNull ? null : numEa5afPot, Types.VARCHAR);
		if(numEa5afPotMtModified) column(_columns, _values, _types, "NUM_EA5AF_POT_MT", numEa5afPotMtNull ? null : numEa5afPotMt, Types.VARCHAR);
		if(numEa5atEneModified) column(_columns, _values, _types, "NUM_EA5AT_ENE", numEa5atEneNull ? null : numEa5atEne, Types.VARCHAR);
		if(numEa5atEneMtModified) column(_columns, _values, _types, "NUM_EA5AT_ENE_MT", numEa5atEneMtNull ? null : numEa5atEneMt, Types.VARCHAR);
		if(numEa5atPotModified) column(_columns, _values, _types, "NUM_EA5AT_POT", numEa5atPotNull ? null : numEa5atPot, Types.VARCHAR);
		if(numEa5atPotMtModified) column(_columns, _values, _types, "NUM_EA5AT_POT_MT", numEa5atPotMtNull ? null : numEa5atPotMt, Types.VARCHAR);
		if(numEa6acEneModified) column(_columns, _values, _types, "NUM_EA6AC_ENE", numEa6acEneNull ? null : numEa6acEne, Types.VARCHAR);
		if(numEa6acEneMtModified) column(_columns, _values, _types, "NUM_EA6AC_ENE_MT", numEa6acEneMtNull ? null : numEa6acEneMt, Types.VARCHAR);
		if(numEa6acPotModified) column(_columns, _values, _types, "NUM_EA6AC_POT", numEa6acPotNull ? null : numEa6acPot, Types.VARCHAR);
		if(numEa6acPotMtModified) column(_columns, _values, _types, "NUM_EA6AC_POT_MT", numEa6acPotMtNull ? null : numEa6acPotMt, Types.VARCHAR);
		if(numEa6afEneModified) column(_columns, _values, _types, "NUM_EA6AF_ENE", numEa6afEneNull ? null : numEa6afEne, Types.VARCHAR);
		if(numEa6afEneMtModified) column(_columns, _values, _types, "NUM_EA6AF_ENE_MT", numEa6afEneMtNull ? null : numEa6afEneMt, Types.VARCHAR);
		if(numEa6afPotModified) column(_columns, _values, _types, "NUM_EA6AF_POT", numEa6afPotNull ? null : numEa6afPot, Types.VARCHAR);
		if(numEa6afPotMtModified) column(_columns, _values, _types, "NUM_EA6AF_POT_MT", numEa6afPotMtNull ? null : numEa6afPotMt, Types.VARCHAR);
		if(numEa6atEneModified) column(_columns, _values, _types, "NUM_EA6AT_ENE", numEa6atEneNull ? null : numEa6atEne, Types.VARCHAR);
		if(numEa6atEneMtModified) column(_columns, _values, _types, "NUM_EA6AT_ENE_MT", numEa6atEneMtNull ? null : numEa6atEneMt, Types.VARCHAR);
		if(numEa6atPotModified) column(_columns, _values, _types, "NUM_EA6AT_POT", numEa6atPotNull ? null : numEa6atPot, Types.VARCHAR);
		if(numEa6atPotMtModified) column(_columns, _values, _types, "NUM_EA6AT_POT_MT", numEa6atPotMtNull ? null : numEa6atPotMt, Types.VARCHAR);
		// NUM_EB columns follow the NUM_EA ones in bind order.
		if(numEb1EneModified) column(_columns, _values, _types, "NUM_EB1_ENE", numEb1EneNull ? null : numEb1Ene, Types.VARCHAR);
		if(numEb1EneMtModified) column(_columns, _values, _types, "NUM_EB1_ENE_MT", numEb1EneMtNull ? null : numEb1EneMt, Types.VARCHAR);
		if(numEb1PotModified) column(_columns, _values, _types, "NUM_EB1_POT", numEb1PotNull ? null : numEb1Pot, Types.VARCHAR);
		if(numEb1PotMtModified) column(_columns, _values, _types, "NUM_EB1_POT_MT", numEb1PotMtNull ? null : numEb1PotMt, Types.VARCHAR);
		if(numEb2EneModified) column(_columns, _values, _types, "NUM_EB2_ENE", numEb2EneNull ? null : numEb2Ene, Types.VARCHAR);
		if(numEb2EneMtModified) column(_columns, _values, _types, "NUM_EB2_ENE_MT", numEb2EneMtNull ? null : numEb2EneMt, Types.VARCHAR);
		if(numEb2PotModified) column(_columns, _values, _types, "NUM_EB2_POT", numEb2PotNull ? null : numEb2Pot, Types.VARCHAR);
		if(numEb2PotMtModified) column(_columns, _values, _types, "NUM_EB2_POT_MT", numEb2PotMtNull ? null : numEb2PotMt, Types.VARCHAR);
		if(numEb3EneModified) column(_columns, _values, _types, "NUM_EB3_ENE", numEb3EneNull ? null : numEb3Ene, Types.VARCHAR);
		if(numEb3EneMtModified) column(_columns, _values, _types, "NUM_EB3_ENE_MT", numEb3EneMtNull ? null : numEb3EneMt, Types.VARCHAR);
		if(numEb3PotModified) column(_columns, _values, _types, "NUM_EB3_POT", numEb3PotNull ? null : numEb3Pot, Types.VARCHAR);
		if(numEb3PotMtModified) column(_columns, _values, _types, "NUM_EB3_POT_MT", numEb3PotMtNull ? null : numEb3PotMt, Types.VARCHAR);
		if(numEb4EneModified) column(_columns, _values, _types, "NUM_EB4_ENE", numEb4EneNull ? null : numEb4Ene, Types.VARCHAR);
		if(numEb4EneMtModified) column(_columns, _values, _types, "NUM_EB4_ENE_MT", numEb4EneMtNull ? null : numEb4EneMt, Types.VARCHAR);
		if(numEb4PotModified) column(_columns, _values, _types, "NUM_EB4_POT", numEb4PotNull ? null : numEb4Pot, Types.VARCHAR);
		if(numEb4PotMtModified) column(_columns, _values, _types, "NUM_EB4_POT_MT", numEb4PotMtNull ? null : numEb4PotMt, Types.VARCHAR);
		// NUM_PRO_RE and then the NUM_TA columns, all VARCHAR.
		if(numProReMcModified) column(_columns, _values, _types, "NUM_PRO_RE_MC", numProReMcNull ? null : numProReMc, Types.VARCHAR);
		if(numProReMtModified) column(_columns, _values, _types, "NUM_PRO_RE_MT", numProReMtNull ? null : numProReMt, Types.VARCHAR);
		if(numProRePcModified) column(_columns, _values, _types, "NUM_PRO_RE_PC", numProRePcNull ? null : numProRePc, Types.VARCHAR);
		if(numTaCcalTcalModified) column(_columns, _values, _types, "NUM_TA_CCAL_TCAL", numTaCcalTcalNull ? null : numTaCcalTcal, Types.VARCHAR);
		if(numTaCcalTfriaModified) column(_columns, _values, _types, "NUM_TA_CCAL_TFRIA", numTaCcalTfriaNull ? null : numTaCcalTfria, Types.VARCHAR);
		if(numTaCcalTtempModified) column(_columns, _values, _types, "NUM_TA_CCAL_TTEMP", numTaCcalTtempNull ? null : numTaCcalTtemp, Types.VARCHAR);
		if(numTaCembTcalModified) column(_columns, _values, _types, "NUM_TA_CEMB_TCAL", numTaCembTcalNull ? null : numTaCembTcal, Types.VARCHAR);
		if(numTaCembTfriaModified) column(_columns, _values, _types, "NUM_TA_CEMB_TFRIA", numTaCembTfriaNull ? null : numTaCembTfria, Types.VARCHAR);
		if(numTaCembTtempModified) column(_columns, _values, _types, "NUM_TA_CEMB_TTEMP", numTaCembTtempNull ? null : numTaCembTtemp, Types.VARCHAR);
		if(numTaCfriaTcalModified) column(_columns, _values, _types, "NUM_TA_CFRIA_TCAL", numTaCfriaTcalNull ? null : numTaCfriaTcal, Types.VARCHAR);
		if(numTaCfriaTfriaModified) column(_columns, _values, _types, "NUM_TA_CFRIA_TFRIA", numTaCfriaTfriaNull ? null : numTaCfriaTfria, Types.VARCHAR);
		if(numTaCfriaTtempModified) column(_columns, _values, _types, "NUM_TA_CFRIA_TTEMP", numTaCfriaTtempNull ? null : numTaCfriaTtemp, Types.VARCHAR);
		// The PC_ doubles go in the same boxed NUMERIC form as BRUTA_PAI.
		if(pcAuxModified) column(_columns, _values, _types, "PC_AUX", pcAuxNull ? null : Double.valueOf(pcAux), Types.NUMERIC);
		if(pcAuxMtModified) column(_columns, _values, _types, "PC_AUX_MT", pcAuxMtNull ? null : Double.valueOf(pcAuxMt), Types.NUMERIC);
		if(pcCarbonModified) column(_columns, _values, _types, "PC_CARBON", pcCarbonNull ? null : Double.valueOf(pcCarbon), Types.NUMERIC);
		if(pcCarbonMtModified) column(_columns, _values, _types, "PC_CARBON_MT", pcCarbonMtNull ? null : Double.valueOf(pcCarbonMt), Types.NUMERIC);
		if(pcFoModified) column(_columns, _values, _types, "PC_FO", pcFoNull ? null : Double.valueOf(pcFo), Types.NUMERIC);
		if(pcFoMtModified) column(_columns, _values, _types, "PC_FO_MT", pcFoMtNull ? null : Double.valueOf(pcFoMt), Types.NUMERIC);
		if(pcGoModified) column(_columns, _values, _types, "PC_GO", pcGoNull ? null : Double.valueOf(pcGo), Types.NUMERIC);
		if(pcGoMtModified) column(_columns, _values, _types, "PC_GO_MT", pcGoMtNull ? null : Double.valueOf(pcGoMt), Types.NUMERIC);
		// PRUEBA through TM_PARADO_SIN are text columns sent as VARCHAR.
		if(pruebaModified) column(_columns, _values, _types, "PRUEBA", pruebaNull ? null : prueba, Types.VARCHAR);
		if(reactMtAltaModified) column(_columns, _values, _types, "REACT_MT_ALTA", reactMtAltaNull ? null : reactMtAlta, Types.VARCHAR);
		if(reactMtBajaModified) column(_columns, _values, _types, "REACT_MT_BAJA", reactMtBajaNull ? null : reactMtBaja, Types.VARCHAR);
		if(reactPcAltaModified) column(_columns, _values, _types, "REACT_PC_ALTA", reactPcAltaNull ? null : reactPcAlta, Types.VARCHAR);
		if(reactPcBajaModified) column(_columns, _values, _types, "REACT_PC_BAJA", reactPcBajaNull ? null : reactPcBaja, Types.VARCHAR);
		if(tdAcopModified) column(_columns, _values, _types, "TD_ACOP", tdAcopNull ? null : tdAcop, Types.VARCHAR);
		if(tdDesacopModified) column(_columns, _values, _types, "TD_DESACOP", tdDesacopNull ? null : tdDesacop, Types.VARCHAR);
		if(tenNomAltaModified) column(_columns, _values, _types, "TEN_NOM_ALTA", tenNomAltaNull ? null : tenNomAlta, Types.VARCHAR);
		if(tenNomBajaModified) column(_columns, _values, _types, "TEN_NOM_BAJA", tenNomBajaNull ? null : tenNomBaja, Types.VARCHAR);
		if(tmAcopConModified) column(_columns, _values, _types, "TM_ACOP_CON", tmAcopConNull ? null : tmAcopCon, Types.VARCHAR);
		if(tmAcopSinModified) column(_columns, _values, _types, "TM_ACOP_SIN", tmAcopSinNull ? null : tmAcopSin, Types.VARCHAR);
		if(tmParadoConModified) column(_columns, _values, _types, "TM_PARADO_CON", tmParadoConNull ? null : tmParadoCon, Types.VARCHAR);
		if(tmParadoSinModified) column(_columns, _values, _types, "TM_PARADO_SIN", tmParadoSinNull ? null : tmParadoSin, Types.VARCHAR);
		// The last four doubles, boxed and typed NUMERIC.
		if(numMinTecnicoModified) column(_columns, _values, _types, "NUM_MIN_TECNICO", numMinTecnicoNull ? null : Double.valueOf(numMinTecnico), Types.NUMERIC);
		if(numPotNomBrutaModified) column(_columns, _values, _types, "NUM_POT_NOM_BRUTA", numPotNomBrutaNull ? null : Double.valueOf(numPotNomBruta), Types.NUMERIC);
		if(numPotNomNetaModified) column(_columns, _values, _types, "NUM_POT_NOM_NETA", numPotNomNetaNull ? null : Double.valueOf(numPotNomNeta), Types.NUMERIC);
		if(numTenNomSalModified) column(_columns, _values, _types, "NUM_TEN_NOM_SAL", numTenNomSalNull ? null : Double.valueOf(numTenNomSal), Types.NUMERIC);
		if(obsProduccionesModified) column(_columns, _values, _types, "OBS_PRODUCCIONES", obsProduccionesNull ? null : obsProducciones, Types.VARCHAR);
		if(obsTipoArranqueModified) column(_columns, _values, _types, "OBS_TIPO_ARRANQUE", obsTipoArranqueNull ? null : obsTipoArranque, Types.VARCHAR);
		// OPTIMIST_LOCK is left out here; insert and update append it themselves after this list.
		if(observacionesIiModified) column(_columns, _values, _types, "OBSERVACIONES_II", observacionesIiNull ? null : observacionesIi, Types.VARCHAR);
	}

	/**
	 * Inserts the modified columns with lock version 1.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		// Column names, values and SQL types are built side by side, so position n of each
		// describes parameter n.
		StringBuffer columns = new StringBuffer();
		List values = new ArrayList();
		List types = new ArrayList();
		// Gathers only the columns whose setters ran. With none, the INSERT names OPTIMIST_LOCK
		// alone.
		modifiedColumns(columns, values, types);
		// The lock version is always 1 on insert, whatever optimistLock holds or copy() carried
		// over.
		column(columns, values, types, "OPTIMIST_LOCK", Long.valueOf(1), Types.NUMERIC);
		// One placeholder per value. With 3 modified columns plus the lock, values has 4 entries
		// and the loop adds three to the first, giving ?,?,?,?.
		StringBuffer marks = new StringBuffer("?");
		for(int i = 1; i < values.size(); i++) {
			marks.append(",?");
		}
		// Only column names built in this class go into the SQL text; every value is a bound
		// parameter.
		PreparedStatement ps = _connection.prepareStatement("INSERT INTO CENOPE_PAFU_TERMICAS(" + columns + ") VALUES (" + marks + ")");
		try {
			// bind fills the placeholders in the order the column names were listed.
			bind(ps, values, types);
			ps.executeUpdate();
		} finally {
			// Closing in finally frees the statement even when executeUpdate throws.
			ps.close();
		}
		// Reached only if the insert did not throw, so the field now matches the row's version 1.
		setOptimistLock(1);
		// Clearing after the lock setter also drops the Modified flag that setOptimistLock raised.
		// If an exception occurs, none of this runs and the flags stay for another try.
		resetModifiedFlags();
		// True on every path that returns; failures come back as exceptions.
		return true;
	}

	/**
	 * Updates the modified columns of the row, checking its lock version; the version goes up
	 * by one (from 99 back to 1).
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		// The same three lists as in insert, later extended with the WHERE parameters.
		StringBuffer columns = new StringBuffer();
		List values = new ArrayList();
		List types = new ArrayList();
		modifiedColumns(columns, values, types);
		// If nothing changed, no statement is sent and the lock does not change; the method
		// reports success.
		if(values.isEmpty()) {
			return true;
		}
		// Next version: 7 gives 8, 98 gives 99, and 99 or anything above gives 1. A fresh object
		// holding 0 gives 1.
		long lNextOptimistLock = (optimistLock < 99) ? optimistLock + 1 : 1;
		// The new version is appended last in SET, so it comes before the WHERE parameters.
		column(columns, values, types, "OPTIMIST_LOCK", Long.valueOf(lNextOptimistLock), Types.NUMERIC);
		// Turns the list into SET pairs: GAS,OPTIMIST_LOCK becomes GAS=?,OPTIMIST_LOCK=?.
		// Replacing each comma covers every separator, and the trailing =? covers the last name.
		String set = columns.toString().replaceAll(",", "=?,") + "=?";
		// WHERE parameters come after the SET ones: first the current key, then the lock version
		// the object was loaded or last written with.
		values.add(Long.valueOf(idPafuTermicas));
		// A type is added with each WHERE value so the lists keep the same length, even though
		// bind uses setObject for these non-null Longs.
		types.add(Integer.valueOf(Types.NUMERIC));
		values.add(Long.valueOf(optimistLock));
		types.add(Integer.valueOf(Types.NUMERIC));
		// Example: after setGas on a row loaded with version 7, the statement is UPDATE
		// CENOPE_PAFU_TERMICAS SET GAS=?,OPTIMIST_LOCK=? WHERE ID_PAFU_TERMICAS=? AND
		// OPTIMIST_LOCK=?, with values the text, 8, the key and 7.
		PreparedStatement ps = _connection.prepareStatement("UPDATE CENOPE_PAFU_TERMICAS SET " + set + " WHERE ID_PAFU_TERMICAS=? AND OPTIMIST_LOCK=?");
		try {
			bind(ps, values, types);
			// Zero rows means no row had this key with this version, as when another writer raised
			// the version first or the row is gone.
			if(ps.executeUpdate() == 0) {
				// The object is left as it was: the lock field and every Modified flag stay, so
				// the caller can reload the row and apply the change again.
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_TERMICAS");
			}
		} finally {
			// The statement is closed whether the update succeeds, finds no row or throws.
			ps.close();
		}
		// Runs only after a row changed, so the field follows the database. On any exception the
		// old version and the Modified flags remain.
		setOptimistLock(lNextOptimistLock);
		resetModifiedFlags();
		return true;
	}

	/**
	 * The row with the primary key given, or null.
	 */
	public static CenopePafuTermicas read(Connection _connection, long _idPafuTermicas) throws SQLException {
		// Stays null unless a row matches.
		CenopePafuTermicas ref = null;
		// The key is a bound parameter, so no text is spliced into the query.
		PreparedStatement ps = _connection.prepareStatement("SELECT * FROM CENOPE_PAFU_TERMICAS WHERE ID_PAFU_TERMICAS=?");
		try {
			ps.setLong(1, _idPafuTermicas);
			ResultSet rs = ps.executeQuery();
			// Only the first row is read. With no match, ref stays null and null is returned.
			if(rs.next()) {
				ref = new CenopePafuTermicas();
				ref.loadResultSet(rs);
			}
			rs.close();
		} finally {
			// The statement closes in finally even when the query fails.
			ps.close();
		}
		// Null means no row has this key.
		return ref;
	}

	/**
	 * A copy of this row, every column marked as modified.
	 */
	public CenopePafuTermicas copy() {
		CenopePafuTermicas newObj = new CenopePafuTermicas();
		// Values and Null flags are copied and every Modified flag is set. Inserting the copy
		// writes every column, the key included, unless newId gives it a new key first.
		newObj.idPafuTermicas = idPafuTermicas; newObj.idPafuTermicasNull = idPafuTermicasNull; newObj.idPafuTermicasModified = true;
		newObj.codCentral = codCentral; newObj.codCentralNull = codCentralNull; newObj.codCentralModified = true;
		newObj.codGrupo = codGrupo; newObj.codGrupoNull = codGrupoNull; newObj.codGrupoModified = true;
		newObj.codGrupoComb = codGrupoComb; newObj.codGrupoCombNull = codGrupoCombNull; newObj.codGrupoCombModified = true;
		newObj.codUsuarioAct = codUsuarioAct; newObj.codUsuarioActNull = codUsuarioActNull; newObj.codUsuarioActModified = true;
		// Date fields copy the reference, so both objects share the same Date instances; Strings
		// cannot change, so sharing them has no effect.
		newObj.fecEdicion = fecEdicion; newObj.fecEdicionNull = fecEdicionNull; newObj.fecEdicionModified = true;
		newObj.fecHorAct = fecHorAct; newObj.fecHorActNull = fecHorActNull; newObj.fecHorActModified = true;
		// The Timestamp is shared with the source, not cloned.
		newObj.fecHorAplicacionTs = fecHorAplicacionTs; newObj.fecHorAplicacionTsNull = fecHorAplicacionTsNull; newObj.fecHorAplicacionTsModified = true;
		newObj.fecHorPublicada = fecHorPublicada; newObj.fecHorPublicadaNull = fecHorPublicadaNull; newObj.fecHorPublicadaModified = true;
		newObj.fecHorRealizada = fecHorRealizada; newObj.fecHorRealizadaNull = fecHorRealizadaNull; newObj.fecHorRealizadaModified = true;
		newObj.numRevision = numRevision; newObj.numRevisionNull = numRevisionNull; newObj.numRevisionModified = true;
		newObj.revision = revision; newObj.revisionNull = revisionNull; newObj.revisionModified = true;
		// Primitive doubles and longs copy by value. Their Null flags come across unchanged, so a
		// NULL stays NULL.
		newObj.brutaPai = brutaPai; newObj.brutaPaiNull = brutaPaiNull; newObj.brutaPaiModified = true;
		newObj.carbon = carbon; newObj.carbonNull = carbonNull; newObj.carbonModified = true;
		newObj.codUsuResponsable = codUsuResponsable; newObj.codUsuResponsableNull = codUsuResponsableNull; newObj.codUsuResponsableModified = true;
		newObj.consideraciones = consideraciones; newObj.consideracionesNull = consideracionesNull; newObj.consideracionesModified = true;
		newObj.contingencias = contingencias; newObj.contingenciasNull = contingenciasNull; newObj.contingenciasModified = true;
		newObj.cosOmArr = cosOmArr; newObj.cosOmArrNull = cosOmArrNull; newObj.cosOmArrModified = true;
		newObj.cosOmFijo = cosOmFijo; newObj.cosOmFijoNull = cosOmFijoNull; newObj.cosOmFijoModified = true;
		newObj.cosOmVar = cosOmVar; newObj.cosOmVarNull = cosOmVarNull; newObj.cosOmVarModified = true;
		newObj.desObservaciones = desObservaciones; newObj.desObservacionesNull = desObservacionesNull; newObj.desObservacionesModified = true;
		newObj.desRamp15Bajar = desRamp15Bajar; newObj.desRamp15BajarNull = desRamp15BajarNull; newObj.desRamp15BajarModified = true;
		newObj.desRamp15Subir = desRamp15Subir; newObj.desRamp15SubirNull = desRamp15SubirNull; newObj.desRamp15SubirModified = true;
		newObj.desRampHorBajar = desRampHorBajar; newObj.desRampHorBajarNull = desRampHorBajarNull; newObj.desRampHorBajarModified = true;
		newObj.desRampHorSubir = desRampHorSubir; newObj.desRampHorSubirNull = desRampHorSubirNull; newObj.desRampHorSubirModified = true;
		newObj.fecHorAplica = fecHorAplica; newObj.fecHorAplicaNull = fecHorAplicaNull; newObj.fecHorAplicaModified = true;
		newObj.fueloil = fueloil; newObj.fueloilNull = fueloilNull; newObj.fueloilModified = true;
		newObj.gas = gas; newObj.gasNull = gasNull; newObj.gasModified = true;
		newObj.gasoil = gasoil; newObj.gasoilNull = gasoilNull; newObj.gasoilModified = true;
		newObj.idPafuTiposInforme = idPafuTiposInforme; newObj.idPafuTiposInformeNull = idPafuTiposInformeNull; newObj.idPafuTiposInformeModified = true;
		// The boolean and its Null flag are copied as they are, so a NULL IND_DESACTUALIZADO stays
		// NULL in the copy.
		newObj.indDesactualizado = indDesactualizado; newObj.indDesactualizadoNull = indDesactualizadoNull; newObj.indDesactualizadoModified = true;
		newObj.netaMaxEstable = netaMaxEstable; newObj.netaMaxEstableNull = netaMaxEstableNull; newObj.netaMaxEstableModified = true;
		newObj.netaMinEstable = netaMinEstable; newObj.netaMinEstableNull = netaMinEstableNull; newObj.netaMinEstableModified = true;
		newObj.netaMinPref = netaMinPref; newObj.netaMinPrefNull = netaMinPrefNull; newObj.netaMinPrefModified = true;
		newObj.numArrCal = numArrCal; newObj.numArrCalNull = numArrCalNull; newObj.numArrCalModified = true;
		newObj.numArrFrio = numArrFrio; newObj.numArrFrioNull = numArrFrioNull; newObj.numArrFrioModified = true;
		newObj.numArrTemp = numArrTemp; newObj.numArrTempNull = numArrTempNull; newObj.numArrTempModified = true;
		newObj.numCapAbMc = numCapAbMc; newObj.numCapAbMcNull = numCapAbMcNull; newObj.numCapAbMcModified = true;
		newObj.numCapAbMt = numCapAbMt; newObj.numCapAbMtNull = numCapAbMtNull; newObj.numCapAbMtModified = true;
		newObj.numCapAbPc = numCapAbPc; newObj.numCapAbPcNull = numCapAbPcNull; newObj.numCapAbPcModified = true;
		// Every NUM_EA field is copied with Modified raised, so the copy writes all 72 of them.
		newObj.numEa1acEne = numEa1acEne; newObj.numEa1acEneNull = numEa1acEneNull; newObj.numEa1acEneModified = true;
		newObj.numEa1acEneMt = numEa1acEneMt; newObj.numEa1acEneMtNull = numEa1acEneMtNull; newObj.numEa1acEneMtModified = true;
		newObj.numEa1acPot = numEa1acPot; newObj.numEa1acPotNull = numEa1acPotNull; newObj.numEa1acPotModified = true;
		newObj.numEa1acPotMt = numEa1acPotMt; newObj.numEa1acPotMtNull = numEa1acPotMtNull; newObj.numEa1acPotMtModified = true;
		newObj.numEa1afEne = numEa1afEne; newObj.numEa1afEneNull = numEa1afEneNull; newObj.numEa1afEneModified = true;
		newObj.numEa1afEneMt = numEa1afEneMt; newObj.numEa1afEneMtNull = numEa1afEneMtNull; newObj.numEa1afEneMtModified = true;
		newObj.numEa1afPot = numEa1afPot; newObj.numEa1afPotNull = numEa1afPotNull; newObj.numEa1afPotModified = true;
		newObj.numEa1afPotMt = numEa1afPotMt; newObj.numEa1afPotMtNull = numEa1afPotMtNull; newObj.numEa1afPotMtModified = true;
		newObj.numEa1atEne = numEa1atEne; newObj.numEa1atEneNull = numEa1atEneNull; newObj.numEa1atEneModified = true;
		newObj.numEa1atEneMt = numEa1atEneMt; newObj.numEa1atEneMtNull = numEa1atEneMtNull; newObj.numEa1atEneMtModified = true;
		newObj.numEa1atPot = numEa1atPot; newObj.numEa1atPotNull = numEa1atPotNull; newObj.numEa1atPotModified = true;
		newObj.numEa1atPotMt = numEa1atPotMt; newObj.numEa1atPotMtNull = numEa1atPotMtNull; newObj.numEa1atPotMtModified = true;
		newObj.numEa2acEne = numEa2acEne; newObj.numEa2acEneNull = numEa2acEneNull; newObj.numEa2acEneModified = true;
		newObj.numEa2acEneMt = numEa2acEneMt; newObj.numEa2acEneMtNull = numEa2acEneMtNull; newObj.numEa2acEneMtModified = true;
		newObj.numEa2acPot = numEa2acPot; newObj.numEa2acPotNull = numEa2acPotNull; newObj.numEa2acPotModified = true;
		newObj.numEa2acPotMt = numEa2acPotMt; newObj.numEa2acPotMtNull = numEa2acPotMtNull; newObj.numEa2acPotMtModified = true;
		newObj.numEa2afEne = numEa2afEne; newObj.numEa2afEneNull = numEa2afEneNull; newObj.numEa2afEneModified = true;
		newObj.numEa2afEneMt = numEa2afEneMt; newObj.numEa2afEneMtNull = numEa2afEneMtNull; newObj.numEa2afEneMtModified = true;
		newObj.numEa2afPot = numEa2afPot; newObj.numEa2afPotNull = numEa2afPotNull; newObj.numEa2afPotModified = true;
		newObj.numEa2afPotMt = numEa2afPotMt; newObj.numEa2afPotMtNull = numEa2afPotMtNull; newObj.numEa2afPotMtModified = true;
		newObj.numEa2atEne = numEa2atEne; newObj.numEa2atEneNull = numEa2atEneNull; newObj.numEa2atEneModified = true;
		newObj.numEa2atEneMt = numEa2atEneMt; newObj.numEa2atEneMtNull = numEa2atEneMtNull; newObj.numEa2atEneMtModified = true;
		newObj.numEa2atPot = numEa2atPot; newObj.numEa2atPotNull = numEa2atPotNull; newObj.numEa2atPotModified = true;
		newObj.numEa2atPotMt = numEa2atPotMt; newObj.numEa2atPotMtNull = numEa2atPotMtNull; newObj.numEa2atPotMtModified = true;
		newObj.numEa3acEne = numEa3acEne; newObj.numEa3acEneNull = numEa3acEneNull; newObj.numEa3acEneModified = true;
		newObj.numEa3acEneMt = numEa3acEneMt; newObj.numEa3acEneMtNull = numEa3acEneMtNull; newObj.numEa3acEneMtModified = true;
		newObj.numEa3acPot = numEa3acPot; newObj.numEa3acPotNull = numEa3acPotNull; newObj.numEa3acPotModified = true;
		newObj.numEa3acPotMt = numEa3acPotMt; newObj.numEa3acPotMtNull = numEa3acPotMtNull; newObj.numEa3acPotMtModified = true;
		newObj.numEa3afEne = numEa3afEne; newObj.numEa3afEneNull = numEa3afEneNull; newObj.numEa3afEneModified = true;
		newObj.numEa3afEneMt = numEa3afEneMt; newObj.numEa3afEneMtNull = numEa3afEneMtNull; newObj.numEa3afEneMtModified = true;
		newObj.numEa3afPot = numEa3afPot; newObj.numEa3afPotNull = numEa3afPotNull; newObj.numEa3afPotModified = true;
		newObj.numEa3afPotMt = numEa3afPotMt; newObj.numEa3afPotMtNull = numEa3afPotMtNull; newObj.numEa3afPotMtModified = true;
		newObj.numEa3atEne = numEa3atEne; newObj.numEa3atEneNull = numEa3atEneNull; newObj.numEa3atEneModified = true;
		newObj.numEa3atEneMt = numEa3atEneMt; newObj.numEa3atEneMtNull = numEa3atEneMtNull; newObj.numEa3atEneMtModified = true;
		newObj.numEa3atPot = numEa3atPot; newObj.numEa3atPotNull = numEa3atPotNull; newObj.numEa3atPotModified = true;
		newObj.numEa3atPotMt = numEa3atPotMt; newObj.numEa3atPotMtNull = numEa3atPotMtNull; newObj.numEa3atPotMtModified = true;
		newObj.numEa4acEne = numEa4acEne; newObj.numEa4acEneNull = numEa4acEneNull; newObj.numEa4acEneModified = true;
		newObj.numEa4acEneMt = numEa4acEneMt; newObj.numEa4acEneMtNull = numEa4acEneMtNull; newObj.numEa4acEneMtModified = true;
		newObj.numEa4acPot = numEa4acPot; newObj.numEa4acPotNull = numEa4acPotNull; newObj.numEa4acPotModified = true;
		newObj.numEa4acPotMt = numEa4acPotMt; newObj.numEa4acPotMtNull = numEa4acPotMtNull; newObj.numEa4acPotMtModified = true;
		newObj.numEa4afEne = numEa4afEne; newObj.numEa4afEneNull = numEa4afEneNull; newObj.numEa4afEneModified = true;
		newObj.numEa4afEneMt = numEa4afEneMt; newObj.numEa4afEneMtNull = numEa4afEneMtNull; newObj.numEa4afEneMtModified = true;
		newObj.numEa4afPot = numEa4afPot; newObj.numEa4afPotNull = numEa4afPotNull; newObj.numEa4afPotModified = true;
		newObj.numEa4afPotMt = numEa4afPotMt; newObj.numEa4afPotMtNull = numEa4afPotMtNull; newObj.numEa4afPotMtModified = true;
		newObj.numEa4atEne = numEa4atEne; newObj.numEa4atEneNull = numEa4atEneNull; newObj.numEa4atEneModified = true;
		newObj.numEa4atEneMt = numEa4atEneMt; newObj.numEa4atEneMtNull = numEa4atEneMtNull; newObj.numEa4atEneMtModified = true;
		newObj.numEa4atPot = numEa4atPot; newObj.numEa4atPotNull = numEa4atPotNull; newObj.numEa4atPotModified = true;
		newObj.numEa4atPotMt = numEa4atPotMt; newObj.numEa4atPotMtNull = numEa4atPotMtNull; newObj.numEa4atPotMtModified = true;
		newObj.numEa5acEne = numEa5acEne; newObj.numEa5acEneNull = numEa5acEneNull; newObj.numEa5acEneModified = true;
		newObj.numEa5acEneMt = numEa5acEneMt; newObj.numEa5acEneMtNull = numEa5acEneMtNull; newObj.numEa5acEneMtModified = true;
		newObj.numEa5acPot = numEa5acPot; newObj.numEa5acPotNull = numEa5acPotNull; newObj.numEa5acPotModified = true;
		newObj.numEa5acPotMt = numEa5acPotMt; newObj.numEa5acPotMtNull = numEa5acPotMtNull; newObj.numEa5acPotMtModified = true;
		newObj.numEa5afEne = numEa5afEne; newObj.numEa5afEneNull = numEa5afEneNull; newObj.numEa5afEneModified = true;
		newObj.numEa5afEneMt = numEa5afEneMt; newObj.numEa5afEneMtNull = numEa5afEneMtNull; newObj.numEa5afEneMtModified = true;
		newObj.numEa5afPot = numEa5afPot; newObj.numEa5afPotNull = numEa5afPotNull; newObj.numEa5afPotModified = true;
		newObj.numEa5afPotMt = numEa5afPotMt; newObj.numEa5afPotMtNull = numEa5afPotMtNull; newObj.numEa5afPotMtModified = true;
		newObj.numEa5atEne = numEa5atEne; newObj.numEa5atEneNull = numEa5atEneNull; newObj.numEa5atEneModified = true;
		newObj.numEa5atEneMt = numEa5atEneMt; newObj.numEa5atEneMtNull = numEa5atEneMtNull; newObj.numEa5atEneMtModified = true;
		newObj.numEa5atPot = numEa5atPot; newObj.numEa5atPotNull = numEa5atPotNull; newObj.numEa5atPotModified = true;
		newObj.numEa5atPotMt = numEa5atPotMt; newObj.numEa5atPotMtNull = numEa5atPotMtNull; newObj.numEa5atPotMtModified = true;
		newObj.numEa6acEne = numEa6acEne; newObj.numEa6acEneNull = numEa6acEneNull; newObj.numEa6acEneModified = true;
		newObj.numEa6acEneMt = numEa6acEneMt; newObj.numEa6acEneMtNull = numEa6acEneMtNull; newObj.numEa6acEneMtModified = true;
		newObj.numEa6acPot = numEa6acPot; newObj.numEa6acPotNull = numEa6acPotNull; newObj.numEa6acPotModified = true;
		newObj.numEa6acPotMt = numEa6acPotMt; newObj.numEa6acPotMtNull = numEa6acPotMtNull; newObj.numEa6acPotMtModified = true;
		newObj.numEa6afEne = numEa6afEne; newObj.numEa6afEneNull = numEa6afEneNull; newObj.numEa6afEneModified = true;
		newObj.numEa6afEneMt = numEa6afEneMt; newObj.numEa6afEneMtNull = numEa6afEneMtNull; newObj.numEa6afEneMtModified = true;
		newObj.numEa6afPot = numEa6afPot; newObj.numEa6afPotNull = numEa6afPotNull; newObj.numEa6afPotModified = true;
		newObj.numEa6afPotMt = numEa6afPotMt; newObj.numEa6afPotMtNull = numEa6afPotMtNull; newObj.numEa6afPotMtModified = true;
		newObj.numEa6atEne = numEa6atEne; newObj.numEa6atEneNull = numEa6atEneNull; newObj.numEa6atEneModified = true;
		newObj.numEa6atEneMt = numEa6atEneMt; newObj.numEa6atEneMtNull = numEa6atEneMtNull; newObj.numEa6atEneMtModified = true;
		newObj.numEa6atPot = numEa6atPot; newObj.numEa6atPotNull = numEa6atPotNull; newObj.numEa6atPotModified = true;
		newObj.numEa6atPotMt = numEa6atPotMt; newObj.numEa6atPotMtNull = numEa6atPotMtNull; newObj.numEa6atPotMtModified = true;
		// NUM_EB fields follow the same copy pattern.
		newObj.numEb1Ene = numEb1Ene; newObj.numEb1EneNull = numEb1EneNull; newObj.numEb1EneModified = true;
		newObj.numEb1EneMt = numEb1EneMt; newObj.numEb1EneMtNull = numEb1EneMtNull; newObj.numEb1EneMtModified = true;
		newObj.numEb1Pot = numEb1Pot; newObj.numEb1PotNull = numEb1PotNull; newObj.numEb1PotModified = true;
		newObj.numEb1PotMt = numEb1PotMt; newObj.numEb1PotMtNull = numEb1PotMtNull; newObj.numEb1PotMtModified = true;
		newObj.numEb2Ene = numEb2Ene; newObj.numEb2EneNull = numEb2EneNull; newObj.numEb2EneModified = true;
		newObj.numEb2EneMt = numEb2EneMt; newObj.numEb2EneMtNull = numEb2EneMtNull; newObj.numEb2EneMtModified = true;
		newObj.numEb2Pot = numEb2Pot; newObj.numEb2PotNull = numEb2PotNull; newObj.numEb2PotModified = true;
		newObj.numEb2PotMt = numEb2PotMt; newObj.numEb2PotMtNull = numEb2PotMtNull; newObj.numEb2PotMtModified = true;
		newObj.numEb3Ene = numEb3Ene; newObj.numEb3EneNull = numEb3EneNull; newObj.numEb3EneModified = true;
		newObj.numEb3EneMt = numEb3EneMt; newObj.numEb3EneMtNull = numEb3EneMtNull; newObj.numEb3EneMtModified = true;
		newObj.numEb3Pot = numEb3Pot; newObj.numEb3PotNull = numEb3PotNull; newObj.numEb3PotModified = true;
		newObj.numEb3PotMt = numEb3PotMt; newObj.numEb3PotMtNull = numEb3PotMtNull; newObj.numEb3PotMtModified = true;
		newObj.numEb4Ene = numEb4Ene; newObj.numEb4EneNull = numEb4EneNull; newObj.numEb4EneModified = true;
		newObj.numEb4EneMt = numEb4EneMt; newObj.numEb4EneMtNull = numEb4EneMtNull; newObj.numEb4EneMtModified = true;
		newObj.numEb4Pot = numEb4Pot; newObj.numEb4PotNull = numEb4PotNull; newObj.numEb4PotModified = true;
		newObj.numEb4PotMt = numEb4PotMt; newObj.numEb4PotMtNull = numEb4PotMtNull; newObj.numEb4PotMtModified = true;
		newObj.numProReMc = numProReMc; newObj.numProReMcNull = numProReMcNull; newObj.numProReMcModified = true;
		newObj.numProReMt = numProReMt; newObj.numProReMtNull = numProReMtNull; newObj.numProReMtModified = true;
		newObj.numProRePc = numProRePc; newObj.numProRePcNull = numProRePcNull; newObj.numProRePcModified = true;
		// NUM_TA fields likewise carry their Null flags across.
		newObj.numTaCcalTcal = numTaCcalTcal; newObj.numTaCcalTcalNull = numTaCcalTcalNull; newObj.numTaCcalTcalModified = true;
		newObj.numTaCcalTfria = numTaCcalTfria; newObj.numTaCcalTfriaNull = numTaCcalTfriaNull; newObj.numTaCcalTfriaModified = true;
		newObj.numTaCcalTtemp = numTaCcalTtemp; newObj.numTaCcalTtempNull = numTaCcalTtempNull; newObj.numTaCcalTtempModified = true;
		newObj.numTaCembTcal = numTaCembTcal; newObj.numTaCembTcalNull = numTaCembTcalNull; newObj.numTaCembTcalModified = true;
		newObj.numTaCembTfria = numTaCembTfria; newObj.numTaCembTfriaNull = numTaCembTfriaNull; newObj.numTaCembTfriaModified = true;
		newObj.numTaCembTtemp = numTaCembTtemp; newObj.numTaCembTtempNull = numTaCembTtempNull; newObj.numTaCembTtempModified = true;
		newObj.numTaCfriaTcal = numTaCfriaTcal; newObj.numTaCfriaTcalNull = numTaCfriaTcalNull; newObj.numTaCfriaTcalModified = true;
		newObj.numTaCfriaTfria = numTaCfriaTfria; newObj.numTaCfriaTfriaNull = numTaCfriaTfriaNull; newObj.numTaCfriaTfriaModified = true;
		newObj.numTaCfriaTtemp = numTaCfriaTtemp; newObj.numTaCfriaTtempNull = numTaCfriaTtempNull; newObj.numTaCfriaTtempModified = true;
		newObj.pcAux = pcAux; newObj.pcAuxNull = pcAuxNull; newObj.pcAuxModified = true;
		newObj.pcAuxMt = pcAuxMt; newObj.pcAuxMtNull = pcAuxMtNull; newObj.pcAuxMtModified = true;
		newObj.pcCarbon = pcCarbon; newObj.pcCarbonNull = pcCarbonNull; newObj.pcCarbonModified = true;
		newObj.pcCarbonMt = pcCarbonMt; newObj.pcCarbonMtNull = pcCarbonMtNull; newObj.pcCarbonMtModified = true;
		newObj.pcFo = pcFo; newObj.pcFoNull = pcFoNull; newObj.pcFoModified = true;
		newObj.pcFoMt = pcFoMt; newObj.pcFoMtNull = pcFoMtNull; newObj.pcFoMtModified = true;
		newObj.pcGo = pcGo; newObj.pcGoNull = pcGoNull; newObj.pcGoModified = true;
		newObj.pcGoMt = pcGoMt; newObj.pcGoMtNull = pcGoMtNull; newObj.pcGoMtModified = true;
		newObj.prueba = prueba; newObj.pruebaNull = pruebaNull; newObj.pruebaModified = true;
		newObj.reactMtAlta = reactMtAlta; newObj.reactMtAltaNull = reactMtAltaNull; newObj.reactMtAltaModified = true;
		newObj.reactMtBaja = reactMtBaja; newObj.reactMtBajaNull = reactMtBajaNull; newObj.reactMtBajaModified = true;
		newObj.reactPcAlta = reactPcAlta; newObj.reactPcAltaNull = reactPcAltaNull; newObj.reactPcAltaModified = true;
		newObj.reactPcBaja = reactPcBaja; newObj.reactPcBajaNull = reactPcBajaNull; newObj.reactPcBajaModified = true;
		newObj.tdAcop = tdAcop; newObj.tdAcopNull = tdAcopNull; newObj.tdAcopModified = true;
		newObj.tdDesacop = tdDesacop; newObj.tdDesacopNull = tdDesacopNull; newObj.tdDesacopModified = true;
		newObj.tenNomAlta = tenNomAlta; newObj.tenNomAltaNull = tenNomAltaNull; newObj.tenNomAltaModified = true;
		newObj.tenNomBaja = tenNomBaja; newObj.tenNomBajaNull = tenNomBajaNull; newObj.tenNomBajaModified = true;
		newObj.tmAcopCon = tmAcopCon; newObj.tmAcopConNull = tmAcopConNull; newObj.tmAcopConModified = true;
		newObj.tmAcopSin = tmAcopSin; newObj.tmAcopSinNull = tmAcopSinNull; newObj.tmAcopSinModified = true;
		newObj.tmParadoCon = tmParadoCon; newObj.tmParadoConNull = tmParadoConNull; newObj.tmParadoConModified = true;
		newObj.tmParadoSin = tmParadoSin; newObj.tmParadoSinNull = tmParadoSinNull; newObj.tmParadoSinModified = true;
		// The double fields and their Null flags copy by value.
		newObj.numMinTecnico = numMinTecnico; newObj.numMinTecnicoNull = numMinTecnicoNull; newObj.numMinTecnicoModified = true;
		newObj.numPotNomBruta = numPotNomBruta; newObj.numPotNomBrutaNull = numPotNomBrutaNull; newObj.numPotNomBrutaModified = true;
		newObj.numPotNomNeta = numPotNomNeta; newObj.numPotNomNetaNull = numPotNomNetaNull; newObj.numPotNomNetaModified = true;
		newObj.numTenNomSal = numTenNomSal; newObj.numTenNomSalNull = numTenNomSalNull; newObj.numTenNomSalModified = true;
		newObj.obsProducciones = obsProducciones; newObj.obsProduccionesNull = obsProduccionesNull; newObj.obsProduccionesModified = true;
		newObj.obsTipoArranque = obsTipoArranque; newObj.obsTipoArranqueNull = obsTipoArranqueNull; newObj.obsTipoArranqueModified = true;
		newObj.observacionesIi = observacionesIi; newObj.observacionesIiNull = observacionesIiNull; newObj.observacionesIiModified = true;
		// The lock is copied and marked too. insert still writes 1, and update uses the copy's own
		// version in WHERE, because modifiedColumns skips this column.
		newObj.optimistLock = optimistLock; newObj.optimistLockNull = optimistLockNull; newObj.optimistLockModified = true;
		return newObj;
	}

	public void loadResultSet(ResultSet _rs) throws SQLException {
		// Each getter is followed by wasNull, which reports only the latest column read, so each
		// Null flag must be taken right after its own getter.
		idPafuTermicas = _rs.getLong("ID_PAFU_TERMICAS"); idPafuTermicasNull = _rs.wasNull();
		// getString returns null for NULL, so the value and the flag agree.
		codCentral = _rs.getString("COD_CENTRAL"); codCentralNull = _rs.wasNull();
		codGrupo = _rs.getString("COD_GRUPO"); codGrupoNull = _rs.wasNull();
		codGrupoComb = _rs.getString("COD_GRUPO_COMB"); codGrupoCombNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT"); codUsuarioActNull = _rs.wasNull();
		// getTimestamp runs twice, once to test for null and once to build the Date. wasNull then
		// reflects the last of these calls on FEC_EDICION, and a NULL column skips the second
		// call.
		fecEdicion = (_rs.getTimestamp("FEC_EDICION") == null) ? null : new Date(_rs.getTimestamp("FEC_EDICION").getTime()); fecEdicionNull = _rs.wasNull();
		fecHorAct = (_rs.getTimestamp("FEC_HOR_ACT") == null) ? null : new Date(_rs.getTimestamp("FEC_HOR_ACT").getTime()); fecHorActNull = _rs.wasNull();
		// The Timestamp is kept as returned, with no conversion.
		fecHorAplicacionTs = _rs.getTimestamp("FEC_HOR_APLICACION_TS"); fecHorAplicacionTsNull = _rs.wasNull();
		fecHorPublicada = (_rs.getTimestamp("FEC_HOR_PUBLICADA") == null) ? null : new Date(_rs.getTimestamp("FEC_HOR_PUBLICADA").getTime()); fecHorPublicadaNull = _rs.wasNull();
		fecHorRealizada = (_rs.getTimestamp("FEC_HOR_REALIZADA") == null) ? null : new Date(_rs.getTimestamp("FEC_HOR_REALIZADA").getTime()); fecHorRealizadaNull = _rs.wasNull();
		// getLong gives 0 for a NULL NUM_REVISION; only the flag records the NULL.
		numRevision = _rs.getLong("NUM_REVISION"); numRevisionNull = _rs.wasNull();
		revision = _rs.getLong("REVISION"); revisionNull = _rs.wasNull();
		// getDouble gives 0 for NULL, and the Null flag keeps that case apart.
		brutaPai = _rs.getDouble("BRUTA_PAI"); brutaPaiNull = _rs.wasNull();
		carbon = _rs.getString("CARBON"); carbonNull = _rs.wasNull();
		codUsuResponsable = _rs.getString("COD_USU_RESPONSABLE"); codUsuResponsableNull = _rs.wasNull();
		consideraciones = _rs.getString("CONSIDERACIONES"); consideracionesNull = _rs.wasNull();
		contingencias = _rs.getString("CONTINGENCIAS"); contingenciasNull = _rs.wasNull();
		cosOmArr = _rs.getString("COS_OM_ARR"); cosOmArrNull = _rs.wasNull();
		cosOmFijo = _rs.getString("COS_OM_FIJO"); cosOmFijoNull = _rs.wasNull();
		cosOmVar = _rs.getString("COS_OM_VAR"); cosOmVarNull = _rs.wasNull();
		desObservaciones = _rs.getString("DES_OBSERVACIONES"); desObservacionesNull = _rs.wasNull();
		desRamp15Bajar = _rs.getString("DES_RAMP15_BAJAR"); desRamp15BajarNull = _rs.wasNull();
		desRamp15Subir = _rs.getString("DES_RAMP15_SUBIR"); desRamp15SubirNull = _rs.wasNull();
		desRampHorBajar = _rs.getString("DES_RAMP_HOR_BAJAR"); desRampHorBajarNull = _rs.wasNull();
		desRampHorSubir = _rs.getString("DES_RAMP_HOR_SUBIR"); desRampHorSubirNull = _rs.wasNull();
		// FEC_HOR_APLICA goes through the same Timestamp-to-Date step as the other Date columns.
		fecHorAplica = (_rs.getTimestamp("FEC_HOR_APLICA") == null) ? null : new Date(_rs.getTimestamp("FEC_HOR_APLICA").getTime()); fecHorAplicaNull = _rs.wasNull();
		fueloil = _rs.getString("FUELOIL"); fueloilNull = _rs.wasNull();
		gas = _rs.getString("GAS"); gasNull = _rs.wasNull();
		gasoil = _rs.getString("GASOIL"); gasoilNull = _rs.wasNull();
		// ID_PAFU_TIPOS_INFORME reads 0 when NULL.
		idPafuTiposInforme = _rs.getLong("ID_PAFU_TIPOS_INFORME"); idPafuTiposInformeNull = _rs.wasNull();
		// A NULL IND_DESACTUALIZADO reads as 0, and so as false, with the Null flag set; values
		// such as 2 or -1 read as true.
		indDesactualizado = _rs.getInt("IND_DESACTUALIZADO") != 0; indDesactualizadoNull = _rs.wasNull();
		netaMaxEstable = _rs.getString("NETA_MAX_ESTABLE"); netaMaxEstableNull = _rs.wasNull();
		netaMinEstable = _rs.getString("NETA_MIN_ESTABLE"); netaMinEstableNull = _rs.wasNull();
		netaMinPref = _rs.getString("NETA_MIN_PREF"); netaMinPrefNull = _rs.wasNull();
		numArrCal = _rs.getString("NUM_ARR_CAL"); numArrCalNull = _rs.wasNull();
		numArrFrio = _rs.getString("NUM_ARR_FRIO"); numArrFrioNull = _rs.wasNull();
		numArrTemp = _rs.getString("NUM_ARR_TEMP"); numArrTempNull = _rs.wasNull();
		numCapAbMc = _rs.getString("NUM_CAP_AB_MC"); numCapAbMcNull = _rs.wasNull();
		numCapAbMt = _rs.getString("NUM_CAP_AB_MT"); numCapAbMtNull = _rs.wasNull();
		numCapAbPc = _rs.getString("NUM_CAP_AB_PC"); numCapAbPcNull = _rs.wasNull();
		// The text columns are read as Strings with no parsing, matching how they are written.
		numEa1acEne = _rs.getString("NUM_EA1AC_ENE"); numEa1acEneNull = _rs.wasNull();
		numEa1acEneMt = _rs.getString("NUM_EA1AC_ENE_MT"); numEa1acEneMtNull = _rs.wasNull();
		numEa1acPot = _rs.getString("NUM_EA1AC_POT"); numEa1acPotNull = _rs.wasNull();
		numEa1acPotMt = _rs.getString("NUM_EA1AC_POT_MT"); numEa1acPotMtNull = _rs.wasNull();
		numEa1afEne = _rs.getString("NUM_EA1AF_ENE"); numEa1afEneNull = _rs.wasNull();
		numEa1afEneMt = _rs.getString("NUM_EA1AF_ENE_MT"); numEa1afEneMtNull = _rs.wasNull();
		numEa1afPot = _rs.getString("NUM_EA1AF_POT"); numEa1afPotNull = _rs.wasNull();
		numEa1afPotMt = _rs.getString("NUM_EA1AF_POT_MT"); numEa1afPotMtNull = _rs.wasNull();
		numEa1atEne = _rs.getString("NUM_EA1AT_ENE"); numEa1atEneNull = _rs.wasNull();
		numEa1atEneMt = _rs.getString("NUM_EA1AT_ENE_MT"); numEa1atEneMtNull = _rs.wasNull();
		numEa1atPot = _rs.getString("NUM_EA1AT_POT"); numEa1atPotNull = _rs.wasNull();
		numEa1atPotMt = _rs.getString("NUM_EA1AT_POT_MT"); numEa1atPotMtNull = _rs.wasNull();
		numEa2acEne = _rs.getString("NUM_EA2AC_ENE"); numEa2acEneNull = _rs.wasNull();
		numEa2acEneMt = _rs.getString("NUM_EA2AC_ENE_MT"); numEa2acEneMtNull = _rs.wasNull();
		numEa2acPot = _rs.getString("NUM_EA2AC_POT"); numEa2acPotNull = _rs.wasNull();
		numEa2acPotMt = _rs.getString("NUM_EA2AC_POT_MT"); numEa2acPotMtNull = _rs.wasNull();
		numEa2afEne = _rs.getString("NUM_EA2AF_ENE"); numEa2afEneNull = _rs.wasNull();
		numEa2afEneMt = _rs.getString("NUM_EA2AF_ENE_MT"); numEa2afEneMtNull = _rs.wasNull();
		numEa2afPot = _rs.getString("NUM_EA2AF_POT"); numEa2afPotNull = _rs.wasNull();
		numEa2afPotMt = _rs.getString("NUM_EA2AF_POT_MT"); numEa2afPotMtNull = _rs.wasNull();
		numEa2atEne = _rs.getString("NUM_EA2AT_ENE"); numEa2atEneNull = _rs.wasNull();
		numEa2atEneMt = _rs.getString("NUM_EA2AT_ENE_MT"); numEa2atEneMtNull = _rs.wasNull();
		numEa2atPot = _rs.getString("NUM_EA2AT_POT"); numEa2atPotNull = _rs.wasNull();
		numEa2atPotMt = _rs.getString("NUM_EA2AT_POT_MT"); numEa2atPotMtNull = _rs.wasNull();
		numEa3acEne = _rs.getString("NUM_EA3AC_ENE"); numEa3acEneNull = _rs.wasNull();
		numEa3acEneMt = _rs.getString("NUM_EA3AC_ENE_MT"); numEa3acEneMtNull = _rs.wasNull();
		numEa3acPot = _rs.getString("NUM_EA3AC_POT"); numEa3acPotNull = _rs.wasNull();
		numEa3acPotMt = _rs.getString("NUM_EA3AC_POT_MT"); numEa3acPotMtNull = _rs.wasNull();
		numEa3afEne = _rs.getString("NUM_EA3AF_ENE"); numEa3afEneNull = _rs.wasNull();
		numEa3afEneMt = _rs.getString("NUM_EA3AF_ENE_MT"); numEa3afEneMtNull = _rs.wasNull();
		numEa3afPot = _rs.getString("NUM_EA3AF_POT"); numEa3afPotNull = _rs.wasNull();
		numEa3afPotMt = _rs.getString("NUM_EA3AF_POT_MT"); numEa3afPotMtNull = _rs.wasNull();
		numEa3atEne = _rs.getString("NUM_EA3AT_ENE"); numEa3atEneNull = _rs.wasNull();
		numEa3atEneMt = _rs.getString("NUM_EA3AT_ENE_MT"); numEa3atEneMtNull = _rs.wasNull();
		numEa3atPot = _rs.getString("NUM_EA3AT_POT"); numEa3atPotNull = _rs.wasNull();
		numEa3atPotMt = _rs.getString("NUM_EA3AT_POT_MT"); numEa3atPotMtNull = _rs.wasNull();
		numEa4acEne = _rs.getString("NUM_EA4AC_ENE"); numEa4acEneNull = _rs.wasNull();
		numEa4acEneMt = _rs.getString("NUM_EA4AC_ENE_MT"); numEa4acEneMtNull = _rs.wasNull();
		numEa4acPot = _rs.getString("NUM_EA4AC_POT"); numEa4acPotNull = _rs.wasNull();
		numEa4acPotMt = _rs.getString("NUM_EA4AC_POT_MT"); numEa4acPotMtNull = _rs.wasNull();
		numEa4afEne = _rs.getString("NUM_EA4AF_ENE"); numEa4afEneNull = _rs.wasNull();
		numEa4afEneMt = _rs.getString("NUM_EA4AF_ENE_MT"); numEa4afEneMtNull = _rs.wasNull();
		numEa4afPot = _rs.getString("NUM_EA4AF_POT"); numEa4afPotNull = _rs.wasNull();
		numEa4afPotMt = _rs.getString("NUM_EA4AF_POT_MT"); numEa4afPotMtNull = _rs.wasNull();
		numEa4atEne = _rs.getString("NUM_EA4AT_ENE"); numEa4atEneNull = _rs.wasNull();
		numEa4atEneMt = _rs.getString("NUM_EA4AT_ENE_MT"); numEa4atEneMtNull = _rs.wasNull();
		numEa4atPot = _rs.getString("NUM_EA4AT_POT"); numEa4atPotNull = _rs.wasNull();
		numEa4atPotMt = _rs.getString("NUM_EA4AT_POT_MT"); numEa4atPotMtNull = _rs.wasNull();
		numEa5acEne = _rs.getString("NUM_EA5AC_ENE"); numEa5acEneNull = _rs.wasNull();
		numEa5acEneMt = _rs.getString("NUM_EA5AC_ENE_MT"); numEa5acEneMtNull = _rs.wasNull();
		numEa5acPot = _rs.getString("NUM_EA5AC_POT"); numEa5acPotNull = _rs.wasNull();
		numEa5acPotMt = _rs.getString("NUM_EA5AC_POT_MT"); numEa5acPotMtNull = _rs.wasNull();
		numEa5afEne = _rs.getString("NUM_EA5AF_ENE"); numEa5afEneNull = _rs.wasNull();
		numEa5afEneMt = _rs.getString("NUM_EA5AF_ENE_MT"); numEa5afEneMtNull = _rs.wasNull();
		numEa5afPot = _rs.getString("NUM_EA5AF_POT"); numEa5afPotNull = _rs.wasNull();
		numEa5afPotMt = _rs.getString("NUM_EA5AF_POT_MT"); numEa5afPotMtNull = _rs.wasNull();
		numEa5atEne = _rs.getString("NUM_EA5AT_ENE"); numEa5atEneNull = _rs.wasNull();
		numEa5atEneMt = _rs.getString("NUM_EA5AT_ENE_MT"); numEa5atEneMtNull = _rs.wasNull();
		numEa5atPot = _rs.getString("NUM_EA5AT_POT"); numEa5atPotNull = _rs.wasNull();
		numEa5atPotMt = _rs.getString("NUM_EA5AT_POT_MT"); numEa5atPotMtNull = _rs.wasNull();
		numEa6acEne = _rs.getString("NUM_EA6AC_ENE"); numEa6acEneNull = _rs.wasNull();
		numEa6acEneMt = _rs.getString("NUM_EA6AC_ENE_MT"); numEa6acEneMtNull = _rs.wasNull();
		numEa6acPot = _rs.getString("NUM_EA6AC_POT"); numEa6acPotNull = _rs.wasNull();
		numEa6acPotMt = _rs.getString("NUM_EA6AC_POT_MT"); numEa6acPotMtNull = _rs.wasNull();
		numEa6afEne = _rs.getString("NUM_EA6AF_ENE"); numEa6afEneNull = _rs.wasNull();
		numEa6afEneMt = _rs.getString("NUM_EA6AF_ENE_MT"); numEa6afEneMtNull = _rs.wasNull();
		numEa6afPot = _rs.getString("NUM_EA6AF_POT"); numEa6afPotNull = _rs.wasNull();
		numEa6afPotMt = _rs.getString("NUM_EA6AF_POT_MT"); numEa6afPotMtNull = _rs.wasNull();
		numEa6atEne = _rs.getString("NUM_EA6AT_ENE"); numEa6atEneNull = _rs.wasNull();
		numEa6atEneMt = _rs.getString("NUM_EA6AT_ENE_MT"); numEa6atEneMtNull = _rs.wasNull();
		numEa6atPot = _rs.getString("NUM_EA6AT_POT"); numEa6atPotNull = _rs.wasNull();
		numEa6atPotMt = _rs.getString("NUM_EA6AT_POT_MT"); numEa6atPotMtNull = _rs.wasNull();
		// NUM_EB columns load the same way as the NUM_EA ones.
		numEb1Ene = _rs.getString("NUM_EB1_ENE"); numEb1EneNull = _rs.wasNull();
		numEb1EneMt = _rs.getString("NUM_EB1_ENE_MT"); numEb1EneMtNull = _rs.wasNull();
		numEb1Pot = _rs.getString("NUM_EB1_POT"); numEb1PotNull = _rs.wasNull();
		numEb1PotMt = _rs.getString("NUM_EB1_POT_MT"); numEb1PotMtNull = _rs.wasNull();
		numEb2Ene = _rs.getString("NUM_EB2_ENE"); numEb2EneNull = _rs.wasNull();
		numEb2EneMt = _rs.getString("NUM_EB2_ENE_MT"); numEb2EneMtNull = _rs.wasNull();
		numEb2Pot = _rs.getString("NUM_EB2_POT"); numEb2PotNull = _rs.wasNull();
		numEb2PotMt = _rs.getString("NUM_EB2_POT_MT"); numEb2PotMtNull = _rs.wasNull();
		numEb3Ene = _rs.getString("NUM_EB3_ENE"); numEb3EneNull = _rs.wasNull();
		numEb3EneMt = _rs.getString("NUM_EB3_ENE_MT"); numEb3EneMtNull = _rs.wasNull();
		numEb3Pot = _rs.getString("NUM_EB3_POT"); numEb3PotNull = _rs.wasNull();
		numEb3PotMt = _rs.getString("NUM_EB3_POT_MT"); numEb3PotMtNull = _rs.wasNull();
		numEb4Ene = _rs.getString("NUM_EB4_ENE"); numEb4EneNull = _rs.wasNull();
		numEb4EneMt = _rs.getString("NUM_EB4_ENE_MT"); numEb4EneMtNull = _rs.wasNull();
		numEb4Pot = _rs.getString("NUM_EB4_POT"); numEb4PotNull = _rs.wasNull();
		numEb4PotMt = _rs.getString("NUM_EB4_POT_MT"); numEb4PotMtNull = _rs.wasNull();
		numProReMc = _rs.getString("NUM_PRO_RE_MC"); numProReMcNull = _rs.wasNull();
		numProReMt = _rs.getString("NUM_PRO_RE_MT"); numProReMtNull = _rs.wasNull();
		numProRePc = _rs.getString("NUM_PRO_RE_PC"); numProRePcNull = _rs.wasNull();
		numTaCcalTcal = _rs.getString("NUM_TA_CCAL_TCAL"); numTaCcalTcalNull = _rs.wasNull();
		numTaCcalTfria = _rs.getString("NUM_TA_CCAL_TFRIA"); numTaCcalTfriaNull = _rs.wasNull();
		numTaCcalTtemp = _rs.getString("NUM_TA_CCAL_TTEMP"); numTaCcalTtempNull = _rs.wasNull();
		numTaCembTcal = _rs.getString("NUM_TA_CEMB_TCAL"); numTaCembTcalNull = _rs.wasNull();
		numTaCembTfria = _rs.getString("NUM_TA_CEMB_TFRIA"); numTaCembTfriaNull = _rs.wasNull();
		numTaCembTtemp = _rs.getString("NUM_TA_CEMB_TTEMP"); numTaCembTtempNull = _rs.wasNull();
		numTaCfriaTcal = _rs.getString("NUM_TA_CFRIA_TCAL"); numTaCfriaTcalNull = _rs.wasNull();
		numTaCfriaTfria = _rs.getString("NUM_TA_CFRIA_TFRIA"); numTaCfriaTfriaNull = _rs.wasNull();
		numTaCfriaTtemp = _rs.getString("NUM_TA_CFRIA_TTEMP"); numTaCfriaTtempNull = _rs.wasNull();
		// PC_ and the other doubles load 0 for NULL, the same value their setNull methods leave.
		pcAux = _rs.getDouble("PC_AUX"); pcAuxNull = _rs.wasNull();
		pcAuxMt = _rs.getDouble("PC_AUX_MT"); pcAuxMtNull = _rs.wasNull();
		pcCarbon = _rs.getDouble("PC_CARBON"); pcCarbonNull = _rs.wasNull();
		pcCarbonMt = _rs.getDouble("PC_CARBON_MT"); pcCarbonMtNull = _rs.wasNull();
		pcFo = _rs.getDouble("PC_FO"); pcFoNull = _rs.wasNull();
		pcFoMt = _rs.getDouble("PC_FO_MT"); pcFoMtNull = _rs.wasNull();
		pcGo = _rs.getDouble("PC_GO"); pcGoNull = _rs.wasNull();
		pcGoMt = _rs.getDouble("PC_GO_MT"); pcGoMtNull = _rs.wasNull();
		prueba = _rs.getString("PRUEBA"); pruebaNull = _rs.wasNull();
		reactMtAlta = _rs.getString("REACT_MT_ALTA"); reactMtAltaNull = _rs.wasNull();
		reactMtBaja = _rs.getString("REACT_MT_BAJA"); reactMtBajaNull = _rs.wasNull();
		reactPcAlta = _rs.getString("REACT_PC_ALTA"); reactPcAltaNull = _rs.wasNull();
		reactPcBaja = _rs.getString("REACT_PC_BAJA"); reactPcBajaNull = _rs.wasNull();
		tdAcop = _rs.getString("TD_ACOP"); tdAcopNull = _rs.wasNull();
		tdDesacop = _rs.getString("TD_DESACOP"); tdDesacopNull = _rs.wasNull();
		tenNomAlta = _rs.getString("TEN_NOM_ALTA"); tenNomAltaNull = _rs.wasNull();
		tenNomBaja = _rs.getString("TEN_NOM_BAJA"); tenNomBajaNull = _rs.wasNull();
		tmAcopCon = _rs.getString("TM_ACOP_CON"); tmAcopConNull = _rs.wasNull();
		tmAcopSin = _rs.getString("TM_ACOP_SIN"); tmAcopSinNull = _rs.wasNull();
		tmParadoCon = _rs.getString("TM_PARADO_CON"); tmParadoConNull = _rs.wasNull();
		tmParadoSin = _rs.getString("TM_PARADO_SIN"); tmParadoSinNull = _rs.wasNull();
		// These four doubles load 0 for NULL, while their setters always leave them non-null.
		numMinTecnico = _rs.getDouble("NUM_MIN_TECNICO"); numMinTecnicoNull = _rs.wasNull();
		numPotNomBruta = _rs.getDouble("NUM_POT_NOM_BRUTA"); numPotNomBrutaNull = _rs.wasNull();
		numPotNomNeta = _rs.getDouble("NUM_POT_NOM_NETA"); numPotNomNetaNull = _rs.wasNull();
		numTenNomSal = _rs.getDouble("NUM_TEN_NOM_SAL"); numTenNomSalNull = _rs.wasNull();
		obsProducciones = _rs.getString("OBS_PRODUCCIONES"); obsProduccionesNull = _rs.wasNull();
		obsTipoArranque = _rs.getString("OBS_TIPO_ARRANQUE"); obsTipoArranqueNull = _rs.wasNull();
		observacionesIi = _rs.getString("OBSERVACIONES_II"); observacionesIiNull = _rs.wasNull();
		// The lock version is loaded with the rest, so update can match it in its WHERE clause.
		optimistLock = _rs.getLong("OPTIMIST_LOCK"); optimistLockNull = _rs.wasNull();
		// Loading clears every Modified flag, so a row just read writes nothing until a setter
		// runs.
		resetModifiedFlags();
	}

	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		// Always selects every column, since loadResultSet reads each one by name.
		String query = "SELECT * FROM CENOPE_PAFU_TERMICAS ";
		// A null or blank filter is dropped. Otherwise the text goes into the SQL as given,
		// written with this table's column names, for example REVISION=2.
		if((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		// With where REVISION=2 and sort NUM_REVISION DESC, the query is SELECT * FROM
		// CENOPE_PAFU_TERMICAS WHERE REVISION=2  ORDER BY NUM_REVISION DESC; the doubled space
		// does no harm.
		if((_sort != null) && (_sort.trim().length() > 0)) {
			query += " ORDER BY " + _sort + " ";
		}
		// A plain Statement is used since the text is already complete; it closes in finally.
		Statement myStatement = _connection.createStatement();
		// The Vector is created before the query, so an empty result still returns a Vector.
		Vector result = new Vector();
		try {
			ResultSet ls_rs = myStatement.executeQuery(query);
			// Each row gets its own loaded object, in result order; no rows gives an empty Vector.
			while(ls_rs.next()) {
				CenopePafuTermicas ref = new CenopePafuTermicas();
				ref.loadResultSet(ls_rs);
				result.addElement(ref);
			}
			// Reached only when every row has loaded; the statement is closed afterwards in
			// finally.
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return result;
	}

	public void newId(Connection _connection) throws SQLException {
		// Takes the next value of sequence CENOPE_SEQ_PAFU_TERMICAS from the default generator of
		// SequenceGeneratorManager, passing this class name and the connection. It stores the
		// value through setIdPafuTermicas, so the key is marked for the next insert; call it
		// before insert.
		setIdPafuTermicas(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PAFU_TERMICAS", getClass().getName(), _connection));
	}

	protected void resetModifiedFlags() {
		// Only the Modified flags are cleared; values and Null flags are left as they are.
		idPafuTermicasModified = false;
		codCentralModified = false;
		codGrupoModified = false;
		codGrupoCombModified = false;
		codUsuarioActModified = false;
		fecEdicionModified = false;
		fecHorActModified = false;
		fecHorAplicacionTsModified = false;
		fecHorPublicadaModified = false;
		fecHorRealizadaModified = false;
		numRevisionModified = false;
		revisionModified = false;
		brutaPaiModified = false;
		carbonModified = false;
		codUsuResponsableModified = false;
		consideracionesModified = false;
		contingenciasModified = false;
		cosOmArrModified = false;
		cosOmFijoModified = false;
		cosOmVarModified = false;
		desObservacionesModified = false;
		desRamp15BajarModified = false;
		desRamp15SubirModified = false;
		desRampHorBajarModified = false;
		desRampHorSubirModified = false;
		fecHorAplicaModified = false;
		fueloilModified = false;
		gasModified = false;
		gasoilModified = false;
		idPafuTiposInformeModified = false;
		indDesactualizadoModified = false;
		netaMaxEstableModified = false;
		netaMinEstableModified = false;
		netaMinPrefModified = false;
		numArrCalModified = false;
		numArrFrioModified = false;
		numArrTempModified = false;
		numCapAbMcModified = false;
		numCapAbMtModified = false;
		numCapAbPcModified = false;
		// NUM_EA flags are cleared one by one like the others. A new column needs its own line
		// here as well as in modifiedColumns, copy and loadResultSet.
		numEa1acEneModified = false;
		numEa1acEneMtModified = false;
		numEa1acPotModified = false;
		numEa1acPotMtModified = false;
		numEa1afEneModified = false;
		numEa1afEneMtModified = false;
		numEa1afPotModified = false;
		numEa1afPotMtModified = false;
		numEa1atEneModified = false;
		numEa1atEneMtModified = false;
		numEa1atPotModified = false;
		numEa1atPotMtModified = false;
		numEa2acEneModified = false;
		numEa2acEneMtModified = false;
		numEa2acPotModified = false;
		numEa2acPotMtModified = false;
		numEa2afEneModified = false;
		numEa2afEneMtModified = false;
		numEa2afPotModified = false;
		numEa2afPotMtModified = false;
		numEa2atEneModified = false;
		numEa2atEneMtModified = false;
		numEa2atPotModified = false;
		numEa2atPotMtModified = false;
		numEa3acEneModified = false;
		numEa3acEneMtModified = false;
		numEa3acPotModified = false;
		numEa3acPotMtModified = false;
		numEa3afEneModified = false;
		numEa3afEneMtModified = false;
		numEa3afPotModified = false;
		numEa3afPotMtModified = false;
		numEa3atEneModified = false;
		numEa3atEneMtModified = false;
		numEa3atPotModified = false;
		numEa3atPotMtModified = false;
		numEa4acEneModified = false;
		numEa4acEneMtModified = false;
		numEa4acPotModified = false;
		numEa4acPotMtModified = false;
		numEa4afEneModified = false;
		numEa4afEneMtModified = false;
		numEa4afPotModified = false;
		numEa4afPotMtModified = false;
		numEa4atEneModified = false;
		numEa4atEneMtModified = false;
		numEa4atPotModified = false;
		numEa4atPotMtModified = false;
		numEa5acEneModified = false;
		numEa5acEneMtModified = false;
		numEa5acPotModified = false;
		numEa5acPotMtModified = false;
		numEa5afEneModified = false;
		numEa5afEneMtModified = false;
		numEa5afPotModified = false;
		numEa5afPotMtModified = false;
		numEa5atEneModified = false;
		numEa5atEneMtModified = false;
		numEa5atPotModified = false;
		numEa5atPotMtModified = false;
		numEa6acEneModified = false;
		numEa6acEneMtModified = false;
		numEa6acPotModified = false;
		numEa6acPotMtModified = false;
		numEa6afEneModified = false;
		numEa6afEneMtModified = false;
		numEa6afPotModified = false;
		numEa6afPotMtModified = false;
		numEa6atEneModified = false;
		numEa6atEneMtModified = false;
		numEa6atPotModified = false;
		numEa6atPotMtModified = false;
		numEb1EneModified = false;
		numEb1EneMtModified = false;
		numEb1PotModified = false;
		numEb1PotMtModified = false;
		numEb2EneModified = false;
		numEb2EneMtModified = false;
		numEb2PotModified = false;
		numEb2PotMtModified = false;
		numEb3EneModified = false;
		numEb3EneMtModified = false;
		numEb3PotModified = false;
		numEb3PotMtModified = false;
		numEb4EneModified = false;
		numEb4EneMtModified = false;
		numEb4PotModified = false;
		numEb4PotMtModified = false;
		numProReMcModified = false;
		numProReMtModified = false;
		numProRePcModified = false;
		numTaCcalTcalModified = false;
		numTaCcalTfriaModified = false;
		numTaCcalTtempModified = false;
		numTaCembTcalModified = false;
		numTaCembTfriaModified = false;
		numTaCembTtempModified = false;
		numTaCfriaTcalModified = false;
		numTaCfriaTfriaModified = false;
		numTaCfriaTtempModified = false;
		// The PC_ flags are cleared too, and their values remain.
		pcAuxModified = false;
		pcAuxMtModified = false;
		pcCarbonModified = false;
		pcCarbonMtModified = false;
		pcFoModified = false;
		pcFoMtModified = false;
		pcGoModified = false;
		pcGoMtModified = false;
		pruebaModified = false;
		reactMtAltaModified = false;
		reactMtBajaModified = false;
		reactPcAltaModified = false;
		reactPcBajaModified = false;
		tdAcopModified = false;
		tdDesacopModified = false;
		tenNomAltaModified = false;
		tenNomBajaModified = false;
		tmAcopConModified = false;
		tmAcopSinModified = false;
		tmParadoConModified = false;
		tmParadoSinModified = false;
		numMinTecnicoModified = false;
		numPotNomBrutaModified = false;
		numPotNomNetaModified = false;
		numTenNomSalModified = false;
		obsProduccionesModified = false;
		obsTipoArranqueModified = false;
		observacionesIiModified = false;
		// The lock flag is cleared as well, though modifiedColumns never reads it.
		optimistLockModified = false;
	}
}
