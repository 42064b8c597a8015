/*
 * Maps one row of table CENOPE_PAME_TERMO_EJERCICIO to a mutable object, with a value, a null flag
 * and a modified flag kept for each column. Setters mark columns as changed. insert and update
 * write only the changed columns, while insertAll writes every column; loadResultSet fills every
 * field and clears the flags. OPTIMIST_LOCK works as a row version: inserts store 1, updates move
 * it through 1..99, and update and delete match the key plus the current version or throw
 * GcgcCorruptedRegisterException. Static helpers read by key, or search, count, sum, max and min
 * using WHERE and ORDER BY text the caller supplies; searchIterator returns the rows one at a time
 * through SQLIterator. A usual sequence is newId, the setters, then insert; or read/search, the
 * setters, then update or delete.
 */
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

/**
 * There is no explicit constructor, so a new instance starts with every null flag true and every
 * modified flag false. Calling insert on such an object writes only OPTIMIST_LOCK. Instances hold
 * no connection; every database method takes one from the caller, except newId() without
 * arguments.
 */
public class CenopePameTermoEjercicio {

	/**
	 * Fixed statement used only by insertAll. It lists all 38 columns, and insertAll binds its
	 * parameters strictly in this order, so OPTIMIST_LOCK is last, after AUXILIAR_INACT, even
	 * though its field is declared before the ENE_ and _INACT fields. Adding or moving a column
	 * here means moving the matching bind block in insertAll as well.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAME_TERMO_EJERCICIO(ID_REPORT_TERMO_EJERCICIO,ID_SECUENCIAL_ELEMENTOS,FECHA,POT_EFICIENTE_BRUTA,PROD_BRUTA,CONSUMO_AUX,PROD_NETA,CONSUMO_BRUTO,CONSUMO_NETO,CALORIAS,TOTAL_AZUFRE,COEF_UTILIZACION,COEF_CARGA,COEF_UTIL_POT_DISP,FUNC_GENERACION,FUNC_SINCRONO,SOL_ARRANQUE,SOL_ARRANQUE_CALOR,SOL_ARRANQUE_TIBIO,SOL_ARRANQUE_FRIO,TOTAL_SOL_EXITO,ARRANQUES_FALLIDOS,PORC_TOTAL_SOL,OTROS_ARRANQUE_CALOR,OTROS_ARRANQUE_TIBIO,OTROS_ARRANQUE_FRIO,TOTAL_OTRAS_SOL,TOTAL_SOLICITUDES,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,ENE_MAX_NETA_TEORICA,ENE_INDISPONIBLE,POT_MAXIMA,FUNC_INACT,AUXILIAR_INACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Delete succeeds only when both the key and the version the object last saw still match the
	 * row. A row changed since it was read has a different OPTIMIST_LOCK, so no row is deleted.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PAME_TERMO_EJERCICIO WHERE ID_REPORT_TERMO_EJERCICIO=? AND OPTIMIST_LOCK=?";
	/**
	 * Lookup by primary key. loadResultSet reads columns by name, so the order of columns returned
	 * by SELECT * does not matter.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PAME_TERMO_EJERCICIO WHERE ID_REPORT_TERMO_EJERCICIO=?";

	// Members
	private long idReportTermoEjercicio;

	/**
	 * True means the column is SQL NULL. It starts true and is set by the setters, by the setNull
	 * methods and by loadResultSet from wasNull(). Insert and update bind setNull when it is true,
	 * whatever the value field holds.
	 */
	private boolean idReportTermoEjercicioNull = true;

	/**
	 * True means insert and update must include this column. Every setter, including the setNull
	 * variants, sets it. resetModifiedFlags clears it after a successful write or load, and
	 * setModifiedFlags sets it again after delete.
	 */
	private boolean idReportTermoEjercicioModified = false;

	private long idSecuencialElementos;

	private boolean idSecuencialElementosNull = true;

	private boolean idSecuencialElementosModified = false;

	/**
	 * Held as java.sql.Date, but written with setTimestamp from getTime(). Any time of day still
	 * in the value therefore reaches the database, unless the setter used to store it removed it
	 * first.
	 */
	private Date fecha;

	private boolean fechaNull = true;

	private boolean fechaModified = false;

	private double potEficienteBruta;

	private boolean potEficienteBrutaNull = true;

	private boolean potEficienteBrutaModified = false;

	private double prodBruta;

	private boolean prodBrutaNull = true;

	private boolean prodBrutaModified = false;

	private double consumoAux;

	private boolean consumoAuxNull = true;

	private boolean consumoAuxModified = false;

	private double prodNeta;

	private boolean prodNetaNull = true;

	private boolean prodNetaModified = false;

	private double consumoBruto;

	private boolean consumoBrutoNull = true;

	private boolean consumoBrutoModified = false;

	private double consumoNeto;

	private boolean consumoNetoNull = true;

	private boolean consumoNetoModified = false;

	private double calorias;

	private boolean caloriasNull = true;

	private boolean caloriasModified = false;

	private double totalAzufre;

	private boolean totalAzufreNull = true;

	private boolean totalAzufreModified = false;

	private double coefUtilizacion;

	private boolean coefUtilizacionNull = true;

	private boolean coefUtilizacionModified = false;

	private double coefCarga;

	private boolean coefCargaNull = true;

	private boolean coefCargaModified = false;

	private double coefUtilPotDisp;

	private boolean coefUtilPotDispNull = true;

	private boolean coefUtilPotDispModified = false;

	private double funcGeneracion;

	private boolean funcGeneracionNull = true;

	private boolean funcGeneracionModified = false;

	private double funcSincrono;

	private boolean funcSincronoNull = true;

	private boolean funcSincronoModified = false;

	private long solArranque;

	private boolean solArranqueNull = true;

	private boolean solArranqueModified = false;

	private long solArranqueCalor;

	private boolean solArranqueCalorNull = true;

	private boolean solArranqueCalorModified = false;

	private long solArranqueTibio;

	private boolean solArranqueTibioNull = true;

	private boolean solArranqueTibioModified = false;

	private long solArranqueFrio;

	private boolean solArranqueFrioNull = true;

	private boolean solArranqueFrioModified = false;

	private long totalSolExito;

	private boolean totalSolExitoNull = true;

	private boolean totalSolExitoModified = false;

	private long arranquesFallidos;

	private boolean arranquesFallidosNull = true;

	private boolean arranquesFallidosModified = false;

	private double porcTotalSol;

	private boolean porcTotalSolNull = true;

	private boolean porcTotalSolModified = false;

	private long otrosArranqueCalor;

	private boolean otrosArranqueCalorNull = true;

	private boolean otrosArranqueCalorModified = false;

	private long otrosArranqueTibio;

	private boolean otrosArranqueTibioNull = true;

	private boolean otrosArranqueTibioModified = false;

	private long otrosArranqueFrio;

	private boolean otrosArranqueFrioNull = true;

	private boolean otrosArranqueFrioModified = false;

	private long totalOtrasSol;

	private boolean totalOtrasSolNull = true;

	private boolean totalOtrasSolModified = false;

	private long totalSolicitudes;

	private boolean totalSolicitudesNull = true;

	private boolean totalSolicitudesModified = false;

	/**
	 * Audit columns are plain fields. Nothing in insert or update fills createDate, updateDate,
	 * updateProgram or updateUser automatically, so the caller must set them before writing if
	 * they are wanted.
	 */
	private Date createDate;

	private boolean createDateNull = true;

	private boolean createDateModified = false;

	private Date updateDate;

	private boolean updateDateNull = true;

	private boolean updateDateModified = false;

	/**
	 * String columns use a null reference for SQL NULL, and the Null flag is derived from it in
	 * the setter. Unlike the numeric fields, the value itself can be null.
	 */
	private String updateProgram;

	private boolean updateProgramNull = true;

	private boolean updateProgramModified = false;

	private String updateUser;

	private boolean updateUserNull = true;

	private boolean updateUserModified = false;

	/**
	 * Row version used for optimistic locking. insert and insertAll set it to 1, update advances
	 * it after a matched write, and update and delete put it in their WHERE clause. Changing it by
	 * hand alters which row version those statements will match.
	 */
	private long optimistLock;

	private boolean optimistLockNull = true;

	private boolean optimistLockModified = false;

	private double eneMaxNetaTeorica;

	private boolean eneMaxNetaTeoricaNull = true;

	private boolean eneMaxNetaTeoricaModified = false;

	private double eneIndisponible;

	private boolean eneIndisponibleNull = true;

	private boolean eneIndisponibleModified = false;

	private double potMaxima;

	private boolean potMaximaNull = true;

	private boolean potMaximaModified = false;

	private double funcInact;

	private boolean funcInactNull = true;

	private boolean funcInactModified = false;

	private double auxiliarInact;

	private boolean auxiliarInactNull = true;

	private boolean auxiliarInactModified = false;

	// Property methods

	public long getIdReportTermoEjercicio() {
		return idReportTermoEjercicio;
	}

	/**
	 * Pattern shared by every value setter here: store the value, mark the column modified and
	 * clear its null flag. The column is then included by the next insert or update even if the
	 * value equals what the database already holds.
	 */
	public void setIdReportTermoEjercicio(long _idReportTermoEjercicio) {
		idReportTermoEjercicio = _idReportTermoEjercicio;
		idReportTermoEjercicioModified = true;
		idReportTermoEjercicioNull = false;
	}

	/**
	 * Pattern shared by the setNull methods: zero the value, raise the null flag and mark the
	 * column modified. The next insert or update writes an explicit SQL NULL instead of leaving
	 * the column out.
	 */
	public void setNullIdReportTermoEjercicio() {
		idReportTermoEjercicio = 0;
		idReportTermoEjercicioModified = true;
		idReportTermoEjercicioNull = true;
	}

	/**
	 * Every static sum method delegates to sumByCriteria with a fixed column name, so only the
	 * WHERE text comes from the caller. Summing the key column gives the arithmetic total of IDs
	 * in the matched rows.
	 */
	public static double sumIdReportTermoEjercicio(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_REPORT_TERMO_EJERCICIO");
	}

	/**
	 * Needed because the getter returns 0 both for a stored 0 and for NULL; only this flag tells
	 * them apart. The same holds for every numeric column in this class.
	 */
	public boolean isNullIdReportTermoEjercicio() {
		return idReportTermoEjercicioNull;
	}

	public long getIdSecuencialElementos() {
		return idSecuencialElementos;
	}

	public void setIdSecuencialElementos(long _idSecuencialElementos) {
		idSecuencialElementos = _idSecuencialElementos;
		idSecuencialElementosModified = true;
		idSecuencialElementosNull = false;
	}

	public void setNullIdSecuencialElementos() {
		idSecuencialElementos = 0;
		idSecuencialElementosModified = true;
		idSecuencialElementosNull = true;
	}

	public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
	}

	public boolean isNullIdSecuencialElementos() {
		return idSecuencialElementosNull;
	}

	public Date getFecha() {
		return fecha;
	}

	/**
	 * The argument passes through SQLLanguageHelper.simpleDateWithoutTime, and the null flag
	 * follows that call's result rather than the argument. Use setFechaExtended when the value
	 * must be stored exactly as given.
	 */
	public void setFecha(Date _fecha) {
		fecha = SQLLanguageHelper.simpleDateWithoutTime(_fecha);
		fechaModified = true;
		fechaNull = fecha == null;
	}

	/**
	 * Stores the reference unchanged, with no call to the helper, and sets the null flag from the
	 * argument. copy() uses this variant so the copy holds the same Date the source held.
	 */
	public void setFechaExtended(Date _fecha) {
		fecha = _fecha;
		fechaModified = true;
		fechaNull = fecha == null;
	}

	/**
	 * Date columns keep null in the field itself, unlike the numeric columns, which store 0 with
	 * the flag raised.
	 */
	public void setNullFecha() {
		fecha = null;
		fechaModified = true;
		fechaNull = true;
	}

	public boolean isNullFecha() {
		return fechaNull;
	}

	public double getPotEficienteBruta() {
		return potEficienteBruta;
	}

	public void setPotEficienteBruta(double _potEficienteBruta) {
		potEficienteBruta = _potEficienteBruta;
		potEficienteBrutaModified = true;
		potEficienteBrutaNull = false;
	}

	public void setNullPotEficienteBruta() {
		potEficienteBruta = 0;
		potEficienteBrutaModified = true;
		potEficienteBrutaNull = true;
	}

	public static double sumPotEficienteBruta(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "POT_EFICIENTE_BRUTA");
	}

	public boolean isNullPotEficienteBruta() {
		return potEficienteBrutaNull;
	}

	public double getProdBruta() {
		return prodBruta;
	}

	public void setProdBruta(double _prodBruta) {
		prodBruta = _prodBruta;
		prodBrutaModified = true;
		prodBrutaNull = false;
	}

	public void setNullProdBruta() {
		prodBruta = 0;
		prodBrutaModified = true;
		prodBrutaNull = true;
	}

	public static double sumProdBruta(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "PROD_BRUTA");
	}

	public boolean isNullProdBruta() {
		return prodBrutaNull;
	}

	public double getConsumoAux() {
		return consumoAux;
	}

	public void setConsumoAux(double _consumoAux) {
		consumoAux = _consumoAux;
		consumoAuxModified = true;
		consumoAuxNull = false;
	}

	public void setNullConsumoAux() {
		consumoAux = 0;
		consumoAuxModified = true;
		consumoAuxNull = true;
	}

	public static double sumConsumoAux(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "CONSUMO_AUX");
	}

	public boolean isNullConsumoAux() {
		return consumoAuxNull;
	}

	public double getProdNeta() {
		return prodNeta;
	}

	public void setProdNeta(double _prodNeta) {
		prodNeta = _prodNeta;
		prodNetaModified = true;
		prodNetaNull = false;
	}

	public void setNullProdNeta() {
		prodNeta = 0;
		prodNetaModified = true;
		prodNetaNull = true;
	}

	public static double sumProdNeta(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "PROD_NETA");
	}

	public boolean isNullProdNeta() {
		return prodNetaNull;
	}

	public double getConsumoBruto() {
		return consumoBruto;
	}

	public void setConsumoBruto(double _consumoBruto) {
		consumoBruto = _consumoBruto;
		consumoBrutoModified = true;
		consumoBrutoNull = false;
	}

	public void setNullConsumoBruto() {
		consumoBruto = 0;
		consumoBrutoModified = true;
		consumoBrutoNull = true;
	}

	public static double sumConsumoBruto(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "CONSUMO_BRUTO");
	}

	public boolean isNullConsumoBruto() {
		return consumoBrutoNull;
	}

	public double getConsumoNeto() {
		return consumoNeto;
	}

	public void setConsumoNeto(double _consumoNeto) {
		consumoNeto = _consumoNeto;
		consumoNetoModified = true;
		consumoNetoNull = false;
	}

	public void setNullConsumoNeto() {
		consumoNeto = 0;
		consumoNetoModified = true;
		consumoNetoNull = true;
	}

	public static double sumConsumoNeto(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "CONSUMO_NETO");
	}

	public boolean isNullConsumoNeto() {
		return consumoNetoNull;
	}

	public double getCalorias() {
		return calorias;
	}

	public void setCalorias(double _calorias) {
		calorias = _calorias;
		caloriasModified = true;
		caloriasNull = false;
	}

	public void setNullCalorias() {
		calorias = 0;
		caloriasModified = true;
		caloriasNull = true;
	}

	public static double sumCalorias(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "CALORIAS");
	}

	public boolean isNullCalorias() {
		return caloriasNull;
	}

	public double getTotalAzufre() {
		return totalAzufre;
	}

	public void setTotalAzufre(double _totalAzufre) {
		totalAzufre = _totalAzufre;
		totalAzufreModified = true;
		totalAzufreNull = false;
	}

	public void setNullTotalAzufre() {
		totalAzufre = 0;
		totalAzufreModified = true;
		totalAzufreNull = true;
	}

	public static double sumTotalAzufre(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "TOTAL_AZUFRE");
	}

	public boolean isNullTotalAzufre() {
		return totalAzufreNull;
	}

	public double getCoefUtilizacion() {
		return coefUtilizacion;
	}

	public void setCoefUtilizacion(double _coefUtilizacion) {
		coefUtilizacion = _coefUtilizacion;
		coefUtilizacionModified = true;
		coefUtilizacionNull = false;
	}

	public void setNullCoefUtilizacion() {
		coefUtilizacion = 0;
		coefUtilizacionModified = true;
		coefUtilizacionNull = true;
	}

	public static double sumCoefUtilizacion(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COEF_UTILIZACION");
	}

	public boolean isNullCoefUtilizacion() {
		return coefUtilizacionNull;
	}

	public double getCoefCarga() {
		return coefCarga;
	}

	public void setCoefCarga(double _coefCarga) {
		coefCarga = _coefCarga;
		coefCargaModified = true;
		coefCargaNull = false;
	}

	public void setNullCoefCarga() {
		coefCarga = 0;
		coefCargaModified = true;
		coefCargaNull = true;
	}

	public static double sumCoefCarga(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COEF_CARGA");
	}

	public boolean isNullCoefCarga() {
		return coefCargaNull;
	}

	public double getCoefUtilPotDisp() {
		return coefUtilPotDisp;
	}

	public void setCoefUtilPotDisp(double _coefUtilPotDisp) {
		coefUtilPotDisp = _coefUtilPotDisp;
		coefUtilPotDispModified = true;
		coefUtilPotDispNull = false;
	}

	public void setNullCoefUtilPotDisp() {
		coefUtilPotDisp = 0;
		coefUtilPotDispModified = true;
		coefUtilPotDispNull = true;
	}

	public static double sumCoefUtilPotDisp(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COEF_UTIL_POT_DISP");
	}

	public boolean isNullCoefUtilPotDisp() {
		return coefUtilPotDispNull;
	}

	public double getFuncGeneracion() {
		return funcGeneracion;
	}

	public void setFuncGeneracion(double _funcGeneracion) {
		funcGeneracion = _funcGeneracion;
		funcGeneracionModified = true;
		funcGeneracionNull = false;
	}

	public void setNullFuncGeneracion() {
		funcGeneracion = 0;
		funcGeneracionModified = true;
		funcGeneracionNull = true;
	}

	public static double sumFuncGeneracion(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "FUNC_GENERACION");
	}

	public boolean isNullFuncGeneracion() {
		return funcGeneracionNull;
	}

	public double getFuncSincrono() {
		return funcSincrono;
	}

	public void setFuncSincrono(double _funcSincrono) {
		funcSincrono = _funcSincrono;
		funcSincronoModified = true;
		funcSincronoNull = false;
	}

	public void setNullFuncSincrono() {
		funcSincrono = 0;
		funcSincronoModified = true;
		funcSincronoNull = true;
	}

	public static double sumFuncSincrono(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "FUNC_SINCRONO");
	}

	public boolean isNullFuncSincrono() {
		return funcSincronoNull;
	}

	public long getSolArranque() {
		return solArranque;
	}

	public void setSolArranque(long _solArranque) {
		solArranque = _solArranque;
		solArranqueModified = true;
		solArranqueNull = false;
	}

	public void setNullSolArranque() {
		solArranque = 0;
		solArranqueModified = true;
		solArranqueNull = true;
	}

	/**
	 * Counter columns are Java long but are summed through sumByCriteria, which returns double.
	 * Large totals are therefore returned as double and can lose precision beyond 2^53.
	 */
	public static double sumSolArranque(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "SOL_ARRANQUE");
	}

	public boolean isNullSolArranque() {
		return solArranqueNull;
	}

	public long getSolArranqueCalor() {
		return solArranqueCalor;
	}

	public void setSolArranqueCalor(long _solArranqueCalor) {
		solArranqueCalor = _solArranqueCalor;
		solArranqueCalorModified = true;
		solArranqueCalorNull = false;
	}

	public void setNullSolArranqueCalor() {
		solArranqueCalor = 0;
		solArranqueCalorModified = true;
		solArranqueCalorNull = true;
	}

	public static double sumSolArranqueCalor(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "SOL_ARRANQUE_CALOR");
	}

	public boolean isNullSolArranqueCalor() {
		return solArranqueCalorNull;
	}

	public long getSolArranqueTibio() {
		return solArranqueTibio;
	}

	public void setSolArranqueTibio(long _solArranqueTibio) {
		solArranqueTibio = _solArranqueTibio;
		solArranqueTibioModified = true;
		solArranqueTibioNull = false;
	}

	public void setNullSolArranqueTibio() {
		solArranqueTibio = 0;
		solArranqueTibioModified = true;
		solArranqueTibioNull = true;
	}

	public static double sumSolArranqueTibio(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "SOL_ARRANQUE_TIBIO");
	}

	public boolean isNullSolArranqueTibio() {
		return solArranqueTibioNull;
	}

	public long getSolArranqueFrio() {
		return solArranqueFrio;
	}

	public void setSolArranqueFrio(long _solArranqueFrio) {
		solArranqueFrio = _solArranqueFrio;
		solArranqueFrioModified = true;
		solArranqueFrioNull = false;
	}

	public void setNullSolArranqueFrio() {
		solArranqueFrio = 0;
		solArranqueFrioModified = true;
		solArranqueFrioNull = true;
	}

	public static double sumSolArranqueFrio(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "SOL_ARRANQUE_FRIO");
	}

	public boolean isNullSolArranqueFrio() {
		return solArranqueFrioNull;
	}

	public long getTotalSolExito() {
		return totalSolExito;
	}

	public void setTotalSolExito(long _totalSolExito) {
		totalSolExito = _totalSolExito;
		totalSolExitoModified = true;
		totalSolExitoNull = false;
	}

	public void setNullTotalSolExito() {
		totalSolExito = 0;
		totalSolExitoModified = true;
		totalSolExitoNull = true;
	}

	public static double sumTotalSolExito(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "TOTAL_SOL_EXITO");
	}

	public boolean isNullTotalSolExito() {
		return totalSolExitoNull;
	}

	public long getArranquesFallidos() {
		return arranquesFallidos;
	}

	public void setArranquesFallidos(long _arranquesFallidos) {
		arranquesFallidos = _arranquesFallidos;
		arranquesFallidosModified = true;
		arranquesFallidosNull = false;
	}

	public void setNullArranquesFallidos() {
		arranquesFallidos = 0;
		arranquesFallidosModified = true;
		arranquesFallidosNull = true;
	}

	public static double sumArranquesFallidos(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ARRANQUES_FALLIDOS");
	}

	public boolean isNullArranquesFallidos() {
		return arranquesFallidosNull;
	}

	public double getPorcTotalSol() {
		return porcTotalSol;
	}

	public void setPorcTotalSol(double _porcTotalSol) {
		porcTotalSol = _porcTotalSol;
		porcTotalSolModified = true;
		porcTotalSolNull = false;
	}

	public void setNullPorcTotalSol() {
		porcTotalSol = 0;
		porcTotalSolModified = true;
		porcTotalSolNull = true;
	}

	public static double sumPorcTotalSol(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "PORC_TOTAL_SOL");
	}

	public boolean isNullPorcTotalSol() {
		return porcTotalSolNull;
	}

	public long getOtrosArranqueCalor() {
		return otrosArranqueCalor;
	}

	public void setOtrosArranqueCalor(long _otrosArranqueCalor) {
		otrosArranqueCalor = _otrosArranqueCalor;
		otrosArranqueCalorModified = true;
		otrosArranqueCalorNull = false;
	}

	public void setNullOtrosArranqueCalor() {
		otrosArranqueCalor = 0;
		otrosArranqueCalorModified = true;
		otrosArranqueCalorNull = true;
	}

	public static double sumOtrosArranqueCalor(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OTROS_ARRANQUE_CALOR");
	}

	public boolean isNullOtrosArranqueCalor() {
		return otrosArranqueCalorNull;
	}

	public long getOtrosArranqueTibio() {
		return otrosArranqueTibio;
	}

	public void setOtrosArranqueTibio(long _otrosArranqueTibio) {
		otrosArranqueTibio = _otrosArranqueTibio;
		otrosArranqueTibioModified = true;
		otrosArranqueTibioNull = false;
	}

	public void setNullOtrosArranqueTibio() {
		otrosArranqueTibio = 0;
		otrosArranqueTibioModified = true;
		otrosArranqueTibioNull = true;
	}

	public static double sumOtrosArranqueTibio(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OTROS_ARRANQUE_TIBIO");
	}

	public boolean isNullOtrosArranqueTibio() {
		return otrosArranqueTibioNull;
	}

	public long getOtrosArranqueFrio() {
		return otrosArranqueFrio;
	}

	public void setOtrosArranqueFrio(long _otrosArranqueFrio) {
		otrosArranqueFrio = _otrosArranqueFrio;
		otrosArranqueFrioModified = true;
		otrosArranqueFrioNull = false;
	}

	public void setNullOtrosArranqueFrio() {
		otrosArranqueFrio = 0;
		otrosArranqueFrioModified = true;
		otrosArranqueFrioNull = true;
	}

	public static double sumOtrosArranqueFrio(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OTROS_ARRANQUE_FRIO");
	}

	public boolean isNullOtrosArranqueFrio() {
		return otrosArranqueFrioNull;
	}

	public long getTotalOtrasSol() {
		return totalOtrasSol;
	}

	public void setTotalOtrasSol(long _totalOtrasSol) {
		totalOtrasSol = _totalOtrasSol;
		totalOtrasSolModified = true;
		totalOtrasSolNull = false;
	}

	public void setNullTotalOtrasSol() {
		totalOtrasSol = 0;
		totalOtrasSolModified = true;
		totalOtrasSolNull = true;
	}

	public static double sumTotalOtrasSol(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "TOTAL_OTRAS_SOL");
	}

	public boolean isNullTotalOtrasSol() {
		return totalOtrasSolNull;
	}

	public long getTotalSolicitudes() {
		return totalSolicitudes;
	}

	public void setTotalSolicitudes(long _totalSolicitudes) {
		totalSolicitudes = _totalSolicitudes;
		totalSolicitudesModified = true;
		totalSolicitudesNull = false;
	}

	public void setNullTotalSolicitudes() {
		totalSolicitudes = 0;
		totalSolicitudesModified = true;
		totalSolicitudesNull = true;
	}

	public static double sumTotalSolicitudes(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "TOTAL_SOLICITUDES");
	}

	public boolean isNullTotalSolicitudes() {
		return totalSolicitudesNull;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date _createDate) {
		createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		createDateModified = true;
		createDateNull = createDate == null;
	}

	public void setCreateDateExtended(Date _createDate) {
		createDate = _createDate;
		createDateModified = true;
		createDateNull = createDate == null;
	}

	public void setNullCreateDate() {
		createDate = null;
		createDateModified = true;
		createDateNull = true;
	}

	public boolean isNullCreateDate() {
		return createDateNull;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Date _updateDate) {
		updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull = updateDate == null;
	}

	public void setUpdateDateExtended(Date _updateDate) {
		updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = updateDate == null;
	}

	public void setNullUpdateDate() {
		updateDate = null;
		updateDateModified = true;
		updateDateNull = true;
	}

	public boolean isNullUpdateDate() {
		return updateDateNull;
	}

	/**
	 * Returns "" both for a null reference and for the literal text "null", so callers never get
	 * null from it. isNullUpdateProgram still reports true only for an actual null, and a stored
	 * "null" string is written to the database unchanged.
	 */
	public String getUpdateProgram() {
		if (updateProgram == null)
			return "";
		if (updateProgram.equals("null")) {
			return "";
		}
		return updateProgram;
	}

	/**
	 * No mapping happens here: the string "null" is kept as given and reaches the database by
	 * insert or update. Only the getter hides it.
	 */
	public void setUpdateProgram(String _updateProgram) {
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = updateProgram == null;
	}

	public void setNullUpdateProgram() {
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}

	public boolean isNullUpdateProgram() {
		return updateProgramNull;
	}

	/**
	 * Same mapping as getUpdateProgram: null or the text "null" returns "", and any other value
	 * returns as stored.
	 */
	public String getUpdateUser() {
		if (updateUser == null)
			return "";
		if (updateUser.equals("null")) {
			return "";
		}
		return updateUser;
	}

	public void setUpdateUser(String _updateUser) {
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = updateUser == null;
	}

	public void setNullUpdateUser() {
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}

	public boolean isNullUpdateUser() {
		return updateUserNull;
	}

	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * insert, insertAll and update call this on success, so the modified flag it raises is cleared
	 * by the resetModifiedFlags that follows. The flag plays no part in which columns are written,
	 * because both statements handle OPTIMIST_LOCK on their own.
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	 * Sums the version numbers of the matched rows. Each value lies in 1..99 once a row has been
	 * written through this class.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	public double getEneMaxNetaTeorica() {
		return eneMaxNetaTeorica;
	}

	public void setEneMaxNetaTeorica(double _eneMaxNetaTeorica) {
		eneMaxNetaTeorica = _eneMaxNetaTeorica;
		eneMaxNetaTeoricaModified = true;
		eneMaxNetaTeoricaNull = false;
	}

	public void setNullEneMaxNetaTeorica() {
		eneMaxNetaTeorica = 0;
		eneMaxNetaTeoricaModified = true;
		eneMaxNetaTeoricaNull = true;
	}

	public static double sumEneMaxNetaTeorica(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ENE_MAX_NETA_TEORICA");
	}

	public boolean isNullEneMaxNetaTeorica() {
		return eneMaxNetaTeoricaNull;
	}

	public double getEneIndisponible() {
		return eneIndisponible;
	}

	public void setEneIndisponible(double _eneIndisponible) {
		eneIndisponible = _eneIndisponible;
		eneIndisponibleModified = true;
		eneIndisponibleNull = false;
	}

	public void setNullEneIndisponible() {
		eneIndisponible = 0;
		eneIndisponibleModified = true;
		eneIndisponibleNull = true;
	}

	public static double sumEneIndisponible(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ENE_INDISPONIBLE");
	}

	public boolean isNullEneIndisponible() {
		return eneIndisponibleNull;
	}

	public double getPotMaxima() {
		return potMaxima;
	}

	public void setPotMaxima(double _potMaxima) {
		potMaxima = _potMaxima;
		potMaximaModified = true;
		potMaximaNull = false;
	}

	public void setNullPotMaxima() {
		potMaxima = 0;
		potMaximaModified = true;
		potMaximaNull = true;
	}

	public static double sumPotMaxima(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "POT_MAXIMA");
	}

	public boolean isNullPotMaxima() {
		return potMaximaNull;
	}

	public double getFuncInact() {
		return funcInact;
	}

	public void setFuncInact(double _funcInact) {
		funcInact = _funcInact;
		funcInactModified = true;
		funcInactNull = false;
	}

	public void setNullFuncInact() {
		funcInact = 0;
		funcInactModified = true;
		funcInactNull = true;
	}

	public static double sumFuncInact(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "FUNC_INACT");
	}

	public boolean isNullFuncInact() {
		return funcInactNull;
	}

	public double getAuxiliarInact() {
		return auxiliarInact;
	}

	public void setAuxiliarInact(double _auxiliarInact) {
		auxiliarInact = _auxiliarInact;
		auxiliarInactModified = true;
		auxiliarInactNull = false;
	}

	public void setNullAuxiliarInact() {
		auxiliarInact = 0;
		auxiliarInactModified = true;
		auxiliarInactNull = true;
	}

	public static double sumAuxiliarInact(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "AUXILIAR_INACT");
	}

	public boolean isNullAuxiliarInact() {
		return auxiliarInactNull;
	}

	/**
	 * Creates a copy of this Object.
	 * 
	 * @return A copy of this object
	 */
	public CenopePameTermoEjercicio copy() {
		// Builds the copy through the public setters. Every setter, null or not, marks its column
		// modified, so the copy has every modified flag true and its insert() writes all columns
		// explicitly, NULLs included.
		CenopePameTermoEjercicio newObj = new CenopePameTermoEjercicio();

		if (idReportTermoEjercicioNull) {
			newObj.setNullIdReportTermoEjercicio();
		} else {
			newObj.setIdReportTermoEjercicio(getIdReportTermoEjercicio());
		}

		if (idSecuencialElementosNull) {
			newObj.setNullIdSecuencialElementos();
		} else {
			newObj.setIdSecuencialElementos(getIdSecuencialElementos());
		}

		if (fechaNull) {
			newObj.setNullFecha();
		} else {
			// Uses the Extended setter so the date is stored as-is, without the helper call in
			// setFecha. The copy and the original then share the same Date instance.
			newObj.setFechaExtended(getFecha());
		}

		if (potEficienteBrutaNull) {
			newObj.setNullPotEficienteBruta();
		} else {
			newObj.setPotEficienteBruta(getPotEficienteBruta());
		}

		if (prodBrutaNull) {
			newObj.setNullProdBruta();
		} else {
			newObj.setProdBruta(getProdBruta());
		}

		if (consumoAuxNull) {
			newObj.setNullConsumoAux();
		} else {
			newObj.setConsumoAux(getConsumoAux());
		}

		if (prodNetaNull) {
			newObj.setNullProdNeta();
		} else {
			newObj.setProdNeta(getProdNeta());
		}

		if (consumoBrutoNull) {
			newObj.setNullConsumoBruto();
		} else {
			newObj.setConsumoBruto(getConsumoBruto());
		}

		if (consumoNetoNull) {
			newObj.setNullConsumoNeto();
		} else {
			newObj.setConsumoNeto(getConsumoNeto());
		}

		if (caloriasNull) {
			newObj.setNullCalorias();
		} else {
			newObj.setCalorias(getCalorias());
		}

		if (totalAzufreNull) {
			newObj.setNullTotalAzufre();
		} else {
			newObj.setTotalAzufre(getTotalAzufre());
		}

		if (coefUtilizacionNull) {
			newObj.setNullCoefUtilizacion();
		} else {
			newObj.setCoefUtilizacion(getCoefUtilizacion());
		}

		if (coefCargaNull) {
			newObj.setNullCoefCarga();
		} else {
			newObj.setCoefCarga(getCoefCarga());
		}

		if (coefUtilPotDispNull) {
			newObj.setNullCoefUtilPotDisp();
		} else {
			newObj.setCoefUtilPotDisp(getCoefUtilPotDisp());
		}

		if (funcGeneracionNull) {
			newObj.setNullFuncGeneracion();
		} else {
			newObj.setFuncGeneracion(getFuncGeneracion());
		}

		if (funcSincronoNull) {
			newObj.setNullFuncSincrono();
		} else {
			newObj.setFuncSincrono(getFuncSincrono());
		}

		if (solArranqueNull) {
			newObj.setNullSolArranque();
		} else {
			newObj.setSolArranque(getSolArranque());
		}

		if (solArranqueCalorNull) {
			newObj.setNullSolArranqueCalor();
		} else {
			newObj.setSolArranqueCalor(getSolArranqueCalor());
		}

		if (solArranqueTibioNull) {
			newObj.setNullSolArranqueTibio();
		} else {
			newObj.setSolArranqueTibio(getSolArranqueTibio());
		}

		if (solArranqueFrioNull) {
			newObj.setNullSolArranqueFrio();
		} else {
			newObj.setSolArranqueFrio(getSolArranqueFrio());
		}

		if (totalSolExitoNull) {
			newObj.setNullTotalSolExito();
		} else {
			newObj.setTotalSolExito(getTotalSolExito());
		}

		if (arranquesFallidosNull) {
			newObj.setNullArranquesFallidos();
		} else {
			newObj.setArranquesFallidos(getArranquesFallidos());
		}

		if (porcTotalSolNull) {
			newObj.setNullPorcTotalSol();
		} else {
			newObj.setPorcTotalSol(getPorcTotalSol());
		}

		if (otrosArranqueCalorNull) {
			newObj.setNullOtrosArranqueCalor();
		} else {
			newObj.setOtrosArranqueCalor(getOtrosArranqueCalor());
		}

		if (otrosArranqueTibioNull) {
			newObj.setNullOtrosArranqueTibio();
		} else {
			newObj.setOtrosArranqueTibio(getOtrosArranqueTibio());
		}

		if (otrosArranqueFrioNull) {
			newObj.setNullOtrosArranqueFrio();
		} else {
			newObj.setOtrosArranqueFrio(getOtrosArranqueFrio());
		}

		if (totalOtrasSolNull) {
			newObj.setNullTotalOtrasSol();
		} else {
			newObj.setTotalOtrasSol(getTotalOtrasSol());
		}

		if (totalSolicitudesNull) {
			newObj.setNullTotalSolicitudes();
		} else {
			newObj.setTotalSolicitudes(getTotalSolicitudes());
		}

		if (createDateNull) {
			newObj.setNullCreateDate();
		} else {
			newObj.setCreateDateExtended(getCreateDate());
		}

		if (updateDateNull) {
			newObj.setNullUpdateDate();
		} else {
			newObj.setUpdateDateExtended(getUpdateDate());
		}

		if (updateProgramNull) {
			newObj.setNullUpdateProgram();
		} else {
			// Goes through getUpdateProgram, so a stored literal "null" becomes "" in the copy
			// while a real null stays null through the branch above.
			newObj.setUpdateProgram(getUpdateProgram());
		}

		if (updateUserNull) {
			newObj.setNullUpdateUser();
		} else {
			// Same getter mapping as updateProgram: a stored "null" string is copied as "".
			newObj.setUpdateUser(getUpdateUser());
		}

		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			// The copy keeps the source's version number, so an update through the copy matches
			// the same row version the original would.
			newObj.setOptimistLock(getOptimistLock());
		}

		if (eneMaxNetaTeoricaNull) {
			newObj.setNullEneMaxNetaTeorica();
		} else {
			newObj.setEneMaxNetaTeorica(getEneMaxNetaTeorica());
		}

		if (eneIndisponibleNull) {
			newObj.setNullEneIndisponible();
		} else {
			newObj.setEneIndisponible(getEneIndisponible());
		}

		if (potMaximaNull) {
			newObj.setNullPotMaxima();
		} else {
			newObj.setPotMaxima(getPotMaxima());
		}

		if (funcInactNull) {
			newObj.setNullFuncInact();
		} else {
			newObj.setFuncInact(getFuncInact());
		}

		if (auxiliarInactNull) {
			newObj.setNullAuxiliarInact();
		} else {
			newObj.setAuxiliarInact(getAuxiliarInact());
		}

		// The key is copied too. Calling insert on the copy without newId writes the same
		// ID_REPORT_TERMO_EJERCICIO value as the source.
		return newObj;
	}

	/**
	 * Resets the modification flags of this object.
	 */
	protected void resetModifiedFlags() {
		// Called after a successful insert, insertAll or update and at the end of loadResultSet.
		// Afterwards the object counts as in step with the database, and update returns early
		// until a setter runs again.
		idReportTermoEjercicioModified = false;
		idSecuencialElementosModified = false;
		fechaModified = false;
		potEficienteBrutaModified = false;
		prodBrutaModified = false;
		consumoAuxModified = false;
		prodNetaModified = false;
		consumoBrutoModified = false;
		consumoNetoModified = false;
		caloriasModified = false;
		totalAzufreModified = false;
		coefUtilizacionModified = false;
		coefCargaModified = false;
		coefUtilPotDispModified = false;
		funcGeneracionModified = false;
		funcSincronoModified = false;
		solArranqueModified = false;
		solArranqueCalorModified = false;
		solArranqueTibioModified = false;
		solArranqueFrioModified = false;
		totalSolExitoModified = false;
		arranquesFallidosModified = false;
		porcTotalSolModified = false;
		otrosArranqueCalorModified = false;
		otrosArranqueTibioModified = false;
		otrosArranqueFrioModified = false;
		totalOtrasSolModified = false;
		totalSolicitudesModified = false;
		createDateModified = false;
		updateDateModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		optimistLockModified = false;
		eneMaxNetaTeoricaModified = false;
		eneIndisponibleModified = false;
		potMaximaModified = false;
		funcInactModified = false;
		auxiliarInactModified = false;
	}

	/**
	 * Sets the modification flags of this object.
	 */
	protected void setModifiedFlags() {
		// Called only by delete. Once the row is gone, every column counts as changed, so a later
		// insert writes all columns again, including ones still at null or zero.
		idReportTermoEjercicioModified = true;
		idSecuencialElementosModified = true;
		fechaModified = true;
		potEficienteBrutaModified = true;
		prodBrutaModified = true;
		consumoAuxModified = true;
		prodNetaModified = true;
		consumoBrutoModified = true;
		consumoNetoModified = true;
		caloriasModified = true;
		totalAzufreModified = true;
		coefUtilizacionModified = true;
		coefCargaModified = true;
		coefUtilPotDispModified = true;
		funcGeneracionModified = true;
		funcSincronoModified = true;
		solArranqueModified = true;
		solArranqueCalorModified = true;
		solArranqueTibioModified = true;
		solArranqueFrioModified = true;
		totalSolExitoModified = true;
		arranquesFallidosModified = true;
		porcTotalSolModified = true;
		otrosArranqueCalorModified = true;
		otrosArranqueTibioModified = true;
		otrosArranqueFrioModified = true;
		totalOtrasSolModified = true;
		totalSolicitudesModified = true;
		createDateModified = true;
		updateDateModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		optimistLockModified = true;
		eneMaxNetaTeoricaModified = true;
		eneIndisponibleModified = true;
		potMaximaModified = true;
		funcInactModified = true;
		auxiliarInactModified = true;
	}

	/**
	 * Inserts this object in the database.
	 * 
	 * @param _connection The established connection.
	 * @throws SQLException Necessary exception for {@link PreparedStatement}
	 *         usage.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		// Builds the column list and the placeholder list side by side, taking only modified
		// columns. A column left out gets whatever the table default gives it, not NULL. The
		// capacities are initial sizes only; StringBuffer grows as needed.
		StringBuffer strColumns = new StringBuffer(666);
		StringBuffer strValues = new StringBuffer(114);
		// Separator trick: it starts as a space so the first item has no leading comma, then
		// becomes ',' after any column is added. With only fecha modified, the lists end as `
		// "FECHA","OPTIMIST_LOCK"` and ` ?,?`.
		char cFirstTime = ' ';
		// Each block appends the double-quoted column name and one '?'. The bind pass below must
		// test the same flags in the same order, or values land in the wrong columns.
		if (idReportTermoEjercicioModified) {
			strColumns.append(cFirstTime).append('"').append("ID_REPORT_TERMO_EJERCICIO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (idSecuencialElementosModified) {
			strColumns.append(cFirstTime).append('"').append("ID_SECUENCIAL_ELEMENTOS").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (fechaModified) {
			strColumns.append(cFirstTime).append('"').append("FECHA").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (potEficienteBrutaModified) {
			strColumns.append(cFirstTime).append('"').append("POT_EFICIENTE_BRUTA").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (prodBrutaModified) {
			strColumns.append(cFirstTime).append('"').append("PROD_BRUTA").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (consumoAuxModified) {
			strColumns.append(cFirstTime).append('"').append("CONSUMO_AUX").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (prodNetaModified) {
			strColumns.append(cFirstTime).append('"').append("PROD_NETA").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (consumoBrutoModified) {
			strColumns.append(cFirstTime).append('"').append("CONSUMO_BRUTO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (consumoNetoModified) {
			strColumns.append(cFirstTime).append('"').append("CONSUMO_NETO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (caloriasModified) {
			strColumns.append(cFirstTime).append('"').append("CALORIAS").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (totalAzufreModified) {
			strColumns.append(cFirstTime).append('"').append("TOTAL_AZUFRE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (coefUtilizacionModified) {
			strColumns.append(cFirstTime).append('"').append("COEF_UTILIZACION").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (coefCargaModified) {
			strColumns.append(cFirstTime).append('"').append("COEF_CARGA").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (coefUtilPotDispModified) {
			strColumns.append(cFirstTime).append('"').append("COEF_UTIL_POT_DISP").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (funcGeneracionModified) {
			strColumns.append(cFirstTime).append('"').append("FUNC_GENERACION").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (funcSincronoModified) {
			strColumns.append(cFirstTime).append('"').append("FUNC_SINCRONO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (solArranqueModified) {
			strColumns.append(cFirstTime).append('"').append("SOL_ARRANQUE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (solArranqueCalorModified) {
			strColumns.append(cFirstTime).append('"').append("SOL_ARRANQUE_CALOR").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (solArranqueTibioModified) {
			strColumns.append(cFirstTime).append('"').append("SOL_ARRANQUE_TIBIO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (solArranqueFrioModified) {
			strColumns.append(cFirstTime).append('"').append("SOL_ARRANQUE_FRIO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (totalSolExitoModified) {
			strColumns.append(cFirstTime).append('"').append("TOTAL_SOL_EXITO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (arranquesFallidosModified) {
			strColumns.append(cFirstTime).append('"').append("ARRANQUES_FALLIDOS").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (porcTotalSolModified) {
			strColumns.append(cFirstTime).append('"').append("PORC_TOTAL_SOL").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (otrosArranqueCalorModified) {
			strColumns.append(cFirstTime).append('"').append("OTROS_ARRANQUE_CALOR").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (otrosArranqueTibioModified) {
			strColumns.append(cFirstTime).append('"').append("OTROS_ARRANQUE_TIBIO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (otrosArranqueFrioModified) {
			strColumns.append(cFirstTime).append('"').append("OTROS_ARRANQUE_FRIO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (totalOtrasSolModified) {
			strColumns.append(cFirstTime).append('"').append("TOTAL_OTRAS_SOL").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (totalSolicitudesModified) {
			strColumns.append(cFirstTime).append('"').append("TOTAL_SOLICITUDES").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (createDateModified) {
			strColumns.append(cFirstTime).append('"').append("CREATE_DATE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (updateDateModified) {
			strColumns.append(cFirstTime).append('"').append("UPDATE_DATE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (updateProgramModified) {
			strColumns.append(cFirstTime).append('"').append("UPDATE_PROGRAM").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (updateUserModified) {
			strColumns.append(cFirstTime).append('"').append("UPDATE_USER").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (eneMaxNetaTeoricaModified) {
			strColumns.append(cFirstTime).append('"').append("ENE_MAX_NETA_TEORICA").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (eneIndisponibleModified) {
			strColumns.append(cFirstTime).append('"').append("ENE_INDISPONIBLE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (potMaximaModified) {
			strColumns.append(cFirstTime).append('"').append("POT_MAXIMA").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (funcInactModified) {
			strColumns.append(cFirstTime).append('"').append("FUNC_INACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (auxiliarInactModified) {
			strColumns.append(cFirstTime).append('"').append("AUXILIAR_INACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is added whether or not it was modified, so the statement always has at
		// least one column. It uses the separator left by the blocks above, a space if none ran.
		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
		// The fixed text around the lists is added here; the capacity is a starting size and does
		// not limit the statement's length.
		StringBuffer strSentence = new StringBuffer(51 + strColumns.length() + strValues.length());
		// Column names are quoted in INSERT but not in UPDATE. Quoted identifiers match case
		// exactly, so the upper-case spellings must stay as the table defines them.
		strSentence.append("INSERT INTO CENOPE_PAME_TERMO_EJERCICIO(").append(strColumns).append(") VALUES (")
				.append(strValues).append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			// The statement text changes with the set of modified columns, so it is prepared on
			// each call rather than held as a constant.
			ps = _connection.prepareStatement(strSentence.toString());

			// iIndex counts placeholders from 1 and moves only when a column was included. With
			// fecha and prodBruta modified, fecha binds at 1, prodBruta at 2 and OPTIMIST_LOCK at
			// 3.
			if (idReportTermoEjercicioModified) {
				if (idReportTermoEjercicioNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idReportTermoEjercicio);
				}
				iIndex++;
			}
			if (idSecuencialElementosModified) {
				if (idSecuencialElementosNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idSecuencialElementos);
				}
				iIndex++;
			}
			if (fechaModified) {
				if (fechaNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					// Dates bind as Timestamp built from the stored millis, so any time part kept
					// in fecha is written. A NULL is typed as Types.DATE instead.
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecha.getTime()));
				}
				iIndex++;
			}
			if (potEficienteBrutaModified) {
				if (potEficienteBrutaNull) {
					ps.setNull(iIndex, Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, potEficienteBruta);
				}
				iIndex++;
			}
			if (prodBrutaModified) {
				if (prodBrutaNull) {
					ps.setNull(iIndex, Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, prodBruta);
				}
				iIndex++;
			}
			if (consumoAuxModified) {
				if (consumoAuxNull) {
					ps.setNull(iIndex, Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, consumoAux);
				}
				iIndex++;
			}
			if (prodNetaModified) {
				if (prodNetaNull) {
					ps.setNull(iIndex, Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, prodNeta);
				}
				iIndex++;
			}
			if (consumoBrutoModified) {
				if (consumoBrutoNull) {
					ps.setNull(iIndex, Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, consumoBruto);
				}
				iIndex++;
			}
			if (consumoNetoModified) {
				if (consumoNetoNull) {
					ps.setNull(iIndex, Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, consumoNeto);
				}
				iIndex++;
			}
			if (caloriasModified) {
				if (caloriasNull) {
					ps.setNull(iIndex, Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, calorias);
				}
				iIndex++;
			}
			if (totalAzufreModified) {
				if (totalAzufreNull) {
					ps.setNull(iIndex, Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, totalAzufre);
				}
				iIndex++;
			}
			if (coefUtilizacionModified) {
				if (coefUtilizacionNull) {
					ps.setNull(iIndex, Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, coefUtilizacion);
				}
				iIndex++;
			}
			if (coefCargaModified) {
				if (coefCargaNull) {
					ps.setNull(iIndex, Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, coefCarga);
				}
				iIndex++;
			}
			if (coefUtilPotDispModified) {
				if (coefUtilPotDispNull) {
					ps.setNull(iIndex, Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, coefUtilPotDisp);
				}
				iIndex++;
			}
			if (funcGeneracionModified) {
				if (funcGeneracionNull) {
					ps.setNull(iIndex, Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, funcGeneracion);
				}
				iIndex++;
			}
			if (funcSincronoModified) {
				if (funcSincronoNull) {
					ps.setNull(iIndex, Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, funcSincrono);
				}
				iIndex++;
			}
			// Counter columns bind with setLong and type their NULL as NUMERIC; the measurement
			// columns above use setDouble and DOUBLE.
			if (solArranqueModified) {
				if (solArranqueNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, solArranque);
				}
				iIndex++;
			}
			if (solArranqueCalorModified) {
				if (solArranqueCalorNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, solArranqueCalor);
				}
				iIndex++;
			}
			if (solArranqueTibioModified) {
				if (solArranqueTibioNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, solArranqueTibio);
				}
				iIndex++;
			}
			if (solArranqueFrioModified) {
				if (solArranqueFrioNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, solArranqueFrio);
				}
				iIndex++;
			}
			if (totalSolExitoModified) {
				if (totalSolExitoNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, totalSolExito);
				}
				iIndex++;
			}
			if (arranquesFallidosModified) {
				if (arranquesFallidosNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, arranquesFallidos);
				}
				iIndex++;
			}
			if (porcTotalSolModified) {
				if (porcTotalSolNull) {
					ps.setNull(iIndex, Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, porcTotalSol);
				}
				iIndex++;
			}
			if (otrosArranqueCalorModified) {
				if (otrosArranqueCalorNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, otrosArranqueCalor);
				}
				iIndex++;
			}
			if (otrosArranqueTibioModified) {
				if (otrosArranqueTibioNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, otrosArranqueTibio);
				}
				iIndex++;
			}
			if (otrosArranqueFrioModified) {
				if (otrosArranqueFrioNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, otrosArranqueFrio);
				}
				iIndex++;
			}
			if (totalOtrasSolModified) {
				if (totalOtrasSolNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, totalOtrasSol);
				}
				iIndex++;
			}
			if (totalSolicitudesModified) {
				if (totalSolicitudesNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, totalSolicitudes);
				}
				iIndex++;
			}
			if (createDateModified) {
				if (createDateNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
				}
				iIndex++;
			}
			if (updateDateModified) {
				if (updateDateNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
				}
				iIndex++;
			}
			// Strings bind as stored, so a literal "null" text is written as that text, not as SQL
			// NULL. Only a null reference gives setNull.
			if (updateProgramModified) {
				if (updateProgramNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, updateProgram);
				}
				iIndex++;
			}
			if (updateUserModified) {
				if (updateUserNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, updateUser);
				}
				iIndex++;
			}
			if (eneMaxNetaTeoricaModified) {
				if (eneMaxNetaTeoricaNull) {
					ps.setNull(iIndex, Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, eneMaxNetaTeorica);
				}
				iIndex++;
			}
			if (eneIndisponibleModified) {
				if (eneIndisponibleNull) {
					ps.setNull(iIndex, Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, eneIndisponible);
				}
				iIndex++;
			}
			if (potMaximaModified) {
				if (potMaximaNull) {
					ps.setNull(iIndex, Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, potMaxima);
				}
				iIndex++;
			}
			if (funcInactModified) {
				if (funcInactNull) {
					ps.setNull(iIndex, Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, funcInact);
				}
				iIndex++;
			}
			if (auxiliarInactModified) {
				if (auxiliarInactNull) {
					ps.setNull(iIndex, Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, auxiliarInact);
				}
				iIndex++;
			}
			// New rows always start at version 1, whatever optimistLock held. iIndex now points
			// one past the last modified column, matching the placeholder added after the loop.
			ps.setLong(iIndex, 1);
			// Stored before executeUpdate. If the insert throws, the object already holds version
			// 1, but its modified flags stay set because resetModifiedFlags is not reached.
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			// Closes the statement on both success and exception, so a failed insert still
			// releases it before the SQLException propagates.
			if (ps != null) {
				ps.close();
			}
		}
		// Runs only after executeUpdate returns. A later update then sends only columns changed
		// after this point.
		resetModifiedFlags();
		// The method returns true or throws; false is never returned, so callers learn of failure
		// only through SQLException.
		return true;
	}

	/**
	 * A direct database insertion: the object is inserted in the database, ignoring
	 * if it has not all necessary data. No checks are made before creating new
	 * object.
	 * 
	 * @param _connection The established connection.
	 * @throws SQLException Necessary exception for {@link PreparedStatement}
	 *         usage.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		// Writes all 38 columns in SQL_INSERT_ALL order no matter what the modified flags say. An
		// unset column goes in as explicit NULL rather than its table default.
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			// Only the null flag is consulted in this pass. A field never set keeps its initial
			// null flag and is bound with setNull.
			if (idReportTermoEjercicioNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idReportTermoEjercicio);
			}
			iIndex++;
			if (idSecuencialElementosNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idSecuencialElementos);
			}
			iIndex++;
			if (fechaNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecha.getTime()));
			}
			iIndex++;
			if (potEficienteBrutaNull) {
				ps.setNull(iIndex, Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, potEficienteBruta);
			}
			iIndex++;
			if (prodBrutaNull) {
				ps.setNull(iIndex, Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, prodBruta);
			}
			iIndex++;
			if (consumoAuxNull) {
				ps.setNull(iIndex, Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, consumoAux);
			}
			iIndex++;
			if (prodNetaNull) {
				ps.setNull(iIndex, Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, prodNeta);
			}
			iIndex++;
			if (consumoBrutoNull) {
				ps.setNull(iIndex, Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, consumoBruto);
			}
			iIndex++;
			if (consumoNetoNull) {
				ps.setNull(iIndex, Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, consumoNeto);
			}
			iIndex++;
			if (caloriasNull) {
				ps.setNull(iIndex, Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, calorias);
			}
			iIndex++;
			if (totalAzufreNull) {
				ps.setNull(iIndex, Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, totalAzufre);
			}
			iIndex++;
			if (coefUtilizacionNull) {
				ps.setNull(iIndex, Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, coefUtilizacion);
			}
			iIndex++;
			if (coefCargaNull) {
				ps.setNull(iIndex, Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, coefCarga);
			}
			iIndex++;
			if (coefUtilPotDispNull) {
				ps.setNull(iIndex, Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, coefUtilPotDisp);
			}
			iIndex++;
			if (funcGeneracionNull) {
				ps.setNull(iIndex, Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, funcGeneracion);
			}
			iIndex++;
			if (funcSincronoNull) {
				ps.setNull(iIndex, Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, funcSincrono);
			}
			iIndex++;
			if (solArranqueNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, solArranque);
			}
			iIndex++;
			if (solArranqueCalorNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, solArranqueCalor);
			}
			iIndex++;
			if (solArranqueTibioNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, solArranqueTibio);
			}
			iIndex++;
			if (solArranqueFrioNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, solArranqueFrio);
			}
			iIndex++;
			if (totalSolExitoNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, totalSolExito);
			}
			iIndex++;
			if (arranquesFallidosNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, arranquesFallidos);
			}
			iIndex++;
			if (porcTotalSolNull) {
				ps.setNull(iIndex, Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, porcTotalSol);
			}
			iIndex++;
			if (otrosArranqueCalorNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, otrosArranqueCalor);
			}
			iIndex++;
			if (otrosArranqueTibioNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, otrosArranqueTibio);
			}
			iIndex++;
			if (otrosArranqueFrioNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, otrosArranqueFrio);
			}
			iIndex++;
			if (totalOtrasSolNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, totalOtrasSol);
			}
			iIndex++;
			if (totalSolicitudesNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, totalSolicitudes);
			}
			iIndex++;
			// CREATE_DATE and UPDATE_DATE come last among the dates, matching their place in
			// SQL_INSERT_ALL, between TOTAL_SOLICITUDES and UPDATE_PROGRAM.
			if (createDateNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
			}
			iIndex++;
			if (updateDateNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
			}
			iIndex++;
			if (updateProgramNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, updateProgram);
			}
			iIndex++;
			if (updateUserNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, updateUser);
			}
			iIndex++;
			if (eneMaxNetaTeoricaNull) {
				ps.setNull(iIndex, Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, eneMaxNetaTeorica);
			}
			iIndex++;
			if (eneIndisponibleNull) {
				ps.setNull(iIndex, Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, eneIndisponible);
			}
			iIndex++;
			if (potMaximaNull) {
				ps.setNull(iIndex, Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, potMaxima);
			}
			iIndex++;
			if (funcInactNull) {
				ps.setNull(iIndex, Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, funcInact);
			}
			iIndex++;
			if (auxiliarInactNull) {
				ps.setNull(iIndex, Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, auxiliarInact);
			}
			iIndex++;
			// Reaches the 38th placeholder, OPTIMIST_LOCK, after AUXILIAR_INACT, so the new row
			// again starts at version 1.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// Same post-insert state as insert: flags cleared and version 1 in memory.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Updates this object in the database (if it is changed).
	 * 
	 * @param _connection The established connection.
	 * @throws SQLException Necessary exception for {@link PreparedStatement}
	 *         usage.
	 * @throws GcgcCorruptedRegisterException Raised if no row was updated.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		// Builds SET clauses only for modified columns, then matches the row by key and current
		// version. A version mismatch means no row matches, which is turned into an exception
		// below.
		StringBuffer strSet = new StringBuffer(742);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Next version to write; it is worked out after the bind pass from the current
		// optimistLock.
		long lNextOptimistLock = 1;

		// Unquoted column names, unlike insert. The separator trick is the same, so the first
		// clause has a leading space; SQL ignores it.
		if (idReportTermoEjercicioModified) {
			strSet.append(cFirstTime).append("ID_REPORT_TERMO_EJERCICIO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idSecuencialElementosModified) {
			strSet.append(cFirstTime).append("ID_SECUENCIAL_ELEMENTOS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fechaModified) {
			strSet.append(cFirstTime).append("FECHA").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (potEficienteBrutaModified) {
			strSet.append(cFirstTime).append("POT_EFICIENTE_BRUTA").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (prodBrutaModified) {
			strSet.append(cFirstTime).append("PROD_BRUTA").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (consumoAuxModified) {
			strSet.append(cFirstTime).append("CONSUMO_AUX").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (prodNetaModified) {
			strSet.append(cFirstTime).append("PROD_NETA").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (consumoBrutoModified) {
			strSet.append(cFirstTime).append("CONSUMO_BRUTO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (consumoNetoModified) {
			strSet.append(cFirstTime).append("CONSUMO_NETO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (caloriasModified) {
			strSet.append(cFirstTime).append("CALORIAS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (totalAzufreModified) {
			strSet.append(cFirstTime).append("TOTAL_AZUFRE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (coefUtilizacionModified) {
			strSet.append(cFirstTime).append("COEF_UTILIZACION").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (coefCargaModified) {
			strSet.append(cFirstTime).append("COEF_CARGA").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (coefUtilPotDispModified) {
			strSet.append(cFirstTime).append("COEF_UTIL_POT_DISP").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (funcGeneracionModified) {
			strSet.append(cFirstTime).append("FUNC_GENERACION").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (funcSincronoModified) {
			strSet.append(cFirstTime).append("FUNC_SINCRONO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (solArranqueModified) {
			strSet.append(cFirstTime).append("SOL_ARRANQUE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (solArranqueCalorModified) {
			strSet.append(cFirstTime).append("SOL_ARRANQUE_CALOR").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (solArranqueTibioModified) {
			strSet.append(cFirstTime).append("SOL_ARRANQUE_TIBIO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (solArranqueFrioModified) {
			strSet.append(cFirstTime).append("SOL_ARRANQUE_FRIO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (totalSolExitoModified) {
			strSet.append(cFirstTime).append("TOTAL_SOL_EXITO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (arranquesFallidosModified) {
			strSet.append(cFirstTime).append("ARRANQUES_FALLIDOS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (porcTotalSolModified) {
			strSet.append(cFirstTime).append("PORC_TOTAL_SOL").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (otrosArranqueCalorModified) {
			strSet.append(cFirstTime).append("OTROS_ARRANQUE_CALOR").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (otrosArranqueTibioModified) {
			strSet.append(cFirstTime).append("OTROS_ARRANQUE_TIBIO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (otrosArranqueFrioModified) {
			strSet.append(cFirstTime).append("OTROS_ARRANQUE_FRIO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (totalOtrasSolModified) {
			strSet.append(cFirstTime).append("TOTAL_OTRAS_SOL").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (totalSolicitudesModified) {
			strSet.append(cFirstTime).append("TOTAL_SOLICITUDES").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (createDateModified) {
			strSet.append(cFirstTime).append("CREATE_DATE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateDateModified) {
			strSet.append(cFirstTime).append("UPDATE_DATE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateProgramModified) {
			strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateUserModified) {
			strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (eneMaxNetaTeoricaModified) {
			strSet.append(cFirstTime).append("ENE_MAX_NETA_TEORICA").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (eneIndisponibleModified) {
			strSet.append(cFirstTime).append("ENE_INDISPONIBLE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (potMaximaModified) {
			strSet.append(cFirstTime).append("POT_MAXIMA").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (funcInactModified) {
			strSet.append(cFirstTime).append("FUNC_INACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (auxiliarInactModified) {
			strSet.append(cFirstTime).append("AUXILIAR_INACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK=? goes into SET on every real update, so each write bumps the version even
		// if the caller changed only one column.
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");

		// If no column was modified, the method returns true without a database call and without
		// advancing the version. The clause built just above is simply dropped.
		if (!hasColumnToUpdate) {
			return true; // Nothing to update
		}

		StringBuffer strSentence = new StringBuffer(93 + strSet.length());
		// Two trailing placeholders follow the SET values: the key and the version held in memory.
		// With only prodBruta modified, id 42 and version 5, the binds are prodBruta, 6, 42, 5.
		strSentence.append("UPDATE CENOPE_PAME_TERMO_EJERCICIO SET ").append(strSet)
				.append(" WHERE ID_REPORT_TERMO_EJERCICIO=? AND OPTIMIST_LOCK=?");
		PreparedStatement psUpdate = null;
		int iIndex = 1;

		try {
			psUpdate = _connection.prepareStatement(strSentence.toString());

			// This pass must test the same flags in the same order as the SET builder, so that
			// placeholder i gets the value of clause i.
			if (idReportTermoEjercicioModified) {
				if (idReportTermoEjercicioNull) {
					psUpdate.setNull(iIndex, Types.NUMERIC);
				} else {
					psUpdate.setLong(iIndex, idReportTermoEjercicio);
				}
				iIndex++;
			}
			if (idSecuencialElementosModified) {
				if (idSecuencialElementosNull) {
					psUpdate.setNull(iIndex, Types.NUMERIC);
				} else {
					psUpdate.setLong(iIndex, idSecuencialElementos);
				}
				iIndex++;
			}
			if (fechaModified) {
				if (fechaNull) {
					psUpdate.setNull(iIndex, Types.DATE);
				} else {
					psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecha.getTime()));
				}
				iIndex++;
			}
			if (potEficienteBrutaModified) {
				if (potEficienteBrutaNull) {
					psUpdate.setNull(iIndex, Types.DOUBLE);
				} else {
					psUpdate.setDouble(iIndex, potEficienteBruta);
				}
				iIndex++;
			}
			if (prodBrutaModified) {
				if (prodBrutaNull) {
					psUpdate.setNull(iIndex, Types.DOUBLE);
				} else {
					psUpdate.setDouble(iIndex, prodBruta);
				}
				iIndex++;
			}
			if (consumoAuxModified) {
				if (consumoAuxNull) {
					psUpdate.setNull(iIndex, Types.DOUBLE);
				} else {
					psUpdate.setDouble(iIndex, consumoAux);
				}
				iIndex++;
			}
			if (prodNetaModified) {
				if (prodNetaNull) {
					psUpdate.setNull(iIndex, Types.DOUBLE);
				} else {
					psUpdate.setDouble(iIndex, prodNeta);
				}
				iIndex++;
			}
			if (consumoBrutoModified) {
				if (consumoBrutoNull) {
					psUpdate.setNull(iIndex, Types.DOUBLE);
				} else {
					psUpdate.setDouble(iIndex, consumoBruto);
				}
				iIndex++;
			}
			if (consumoNetoModified) {
				if (consumoNetoNull) {
					psUpdate.setNull(iIndex, Types.DOUBLE);
				} else {
					psUpdate.setDouble(iIndex, consumoNeto);
				}
				iIndex++;
			}
			if (caloriasModified) {
				if (caloriasNull) {
					psUpdate.setNull(iIndex, Types.DOUBLE);
				} else {
					psUpdate.setDouble(iIndex, calorias);
				}
				iIndex++;
			}
			if (totalAzufreModified) {
				if (totalAzufreNull) {
					psUpdate.setNull(iIndex, Types.DOUBLE);
				} else {
					psUpdate.setDouble(iIndex, totalAzufre);
				}
				iIndex++;
			}
			if (coefUtilizacionModified) {
				if (coefUtilizacionNull) {
					psUpdate.setNull(iIndex, Types.DOUBLE);
				} else {
					psUpdate.setDouble(iIndex, coefUtilizacion);
				}
				iIndex++;
			}
			if (coefCargaModified) {
				if (coefCargaNull) {
					psUpdate.setNull(iIndex, Types.DOUBLE);
				} else {
					psUpdate.setDouble(iIndex, coefCarga);
				}
				iIndex++;
			}
			if (coefUtilPotDispModified) {
				if (coefUtilPotDispNull) {
					psUpdate.setNull(iIndex, Types.DOUBLE);
				} else {
					psUpdate.setDouble(iIndex, coefUtilPotDisp);
				}
				iIndex++;
			}
			if (funcGeneracionModified) {
				if (funcGeneracionNull) {
					psUpdate.setNull(iIndex, Types.DOUBLE);
				} else {
					psUpdate.setDouble(iIndex, funcGeneracion);
				}
				iIndex++;
			}
			if (funcSincronoModified) {
				if (funcSincronoNull) {
					psUpdate.setNull(iIndex, Types.DOUBLE);
				} else {
					psUpdate.setDouble(iIndex, funcSincrono);
				}
				iIndex++;
			}
			if (solArranqueModified) {
				if (solArranqueNull) {
					psUpdate.setNull(iIndex, Types.NUMERIC);
				} else {
					psUpdate.setLong(iIndex, solArranque);
				}
				iIndex++;
			}
			if (solArranqueCalorModified) {
				if (solArranqueCalorNull) {
					psUpdate.setNull(iIndex, Types.NUMERIC);
				} else {
					psUpdate.setLong(iIndex, solArranqueCalor);
				}
				iIndex++;
			}
			if (solArranqueTibioModified) {
				if (solArranqueTibioNull) {
					psUpdate.setNull(iIndex, Types.NUMERIC);
				} else {
					psUpdate.setLong(iIndex, solArranqueTibio);
				}
				iIndex++;
			}
			if (solArranqueFrioModified) {
				if (solArranqueFrioNull) {
					psUpdate.setNull(iIndex, Types.NUMERIC);
				} else {
					psUpdate.setLong(iIndex, solArranqueFrio);
				}
				iIndex++;
			}
			if (totalSolExitoModified) {
				if (totalSolExitoNull) {
					psUpdate.setNull(iIndex, Types.NUMERIC);
				} else {
					psUpdate.setLong(iIndex, totalSolExito);
				}
				iIndex++;
			}
			if (arranquesFallidosModified) {
				if (arranquesFallidosNull) {
					psUpdate.setNull(iIndex, Types.NUMERIC);
				} else {
					psUpdate.setLong(iIndex, arranquesFallidos);
				}
				iIndex++;
			}
			if (porcTotalSolModified) {
				if (porcTotalSolNull) {
					psUpdate.setNull(iIndex, Types.DOUBLE);
				} else {
					psUpdate.setDouble(iIndex, porcTotalSol);
				}
				iIndex++;
			}
			if (otrosArranqueCalorModified) {
				if (otrosArranqueCalorNull) {
					psUpdate.setNull(iIndex, Types.NUMERIC);
				} else {
					psUpdate.setLong(iIndex, otrosArranqueCalor);
				}
				iIndex++;
			}
			if (otrosArranqueTibioModified) {
				if (otrosArranqueTibioNull) {
					psUpdate.setNull(iIndex, Types.NUMERIC);
				} else {
					psUpdate.setLong(iIndex, otrosArranqueTibio);
				}
				iIndex++;
			}
			if (otrosArranqueFrioModified) {
				if (otrosArranqueFrioNull) {
					psUpdate.setNull(iIndex, Types.NUMERIC);
				} else {
					psUpdate.setLong(iIndex, otrosArranqueFrio);
				}
				iIndex++;
			}
			if (totalOtrasSolModified) {
				if (totalOtrasSolNull) {
					psUpdate.setNull(iIndex, Types.NUMERIC);
				} else {
					psUpdate.setLong(iIndex, totalOtrasSol);
				}
				iIndex++;
			}
			if (totalSolicitudesModified) {
				if (totalSolicitudesNull) {
					psUpdate.setNull(iIndex, Types.NUMERIC);
				} else {
					psUpdate.setLong(iIndex, totalSolicitudes);
				}
				iIndex++;
			}
			if (createDateModified) {
				if (createDateNull) {
					psUpdate.setNull(iIndex, Types.DATE);
				} else {
					psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
				}
				iIndex++;
			}
			if (updateDateModified) {
				if (updateDateNull) {
					psUpdate.setNull(iIndex, Types.DATE);
				} else {
					psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
				}
				iIndex++;
			}
			if (updateProgramModified) {
				if (updateProgramNull) {
					psUpdate.setNull(iIndex, Types.VARCHAR);
				} else {
					psUpdate.setString(iIndex, updateProgram);
				}
				iIndex++;
			}
			if (updateUserModified) {
				if (updateUserNull) {
					psUpdate.setNull(iIndex, Types.VARCHAR);
				} else {
					psUpdate.setString(iIndex, updateUser);
				}
				iIndex++;
			}
			if (eneMaxNetaTeoricaModified) {
				if (eneMaxNetaTeoricaNull) {
					psUpdate.setNull(iIndex, Types.DOUBLE);
				} else {
					psUpdate.setDouble(iIndex, eneMaxNetaTeorica);
				}
				iIndex++;
			}
			if (eneIndisponibleModified) {
				if (eneIndisponibleNull) {
					psUpdate.setNull(iIndex, Types.DOUBLE);
				} else {
					psUpdate.setDouble(iIndex, eneIndisponible);
				}
				iIndex++;
			}
			if (potMaximaModified) {
				if (potMaximaNull) {
					psUpdate.setNull(iIndex, Types.DOUBLE);
				} else {
					psUpdate.setDouble(iIndex, potMaxima);
				}
				iIndex++;
			}
			if (funcInactModified) {
				if (funcInactNull) {
					psUpdate.setNull(iIndex, Types.DOUBLE);
				} else {
					psUpdate.setDouble(iIndex, funcInact);
				}
				iIndex++;
			}
			if (auxiliarInactModified) {
				if (auxiliarInactNull) {
					psUpdate.setNull(iIndex, Types.DOUBLE);
				} else {
					psUpdate.setDouble(iIndex, auxiliarInact);
				}
				iIndex++;
			}
			// Version wraps within 1..99: 5 becomes 6, 98 becomes 99, and 99 becomes 1. Any value
			// below 99, including 0 for a never-written object, just adds 1.
			if (optimistLock < 99) {
				lNextOptimistLock = optimistLock + 1;
			} else {
				lNextOptimistLock = 1;
			}
			psUpdate.setLong(iIndex, lNextOptimistLock);
			iIndex++;

			// The WHERE key comes from the current field. If the key itself was changed with
			// setIdReportTermoEjercicio, the WHERE uses that new value, not the one originally
			// loaded.
			psUpdate.setLong(iIndex, idReportTermoEjercicio);
			iIndex++;
			psUpdate.setLong(iIndex, optimistLock);
			// Zero rows means the key is absent or the row's version differs from the one held in
			// memory. The exception leaves optimistLock and the modified flags unchanged, so the
			// object can be reloaded or retried.
			if (psUpdate.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException(
						"No rows updated in table " + "CENOPE_PAME_TERMO_EJERCICIO");
			}
		} finally {
			if (psUpdate != null) {
				psUpdate.close();
			}
		}

		// Only after a matched write does memory take the new version, keeping it equal to the row
		// for the next update or delete.
		setOptimistLock(lNextOptimistLock);
		resetModifiedFlags();

		return true;
	}

	/**
	 * Deletes this object from the database.
	 * 
	 * @param _connection The established connection.
	 * @throws SQLException Necessary exception for {@link PreparedStatement}
	 *         usage.
	 * @throws GcgcCorruptedRegisterException Raised if no row was deleted.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		// Deletes by key and version, with the same conflict rule as update. It ignores the
		// modified flags, so unsaved changes in memory do not stop it.
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);

			// Binds the key first and the version second, in the order of the two placeholders in
			// SQL_DELETE.
			ps.setLong(iIndex, idReportTermoEjercicio);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			// Also thrown when the row was already deleted or changed since it was read. The
			// message says "updated" even on this delete path.
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException(
						"No rows updated in table " + "CENOPE_PAME_TERMO_EJERCICIO");
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// The field values remain in memory, and with every flag set, calling insert next would
		// recreate the row with all columns, though at version 1.
		setModifiedFlags();
		return true;
	}

	/**
	 * Read the object from the database.
	 * 
	 * @param _connection The established connection.
	 * @param _idReportTermoEjercicio the object key.
	 * @throws SQLException Necessary exception for {@link PreparedStatement}
	 *         usage.
	 */
	public static CenopePameTermoEjercicio read(Connection _connection, long _idReportTermoEjercicio) throws SQLException {
		// Returns a loaded object, or null when no row has this key; callers must check for null
		// before use.
		CenopePameTermoEjercicio refCenopePameTermoEjercicio = new CenopePameTermoEjercicio();
		PreparedStatement ps = null;
		int iIndex = 1;
		// Not wrapped in try/finally, so an exception from the query leaves the statement to the
		// caller's connection handling.
		ps = _connection.prepareStatement(SQL_READ);

		ps.setLong(iIndex, _idReportTermoEjercicio);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		// Only the first row is loaded; any further rows in the result are not read.
		if (rs.next()) {
			refCenopePameTermoEjercicio.loadResultSet(rs);
		} else {
			refCenopePameTermoEjercicio = null;
		}
		// Closing the statement also closes its open ResultSet under JDBC rules, which is why rs
		// is not closed separately.
		ps.close();

		return refCenopePameTermoEjercicio;
	}

	/**
	 * Loads this object with the actual values of the Result Set. The object must
	 * be the same that the result set
	 * 
	 * @param _rs Result set.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		// Reads each column by name and takes its null flag from wasNull() right after the
		// matching getter. wasNull refers to the most recent get call, so each flag line must stay
		// directly after its getter.
		idReportTermoEjercicio = _rs.getLong("ID_REPORT_TERMO_EJERCICIO");
		idReportTermoEjercicioNull = _rs.wasNull();
		idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
		idSecuencialElementosNull = _rs.wasNull();
		// getDate is called twice when the value is present. The new Date copies its millis, so
		// the field does not share the driver's object.
		if (_rs.getDate("FECHA") != null) {
			fecha = new Date(_rs.getDate("FECHA").getTime());
		} else {
			fecha = null;
		}
		// wasNull reflects the last getDate above, which was on this same column, so the flag
		// matches whether FECHA was NULL.
		fechaNull = _rs.wasNull();
		potEficienteBruta = _rs.getDouble("POT_EFICIENTE_BRUTA");
		potEficienteBrutaNull = _rs.wasNull();
		prodBruta = _rs.getDouble("PROD_BRUTA");
		prodBrutaNull = _rs.wasNull();
		consumoAux = _rs.getDouble("CONSUMO_AUX");
		consumoAuxNull = _rs.wasNull();
		prodNeta = _rs.getDouble("PROD_NETA");
		prodNetaNull = _rs.wasNull();
		consumoBruto = _rs.getDouble("CONSUMO_BRUTO");
		consumoBrutoNull = _rs.wasNull();
		consumoNeto = _rs.getDouble("CONSUMO_NETO");
		consumoNetoNull = _rs.wasNull();
		calorias = _rs.getDouble("CALORIAS");
		caloriasNull = _rs.wasNull();
		totalAzufre = _rs.getDouble("TOTAL_AZUFRE");
		totalAzufreNull = _rs.wasNull();
		coefUtilizacion = _rs.getDouble("COEF_UTILIZACION");
		coefUtilizacionNull = _rs.wasNull();
		coefCarga = _rs.getDouble("COEF_CARGA");
		coefCargaNull = _rs.wasNull();
		coefUtilPotDisp = _rs.getDouble("COEF_UTIL_POT_DISP");
		coefUtilPotDispNull = _rs.wasNull();
		funcGeneracion = _rs.getDouble("FUNC_GENERACION");
		funcGeneracionNull = _rs.wasNull();
		funcSincrono = _rs.getDouble("FUNC_SINCRONO");
		funcSincronoNull = _rs.wasNull();
		solArranque = _rs.getLong("SOL_ARRANQUE");
		solArranqueNull = _rs.wasNull();
		solArranqueCalor = _rs.getLong("SOL_ARRANQUE_CALOR");
		solArranqueCalorNull = _rs.wasNull();
		solArranqueTibio = _rs.getLong("SOL_ARRANQUE_TIBIO");
		solArranqueTibioNull = _rs.wasNull();
		solArranqueFrio = _rs.getLong("SOL_ARRANQUE_FRIO");
		solArranqueFrioNull = _rs.wasNull();
		totalSolExito = _rs.getLong("TOTAL_SOL_EXITO");
		totalSolExitoNull = _rs.wasNull();
		arranquesFallidos = _rs.getLong("ARRANQUES_FALLIDOS");
		arranquesFallidosNull = _rs.wasNull();
		porcTotalSol = _rs.getDouble("PORC_TOTAL_SOL");
		porcTotalSolNull = _rs.wasNull();
		otrosArranqueCalor = _rs.getLong("OTROS_ARRANQUE_CALOR");
		otrosArranqueCalorNull = _rs.wasNull();
		otrosArranqueTibio = _rs.getLong("OTROS_ARRANQUE_TIBIO");
		otrosArranqueTibioNull = _rs.wasNull();
		otrosArranqueFrio = _rs.getLong("OTROS_ARRANQUE_FRIO");
		otrosArranqueFrioNull = _rs.wasNull();
		totalOtrasSol = _rs.getLong("TOTAL_OTRAS_SOL");
		totalOtrasSolNull = _rs.wasNull();
		totalSolicitudes = _rs.getLong("TOTAL_SOLICITUDES");
		totalSolicitudesNull = _rs.wasNull();
		if (_rs.getDate("CREATE_DATE") != null) {
			createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		} else {
			createDate = null;
		}
		createDateNull = _rs.wasNull();
		if (_rs.getDate("UPDATE_DATE") != null) {
			updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
		} else {
			updateDate = null;
		}
		updateDateNull = _rs.wasNull();
		// Strings come back as the driver returns them; null for SQL NULL, matched by the flag
		// from wasNull.
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		// Loads the row's current version, which later update and delete calls compare against in
		// their WHERE clauses.
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		eneMaxNetaTeorica = _rs.getDouble("ENE_MAX_NETA_TEORICA");
		eneMaxNetaTeoricaNull = _rs.wasNull();
		eneIndisponible = _rs.getDouble("ENE_INDISPONIBLE");
		eneIndisponibleNull = _rs.wasNull();
		potMaxima = _rs.getDouble("POT_MAXIMA");
		potMaximaNull = _rs.wasNull();
		funcInact = _rs.getDouble("FUNC_INACT");
		funcInactNull = _rs.wasNull();
		auxiliarInact = _rs.getDouble("AUXILIAR_INACT");
		auxiliarInactNull = _rs.wasNull();
		// Clears every modified flag, so a freshly loaded object sends nothing on update until a
		// setter runs.
		resetModifiedFlags();
	}

	/**
	 * Search all objects in the table that satisfy SQL where condition and orders
	 * them by a sort SQL expression.
	 * 
	 * @param _connection The established connection.
	 * @param _where SQL where condition
	 * @param _sort SQL sort expression
	 * @throws SQLException Necessary exception for {@link PreparedStatement}
	 *         usage.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		// The WHERE and ORDER BY texts are spliced into the SQL as given, without binding. A null
		// or all-blank argument drops that clause, so search(conn, null, null) returns every row.
		String query = "SELECT * FROM CENOPE_PAME_TERMO_EJERCICIO ";
		// The condition text is added after "WHERE " with no changes, so it must be valid SQL
		// against this table's column names.
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		// The sort text is added after " ORDER BY " as given; callers pass column names or
		// expressions, optionally with ASC or DESC.
		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePameTermoEjercicioes = new Vector();
		// Loads every matching row into memory before returning. An empty result gives an empty
		// Vector, not null.
		while (ls_rs.next()) {
			CenopePameTermoEjercicio myCenopePameTermoEjercicio = new CenopePameTermoEjercicio();
			myCenopePameTermoEjercicio.loadResultSet(ls_rs);
			myCenopePameTermoEjercicioes.addElement(myCenopePameTermoEjercicio);
		}
		// Both are closed only on the normal path, after the loop finishes reading every row.
		ls_rs.close();
		myStatement.close();
		return myCenopePameTermoEjercicioes;
	}

	/**
	 * This method gives a standard iterator to move over the result of search() method.
	 * @param _connection The established connection.
	 * @param _where SQL <code>where</code> clause.
	 * @param _sort SQL <code>order by</code> clause.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		// Builds the query the same way as search, but leaves the ResultSet and its Statement
		// open. Rows are loaded one at a time as the caller iterates.
		String query = "SELECT * FROM CENOPE_PAME_TERMO_EJERCICIO ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// The iterator takes ownership of the open result set. The caller must call close() on it
		// to release the ResultSet and its Statement.
		ISQLIterator itCenopePameTermoEjercicioes = new SQLIterator(ls_rs);
		return itCenopePameTermoEjercicioes;
	}

	/**
	 * Count all objects in the table that satisfy SQL <code>where</code> condition.
	 * 
	 * @param _connection The established connection.
	 * @param _where SQL where condition
	 * @throws SQLException Necessary exception for {@link PreparedStatement}
	 *         usage.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		// The WHERE text is spliced in exactly as search does; a null or blank argument counts the
		// whole table.
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAME_TERMO_EJERCICIO ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) always returns one row, so next() is called without checking its result.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}

	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
			throws SQLException {
		// The column name comes from the fixed public sum methods, and the WHERE text from the
		// caller. An aggregate without GROUP BY returns exactly one row, so next() is not checked.
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAME_TERMO_EJERCICIO ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		// SUM over no matching rows, or over only NULLs, is SQL NULL, and getDouble turns that
		// into 0.0. A zero result therefore does not tell an empty match from values that add up
		// to zero.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}

	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
			throws SQLException {
		// Both the function name and the column are spliced into the SQL. maxByCriteria and
		// minByCriteria pass MAX and MIN but take the column name from their caller.
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAME_TERMO_EJERCICIO ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		// Returns null if no row comes back or if the aggregate is SQL NULL, for example MAX over
		// an empty match.
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			// Numeric results that the driver gives as BigDecimal are returned as Double. Other
			// numeric types pass through as the driver produced them.
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			} else if (obj_result instanceof Timestamp) {
				obj_result = new Date(((Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	/**
	 * Returns Double for BigDecimal results, java.sql.Date for Timestamp results, or null for no
	 * value; callers cast according to the column they named.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Same conversions and null behaviour as maxByCriteria, using MIN.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Asks the default generator of SequenceGeneratorManager for a value of sequence
	 * CENOPE_SEQ_PAME_TERMO_EJER, passing this class's name and the connection. It stores the
	 * value through the key setter, so the key is marked modified and non-null for the next
	 * insert.
	 */
	public void newId(Connection _connection) throws SQLException {
		setIdReportTermoEjercicio(SequenceGeneratorManager.getInstance().getDefaultGenerator()
				.getSequence("CENOPE_SEQ_PAME_TERMO_EJER", this.getClass().getName(), _connection));
	}

	/**
	 * Variant for callers without a connection: it borrows one from Pool for the duration of the
	 * call.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			// The connection is used only for the sequence call; no other statement runs on it
			// here.
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null) {
				// Frees the connection in finally, so it returns to the pool even when
				// getConnection succeeded but the sequence call threw.
				refPool.freeConnection(conn);
			}
		}
	}

	/**
	 * Forward-only iterator over an open result set. It always keeps one row of look-ahead, so
	 * hasNext needs no database call.
	 */
	protected static class SQLIterator implements ISQLIterator {
		/**
		 * Positioned on the next row to hand out while ne is true; it is shared with the Statement
		 * that close() releases.
		 */
		ResultSet rs;
		/**
		 * Result of the last rs.next(): true while a row is waiting to be returned.
		 */
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			// Moves to the first row at construction, so an empty result gives hasNext() false
			// straight away.
			ne = rs.next();
		}

		@Override
		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Loads the current row into a new object, then advances. Each returned object is
		 * independent of the cursor once this call returns.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopePameTermoEjercicio myCenopePameTermoEjercicio = new CenopePameTermoEjercicio();
				myCenopePameTermoEjercicio.loadResultSet(rs);
				// The look-ahead must happen after loadResultSet, since advancing first would skip
				// the current row.
				ne = rs.next();

				return myCenopePameTermoEjercicio;
			}
			// Calling next after the last row throws NoSuchElementException instead of returning
			// null.
			throw new NoSuchElementException();
		}

		@Override
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
