/*
 * Maps one row of table CENOPE_PAFU_CONST_COSTES onto an object and moves it to and from the
 * database over JDBC. Each column is held as a value plus a Null flag and a Modified flag. Setters
 * raise the flags, insert and update build their SQL from the Modified flags, and loadResultSet,
 * insert and a successful update clear them. OPTIMIST_LOCK works as a row version: insert writes
 * 1, update advances it, and update and delete fail with GcgcCorruptedRegisterException when the
 * stored version no longer matches. Static helpers run searches, counts and aggregates from
 * caller-supplied SQL text, and newId draws the key from a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * A new instance has every column null and unmodified. Calling insert on it without any setter
 * writes only OPTIMIST_LOCK=1, and every other column gets the table's default.
 */
public class CenopePafuConstCostes {
	/**
	 * Primary key: update, delete and read locate the row by it, and newId fills it from the
	 * sequence. The getter returns 0 while the column is null, so use isNullIdPafuConstCostes to
	 * tell a null key from a key of 0.
	 */
	private long idPafuConstCostes;
	/**
	 * Every Null flag starts true and every Modified flag starts false. A Null flag decides
	 * whether a bind uses setNull; a Modified flag decides whether the column appears in insert
	 * and update at all.
	 */
	private boolean idPafuConstCostesNull                   =true;
	private boolean idPafuConstCostesModified               =false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull                       =true;
	private boolean codUsuarioActModified                   =false;
	private java.sql.Date fecHorAct;
	private boolean fecHorActNull                           =true;
	private boolean fecHorActModified                       =false;
	/**
	 * Row version counter. Its Modified flag is never tested: insert always binds 1, and update
	 * always binds the next value and matches on this one, whatever the setters did.
	 */
	private long optimistLock;
	private boolean optimistLockNull                        =true;
	private boolean optimistLockModified                    =false;
	private long idPafuCostes;
	private boolean idPafuCostesNull                        =true;
	private boolean idPafuCostesModified                    =false;
	private long numOrden;
	private boolean numOrdenNull                            =true;
	private boolean numOrdenModified                        =false;
	/**
	 * Text columns keep the raw reference here. The getter maps both null and the literal text
	 * "null" to "", while the field and its Null flag keep what was set or loaded.
	 */
	private String numPotDesde;
	private boolean numPotDesdeNull                         =true;
	private boolean numPotDesdeModified                     =false;
	private String numPotHasta;
	private boolean numPotHastaNull                         =true;
	private boolean numPotHastaModified                     =false;
	private String numCargaPrefer;
	private boolean numCargaPreferNull                      =true;
	private boolean numCargaPreferModified                  =false;
	private String numMolinos;
	private boolean numMolinosNull                          =true;
	private boolean numMolinosModified                      =false;
	/**
	 * The double columns from here to numTf are bound with Types.DOUBLE and read with getDouble,
	 * which yields 0 for SQL NULL. The Null flag is the only way to tell a null column from a
	 * stored 0.
	 */
	private double numA1;
	private boolean numA1Null                               =true;
	private boolean numA1Modified                           =false;
	private double numA2;
	private boolean numA2Null                               =true;
	private boolean numA2Modified                           =false;
	private double numA3;
	private boolean numA3Null                               =true;
	private boolean numA3Modified                           =false;
	private double numF;
	private boolean numFNull                                =true;
	private boolean numFModified                            =false;
	private double numN1;
	private boolean numN1Null                               =true;
	private boolean numN1Modified                           =false;
	private double numT1;
	private boolean numT1Null                               =true;
	private boolean numT1Modified                           =false;
	private double numPc1;
	private boolean numPc1Null                              =true;
	private boolean numPc1Modified                          =false;
	private double numN2;
	private boolean numN2Null                               =true;
	private boolean numN2Modified                           =false;
	private double numT2;
	private boolean numT2Null                               =true;
	private boolean numT2Modified                           =false;
	private double numPc2;
	private boolean numPc2Null                              =true;
	private boolean numPc2Modified                          =false;
	private double numN3;
	private boolean numN3Null                               =true;
	private boolean numN3Modified                           =false;
	private double numT3;
	private boolean numT3Null                               =true;
	private boolean numT3Modified                           =false;
	private double numPc3;
	private boolean numPc3Null                              =true;
	private boolean numPc3Modified                          =false;
	private double numS;
	private boolean numSNull                                =true;
	private boolean numSModified                            =false;
	private double numTf;
	private boolean numTfNull                               =true;
	private boolean numTfModified                           =false;

	public long getIdPafuConstCostes() {
		return idPafuConstCostes;
	}
	/**
	 * Any value, 0 included, marks the column non-null and modified, so the next insert or update
	 * sends it.
	 */
	public void setIdPafuConstCostes(long _idPafuConstCostes) {
		this.idPafuConstCostes      =_idPafuConstCostes;
		this.idPafuConstCostesModified  =true;
		this.idPafuConstCostesNull  =false;
	}
	/**
	 * Stores 0 but keeps the column modified, so insert and update bind SQL NULL for it instead of
	 * leaving it out.
	 */
	public void setNullIdPafuConstCostes() {
		this.idPafuConstCostes      =0;
		this.idPafuConstCostesModified  =true;
		this.idPafuConstCostesNull  =true;
	}
	/**
	 * Sums the whole column over the rows that match _where, through sumByCriteria. Only numeric
	 * columns have such a wrapper; the text and date columns have none.
	 */
	public static double sumIdPafuConstCostes(Connection _connection, String _where) throws SQLException {
		return CenopePafuConstCostes.sumByCriteria(_connection,_where, "ID_PAFU_CONST_COSTES");
	}
	public boolean isNullIdPafuConstCostes() {
		return idPafuConstCostesNull;
	}

	/**
	 * Callers never get null here: a null field and a field holding the text "null" both come back
	 * as "". isNullCodUsuarioAct reports the real null state.
	 */
	public String getCodUsuarioAct() {
		if(codUsuarioAct==null) {return "";}
		else if(codUsuarioAct.equals("null")) {return "";}
		else     return codUsuarioAct;
	}
	/**
	 * Passing null has the same effect as setNullCodUsuarioAct, because the Null flag is derived
	 * from the stored reference.
	 */
	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct          =_codUsuarioAct;
		this.codUsuarioActModified      =true;
		this.codUsuarioActNull=this.codUsuarioAct==null;
	}
	public void setNullCodUsuarioAct() {
		this.codUsuarioAct          =null;
		this.codUsuarioActModified      =true;
		this.codUsuarioActNull      =true;	
	}
	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}

	public java.sql.Date getFecHorAct() {
		return fecHorAct;
	}
	public void setFecHorAct(java.sql.Date _fecHorAct) {
		// The argument is passed through SQLLanguageHelper.simpleDateWithoutTime before it is
		// stored, and the Null flag follows the helper's result rather than the argument.
		this.fecHorAct              =SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorActModified          =true;
		this.fecHorActNull=this.fecHorAct==null;
	}
	/**
	 * Stores the date exactly as given. copy uses this variant so the copied value is not sent
	 * through the helper a second time.
	 */
	public void setFecHorActExtended(java.sql.Date _fecHorAct) {
		this.fecHorAct              =_fecHorAct;
		this.fecHorActModified          =true;
		this.fecHorActNull=this.fecHorAct==null;
	}
	public void setNullFecHorAct() {
		this.fecHorAct              =null;
		this.fecHorActModified          =true;
		this.fecHorActNull          =true;	
	}
	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

	/**
	 * Holds the version that update and delete will match in their WHERE clause. After a
	 * successful update it holds the value just written.
	 */
	public long getOptimistLock() {
		return optimistLock;
	}
	/**
	 * Changing this moves the version that update and delete expect. insert overwrites it with 1.
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock           =_optimistLock;
		this.optimistLockModified       =true;
		this.optimistLockNull       =false;
	}
	public void setNullOptimistLock() {
		this.optimistLock           =0;
		this.optimistLockModified       =true;
		this.optimistLockNull       =true;
	}
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return CenopePafuConstCostes.sumByCriteria(_connection,_where, "OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	public long getIdPafuCostes() {
		return idPafuCostes;
	}
	public void setIdPafuCostes(long _idPafuCostes) {
		this.idPafuCostes           =_idPafuCostes;
		this.idPafuCostesModified       =true;
		this.idPafuCostesNull       =false;
	}
	public void setNullIdPafuCostes() {
		this.idPafuCostes           =0;
		this.idPafuCostesModified       =true;
		this.idPafuCostesNull       =true;
	}
	public static double sumIdPafuCostes(Connection _connection, String _where) throws SQLException {
		return CenopePafuConstCostes.sumByCriteria(_connection,_where, "ID_PAFU_COSTES");
	}
	public boolean isNullIdPafuCostes() {
		return idPafuCostesNull;
	}

	/**
	 * Like the other long columns, NUM_ORDEN is bound as NUMERIC when null and read with getLong,
	 * which gives 0 for SQL NULL.
	 */
	public long getNumOrden() {
		return numOrden;
	}
	public void setNumOrden(long _numOrden) {
		this.numOrden               =_numOrden;
		this.numOrdenModified           =true;
		this.numOrdenNull           =false;
	}
	public void setNullNumOrden() {
		this.numOrden               =0;
		this.numOrdenModified           =true;
		this.numOrdenNull           =true;
	}
	public static double sumNumOrden(Connection _connection, String _where) throws SQLException {
		return CenopePafuConstCostes.sumByCriteria(_connection,_where, "NUM_ORDEN");
	}
	public boolean isNullNumOrden() {
		return numOrdenNull;
	}

	/**
	 * A column loaded as the text "null" reads back as "" here while isNullNumPotDesde stays
	 * false. The Null flag comes from wasNull, not from the text.
	 */
	public String getNumPotDesde() {
		if(numPotDesde==null) {return "";}
		else if(numPotDesde.equals("null")) {return "";}
		else     return numPotDesde;
	}
	public void setNumPotDesde(String _numPotDesde) {
		this.numPotDesde            =_numPotDesde;
		this.numPotDesdeModified        =true;
		this.numPotDesdeNull=this.numPotDesde==null;
	}
	public void setNullNumPotDesde() {
		this.numPotDesde            =null;
		this.numPotDesdeModified        =true;
		this.numPotDesdeNull        =true;	
	}
	public boolean isNullNumPotDesde() {
		return numPotDesdeNull;
	}

	public String getNumPotHasta() {
		if(numPotHasta==null) {return "";}
		else if(numPotHasta.equals("null")) {return "";}
		else     return numPotHasta;
	}
	public void setNumPotHasta(String _numPotHasta) {
		this.numPotHasta            =_numPotHasta;
		this.numPotHastaModified        =true;
		this.numPotHastaNull=this.numPotHasta==null;
	}
	public void setNullNumPotHasta() {
		this.numPotHasta            =null;
		this.numPotHastaModified        =true;
		this.numPotHastaNull        =true;	
	}
	public boolean isNullNumPotHasta() {
		return numPotHastaNull;
	}

	public String getNumCargaPrefer() {
		if(numCargaPrefer==null) {return "";}
		else if(numCargaPrefer.equals("null")) {return "";}
		else     return numCargaPrefer;
	}
	public void setNumCargaPrefer(String _numCargaPrefer) {
		this.numCargaPrefer         =_numCargaPrefer;
		this.numCargaPreferModified     =true;
		this.numCargaPreferNull=this.numCargaPrefer==null;
	}
	public void setNullNumCargaPrefer() {
		this.numCargaPrefer         =null;
		this.numCargaPreferModified     =true;
		this.numCargaPreferNull     =true;	
	}
	public boolean isNullNumCargaPrefer() {
		return numCargaPreferNull;
	}

	public String getNumMolinos() {
		if(numMolinos==null) {return "";}
		else if(numMolinos.equals("null")) {return "";}
		else     return numMolinos;
	}
	/**
	 * An empty string keeps the column non-null and is written as given; only a null reference
	 * sets the Null flag.
	 */
	public void setNumMolinos(String _numMolinos) {
		this.numMolinos             =_numMolinos;
		this.numMolinosModified         =true;
		this.numMolinosNull =this.numMolinos==null;
	}
	public void setNullNumMolinos() {
		this.numMolinos             =null;
		this.numMolinosModified         =true;
		this.numMolinosNull         =true;	
	}
	public boolean isNullNumMolinos() {
		return numMolinosNull;
	}

	/**
	 * Returns 0 while the column is null, both after setNullNumA1 and after loading SQL NULL.
	 */
	public double getNumA1() {
		return numA1;
	}
	public void setNumA1(double _numA1) {
		this.numA1                  =_numA1;
		this.numA1Modified              =true;
		this.numA1Null              =false;
	}
	public void setNullNumA1() {
		this.numA1                  =0;
		this.numA1Modified              =true;
		this.numA1Null              =true;
	}
	/**
	 * Example: matching rows holding 1.5, NULL and 2.0 give 3.5, because SQL SUM skips NULLs. With
	 * no matching rows SUM is NULL and the result is 0.
	 */
	public static double sumNumA1(Connection _connection, String _where) throws SQLException {
		return CenopePafuConstCostes.sumByCriteria(_connection,_where, "NUM_A1");
	}
	public boolean isNullNumA1() {
		return numA1Null;
	}

	public double getNumA2() {
		return numA2;
	}
	public void setNumA2(double _numA2) {
		this.numA2                  =_numA2;
		this.numA2Modified              =true;
		this.numA2Null              =false;
	}
	public void setNullNumA2() {
		this.numA2                  =0;
		this.numA2Modified              =true;
		this.numA2Null              =true;
	}
	public static double sumNumA2(Connection _connection, String _where) throws SQLException {
		return CenopePafuConstCostes.sumByCriteria(_connection,_where, "NUM_A2");
	}
	public boolean isNullNumA2() {
		return numA2Null;
	}

	public double getNumA3() {
		return numA3;
	}
	public void setNumA3(double _numA3) {
		this.numA3                  =_numA3;
		this.numA3Modified              =true;
		this.numA3Null              =false;
	}
	public void setNullNumA3() {
		this.numA3                  =0;
		this.numA3Modified              =true;
		this.numA3Null              =true;
	}
	public static double sumNumA3(Connection _connection, String _where) throws SQLException {
		return CenopePafuConstCostes.sumByCriteria(_connection,_where, "NUM_A3");
	}
	public boolean isNullNumA3() {
		return numA3Null;
	}

	public double getNumF() {
		return numF;
	}
	public void setNumF(double _numF) {
		this.numF                   =_numF;
		this.numFModified               =true;
		this.numFNull               =false;
	}
	public void setNullNumF() {
		this.numF                   =0;
		this.numFModified               =true;
		this.numFNull               =true;
	}
	public static double sumNumF(Connection _connection, String _where) throws SQLException {
		return CenopePafuConstCostes.sumByCriteria(_connection,_where, "NUM_F");
	}
	public boolean isNullNumF() {
		return numFNull;
	}

	public double getNumN1() {
		return numN1;
	}
	public void setNumN1(double _numN1) {
		this.numN1                  =_numN1;
		this.numN1Modified              =true;
		this.numN1Null              =false;
	}
	public void setNullNumN1() {
		this.numN1                  =0;
		this.numN1Modified              =true;
		this.numN1Null              =true;
	}
	public static double sumNumN1(Connection _connection, String _where) throws SQLException {
		return CenopePafuConstCostes.sumByCriteria(_connection,_where, "NUM_N1");
	}
	public boolean isNullNumN1() {
		return numN1Null;
	}

	public double getNumT1() {
		return numT1;
	}
	public void setNumT1(double _numT1) {
		this.numT1                  =_numT1;
		this.numT1Modified              =true;
		this.numT1Null              =false;
	}
	public void setNullNumT1() {
		this.numT1                  =0;
		this.numT1Modified              =true;
		this.numT1Null              =true;
	}
	public static double sumNumT1(Connection _connection, String _where) throws SQLException {
		return CenopePafuConstCostes.sumByCriteria(_connection,_where, "NUM_T1");
	}
	public boolean isNullNumT1() {
		return numT1Null;
	}

	public double getNumPc1() {
		return numPc1;
	}
	public void setNumPc1(double _numPc1) {
		this.numPc1                 =_numPc1;
		this.numPc1Modified             =true;
		this.numPc1Null             =false;
	}
	public void setNullNumPc1() {
		this.numPc1                 =0;
		this.numPc1Modified             =true;
		this.numPc1Null             =true;
	}
	public static double sumNumPc1(Connection _connection, String _where) throws SQLException {
		return CenopePafuConstCostes.sumByCriteria(_connection,_where, "NUM_PC1");
	}
	public boolean isNullNumPc1() {
		return numPc1Null;
	}

	public double getNumN2() {
		return numN2;
	}
	public void setNumN2(double _numN2) {
		this.numN2                  =_numN2;
		this.numN2Modified              =true;
		this.numN2Null              =false;
	}
	public void setNullNumN2() {
		this.numN2                  =0;
		this.numN2Modified              =true;
		this.numN2Null              =true;
	}
	public static double sumNumN2(Connection _connection, String _where) throws SQLException {
		return CenopePafuConstCostes.sumByCriteria(_connection,_where, "NUM_N2");
	}
	public boolean isNullNumN2() {
		return numN2Null;
	}

	public double getNumT2() {
		return numT2;
	}
	public void setNumT2(double _numT2) {
		this.numT2                  =_numT2;
		this.numT2Modified              =true;
		this.numT2Null              =false;
	}
	public void setNullNumT2() {
		this.numT2                  =0;
		this.numT2Modified              =true;
		this.numT2Null              =true;
	}
	public static double sumNumT2(Connection _connection, String _where) throws SQLException {
		return CenopePafuConstCostes.sumByCriteria(_connection,_where, "NUM_T2");
	}
	public boolean isNullNumT2() {
		return numT2Null;
	}

	public double getNumPc2() {
		return numPc2;
	}
	public void setNumPc2(double _numPc2) {
		this.numPc2                 =_numPc2;
		this.numPc2Modified             =true;
		this.numPc2Null             =false;
	}
	public void setNullNumPc2() {
		this.numPc2                 =0;
		this.numPc2Modified             =true;
		this.numPc2Null             =true;
	}
	public static double sumNumPc2(Connection _connection, String _where) throws SQLException {
		return CenopePafuConstCostes.sumByCriteria(_connection,_where, "NUM_PC2");
	}
	public boolean isNullNumPc2() {
		return numPc2Null;
	}

	public double getNumN3() {
		return numN3;
	}
	public void setNumN3(double _numN3) {
		this.numN3                  =_numN3;
		this.numN3Modified              =true;
		this.numN3Null              =false;
	}
	public void setNullNumN3() {
		this.numN3                  =0;
		this.numN3Modified              =true;
		this.numN3Null              =true;
	}
	public static double sumNumN3(Connection _connection, String _where) throws SQLException {
		return CenopePafuConstCostes.sumByCriteria(_connection,_where, "NUM_N3");
	}
	public boolean isNullNumN3() {
		return numN3Null;
	}

	public double getNumT3() {
		return numT3;
	}
	public void setNumT3(double _numT3) {
		this.numT3                  =_numT3;
		this.numT3Modified              =true;
		this.numT3Null              =false;
	}
	public void setNullNumT3() {
		this.numT3                  =0;
		this.numT3Modified              =true;
		this.numT3Null              =true;
	}
	public static double sumNumT3(Connection _connection, String _where) throws SQLException {
		return CenopePafuConstCostes.sumByCriteria(_connection,_where, "NUM_T3");
	}
	public boolean isNullNumT3() {
		return numT3Null;
	}

	public double getNumPc3() {
		return numPc3;
	}
	public void setNumPc3(double _numPc3) {
		this.numPc3                 =_numPc3;
		this.numPc3Modified             =true;
		this.numPc3Null             =false;
	}
	public void setNullNumPc3() {
		this.numPc3                 =0;
		this.numPc3Modified             =true;
		this.numPc3Null             =true;
	}
	public static double sumNumPc3(Connection _connection, String _where) throws SQLException {
		return CenopePafuConstCostes.sumByCriteria(_connection,_where, "NUM_PC3");
	}
	public boolean isNullNumPc3() {
		return numPc3Null;
	}

	public double getNumS() {
		return numS;
	}
	public void setNumS(double _numS) {
		this.numS                   =_numS;
		this.numSModified               =true;
		this.numSNull               =false;
	}
	public void setNullNumS() {
		this.numS                   =0;
		this.numSModified               =true;
		this.numSNull               =true;
	}
	public static double sumNumS(Connection _connection, String _where) throws SQLException {
		return CenopePafuConstCostes.sumByCriteria(_connection,_where, "NUM_S");
	}
	public boolean isNullNumS() {
		return numSNull;
	}

	public double getNumTf() {
		return numTf;
	}
	public void setNumTf(double _numTf) {
		this.numTf                  =_numTf;
		this.numTfModified              =true;
		this.numTfNull              =false;
	}
	public void setNullNumTf() {
		this.numTf                  =0;
		this.numTfModified              =true;
		this.numTfNull              =true;
	}
	public static double sumNumTf(Connection _connection, String _where) throws SQLException {
		return CenopePafuConstCostes.sumByCriteria(_connection,_where, "NUM_TF");
	}
	public boolean isNullNumTf() {
		return numTfNull;
	}

	/**
	 * Builds a separate object through the public setters, so every column of the copy is marked
	 * modified whatever the source flags were; insert on the copy therefore writes every column.
	 * Text columns go through the getters, so a stored "null" text arrives in the copy as a
	 * non-null "".
	 */
	public CenopePafuConstCostes copy() {
		CenopePafuConstCostes newObj = new CenopePafuConstCostes();
		if(idPafuConstCostesNull) newObj.setNullIdPafuConstCostes();
		else newObj.setIdPafuConstCostes(this.getIdPafuConstCostes());
		if(codUsuarioActNull) newObj.setNullCodUsuarioAct();
		else newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		// The Extended setter is used so the date is copied exactly as stored.
		if(fecHorActNull) newObj.setNullFecHorAct();
		else newObj.setFecHorActExtended(this.getFecHorAct());
		if(optimistLockNull) newObj.setNullOptimistLock();
		else newObj.setOptimistLock(this.getOptimistLock());
		if(idPafuCostesNull) newObj.setNullIdPafuCostes();
		else newObj.setIdPafuCostes(this.getIdPafuCostes());
		if(numOrdenNull) newObj.setNullNumOrden();
		else newObj.setNumOrden(this.getNumOrden());
		if(numPotDesdeNull) newObj.setNullNumPotDesde();
		else newObj.setNumPotDesde(this.getNumPotDesde());
		if(numPotHastaNull) newObj.setNullNumPotHasta();
		else newObj.setNumPotHasta(this.getNumPotHasta());
		if(numCargaPreferNull) newObj.setNullNumCargaPrefer();
		else newObj.setNumCargaPrefer(this.getNumCargaPrefer());
		if(numMolinosNull) newObj.setNullNumMolinos();
		else newObj.setNumMolinos(this.getNumMolinos());
		if(numA1Null) newObj.setNullNumA1();
		else newObj.setNumA1(this.getNumA1());
		if(numA2Null) newObj.setNullNumA2();
		else newObj.setNumA2(this.getNumA2());
		if(numA3Null) newObj.setNullNumA3();
		else newObj.setNumA3(this.getNumA3());
		if(numFNull) newObj.setNullNumF();
		else newObj.setNumF(this.getNumF());
		if(numN1Null) newObj.setNullNumN1();
		else newObj.setNumN1(this.getNumN1());
		if(numT1Null) newObj.setNullNumT1();
		else newObj.setNumT1(this.getNumT1());
		if(numPc1Null) newObj.setNullNumPc1();
		else newObj.setNumPc1(this.getNumPc1());
		if(numN2Null) newObj.setNullNumN2();
		else newObj.setNumN2(this.getNumN2());
		if(numT2Null) newObj.setNullNumT2();
		else newObj.setNumT2(this.getNumT2());
		if(numPc2Null) newObj.setNullNumPc2();
		else newObj.setNumPc2(this.getNumPc2());
		if(numN3Null) newObj.setNullNumN3();
		else newObj.setNumN3(this.getNumN3());
		if(numT3Null) newObj.setNullNumT3();
		else newObj.setNumT3(this.getNumT3());
		if(numPc3Null) newObj.setNullNumPc3();
		else newObj.setNumPc3(this.getNumPc3());
		if(numSNull) newObj.setNullNumS();
		else newObj.setNumS(this.getNumS());
		if(numTfNull) newObj.setNullNumTf();
		else newObj.setNumTf(this.getNumTf());
		return newObj;
	}

	/**
	 * Marks the object as in step with its row. insert, a successful update and loadResultSet call
	 * it, and afterwards update sends nothing until a setter runs again.
	 */
	protected void resetModifiedFlags() {
		this.idPafuConstCostesModified = false;
		this.codUsuarioActModified = false;
		this.fecHorActModified = false;
		this.optimistLockModified = false;
		this.idPafuCostesModified = false;
		this.numOrdenModified = false;
		this.numPotDesdeModified = false;
		this.numPotHastaModified = false;
		this.numCargaPreferModified = false;
		this.numMolinosModified = false;
		this.numA1Modified = false;
		this.numA2Modified = false;
		this.numA3Modified = false;
		this.numFModified = false;
		this.numN1Modified = false;
		this.numT1Modified = false;
		this.numPc1Modified = false;
		this.numN2Modified = false;
		this.numT2Modified = false;
		this.numPc2Modified = false;
		this.numN3Modified = false;
		this.numT3Modified = false;
		this.numPc3Modified = false;
		this.numSModified = false;
		this.numTfModified = false;
	}

	/**
	 * Raises every Modified flag, null columns included. delete calls it so that a following
	 * insert lists every column, the key among them, and recreates the row in full.
	 */
	protected void setModifiedFlags() {
		this.idPafuConstCostesModified = true;
		this.codUsuarioActModified = true;
		this.fecHorActModified = true;
		this.optimistLockModified = true;
		this.idPafuCostesModified = true;
		this.numOrdenModified = true;
		this.numPotDesdeModified = true;
		this.numPotHastaModified = true;
		this.numCargaPreferModified = true;
		this.numMolinosModified = true;
		this.numA1Modified = true;
		this.numA2Modified = true;
		this.numA3Modified = true;
		this.numFModified = true;
		this.numN1Modified = true;
		this.numT1Modified = true;
		this.numPc1Modified = true;
		this.numN2Modified = true;
		this.numT2Modified = true;
		this.numPc2Modified = true;
		this.numN3Modified = true;
		this.numT3Modified = true;
		this.numPc3Modified = true;
		this.numSModified = true;
		this.numTfModified = true;
	}

	/**
	 * Writes a new row holding only the modified columns plus OPTIMIST_LOCK; unlisted columns take
	 * the table's defaults. Returns true or throws. On success the object holds optimistLock 1 and
	 * no Modified flags.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(301);
		StringBuffer strValues = new StringBuffer(75);
		// cFirstTime is a space before the first column and a comma after it, so the lists come
		// out as ` "A","B"` with no trailing separator.
		char cFirstTime = ' ';
		// Example: with only idPafuConstCostes and numA1 modified, the statement becomes INSERT
		// INTO CENOPE_PAFU_CONST_COSTES( "ID_PAFU_CONST_COSTES","NUM_A1","OPTIMIST_LOCK") VALUES (
		// ?,?,?).
		if (this.idPafuConstCostesModified) {
			strColumns.append(cFirstTime).append('\"').append("ID_PAFU_CONST_COSTES").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.codUsuarioActModified) {
			strColumns.append(cFirstTime).append('\"').append("COD_USUARIO_ACT").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.fecHorActModified) {
			strColumns.append(cFirstTime).append('\"').append("FEC_HOR_ACT").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.idPafuCostesModified) {
			strColumns.append(cFirstTime).append('\"').append("ID_PAFU_COSTES").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.numOrdenModified) {
			strColumns.append(cFirstTime).append('\"').append("NUM_ORDEN").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.numPotDesdeModified) {
			strColumns.append(cFirstTime).append('\"').append("NUM_POT_DESDE").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.numPotHastaModified) {
			strColumns.append(cFirstTime).append('\"').append("NUM_POT_HASTA").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.numCargaPreferModified) {
			strColumns.append(cFirstTime).append('\"').append("NUM_CARGA_PREFER").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.numMolinosModified) {
			strColumns.append(cFirstTime).append('\"').append("NUM_MOLINOS").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.numA1Modified) {
			strColumns.append(cFirstTime).append('\"').append("NUM_A1").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.numA2Modified) {
			strColumns.append(cFirstTime).append('\"').append("NUM_A2").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.numA3Modified) {
			strColumns.append(cFirstTime).append('\"').append("NUM_A3").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.numFModified) {
			strColumns.append(cFirstTime).append('\"').append("NUM_F").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.numN1Modified) {
			strColumns.append(cFirstTime).append('\"').append("NUM_N1").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.numT1Modified) {
			strColumns.append(cFirstTime).append('\"').append("NUM_T1").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.numPc1Modified) {
			strColumns.append(cFirstTime).append('\"').append("NUM_PC1").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.numN2Modified) {
			strColumns.append(cFirstTime).append('\"').append("NUM_N2").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.numT2Modified) {
			strColumns.append(cFirstTime).append('\"').append("NUM_T2").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.numPc2Modified) {
			strColumns.append(cFirstTime).append('\"').append("NUM_PC2").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.numN3Modified) {
			strColumns.append(cFirstTime).append('\"').append("NUM_N3").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.numT3Modified) {
			strColumns.append(cFirstTime).append('\"').append("NUM_T3").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.numPc3Modified) {
			strColumns.append(cFirstTime).append('\"').append("NUM_PC3").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.numSModified) {
			strColumns.append(cFirstTime).append('\"').append("NUM_S").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.numTfModified) {
			strColumns.append(cFirstTime).append('\"').append("NUM_TF").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		
		// OPTIMIST_LOCK is appended unconditionally, so even with nothing modified the statement
		// is a valid one-column insert. It must stay last to line up with the final bind below.
		strColumns.append(cFirstTime).append('\"').append("OPTIMIST_LOCK").append('\"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(48+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO ").append("CENOPE_PAFU_CONST_COSTES").append("(");
		strSentence.append(strColumns).append(") VALUES (").append(strValues).append(")");
		PreparedStatement ps     = null;
		int  iIndex = 1;
		try {
		ps = _connection.prepareStatement(strSentence.toString());
		// The bind blocks must test the same flags in the same order as the column blocks above.
		// iIndex advances only for listed columns, so any mismatch would shift every later value
		// onto the wrong marker.
		if (this.idPafuConstCostesModified) {
			if(this.idPafuConstCostesNull)ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else ps.setLong(iIndex,this.idPafuConstCostes);
			iIndex ++;
		}
		if (this.codUsuarioActModified) {
			if(this.codUsuarioActNull)ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else ps.setString(iIndex,this.codUsuarioAct);
			iIndex ++;
		}
		// Dates are bound as a Timestamp built from the stored millis, so any time part held in
		// the field reaches the database. A null date is bound with Types.DATE.
		if (this.fecHorActModified) {
			if(this.fecHorActNull)ps.setNull(iIndex,java.sql.Types.DATE);
			else ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
			iIndex ++;
		}
		if (this.idPafuCostesModified) {
			if(this.idPafuCostesNull)ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else ps.setLong(iIndex,this.idPafuCostes);
			iIndex ++;
		}
		if (this.numOrdenModified) {
			if(this.numOrdenNull)ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else ps.setLong(iIndex,this.numOrden);
			iIndex ++;
		}
		if (this.numPotDesdeModified) {
			if(this.numPotDesdeNull)ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else ps.setString(iIndex,this.numPotDesde);
			iIndex ++;
		}
		if (this.numPotHastaModified) {
			if(this.numPotHastaNull)ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else ps.setString(iIndex,this.numPotHasta);
			iIndex ++;
		}
		if (this.numCargaPreferModified) {
			if(this.numCargaPreferNull)ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else ps.setString(iIndex,this.numCargaPrefer);
			iIndex ++;
		}
		if (this.numMolinosModified) {
			if(this.numMolinosNull)ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else ps.setString(iIndex,this.numMolinos);
			iIndex ++;
		}
		if (this.numA1Modified) {
			if(this.numA1Null)ps.setNull(iIndex,java.sql.Types.DOUBLE);
			else ps.setDouble(iIndex,this.numA1);
			iIndex ++;
		}
		if (this.numA2Modified) {
			if(this.numA2Null)ps.setNull(iIndex,java.sql.Types.DOUBLE);
			else ps.setDouble(iIndex,this.numA2);
			iIndex ++;
		}
		if (this.numA3Modified) {
			if(this.numA3Null)ps.setNull(iIndex,java.sql.Types.DOUBLE);
			else ps.setDouble(iIndex,this.numA3);
			iIndex ++;
		}
		if (this.numFModified) {
			if(this.numFNull)ps.setNull(iIndex,java.sql.Types.DOUBLE);
			else ps.setDouble(iIndex,this.numF);
			iIndex ++;
		}
		if (this.numN1Modified) {
			if(this.numN1Null)ps.setNull(iIndex,java.sql.Types.DOUBLE);
			else ps.setDouble(iIndex,this.numN1);
			iIndex ++;
		}
		if (this.numT1Modified) {
			if(this.numT1Null)ps.setNull(iIndex,java.sql.Types.DOUBLE);
			else ps.setDouble(iIndex,this.numT1);
			iIndex ++;
		}
		if (this.numPc1Modified) {
			if(this.numPc1Null)ps.setNull(iIndex,java.sql.Types.DOUBLE);
			else ps.setDouble(iIndex,this.numPc1);
			iIndex ++;
		}
		if (this.numN2Modified) {
			if(this.numN2Null)ps.setNull(iIndex,java.sql.Types.DOUBLE);
			else ps.setDouble(iIndex,this.numN2);
			iIndex ++;
		}
		if (this.numT2Modified) {
			if(this.numT2Null)ps.setNull(iIndex,java.sql.Types.DOUBLE);
			else ps.setDouble(iIndex,this.numT2);
			iIndex ++;
		}
		if (this.numPc2Modified) {
			if(this.numPc2Null)ps.setNull(iIndex,java.sql.Types.DOUBLE);
			else ps.setDouble(iIndex,this.numPc2);
			iIndex ++;
		}
		if (this.numN3Modified) {
			if(this.numN3Null)ps.setNull(iIndex,java.sql.Types.DOUBLE);
			else ps.setDouble(iIndex,this.numN3);
			iIndex ++;
		}
		if (this.numT3Modified) {
			if(this.numT3Null)ps.setNull(iIndex,java.sql.Types.DOUBLE);
			else ps.setDouble(iIndex,this.numT3);
			iIndex ++;
		}
		if (this.numPc3Modified) {
			if(this.numPc3Null)ps.setNull(iIndex,java.sql.Types.DOUBLE);
			else ps.setDouble(iIndex,this.numPc3);
			iIndex ++;
		}
		if (this.numSModified) {
			if(this.numSNull)ps.setNull(iIndex,java.sql.Types.DOUBLE);
			else ps.setDouble(iIndex,this.numS);
			iIndex ++;
		}
		if (this.numTfModified) {
			if(this.numTfNull)ps.setNull(iIndex,java.sql.Types.DOUBLE);
			else ps.setDouble(iIndex,this.numTf);
			iIndex ++;
		}
		
		// Binds 1 as the first version and mirrors it in the field, so an update straight after
		// this insert matches OPTIMIST_LOCK=1.
		ps.setLong(iIndex,1);this.setOptimistLock(1);
		
		ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		this.resetModifiedFlags();
		return true;
	}

	/**
	 * Inserts every column in a fixed order whatever the Modified flags say, binding SQL NULL
	 * wherever a Null flag is set. The column list and the bind sequence below must stay in the
	 * same order, with OPTIMIST_LOCK last.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps     = null;
		int  iIndex = 1;
		try {
		ps = _connection.prepareStatement("INSERT INTO CENOPE_PAFU_CONST_COSTES(ID_PAFU_CONST_COSTES,COD_USUARIO_ACT,FEC_HOR_ACT,ID_PAFU_COSTES,NUM_ORDEN,NUM_POT_DESDE,NUM_POT_HASTA,NUM_CARGA_PREFER,NUM_MOLINOS,NUM_A1,NUM_A2,NUM_A3,NUM_F,NUM_N1,NUM_T1,NUM_PC1,NUM_N2,NUM_T2,NUM_PC2,NUM_N3,NUM_T3,NUM_PC3,NUM_S,NUM_TF,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		if(this.idPafuConstCostesNull)ps.setNull(iIndex,java.sql.Types.NUMERIC);
		else ps.setLong(iIndex,this.idPafuConstCostes);
		iIndex ++;
		if(this.codUsuarioActNull)ps.setNull(iIndex,java.sql.Types.VARCHAR);
		else ps.setString(iIndex,this.codUsuarioAct);
		iIndex ++;
		if(this.fecHorActNull)ps.setNull(iIndex,java.sql.Types.DATE);
		else ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
		iIndex ++;
		if(this.idPafuCostesNull)ps.setNull(iIndex,java.sql.Types.NUMERIC);
		else ps.setLong(iIndex,this.idPafuCostes);
		iIndex ++;
		if(this.numOrdenNull)ps.setNull(iIndex,java.sql.Types.NUMERIC);
		else ps.setLong(iIndex,this.numOrden);
		iIndex ++;
		if(this.numPotDesdeNull)ps.setNull(iIndex,java.sql.Types.VARCHAR);
		else ps.setString(iIndex,this.numPotDesde);
		iIndex ++;
		if(this.numPotHastaNull)ps.setNull(iIndex,java.sql.Types.VARCHAR);
		else ps.setString(iIndex,this.numPotHasta);
		iIndex ++;
		if(this.numCargaPreferNull)ps.setNull(iIndex,java.sql.Types.VARCHAR);
		else ps.setString(iIndex,this.numCargaPrefer);
		iIndex ++;
		if(this.numMolinosNull)ps.setNull(iIndex,java.sql.Types.VARCHAR);
		else ps.setString(iIndex,this.numMolinos);
		iIndex ++;
		if(this.numA1Null)ps.setNull(iIndex,java.sql.Types.DOUBLE);
		else ps.setDouble(iIndex,this.numA1);
		iIndex ++;
		if(this.numA2Null)ps.setNull(iIndex,java.sql.Types.DOUBLE);
		else ps.setDouble(iIndex,this.numA2);
		iIndex ++;
		if(this.numA3Null)ps.setNull(iIndex,java.sql.Types.DOUBLE);
		else ps.setDouble(iIndex,this.numA3);
		iIndex ++;
		if(this.numFNull)ps.setNull(iIndex,java.sql.Types.DOUBLE);
		else ps.setDouble(iIndex,this.numF);
		iIndex ++;
		if(this.numN1Null)ps.setNull(iIndex,java.sql.Types.DOUBLE);
		else ps.setDouble(iIndex,this.numN1);
		iIndex ++;
		if(this.numT1Null)ps.setNull(iIndex,java.sql.Types.DOUBLE);
		else ps.setDouble(iIndex,this.numT1);
		iIndex ++;
		if(this.numPc1Null)ps.setNull(iIndex,java.sql.Types.DOUBLE);
		else ps.setDouble(iIndex,this.numPc1);
		iIndex ++;
		if(this.numN2Null)ps.setNull(iIndex,java.sql.Types.DOUBLE);
		else ps.setDouble(iIndex,this.numN2);
		iIndex ++;
		if(this.numT2Null)ps.setNull(iIndex,java.sql.Types.DOUBLE);
		else ps.setDouble(iIndex,this.numT2);
		iIndex ++;
		if(this.numPc2Null)ps.setNull(iIndex,java.sql.Types.DOUBLE);
		else ps.setDouble(iIndex,this.numPc2);
		iIndex ++;
		if(this.numN3Null)ps.setNull(iIndex,java.sql.Types.DOUBLE);
		else ps.setDouble(iIndex,this.numN3);
		iIndex ++;
		if(this.numT3Null)ps.setNull(iIndex,java.sql.Types.DOUBLE);
		else ps.setDouble(iIndex,this.numT3);
		iIndex ++;
		if(this.numPc3Null)ps.setNull(iIndex,java.sql.Types.DOUBLE);
		else ps.setDouble(iIndex,this.numPc3);
		iIndex ++;
		if(this.numSNull)ps.setNull(iIndex,java.sql.Types.DOUBLE);
		else ps.setDouble(iIndex,this.numS);
		iIndex ++;
		if(this.numTfNull)ps.setNull(iIndex,java.sql.Types.DOUBLE);
		else ps.setDouble(iIndex,this.numTf);
		iIndex ++;
		
		// As in insert, the version starts at 1 whatever optimistLock held before.
		ps.setLong(iIndex,1);this.setOptimistLock(1);
		
		ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		this.resetModifiedFlags();
		return true;
	}

	/**
	 * Writes the modified columns to the row whose key and version match this object's, and
	 * advances the version. With no column modified it returns true and touches neither the
	 * database nor the version. Throws GcgcCorruptedRegisterException when no row matches, as when
	 * the row was deleted or its version was already moved on.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(351);
		// The separator starts as a space and becomes a comma after the first SET item, the same
		// as in insert.
		char cFirstTime ='\u0020';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if (this.idPafuConstCostesModified) {
			strSet.append(cFirstTime).append("ID_PAFU_CONST_COSTES").append("=").append("?");
			cFirstTime =',';
			hasColumnToUpdate = true;
		}
		if (this.codUsuarioActModified) {
			strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=").append("?");
			cFirstTime =',';
			hasColumnToUpdate = true;
		}
		if (this.fecHorActModified) {
			strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=").append("?");
			cFirstTime =',';
			hasColumnToUpdate = true;
		}
		if (this.idPafuCostesModified) {
			strSet.append(cFirstTime).append("ID_PAFU_COSTES").append("=").append("?");
			cFirstTime =',';
			hasColumnToUpdate = true;
		}
		if (this.numOrdenModified) {
			strSet.append(cFirstTime).append("NUM_ORDEN").append("=").append("?");
			cFirstTime =',';
			hasColumnToUpdate = true;
		}
		if (this.numPotDesdeModified) {
			strSet.append(cFirstTime).append("NUM_POT_DESDE").append("=").append("?");
			cFirstTime =',';
			hasColumnToUpdate = true;
		}
		if (this.numPotHastaModified) {
			strSet.append(cFirstTime).append("NUM_POT_HASTA").append("=").append("?");
			cFirstTime =',';
			hasColumnToUpdate = true;
		}
		if (this.numCargaPreferModified) {
			strSet.append(cFirstTime).append("NUM_CARGA_PREFER").append("=").append("?");
			cFirstTime =',';
			hasColumnToUpdate = true;
		}
		if (this.numMolinosModified) {
			strSet.append(cFirstTime).append("NUM_MOLINOS").append("=").append("?");
			cFirstTime =',';
			hasColumnToUpdate = true;
		}
		if (this.numA1Modified) {
			strSet.append(cFirstTime).append("NUM_A1").append("=").append("?");
			cFirstTime =',';
			hasColumnToUpdate = true;
		}
		if (this.numA2Modified) {
			strSet.append(cFirstTime).append("NUM_A2").append("=").append("?");
			cFirstTime =',';
			hasColumnToUpdate = true;
		}
		if (this.numA3Modified) {
			strSet.append(cFirstTime).append("NUM_A3").append("=").append("?");
			cFirstTime =',';
			hasColumnToUpdate = true;
		}
		if (this.numFModified) {
			strSet.append(cFirstTime).append("NUM_F").append("=").append("?");
			cFirstTime =',';
			hasColumnToUpdate = true;
		}
		if (this.numN1Modified) {
			strSet.append(cFirstTime).append("NUM_N1").append("=").append("?");
			cFirstTime =',';
			hasColumnToUpdate = true;
		}
		if (this.numT1Modified) {
			strSet.append(cFirstTime).append("NUM_T1").append("=").append("?");
			cFirstTime =',';
			hasColumnToUpdate = true;
		}
		if (this.numPc1Modified) {
			strSet.append(cFirstTime).append("NUM_PC1").append("=").append("?");
			cFirstTime =',';
			hasColumnToUpdate = true;
		}
		if (this.numN2Modified) {
			strSet.append(cFirstTime).append("NUM_N2").append("=").append("?");
			cFirstTime =',';
			hasColumnToUpdate = true;
		}
		if (this.numT2Modified) {
			strSet.append(cFirstTime).append("NUM_T2").append("=").append("?");
			cFirstTime =',';
			hasColumnToUpdate = true;
		}
		if (this.numPc2Modified) {
			strSet.append(cFirstTime).append("NUM_PC2").append("=").append("?");
			cFirstTime =',';
			hasColumnToUpdate = true;
		}
		if (this.numN3Modified) {
			strSet.append(cFirstTime).append("NUM_N3").append("=").append("?");
			cFirstTime =',';
			hasColumnToUpdate = true;
		}
		if (this.numT3Modified) {
			strSet.append(cFirstTime).append("NUM_T3").append("=").append("?");
			cFirstTime =',';
			hasColumnToUpdate = true;
		}
		if (this.numPc3Modified) {
			strSet.append(cFirstTime).append("NUM_PC3").append("=").append("?");
			cFirstTime =',';
			hasColumnToUpdate = true;
		}
		if (this.numSModified) {
			strSet.append(cFirstTime).append("NUM_S").append("=").append("?");
			cFirstTime =',';
			hasColumnToUpdate = true;
		}
		if (this.numTfModified) {
			strSet.append(cFirstTime).append("NUM_TF").append("=").append("?");
			cFirstTime =',';
			hasColumnToUpdate = true;
		}
		
		// OPTIMIST_LOCK is always the last SET item, but on its own it does not count as a change:
		// hasColumnToUpdate stays false unless some other column is modified.
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=").append("?");
		
		if(hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(85+strSet.length());
			// Example: with only numS modified and optimistLock 5, the statement is UPDATE
			// CENOPE_PAFU_CONST_COSTES SET  NUM_S=?,OPTIMIST_LOCK=? WHERE ID_PAFU_CONST_COSTES=?
			// AND OPTIMIST_LOCK=?, bound with numS, 6, the key and 5.
			strSentence.append("UPDATE ").append("CENOPE_PAFU_CONST_COSTES").append(" SET ").append(strSet).append(" WHERE ID_PAFU_CONST_COSTES=? AND OPTIMIST_LOCK=?");
			PreparedStatement  psUpdate = null;
			int  iIndex = 1;
			try {
			psUpdate       = _connection.prepareStatement(strSentence.toString());
			// These blocks must mirror the SET blocks in flag and order, so each value lands on
			// its own marker.
			if (this.idPafuConstCostesModified) {
				if(this.idPafuConstCostesNull)psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
				else psUpdate.setLong(iIndex,this.idPafuConstCostes);
				iIndex ++;
			}
			if (this.codUsuarioActModified) {
				if(this.codUsuarioActNull)psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
				else psUpdate.setString(iIndex,this.codUsuarioAct);
				iIndex ++;
			}
			if (this.fecHorActModified) {
				if(this.fecHorActNull)psUpdate.setNull(iIndex,java.sql.Types.DATE);
				else psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
				iIndex ++;
			}
			if (this.idPafuCostesModified) {
				if(this.idPafuCostesNull)psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
				else psUpdate.setLong(iIndex,this.idPafuCostes);
				iIndex ++;
			}
			if (this.numOrdenModified) {
				if(this.numOrdenNull)psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
				else psUpdate.setLong(iIndex,this.numOrden);
				iIndex ++;
			}
			if (this.numPotDesdeModified) {
				if(this.numPotDesdeNull)psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
				else psUpdate.setString(iIndex,this.numPotDesde);
				iIndex ++;
			}
			if (this.numPotHastaModified) {
				if(this.numPotHastaNull)psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
				else psUpdate.setString(iIndex,this.numPotHasta);
				iIndex ++;
			}
			if (this.numCargaPreferModified) {
				if(this.numCargaPreferNull)psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
				else psUpdate.setString(iIndex,this.numCargaPrefer);
				iIndex ++;
			}
			if (this.numMolinosModified) {
				if(this.numMolinosNull)psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
				else psUpdate.setString(iIndex,this.numMolinos);
				iIndex ++;
			}
			if (this.numA1Modified) {
				if(this.numA1Null)psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
				else psUpdate.setDouble(iIndex,this.numA1);
				iIndex ++;
			}
			if (this.numA2Modified) {
				if(this.numA2Null)psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
				else psUpdate.setDouble(iIndex,this.numA2);
				iIndex ++;
			}
			if (this.numA3Modified) {
				if(this.numA3Null)psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
				else psUpdate.setDouble(iIndex,this.numA3);
				iIndex ++;
			}
			if (this.numFModified) {
				if(this.numFNull)psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
				else psUpdate.setDouble(iIndex,this.numF);
				iIndex ++;
			}
			if (this.numN1Modified) {
				if(this.numN1Null)psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
				else psUpdate.setDouble(iIndex,this.numN1);
				iIndex ++;
			}
			if (this.numT1Modified) {
				if(this.numT1Null)psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
				else psUpdate.setDouble(iIndex,this.numT1);
				iIndex ++;
			}
			if (this.numPc1Modified) {
				if(this.numPc1Null)psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
				else psUpdate.setDouble(iIndex,this.numPc1);
				iIndex ++;
			}
			if (this.numN2Modified) {
				if(this.numN2Null)psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
				else psUpdate.setDouble(iIndex,this.numN2);
				iIndex ++;
			}
			if (this.numT2Modified) {
				if(this.numT2Null)psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
				else psUpdate.setDouble(iIndex,this.numT2);
				iIndex ++;
			}
			if (this.numPc2Modified) {
				if(this.numPc2Null)psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
				else psUpdate.setDouble(iIndex,this.numPc2);
				iIndex ++;
			}
			if (this.numN3Modified) {
				if(this.numN3Null)psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
				else psUpdate.setDouble(iIndex,this.numN3);
				iIndex ++;
			}
			if (this.numT3Modified) {
				if(this.numT3Null)psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
				else psUpdate.setDouble(iIndex,this.numT3);
				iIndex ++;
			}
			if (this.numPc3Modified) {
				if(this.numPc3Null)psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
				else psUpdate.setDouble(iIndex,this.numPc3);
				iIndex ++;
			}
			if (this.numSModified) {
				if(this.numSNull)psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
				else psUpdate.setDouble(iIndex,this.numS);
				iIndex ++;
			}
			if (this.numTfModified) {
				if(this.numTfNull)psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
				else psUpdate.setDouble(iIndex,this.numTf);
				iIndex ++;
			}
			
			// the optimistic lock counter wraps back to 1 after 99
			if(this.optimistLock<99)lNextOptimistLock=this.optimistLock+1;
			else lNextOptimistLock=1;
			// Worked values: a current version of 5 binds 6, 98 binds 99, and both 99 and 150 bind
			// 1, since any value of 99 or more starts the count again.
			psUpdate.setLong(iIndex,lNextOptimistLock);
			iIndex ++;
			
			// The key and the old version follow all SET values, matching the two WHERE markers,
			// and both are taken from the fields as they are now.
			psUpdate.setLong(iIndex,this.idPafuConstCostes);
			iIndex ++;			

			psUpdate.setLong(iIndex,this.optimistLock);

			// Zero rows means the key is gone or the version no longer matches. The exception
			// leaves optimistLock and the Modified flags untouched, so the object still describes
			// the pending change.
			if (psUpdate.executeUpdate()==0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table "+"CENOPE_PAFU_CONST_COSTES");
			}
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			// The field advances only after the statement succeeded, so the next update or delete
			// matches the version just written.
			this.setOptimistLock(lNextOptimistLock);
			this.resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Removes the row matching both the key and the current version, throwing
	 * GcgcCorruptedRegisterException when none matches. On failure the object is left as it was.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps     = null;
		int  iIndex = 1;
		try {
		ps = _connection.prepareStatement("DELETE FROM CENOPE_PAFU_CONST_COSTES"+" WHERE ID_PAFU_CONST_COSTES=? AND OPTIMIST_LOCK=?");

		ps.setLong(iIndex,this.idPafuConstCostes);
		iIndex ++;
		
		ps.setLong(iIndex,this.optimistLock);

		if (ps.executeUpdate()==0) {
			throw new GcgcCorruptedRegisterException("No rows updated in table "+"CENOPE_PAFU_CONST_COSTES");
		}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// optimistLock keeps its old value here until a following insert resets it to 1.
		this.setModifiedFlags();
		return true;
	}

	/**
	 * Fetches the row with the given key and returns it loaded and unmodified, or null when no row
	 * has that key. The caller keeps the connection. Closing the statement also closes its result
	 * set under JDBC.
	 */
	public static CenopePafuConstCostes read(Connection _connection, long _idPafuConstCostes) throws SQLException {
		CenopePafuConstCostes refCenopePafuConstCostes = new CenopePafuConstCostes();
		PreparedStatement ps     = null;
		ResultSet rs = null;
		int  iIndex = 1;
		ps = _connection.prepareStatement("SELECT * FROM "+"CENOPE_PAFU_CONST_COSTES"+" WHERE ID_PAFU_CONST_COSTES=?");
		ps.setLong(iIndex,_idPafuConstCostes);
		iIndex ++;
		rs = ps.executeQuery();
		if (rs.next()) {
			refCenopePafuConstCostes.loadResultSet(rs);
		} else {
			refCenopePafuConstCostes = null;
		}
		ps.close();
		return refCenopePafuConstCostes;
	}

	/**
	 * Copies the current row of a result set, positioned by the caller, into this object, reading
	 * by column name, so the query must return every column. Each Null flag comes from wasNull
	 * right after that column's read, and the Modified flags are cleared at the end so the loaded
	 * object counts as unchanged.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		this.idPafuConstCostes      =_rs.getLong("ID_PAFU_CONST_COSTES");
		this.idPafuConstCostesNull  =_rs.wasNull();

		this.codUsuarioAct          =_rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull      =_rs.wasNull();

		// The date is read with getDate and rewrapped from its millis. wasNull below reports on
		// the last getDate call, which read this same column.
		if (_rs.getDate("FEC_HOR_ACT") != null)
			this.fecHorAct          =new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			this.fecHorAct          =null;
		this.fecHorActNull      =_rs.wasNull();

		// Loading the version here is what lets update and delete on this object match the row as
		// it was read.
		this.optimistLock           =_rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull       =_rs.wasNull();

		this.idPafuCostes           =_rs.getLong("ID_PAFU_COSTES");
		this.idPafuCostesNull       =_rs.wasNull();

		this.numOrden               =_rs.getLong("NUM_ORDEN");
		this.numOrdenNull           =_rs.wasNull();

		this.numPotDesde            =_rs.getString("NUM_POT_DESDE");
		this.numPotDesdeNull        =_rs.wasNull();

		this.numPotHasta            =_rs.getString("NUM_POT_HASTA");
		this.numPotHastaNull        =_rs.wasNull();

		this.numCargaPrefer         =_rs.getString("NUM_CARGA_PREFER");
		this.numCargaPreferNull     =_rs.wasNull();

		this.numMolinos             =_rs.getString("NUM_MOLINOS");
		this.numMolinosNull         =_rs.wasNull();

		this.numA1                  =_rs.getDouble("NUM_A1");
		this.numA1Null              =_rs.wasNull();

		this.numA2                  =_rs.getDouble("NUM_A2");
		this.numA2Null              =_rs.wasNull();

		this.numA3                  =_rs.getDouble("NUM_A3");
		this.numA3Null              =_rs.wasNull();

		this.numF                   =_rs.getDouble("NUM_F");
		this.numFNull               =_rs.wasNull();

		this.numN1                  =_rs.getDouble("NUM_N1");
		this.numN1Null              =_rs.wasNull();

		this.numT1                  =_rs.getDouble("NUM_T1");
		this.numT1Null              =_rs.wasNull();

		this.numPc1                 =_rs.getDouble("NUM_PC1");
		this.numPc1Null             =_rs.wasNull();

		this.numN2                  =_rs.getDouble("NUM_N2");
		this.numN2Null              =_rs.wasNull();

		this.numT2                  =_rs.getDouble("NUM_T2");
		this.numT2Null              =_rs.wasNull();

		this.numPc2                 =_rs.getDouble("NUM_PC2");
		this.numPc2Null             =_rs.wasNull();

		this.numN3                  =_rs.getDouble("NUM_N3");
		this.numN3Null              =_rs.wasNull();

		this.numT3                  =_rs.getDouble("NUM_T3");
		this.numT3Null              =_rs.wasNull();

		this.numPc3                 =_rs.getDouble("NUM_PC3");
		this.numPc3Null             =_rs.wasNull();

		this.numS                   =_rs.getDouble("NUM_S");
		this.numSNull               =_rs.wasNull();

		this.numTf                  =_rs.getDouble("NUM_TF");
		this.numTfNull              =_rs.wasNull();

		this.resetModifiedFlags();
	}
	
	/**
	 * Runs SELECT * with _where and _sort inserted as raw SQL text after WHERE and ORDER BY, and
	 * leaves out either clause when its argument is null or blank. Example: search(c, "NUM_ORDEN >
	 * 2", "NUM_ORDEN") runs SELECT * FROM CENOPE_PAFU_CONST_COSTES WHERE NUM_ORDEN > 2  ORDER BY
	 * NUM_ORDEN and returns the loaded rows, or an empty Vector when none match.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM "+"CENOPE_PAFU_CONST_COSTES"+" ";
		if (_where != null && _where.trim().length() > 0)
		{
			query+="WHERE "+_where+" ";
		}
		if (_sort != null && _sort.trim().length() > 0)
		{
			query+=" ORDER BY "+_sort+" ";
		}
		Statement  myStatement = _connection.createStatement();
		ResultSet  ls_rs = myStatement.executeQuery(query);
		Vector myCenopePafuConstCosteses = new Vector();
		while (ls_rs.next())
		{
			CenopePafuConstCostes myCenopePafuConstCostes = new CenopePafuConstCostes();
			myCenopePafuConstCostes.loadResultSet(ls_rs);
			myCenopePafuConstCosteses.addElement(myCenopePafuConstCostes);
		}
		// Closes the result set and the statement here; the connection stays with the caller.
		ls_rs.close();
		myStatement.close();
		return myCenopePafuConstCosteses;
	}
	
	/**
	 * Builds the same query as search, but SQLIterator loads rows one at a time instead of all at
	 * once. The statement and result set stay open until the caller calls close on the iterator.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM "+"CENOPE_PAFU_CONST_COSTES"+" ";
		if (_where != null && _where.trim().length() > 0)
		{
			query+="WHERE "+_where+" ";
		}
		if (_sort != null && _sort.trim().length() > 0)
		{
			query+=" ORDER BY "+_sort+" ";
		}
		Statement  myStatement = _connection.createStatement();
		ResultSet  ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePafuConstCosteses = new SQLIterator(ls_rs);
		return itCenopePafuConstCosteses;
	}
	/**
	 * COUNT(*) always yields exactly one row, so next() is called without a check. The result is 0
	 * when nothing matches.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS "+"RECORD_COUNT"+" "+"FROM "+"CENOPE_PAFU_CONST_COSTES"+" ";
		if (_where != null && _where.trim().length() > 0)
		{
			query+="WHERE "+_where+" ";
		}
		Statement  myStatement = _connection.createStatement();
		ResultSet  ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * _columnName is inserted as SQL text; the public sum wrappers pass fixed column names. A NULL
	 * sum, as when no rows match, comes back from getDouble as 0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		String query = "SELECT SUM("+_columnName+") AS "+"SUMATORY"+" "+"FROM "+"CENOPE_PAFU_CONST_COSTES"+" ";
		if (_where != null && _where.trim().length() > 0)
		{
			query+="WHERE "+_where+" ";
		}
		Statement  myStatement = _connection.createStatement();
		ResultSet  ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Applies the named aggregate to a column and converts the JDBC type: BigDecimal becomes
	 * Double, Timestamp becomes java.sql.Date, and any other type is returned as is. Returns null
	 * when the aggregate is SQL NULL, for example MAX over no rows.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		String query = "SELECT "+_function+"("+_columnName+") AS "+"CALCULATION"+" "+"FROM "+"CENOPE_PAFU_CONST_COSTES"+" ";
		if (_where != null && _where.trim().length() > 0)
		{
			query+="WHERE "+_where+" ";
		}
		Statement  myStatement = _connection.createStatement();
		ResultSet  ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if(ls_rs.next())
		{
			// getObject hands back the driver's own type for the column, which is why the type
			// checks below are needed.
			obj_result = ls_rs.getObject("CALCULATION");
			if(obj_result instanceof BigDecimal)
			{
				obj_result = Double.valueOf(((BigDecimal)obj_result).doubleValue());
			}
			else if(obj_result instanceof Timestamp)
			{
				obj_result = new java.sql.Date(((Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Example: maxByCriteria(c, null, "NUM_ORDEN") takes MAX over all rows. If the driver returns
	 * a BigDecimal, the caller receives a Double.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Same as maxByCriteria with MIN, including the type conversion and the null result over no
	 * rows.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Draws the next key from sequence CENOPE_SEQ_PAFU_CONST_COSTES with Oracle's NEXTVAL from
	 * DUAL and stores it through the setter, so the key is marked modified and goes into the next
	 * insert. If no row comes back, the key is left unchanged. Each call uses up a sequence value
	 * even if the object is never inserted.
	 */
	public void newId(Connection _connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_PAFU_CONST_COSTES.NEXTVAL FROM DUAL");
			if(rs.next()) {
				this.setIdPafuConstCostes(rs.getLong(1));
			}
			rs.close();
		} finally {
			if(st!=null) st.close();
		}
	}

	/**
	 * Runs newId(Connection) on a connection borrowed from the shared Pool. The connection goes
	 * back to the pool in finally, even when the query fails.
	 */
	public void newId() throws SQLException {
		Pool refPool =Pool.getInstance();
		Connection conn=null;
		try {
			conn =refPool.getConnection();
			newId(conn);
		} finally {
			if(conn!=null) refPool.freeConnection(conn);
		}
	}

	/**
	 * Wraps an open result set and reads one row ahead, so each next() returns a freshly loaded
	 * object.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		/**
		 * ne is true while the row under the cursor has not been handed out yet.
		 */
		boolean ne;
		public SQLIterator(ResultSet _rs) throws SQLException
		{
			this.rs=_rs;
			// The first next() runs in the constructor, so hasNext answers without moving the
			// cursor and may be called any number of times.
			this.ne = this.rs.next();
		}
		@Override
		public boolean hasNext() throws SQLException
		{
			return this.ne;
		}
		/**
		 * Loads the row under the cursor, then advances, so ne always describes the following row.
		 * Past the end it throws NoSuchElementException.
		 */
		public Object next() throws SQLException
		{
			if (hasNext())
			{
				CenopePafuConstCostes myCenopePafuConstCostes = new CenopePafuConstCostes();
				myCenopePafuConstCostes.loadResultSet(this.rs);
				this.ne = this.rs.next();
				return myCenopePafuConstCostes;
			}
			else
			{
				throw new NoSuchElementException();
			}
		}
		@Override
		public void close() throws SQLException
		{
			// The statement is fetched before the result set is closed, because JDBC getStatement
			// fails on a closed result set. Closing it releases the statement created in
			// searchIterator.
			Statement st = this.rs.getStatement();
			this.rs.close();
			st.close();
		}
	}
}
