package com.cydenex.ocen.operacion.persistence;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

/*
 * The insert routine builds the column and value lists from the fields flagged as modified
 * and binds each value to the prepared statement, treating null-marked fields as SQL nulls.
 */
public class CenopePtccAccAislamiento {

	/**
	 * Each column is kept as three fields: the value, a flag saying the column is SQL NULL, and a
	 * flag saying it goes into the next insert. The same layout repeats for every column below.
	 */
	private  long idAccAislamiento;
	/**
	 * The null flag starts true, so a column marked modified whose value was never given is
	 * written as NULL rather than as the primitive default of 0, false or null.
	 */
	private  boolean idAccAislamientoNull = true;
	/**
	 * The modified flag starts false, so a fresh object inserts nothing but the lock column.
	 * Columns left out of the statement take whatever default the table defines.
	 */
	private  boolean idAccAislamientoModified = false;

	private  long idPermTrabajo;
	private  boolean idPermTrabajoNull = true;
	private  boolean idPermTrabajoModified = false;

	private  long idVersionLaa;
	private  boolean idVersionLaaNull = true;
	private  boolean idVersionLaaModified = false;

	private  String indAccionTarjeta;
	private  boolean indAccionTarjetaNull = true;
	private  boolean indAccionTarjetaModified = false;

	private  long ordenEjec;
	private  boolean ordenEjecNull = true;
	private  boolean ordenEjecModified = false;

	private  long numTarjeta;
	private  boolean numTarjetaNull = true;
	private  boolean numTarjetaModified = false;

	private  String kks;
	private  boolean kksNull = true;
	private  boolean kksModified = false;

	private  boolean secEjecValvAb;
	private  boolean secEjecValvAbNull = true;
	private  boolean secEjecValvAbModified = false;

	private  boolean secEjecValvCe;
	private  boolean secEjecValvCeNull = true;
	private  boolean secEjecValvCeModified = false;

	private  boolean secEjecValvBl;
	private  boolean secEjecValvBlNull = true;
	private  boolean secEjecValvBlModified = false;

	private  boolean secEjecIntAb;
	private  boolean secEjecIntAbNull = true;
	private  boolean secEjecIntAbModified = false;

	private  boolean secEjecIntCe;
	private  boolean secEjecIntCeNull = true;
	private  boolean secEjecIntCeModified = false;

	private  boolean secEjecIntEx;
	private  boolean secEjecIntExNull = true;
	private  boolean secEjecIntExModified = false;

	private  boolean secEjecIntPt;
	private  boolean secEjecIntPtNull = true;
	private  boolean secEjecIntPtModified = false;

	private  boolean secEjecIntBl;
	private  boolean secEjecIntBlNull = true;
	private  boolean secEjecIntBlModified = false;

	private  boolean secLevValvAb;
	private  boolean secLevValvAbNull = true;
	private  boolean secLevValvAbModified = false;

	private  boolean secLevValvCe;
	private  boolean secLevValvCeNull = true;
	private  boolean secLevValvCeModified = false;

	private  boolean secLevValvBl;
	private  boolean secLevValvBlNull = true;
	private  boolean secLevValvBlModified = false;

	private  boolean secLevIntAb;
	private  boolean secLevIntAbNull = true;
	private  boolean secLevIntAbModified = false;

	private  boolean secLevIntCe;
	private  boolean secLevIntCeNull = true;
	private  boolean secLevIntCeModified = false;

	private  boolean secLevIntEx;
	private  boolean secLevIntExNull = true;
	private  boolean secLevIntExModified = false;

	private  boolean secLevIntPt;
	private  boolean secLevIntPtNull = true;
	private  boolean secLevIntPtModified = false;

	private  boolean secLevIntBl;
	private  boolean secLevIntBlNull = true;
	private  boolean secLevIntBlModified = false;

	private  String observaciones;
	private  boolean observacionesNull = true;
	private  boolean observacionesModified = false;

	private  String codUsuAct;
	private  boolean codUsuActNull = true;
	private  boolean codUsuActModified = false;

	private  Date fecHorAct;
	private  boolean fecHorActNull = true;
	private  boolean fecHorActModified = false;

	private  long ordenLev;
	private  boolean ordenLevNull = true;
	private  boolean ordenLevModified = false;

	private  boolean indAutorizado;
	private  boolean indAutorizadoNull = true;
	private  boolean indAutorizadoModified = false;

	private  String otrosEjec;
	private  boolean otrosEjecNull = true;
	private  boolean otrosEjecModified = false;

	private  String otrosLev;
	private  boolean otrosLevNull = true;
	private  boolean otrosLevModified = false;

	private  String itemF;
	private  boolean itemFNull = true;
	private  boolean itemFModified = false;

	private  long idSecuencialElementos;
	private  boolean idSecuencialElementosNull = true;
	private  boolean idSecuencialElementosModified = false;

	private  String nomFuncional;
	private  boolean nomFuncionalNull = true;
	private  boolean nomFuncionalModified = false;

	private  long relTar;
	private  boolean relTarNull = true;
	private  boolean relTarModified = false;

	private  String usuarioModif;
	private  boolean usuarioModifNull = true;
	private  boolean usuarioModifModified = false;

	private  String candado;
	private  boolean candadoNull = true;
	private  boolean candadoModified = false;

	private  Date createDate;
	private  boolean createDateNull = true;
	private  boolean createDateModified = false;

	private  boolean frontera;
	private  boolean fronteraNull = true;
	private  boolean fronteraModified = false;

	private  boolean manRealizConsig;
	private  boolean manRealizConsigNull = true;
	private  boolean manRealizConsigModified = false;

	private  Date fecHorConsig;
	private  boolean fecHorConsigNull = true;
	private  boolean fecHorConsigModified = false;

	private  boolean manRealizDescons;
	private  boolean manRealizDesconsNull = true;
	private  boolean manRealizDesconsModified = false;

	private  Date fecHorDescons;
	private  boolean fecHorDesconsNull = true;
	private  boolean fecHorDesconsModified = false;

	private  String location;

	/**
	 * Inserts one row holding only the columns whose modified flag is set, plus OPTIMIST_LOCK,
	 * which is always written as 1. It returns true whenever it completes; any database failure
	 * reaches the caller as SQLException. The modified flags are cleared only after a successful
	 * executeUpdate.
	 */
	public boolean insert(Connection _connection) throws SQLException{
		// These sizes are only starting capacities and the buffers grow as needed. Adding or
		// renaming columns needs no change here.
		StringBuffer strCampos = new StringBuffer(960);
		StringBuffer strValores = new StringBuffer(171);
		// The separator is a space before the first column and a comma after it. This avoids a
		// leading comma without a separate first-item check, and the leading space is harmless
		// inside the parentheses.
		char cFirstTime = ' ';
		// Every block adds a column name and one '?' placeholder in the same step, so the two
		// lists always hold the same number of entries. The order of these blocks must match the
		// order of the binding blocks after prepareStatement, or values land in the wrong columns.
		if(idAccAislamientoModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			// Names are written in double quotes, which makes them exact-case identifiers in
			// standard SQL. The spelling and case must match the table definition exactly.
			strCampos.append("ID_ACC_AISLAMIENTO");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(idPermTrabajoModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("ID_PERM_TRABAJO");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(idVersionLaaModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("ID_VERSION_LAA");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(indAccionTarjetaModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("IND_ACCION_TARJETA");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(ordenEjecModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("ORDEN_EJEC");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(numTarjetaModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("NUM_TARJETA");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(kksModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("KKS");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secEjecValvAbModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_EJEC_VALV_AB");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secEjecValvCeModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_EJEC_VALV_CE");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secEjecValvBlModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_EJEC_VALV_BL");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secEjecIntAbModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_EJEC_INT_AB");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secEjecIntCeModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_EJEC_INT_CE");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secEjecIntExModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_EJEC_INT_EX");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secEjecIntPtModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_EJEC_INT_PT");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secEjecIntBlModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_EJEC_INT_BL");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secLevValvAbModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_LEV_VALV_AB");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secLevValvCeModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_LEV_VALV_CE");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secLevValvBlModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_LEV_VALV_BL");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secLevIntAbModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_LEV_INT_AB");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secLevIntCeModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_LEV_INT_CE");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secLevIntExModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_LEV_INT_EX");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secLevIntPtModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_LEV_INT_PT");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secLevIntBlModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_LEV_INT_BL");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(observacionesModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("OBSERVACIONES");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(codUsuActModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("COD_USU_ACT");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(fecHorActModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("FEC_HOR_ACT");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(ordenLevModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("ORDEN_LEV");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(indAutorizadoModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("IND_AUTORIZADO");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(otrosEjecModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("OTROS_EJEC");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(otrosLevModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("OTROS_LEV");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(itemFModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("ITEM_F");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(idSecuencialElementosModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("ID_SECUENCIAL_ELEMENTOS");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(nomFuncionalModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("NOM_FUNCIONAL");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(relTarModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("REL_TAR");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(usuarioModifModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("USUARIO_MODIF");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(candadoModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("CANDADO");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(createDateModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("CREATE_DATE");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(fronteraModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("FRONTERA");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(manRealizConsigModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("MAN_REALIZ_CONSIG");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(fecHorConsigModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("FEC_HOR_CONSIG");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(manRealizDesconsModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("MAN_REALIZ_DESCONS");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(fecHorDesconsModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("FEC_HOR_DESCONS");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		// From here on, the columns follow the same pattern. Any new column needs a block here and
		// a matching block, in the same position, among the bindings.
		if(indSecConsigModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("IND_SEC_CONSIG");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(indPosArribaModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("IND_POS_ARRIBA");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(idAccSubnivelModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("ID_ACC_SUBNIVEL");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secEjecAgenteDescModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_EJEC_AGENTE_DESC");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secEjecHechoModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_EJEC_HECHO");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secEjecFechaHechoModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_EJEC_FECHA_HECHO");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secLevAgenteDescModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_LEV_AGENTE_DESC");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secLevHechoModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_LEV_HECHO");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secLevFechaHechoModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_LEV_FECHA_HECHO");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(locationModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("LOCATION");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secEjecIntTagModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_EJEC_INT_TAG");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secEjecValvTagModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_EJEC_VALV_TAG");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secLevValvTagModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_LEV_VALV_TAG");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secLevIntTagModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_LEV_INT_TAG");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		
		// OPTIMIST_LOCK is added unconditionally and last, so the statement is never left with an
		// empty column list and the lock is always the final placeholder. With nothing modified,
		// the lists are just "OPTIMIST_LOCK" and "?".
		strCampos.append(cFirstTime);
		strCampos.append('"');
		strCampos.append("OPTIMIST_LOCK");
		strCampos.append('"');
		strValores.append(cFirstTime);
		strValores.append('?');
		cFirstTime = ',';
		
		// 51 is the length of the fixed text: 40 characters for "INSERT INTO
		// CENOPE_PTCC_ACC_AISLAMIENTO(", 10 for ") VALUES (" and 1 for the closing ")". The buffer
		// is therefore sized exactly.
		StringBuffer strSentence = new StringBuffer(51 + strCampos.length() + strValores.length());
		// Example: if only idPermTrabajo and kks are modified, the sentence is INSERT INTO
		// CENOPE_PTCC_ACC_AISLAMIENTO( "ID_PERM_TRABAJO","KKS","OPTIMIST_LOCK") VALUES ( ?,?,?).
		// kks then binds at index 2 and the lock at index 3.
		strSentence.append("INSERT INTO CENOPE_PTCC_ACC_AISLAMIENTO(");
		strSentence.append(strCampos);
		strSentence.append(") VALUES (");
		strSentence.append(strValores);
		strSentence.append(")");
		PreparedStatement ps = null;
		// JDBC parameter indexes start at 1. The index moves forward only inside a modified block,
		// so it tracks the placeholders written above one for one.
		int iIndex = 1;
		try{
			ps = _connection.prepareStatement(strSentence.toString());
			// Each binding block tests the same modified flag as its matching block above.
			// Changing a flag between building the text and binding would desynchronise the
			// indexes, but nothing in this method does so.
			if(idAccAislamientoModified) {
				// The null flag takes precedence over the value, so whatever the value field holds
				// is ignored when the flag is set.
				if(idAccAislamientoNull){
					// Numeric columns bound with setLong use Types.NUMERIC for their NULL, so the
					// declared type agrees with what the non-null branch sends.
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					ps.setLong(iIndex,idAccAislamiento);
				}
				iIndex++;
			}
			if(idPermTrabajoModified) {
				if(idPermTrabajoNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					ps.setLong(iIndex,idPermTrabajo);
				}
				iIndex++;
			}
			if(idVersionLaaModified) {
				if(idVersionLaaNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					ps.setLong(iIndex,idVersionLaa);
				}
				iIndex++;
			}
			if(indAccionTarjetaModified) {
				if(indAccionTarjetaNull){
					ps.setNull(iIndex, Types.VARCHAR);
				}else{
					ps.setString(iIndex,indAccionTarjeta);
				}
				iIndex++;
			}
			if(ordenEjecModified) {
				if(ordenEjecNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					ps.setLong(iIndex,ordenEjec);
				}
				iIndex++;
			}
			if(numTarjetaModified) {
				if(numTarjetaNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					ps.setLong(iIndex,numTarjeta);
				}
				iIndex++;
			}
			if(kksModified) {
				if(kksNull){
					ps.setNull(iIndex, Types.VARCHAR);
				}else{
					ps.setString(iIndex,kks);
				}
				iIndex++;
			}
			if(secEjecValvAbModified) {
				if(secEjecValvAbNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					// Booleans are stored as the numbers 1 and 0 in NUMERIC columns, and a null
					// flag still gives SQL NULL. Each such column therefore has three states: 1, 0
					// or NULL.
					if(secEjecValvAb){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secEjecValvCeModified) {
				if(secEjecValvCeNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secEjecValvCe){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secEjecValvBlModified) {
				if(secEjecValvBlNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secEjecValvBl){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secEjecIntAbModified) {
				if(secEjecIntAbNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secEjecIntAb){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secEjecIntCeModified) {
				if(secEjecIntCeNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secEjecIntCe){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secEjecIntExModified) {
				if(secEjecIntExNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secEjecIntEx){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secEjecIntPtModified) {
				if(secEjecIntPtNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secEjecIntPt){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secEjecIntBlModified) {
				if(secEjecIntBlNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secEjecIntBl){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secLevValvAbModified) {
				if(secLevValvAbNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secLevValvAb){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secLevValvCeModified) {
				if(secLevValvCeNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secLevValvCe){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secLevValvBlModified) {
				if(secLevValvBlNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secLevValvBl){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secLevIntAbModified) {
				if(secLevIntAbNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secLevIntAb){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secLevIntCeModified) {
				if(secLevIntCeNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secLevIntCe){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secLevIntExModified) {
				if(secLevIntExNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secLevIntEx){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secLevIntPtModified) {
				if(secLevIntPtNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secLevIntPt){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secLevIntBlModified) {
				if(secLevIntBlNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secLevIntBl){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(observacionesModified) {
				if(observacionesNull){
					ps.setNull(iIndex, Types.VARCHAR);
				}else{
					ps.setString(iIndex,observaciones);
				}
				iIndex++;
			}
			if(codUsuActModified) {
				if(codUsuActNull){
					ps.setNull(iIndex, Types.VARCHAR);
				}else{
					ps.setString(iIndex,codUsuAct);
				}
				iIndex++;
			}
			if(fecHorActModified) {
				if(fecHorActNull){
					// Date columns declare Types.DATE for NULL but are sent as Timestamp when
					// present.
					ps.setNull(iIndex, Types.DATE);
				}else{
					// The value is rebuilt as a Timestamp from its milliseconds so that the time
					// of day is sent as well as the date. When the null flag is false the date
					// field must be non-null, or getTime throws NullPointerException before the
					// insert runs.
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			if(ordenLevModified) {
				if(ordenLevNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					ps.setLong(iIndex,ordenLev);
				}
				iIndex++;
			}
			if(indAutorizadoModified) {
				if(indAutorizadoNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(indAutorizado){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(otrosEjecModified) {
				if(otrosEjecNull){
					ps.setNull(iIndex, Types.VARCHAR);
				}else{
					ps.setString(iIndex,otrosEjec);
				}
				iIndex++;
			}
			if(otrosLevModified) {
				if(otrosLevNull){
					ps.setNull(iIndex, Types.VARCHAR);
				}else{
					ps.setString(iIndex,otrosLev);
				}
				iIndex++;
			}
			if(itemFModified) {
				if(itemFNull){
					ps.setNull(iIndex, Types.VARCHAR);
				}else{
					ps.setString(iIndex,itemF);
				}
				iIndex++;
			}
			if(idSecuencialElementosModified) {
				if(idSecuencialElementosNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					ps.setLong(iIndex,idSecuencialElementos);
				}
				iIndex++;
			}
			if(nomFuncionalModified) {
				if(nomFuncionalNull){
					ps.setNull(iIndex, Types.VARCHAR);
				}else{
					ps.setString(iIndex,nomFuncional);
				}
				iIndex++;
			}
			if(relTarModified) {
				if(relTarNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					ps.setLong(iIndex,relTar);
				}
				iIndex++;
			}
			if(usuarioModifModified) {
				if(usuarioModifNull){
					ps.setNull(iIndex, Types.VARCHAR);
				}else{
					ps.setString(iIndex,usuarioModif);
				}
				iIndex++;
			}
			if(candadoModified) {
				if(candadoNull){
					ps.setNull(iIndex, Types.VARCHAR);
				}else{
					ps.setString(iIndex,candado);
				}
				iIndex++;
			}
			if(createDateModified) {
				if(createDateNull){
					ps.setNull(iIndex, Types.DATE);
				}else{
					// createDate follows the same rule as the other dates: a Timestamp when
					// present, with a non-null value required whenever its null flag is clear.
					ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
				}
				iIndex++;
			}
			if(fronteraModified) {
				if(fronteraNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(frontera){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(manRealizConsigModified) {
				if(manRealizConsigNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(manRealizConsig){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(fecHorConsigModified) {
				if(fecHorConsigNull){
					ps.setNull(iIndex, Types.DATE);
				}else{
					ps.setTimestamp(iIndex, new Timestamp(fecHorConsig.getTime()));
				}
				iIndex++;
			}
			if(manRealizDesconsModified) {
				if(manRealizDesconsNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(manRealizDescons){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(fecHorDesconsModified) {
				if(fecHorDesconsNull){
					ps.setNull(iIndex, Types.DATE);
				}else{
					ps.setTimestamp(iIndex, new Timestamp(fecHorDescons.getTime()));
				}
				iIndex++;
			}
			if(indSecConsigModified) {
				if(indSecConsigNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(indSecConsig){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(indPosArribaModified) {
				if(indPosArribaNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(indPosArriba){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(idAccSubnivelModified) {
				if(idAccSubnivelNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					ps.setLong(iIndex,idAccSubnivel);
				}
				iIndex++;
			}
			if(secEjecAgenteDescModified) {
				if(secEjecAgenteDescNull){
					ps.setNull(iIndex, Types.VARCHAR);
				}else{
					ps.setString(iIndex,secEjecAgenteDesc);
				}
				iIndex++;
			}
			if(secEjecHechoModified) {
				if(secEjecHechoNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secEjecHecho){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secEjecFechaHechoModified) {
				if(secEjecFechaHechoNull){
					ps.setNull(iIndex, Types.DATE);
				}else{
					ps.setTimestamp(iIndex, new Timestamp(secEjecFechaHecho.getTime()));
				}
				iIndex++;
			}
			if(secLevAgenteDescModified) {
				if(secLevAgenteDescNull){
					ps.setNull(iIndex, Types.VARCHAR);
				}else{
					ps.setString(iIndex,secLevAgenteDesc);
				}
				iIndex++;
			}
			if(secLevHechoModified) {
				if(secLevHechoNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secLevHecho){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secLevFechaHechoModified) {
				if(secLevFechaHechoNull){
					ps.setNull(iIndex, Types.DATE);
				}else{
					ps.setTimestamp(iIndex, new Timestamp(secLevFechaHecho.getTime()));
				}
				iIndex++;
			}
			if(locationModified) {
				if(locationNull){
					ps.setNull(iIndex, Types.VARCHAR);
				}else{
					ps.setString(iIndex,location);
				}
				iIndex++;
			}
			if(secEjecIntTagModified) {
				if(secEjecIntTagNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secEjecIntTag){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secEjecValvTagModified) {
				if(secEjecValvTagNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secEjecValvTag){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secLevValvTagModified) {
				if(secLevValvTagNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secLevValvTag){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secLevIntTagModified) {
				if(secLevIntTagNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secLevIntTag){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			
			// At this point iIndex is one past the last modified column, which is the position of
			// the OPTIMIST_LOCK placeholder. A new row always starts at lock value 1.
			ps.setLong(iIndex,1L);
			// The lock field on the object is set to 1 before executeUpdate. If the insert throws,
			// the object still holds 1 while its modified flags stay set.
			setOptimistLock(1L);
			// The affected-row count is not checked. Success here means only that the driver
			// raised no SQLException.
			ps.executeUpdate();
		}
		finally{
			// ps is still null if prepareStatement itself threw. This check keeps close from
			// hiding that exception behind a NullPointerException.
			if (ps != null) {
				ps.close();
			}
		}
		// Flags are cleared only on success. After a failure every modified column is still
		// marked, so calling insert again resends the same set of columns.
		resetModifiedFlags();
		return true;
	}

}
