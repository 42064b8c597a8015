/*
 * Maps one row of the CENSHP_PROCESO_DESCARGA table, keyed by ID_DESCARGA and F_AD, to an object
 * that holds a value, a null flag and a modified flag for each column. Setters mark columns as
 * modified. insert and update then build SQL that lists only the modified columns, bind the values
 * in that same order, and clear the flags once the statement succeeds, while insertAll writes
 * every column through fixed SQL. OPTIMIST_LOCK is a version counter: inserts start it at 1,
 * update moves it on only when the row still carries the old value, and update and delete throw
 * GcgcCorruptedRegisterException when no row matches. Static helpers read one row by key, list or
 * iterate rows, count rows, or apply SUM, MAX or MIN to a column under a caller-written WHERE
 * text. newId fills ID_DESCARGA from a named database sequence.
 */
package com.cydenex.ocen.shp.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Each column has three parts: the value, a Null flag that says whether the value is SQL NULL, and
 * a Modified flag that says whether insert or update must include the column. Primitive columns
 * need the Null flag because a long or double cannot hold null, so a null column keeps 0 or false
 * in the value field.
 */
public class CenshpProcesoDescarga {

	/**
	 * Lists all seventeen columns in a fixed order, and insertAll binds its parameters in exactly
	 * that order, so adding or moving a column means changing both places together.
	 */
	final static private String SQL_INSERT_ALL = "INSERT INTO CENSHP_PROCESO_DESCARGA(ID_DESCARGA,F_AD,FEC_HOR_ACT,COD_USUARIO_ACT,FECHA_MEDICIONES,CONSUMO,MEDIA_TEMP_VAPOR,MEDIA_TEMP_LIQUIDO,MEDIA_PRESION,FECHA_PLANCHA,FEC_HOR_CREACION,PROGRAMA_ACT,UNIDAD_CONSUMO,ANOMALIA_CONSUMO,LEC_ANTORCHA,FECHA_MEDICIONES_TS,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * The OPTIMIST_LOCK condition makes a delete match only if the row still carries the version
	 * this object last read or wrote. If another writer has changed the row, no row is removed.
	 */
	final static private String SQL_DELETE = "DELETE FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA=? AND F_AD=? AND OPTIMIST_LOCK=?";
	/**
	 * Looks up a row by its two key columns. read binds the id first and F_AD second to match the
	 * placeholders.
	 */
	final static private String SQL_READ = "SELECT * FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA=? AND F_AD=?";

	/**
	 * A new object starts with every column null and unmodified. An insert on a fresh object
	 * therefore sends only the columns set by the caller, plus the defaulted dates and the lock.
	 */
	private long idDescarga;
	private boolean idDescargaNull = true;
	private boolean idDescargaModified = false;

	/**
	 * One of the two key columns. update and delete use its current in-memory value in their WHERE
	 * clause, so it must hold the stored key before either is called.
	 */
	private String fAd;
	private boolean fAdNull = true;
	private boolean fAdModified = false;

	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	/**
	 * A version counter stored with the row. insert sets it to 1, update advances it from 1 up to
	 * 99 and then wraps back to 1, and update and delete require the database value to equal this
	 * field.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	private Date fechaMediciones;
	private boolean fechaMedicionesNull = true;
	private boolean fechaMedicionesModified = false;

	private double consumo;
	private boolean consumoNull = true;
	private boolean consumoModified = false;

	private double mediaTempVapor;
	private boolean mediaTempVaporNull = true;
	private boolean mediaTempVaporModified = false;

	private double mediaTempLiquido;
	private boolean mediaTempLiquidoNull = true;
	private boolean mediaTempLiquidoModified = false;

	private double mediaPresion;
	private boolean mediaPresionNull = true;
	private boolean mediaPresionModified = false;

	private Date fechaPlancha;
	private boolean fechaPlanchaNull = true;
	private boolean fechaPlanchaModified = false;

	private Date fecHorCreacion;
	private boolean fecHorCreacionNull = true;
	private boolean fecHorCreacionModified = false;

	private String programaAct;
	private boolean programaActNull = true;
	private boolean programaActModified = false;

	/**
	 * Kept as a boolean in memory but written to the database as the number 1 or 0, and read back
	 * through getBoolean.
	 */
	private boolean unidadConsumo;
	private boolean unidadConsumoNull = true;
	private boolean unidadConsumoModified = false;

	private long anomaliaConsumo;
	private boolean anomaliaConsumoNull = true;
	private boolean anomaliaConsumoModified = false;

	private double lecAntorcha;
	private boolean lecAntorchaNull = true;
	private boolean lecAntorchaModified = false;

	/**
	 * The only column typed as a Timestamp. It is bound to the statements as it is, without the
	 * Date-to-Timestamp conversion used by the other date columns.
	 */
	private Timestamp fechaMedicionesTs;
	private boolean fechaMedicionesTsNull = true;
	private boolean fechaMedicionesTsModified = false;

	public long getIdDescarga() {
		return this.idDescarga;
	}

	/**
	 * Every setter marks its column as modified, so the next insert or update includes it even
	 * when the value is unchanged.
	 */
	public void setIdDescarga(long _idDescarga) {
		this.idDescarga = _idDescarga;
		this.idDescargaModified = true;
		this.idDescargaNull = false;
	}

	/**
	 * Marks the column for writing as SQL NULL. The value is zeroed, but isNullIdDescarga is what
	 * the write and copy methods check.
	 */
	public void setNullIdDescarga() {
		this.idDescarga = 0;
		this.idDescargaModified = true;
		this.idDescargaNull = true;
	}

	/**
	 * Sums the column over the rows matched by _where through sumByCriteria. Like the other sum
	 * helpers, it returns 0 when no row matches, because SUM gives NULL and getDouble maps NULL to
	 * 0.
	 */
	public static double sumIdDescarga(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_DESCARGA");
	}

	public boolean isNullIdDescarga() {
		return this.idDescargaNull;
	}

	/**
	 * Never returns null. Both a null field and the literal text "null" come back as "", so use
	 * isNullFAd to tell a real NULL from an empty or "null" string.
	 */
	public String getFAd() {
		if (this.fAd != null) {
			if (this.fAd.equals("null")) {
				return "";
			} else {
				return this.fAd;
			}
		}
		return "";
	}

	/**
	 * Passing null here has the same effect as setNullFAd: the null flag comes from the argument.
	 */
	public void setFAd(String _fAd) {
		this.fAd = _fAd;
		this.fAdModified = true;
		this.fAdNull = (this.fAd == null);
	}

	public void setNullFAd() {
		this.fAd = null;
		this.fAdModified = true;
		this.fAdNull = true;
	}

	public boolean isNullFAd() {
		return this.fAdNull;
	}

	public Date getFecHorAct() {
		return this.fecHorAct;
	}

	public void setFecHorAct(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}

	/**
	 * Has exactly the same body as setFecHorAct. It stores the reference, marks the column as
	 * modified and sets the null flag from the argument.
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}

	public void setNullFecHorAct() {
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}

	public boolean isNullFecHorAct() {
		return this.fecHorActNull;
	}

	/**
	 * Uses the same mapping as getFAd: null and the literal "null" both read as "".
	 */
	public String getCodUsuarioAct() {
		if (this.codUsuarioAct != null) {
			if (this.codUsuarioAct.equals("null")) {
				return "";
			} else {
				return this.codUsuarioAct;
			}
		}
		return "";
	}

	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = (this.codUsuarioAct == null);
	}

	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct() {
		return this.codUsuarioActNull;
	}

	/**
	 * Holds the version last read or written by this object. update compares it with the database
	 * and then replaces it with the next value.
	 */
	public long getOptimistLock() {
		return this.optimistLock;
	}

	/**
	 * Setting this by hand changes which database version update and delete expect. A value that
	 * differs from the stored one makes them throw.
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}

	public Date getFechaMediciones() {
		return this.fechaMediciones;
	}

	public void setFechaMediciones(Date _fechaMediciones) {
		this.fechaMediciones = _fechaMediciones;
		this.fechaMedicionesModified = true;
		this.fechaMedicionesNull = (this.fechaMediciones == null);
	}

	public void setFechaMedicionesExtended(Date _fechaMediciones) {
		this.fechaMediciones = _fechaMediciones;
		this.fechaMedicionesModified = true;
		this.fechaMedicionesNull = (this.fechaMediciones == null);
	}

	public void setNullFechaMediciones() {
		this.fechaMediciones = null;
		this.fechaMedicionesModified = true;
		this.fechaMedicionesNull = true;
	}

	public boolean isNullFechaMediciones() {
		return this.fechaMedicionesNull;
	}

	public double getConsumo() {
		return this.consumo;
	}

	public void setConsumo(double _consumo) {
		this.consumo = _consumo;
		this.consumoModified = true;
		this.consumoNull = false;
	}

	public void setNullConsumo() {
		this.consumo = 0;
		this.consumoModified = true;
		this.consumoNull = true;
	}

	public static double sumConsumo(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "CONSUMO");
	}

	public boolean isNullConsumo() {
		return this.consumoNull;
	}

	public double getMediaTempVapor() {
		return this.mediaTempVapor;
	}

	public void setMediaTempVapor(double _mediaTempVapor) {
		this.mediaTempVapor = _mediaTempVapor;
		this.mediaTempVaporModified = true;
		this.mediaTempVaporNull = false;
	}

	public void setNullMediaTempVapor() {
		this.mediaTempVapor = 0;
		this.mediaTempVaporModified = true;
		this.mediaTempVaporNull = true;
	}

	public static double sumMediaTempVapor(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "MEDIA_TEMP_VAPOR");
	}

	public boolean isNullMediaTempVapor() {
		return this.mediaTempVaporNull;
	}

	public double getMediaTempLiquido() {
		return this.mediaTempLiquido;
	}

	public void setMediaTempLiquido(double _mediaTempLiquido) {
		this.mediaTempLiquido = _mediaTempLiquido;
		this.mediaTempLiquidoModified = true;
		this.mediaTempLiquidoNull = false;
	}

	public void setNullMediaTempLiquido() {
		this.mediaTempLiquido = 0;
		this.mediaTempLiquidoModified = true;
		this.mediaTempLiquidoNull = true;
	}

	public static double sumMediaTempLiquido(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "MEDIA_TEMP_LIQUIDO");
	}

	public boolean isNullMediaTempLiquido() {
		return this.mediaTempLiquidoNull;
	}

	public double getMediaPresion() {
		return this.mediaPresion;
	}

	public void setMediaPresion(double _mediaPresion) {
		this.mediaPresion = _mediaPresion;
		this.mediaPresionModified = true;
		this.mediaPresionNull = false;
	}

	public void setNullMediaPresion() {
		this.mediaPresion = 0;
		this.mediaPresionModified = true;
		this.mediaPresionNull = true;
	}

	public static double sumMediaPresion(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "MEDIA_PRESION");
	}

	public boolean isNullMediaPresion() {
		return this.mediaPresionNull;
	}

	public Date getFechaPlancha() {
		return this.fechaPlancha;
	}

	public void setFechaPlancha(Date _fechaPlancha) {
		this.fechaPlancha = _fechaPlancha;
		this.fechaPlanchaModified = true;
		this.fechaPlanchaNull = (this.fechaPlancha == null);
	}

	public void setFechaPlanchaExtended(Date _fechaPlancha) {
		this.fechaPlancha = _fechaPlancha;
		this.fechaPlanchaModified = true;
		this.fechaPlanchaNull = (this.fechaPlancha == null);
	}

	public void setNullFechaPlancha() {
		this.fechaPlancha = null;
		this.fechaPlanchaModified = true;
		this.fechaPlanchaNull = true;
	}

	public boolean isNullFechaPlancha() {
		return this.fechaPlanchaNull;
	}

	public Date getFecHorCreacion() {
		return this.fecHorCreacion;
	}

	public void setFecHorCreacion(Date _fecHorCreacion) {
		this.fecHorCreacion = _fecHorCreacion;
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull = (this.fecHorCreacion == null);
	}

	public void setFecHorCreacionExtended(Date _fecHorCreacion) {
		this.fecHorCreacion = _fecHorCreacion;
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull = (this.fecHorCreacion == null);
	}

	public void setNullFecHorCreacion() {
		this.fecHorCreacion = null;
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull = true;
	}

	public boolean isNullFecHorCreacion() {
		return this.fecHorCreacionNull;
	}

	/**
	 * Uses the same mapping as getFAd: null and the literal "null" both read as "".
	 */
	public String getProgramaAct() {
		if (this.programaAct != null) {
			if (this.programaAct.equals("null")) {
				return "";
			} else {
				return this.programaAct;
			}
		}
		return "";
	}

	public void setProgramaAct(String _programaAct) {
		this.programaAct = _programaAct;
		this.programaActModified = true;
		this.programaActNull = (this.programaAct == null);
	}

	public void setNullProgramaAct() {
		this.programaAct = null;
		this.programaActModified = true;
		this.programaActNull = true;
	}

	public boolean isNullProgramaAct() {
		return this.programaActNull;
	}

	public boolean getUnidadConsumo() {
		return this.unidadConsumo;
	}

	public void setUnidadConsumo(boolean _unidadConsumo) {
		this.unidadConsumo = _unidadConsumo;
		this.unidadConsumoModified = true;
		this.unidadConsumoNull = false;
	}

	public void setNullUnidadConsumo() {
		this.unidadConsumo = false;
		this.unidadConsumoModified = true;
		this.unidadConsumoNull = true;
	}

	/**
	 * Because the column is written as 1 or 0, this sum counts the matched rows whose flag is
	 * true. Rows that hold NULL are left out of the sum.
	 */
	public static double sumUnidadConsumo(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "UNIDAD_CONSUMO");
	}

	public boolean isNullUnidadConsumo() {
		return this.unidadConsumoNull;
	}

	public long getAnomaliaConsumo() {
		return this.anomaliaConsumo;
	}

	public void setAnomaliaConsumo(long _anomaliaConsumo) {
		this.anomaliaConsumo = _anomaliaConsumo;
		this.anomaliaConsumoModified = true;
		this.anomaliaConsumoNull = false;
	}

	public void setNullAnomaliaConsumo() {
		this.anomaliaConsumo = 0;
		this.anomaliaConsumoModified = true;
		this.anomaliaConsumoNull = true;
	}

	public static double sumAnomaliaConsumo(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ANOMALIA_CONSUMO");
	}

	public boolean isNullAnomaliaConsumo() {
		return this.anomaliaConsumoNull;
	}

	public double getLecAntorcha() {
		return this.lecAntorcha;
	}

	public void setLecAntorcha(double _lecAntorcha) {
		this.lecAntorcha = _lecAntorcha;
		this.lecAntorchaModified = true;
		this.lecAntorchaNull = false;
	}

	public void setNullLecAntorcha() {
		this.lecAntorcha = 0;
		this.lecAntorchaModified = true;
		this.lecAntorchaNull = true;
	}

	public static double sumLecAntorcha(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "LEC_ANTORCHA");
	}

	public boolean isNullLecAntorcha() {
		return this.lecAntorchaNull;
	}

	public Timestamp getFechaMedicionesTs() {
		return this.fechaMedicionesTs;
	}

	/**
	 * Stores the given Timestamp reference as it is. The insert and update methods bind this same
	 * object.
	 */
	public void setFechaMedicionesTs(Timestamp _fechaMedicionesTs) {
		this.fechaMedicionesTs = _fechaMedicionesTs;
		this.fechaMedicionesTsModified = true;
		this.fechaMedicionesTsNull = (this.fechaMedicionesTs == null);
	}

	public void setNullFechaMedicionesTs() {
		this.fechaMedicionesTs = null;
		this.fechaMedicionesTsModified = true;
		this.fechaMedicionesTsNull = true;
	}

	public boolean isNullFechaMedicionesTs() {
		return this.fechaMedicionesTsNull;
	}

	/**
	 * Builds a new object column by column through the setters, so every column of the copy is
	 * marked as modified. An insert of the copy therefore writes all columns. Date and Timestamp
	 * values are shared by reference, not duplicated.
	 */
	public CenshpProcesoDescarga copy() {
		CenshpProcesoDescarga newObj = new CenshpProcesoDescarga();
		if (this.idDescargaNull) {
			newObj.setNullIdDescarga();
		} else {
			newObj.setIdDescarga(this.getIdDescarga());
		}
		if (this.fAdNull) {
			newObj.setNullFAd();
		} else {
			// Goes through getFAd, so a stored literal "null" reaches the copy as "". A real NULL
			// is handled by the branch above. The other string columns behave the same way.
			newObj.setFAd(this.getFAd());
		}
		if (this.fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorAct(this.getFecHorAct());
		}
		if (this.codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		} else {
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		}
		if (this.optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(this.getOptimistLock());
		}
		if (this.fechaMedicionesNull) {
			newObj.setNullFechaMediciones();
		} else {
			newObj.setFechaMediciones(this.getFechaMediciones());
		}
		if (this.consumoNull) {
			newObj.setNullConsumo();
		} else {
			newObj.setConsumo(this.getConsumo());
		}
		if (this.mediaTempVaporNull) {
			newObj.setNullMediaTempVapor();
		} else {
			newObj.setMediaTempVapor(this.getMediaTempVapor());
		}
		if (this.mediaTempLiquidoNull) {
			newObj.setNullMediaTempLiquido();
		} else {
			newObj.setMediaTempLiquido(this.getMediaTempLiquido());
		}
		if (this.mediaPresionNull) {
			newObj.setNullMediaPresion();
		} else {
			newObj.setMediaPresion(this.getMediaPresion());
		}
		if (this.fechaPlanchaNull) {
			newObj.setNullFechaPlancha();
		} else {
			newObj.setFechaPlancha(this.getFechaPlancha());
		}
		if (this.fecHorCreacionNull) {
			newObj.setNullFecHorCreacion();
		} else {
			newObj.setFecHorCreacion(this.getFecHorCreacion());
		}
		if (this.programaActNull) {
			newObj.setNullProgramaAct();
		} else {
			newObj.setProgramaAct(this.getProgramaAct());
		}
		if (this.unidadConsumoNull) {
			newObj.setNullUnidadConsumo();
		} else {
			newObj.setUnidadConsumo(this.getUnidadConsumo());
		}
		if (this.anomaliaConsumoNull) {
			newObj.setNullAnomaliaConsumo();
		} else {
			newObj.setAnomaliaConsumo(this.getAnomaliaConsumo());
		}
		if (this.lecAntorchaNull) {
			newObj.setNullLecAntorcha();
		} else {
			newObj.setLecAntorcha(this.getLecAntorcha());
		}
		if (this.fechaMedicionesTsNull) {
			newObj.setNullFechaMedicionesTs();
		} else {
			newObj.setFechaMedicionesTs(this.getFechaMedicionesTs());
		}
		return newObj;
	}

	/**
	 * Called after a successful insert, insertAll, update or loadResultSet. After that, the object
	 * counts as matching its database row, and a later update sends only columns changed
	 * afterwards.
	 */
	protected void resetModifiedFlags() {
		this.idDescargaModified = false;
		this.fAdModified = false;
		this.fecHorActModified = false;
		this.codUsuarioActModified = false;
		this.optimistLockModified = false;
		this.fechaMedicionesModified = false;
		this.consumoModified = false;
		this.mediaTempVaporModified = false;
		this.mediaTempLiquidoModified = false;
		this.mediaPresionModified = false;
		this.fechaPlanchaModified = false;
		this.fecHorCreacionModified = false;
		this.programaActModified = false;
		this.unidadConsumoModified = false;
		this.anomaliaConsumoModified = false;
		this.lecAntorchaModified = false;
		this.fechaMedicionesTsModified = false;
	}

	/**
	 * Used after delete, so that a following insert writes every column of the object again.
	 */
	protected void setModifiedFlags() {
		this.idDescargaModified = true;
		this.fAdModified = true;
		this.fecHorActModified = true;
		this.codUsuarioActModified = true;
		this.optimistLockModified = true;
		this.fechaMedicionesModified = true;
		this.consumoModified = true;
		this.mediaTempVaporModified = true;
		this.mediaTempLiquidoModified = true;
		this.mediaPresionModified = true;
		this.fechaPlanchaModified = true;
		this.fecHorCreacionModified = true;
		this.programaActModified = true;
		this.unidadConsumoModified = true;
		this.anomaliaConsumoModified = true;
		this.lecAntorchaModified = true;
		this.fechaMedicionesTsModified = true;
	}

	/**
	 * Builds the column list and the placeholder list in the same pass. The binding block below
	 * walks the same flags in the same order, so placeholder n always gets the n-th included
	 * column. Returns true, or throws on any SQL error.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(277);
		StringBuffer strValues = new StringBuffer(51);
		final char cFirstTime = ' ';
		char cNextTime = cFirstTime;
		// The four date columns get the current time when the caller has not touched them. The
		// setter marks each one as modified, so it is then included in the insert. A column
		// cleared with a setNull call counts as modified and stays NULL.
		if (!this.fecHorActModified) {
			this.setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
		}
		if (!this.fechaMedicionesModified) {
			this.setFechaMediciones(new java.sql.Date(System.currentTimeMillis()));
		}
		if (!this.fechaPlanchaModified) {
			this.setFechaPlancha(new java.sql.Date(System.currentTimeMillis()));
		}
		if (!this.fecHorCreacionModified) {
			this.setFecHorCreacion(new java.sql.Date(System.currentTimeMillis()));
		}
		// cNextTime starts as a space, so the first column gets a leading blank instead of a
		// comma, and every later column gets a comma. Column names are wrapped in double quotes,
		// which makes the database match them exactly as written.
		if (this.idDescargaModified) {
			strColumns.append(cNextTime);
			strColumns.append('"');
			strColumns.append("ID_DESCARGA");
			strColumns.append('"');
			strValues.append(cNextTime);
			strValues.append('?');
			cNextTime = ',';
		}
		if (this.fAdModified) {
			strColumns.append(cNextTime);
			strColumns.append('"');
			strColumns.append("F_AD");
			strColumns.append('"');
			strValues.append(cNextTime);
			strValues.append('?');
			cNextTime = ',';
		}
		if (this.fecHorActModified) {
			strColumns.append(cNextTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cNextTime);
			strValues.append('?');
			cNextTime = ',';
		}
		if (this.codUsuarioActModified) {
			strColumns.append(cNextTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cNextTime);
			strValues.append('?');
			cNextTime = ',';
		}
		if (this.fechaMedicionesModified) {
			strColumns.append(cNextTime);
			strColumns.append('"');
			strColumns.append("FECHA_MEDICIONES");
			strColumns.append('"');
			strValues.append(cNextTime);
			strValues.append('?');
			cNextTime = ',';
		}
		if (this.consumoModified) {
			strColumns.append(cNextTime);
			strColumns.append('"');
			strColumns.append("CONSUMO");
			strColumns.append('"');
			strValues.append(cNextTime);
			strValues.append('?');
			cNextTime = ',';
		}
		if (this.mediaTempVaporModified) {
			strColumns.append(cNextTime);
			strColumns.append('"');
			strColumns.append("MEDIA_TEMP_VAPOR");
			strColumns.append('"');
			strValues.append(cNextTime);
			strValues.append('?');
			cNextTime = ',';
		}
		if (this.mediaTempLiquidoModified) {
			strColumns.append(cNextTime);
			strColumns.append('"');
			strColumns.append("MEDIA_TEMP_LIQUIDO");
			strColumns.append('"');
			strValues.append(cNextTime);
			strValues.append('?');
			cNextTime = ',';
		}
		if (this.mediaPresionModified) {
			strColumns.append(cNextTime);
			strColumns.append('"');
			strColumns.append("MEDIA_PRESION");
			strColumns.append('"');
			strValues.append(cNextTime);
			strValues.append('?');
			cNextTime = ',';
		}
		if (this.fechaPlanchaModified) {
			strColumns.append(cNextTime);
			strColumns.append('"');
			strColumns.append("FECHA_PLANCHA");
			strColumns.append('"');
			strValues.append(cNextTime);
			strValues.append('?');
			cNextTime = ',';
		}
		if (this.fecHorCreacionModified) {
			strColumns.append(cNextTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_CREACION");
			strColumns.append('"');
			strValues.append(cNextTime);
			strValues.append('?');
			cNextTime = ',';
		}
		if (this.programaActModified) {
			strColumns.append(cNextTime);
			strColumns.append('"');
			strColumns.append("PROGRAMA_ACT");
			strColumns.append('"');
			strValues.append(cNextTime);
			strValues.append('?');
			cNextTime = ',';
		}
		if (this.unidadConsumoModified) {
			strColumns.append(cNextTime);
			strColumns.append('"');
			strColumns.append("UNIDAD_CONSUMO");
			strColumns.append('"');
			strValues.append(cNextTime);
			strValues.append('?');
			cNextTime = ',';
		}
		if (this.anomaliaConsumoModified) {
			strColumns.append(cNextTime);
			strColumns.append('"');
			strColumns.append("ANOMALIA_CONSUMO");
			strColumns.append('"');
			strValues.append(cNextTime);
			strValues.append('?');
			cNextTime = ',';
		}
		if (this.lecAntorchaModified) {
			strColumns.append(cNextTime);
			strColumns.append('"');
			strColumns.append("LEC_ANTORCHA");
			strColumns.append('"');
			strValues.append(cNextTime);
			strValues.append('?');
			cNextTime = ',';
		}
		if (this.fechaMedicionesTsModified) {
			strColumns.append(cNextTime);
			strColumns.append('"');
			strColumns.append("FECHA_MEDICIONES_TS");
			strColumns.append('"');
			strValues.append(cNextTime);
			strValues.append('?');
			cNextTime = ',';
		}
		// OPTIMIST_LOCK is always the last column, whatever was modified. Example: with only the
		// id and F_AD set, the columns are ID_DESCARGA, F_AD, the four defaulted dates and
		// OPTIMIST_LOCK, with seven placeholders.
		strColumns.append(cNextTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cNextTime);
		strValues.append('?');
		cNextTime = ',';
		// The 47 only sizes the buffer at the start; StringBuffer grows as needed, so the value
		// does not limit the length of the statement.
		StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENSHP_PROCESO_DESCARGA(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (this.idDescargaModified) {
				if (this.idDescargaNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idDescarga);
				}
				iIndex++;
			}
			if (this.fAdModified) {
				if (this.fAdNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.fAd);
				}
				iIndex++;
			}
			if (this.fecHorActModified) {
				if (this.fecHorActNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					// Sent as a Timestamp built from the Date's milliseconds, so the time of day
					// held by the java.sql.Date reaches the column. The other date columns are
					// bound the same way.
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
				}
				iIndex++;
			}
			if (this.codUsuarioActModified) {
				if (this.codUsuarioActNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codUsuarioAct);
				}
				iIndex++;
			}
			if (this.fechaMedicionesModified) {
				if (this.fechaMedicionesNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fechaMediciones.getTime()));
				}
				iIndex++;
			}
			if (this.consumoModified) {
				if (this.consumoNull) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, this.consumo);
				}
				iIndex++;
			}
			if (this.mediaTempVaporModified) {
				if (this.mediaTempVaporNull) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, this.mediaTempVapor);
				}
				iIndex++;
			}
			if (this.mediaTempLiquidoModified) {
				if (this.mediaTempLiquidoNull) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, this.mediaTempLiquido);
				}
				iIndex++;
			}
			if (this.mediaPresionModified) {
				if (this.mediaPresionNull) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, this.mediaPresion);
				}
				iIndex++;
			}
			if (this.fechaPlanchaModified) {
				if (this.fechaPlanchaNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fechaPlancha.getTime()));
				}
				iIndex++;
			}
			if (this.fecHorCreacionModified) {
				if (this.fecHorCreacionNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCreacion.getTime()));
				}
				iIndex++;
			}
			if (this.programaActModified) {
				if (this.programaActNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.programaAct);
				}
				iIndex++;
			}
			// The boolean is written as the number 1 or 0 to match how loadResultSet reads it back
			// with getBoolean.
			if (this.unidadConsumoModified) {
				if (this.unidadConsumoNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					if (this.unidadConsumo) {
						ps.setInt(iIndex, 1);
					} else {
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			if (this.anomaliaConsumoModified) {
				if (this.anomaliaConsumoNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.anomaliaConsumo);
				}
				iIndex++;
			}
			if (this.lecAntorchaModified) {
				if (this.lecAntorchaNull) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, this.lecAntorcha);
				}
				iIndex++;
			}
			if (this.fechaMedicionesTsModified) {
				if (this.fechaMedicionesTsNull) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, this.fechaMedicionesTs);
				}
				iIndex++;
			}
			// The new row always starts at version 1, whatever optimistLock held before. The field
			// is set to 1 before executeUpdate runs, so it already reads 1 if the insert throws.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// Reached only when executeUpdate did not throw. A failed insert leaves the modified flags
		// set, so a retry sends the same columns.
		this.resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all seventeen columns, whatever their modified flags say, so columns never set go in
	 * as NULL. Unlike insert, it does not default the date columns to the current time.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (this.idDescargaNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idDescarga);
			}
			iIndex++;
			if (this.fAdNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.fAd);
			}
			iIndex++;
			if (this.fecHorActNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
			}
			iIndex++;
			if (this.codUsuarioActNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.codUsuarioAct);
			}
			iIndex++;
			if (this.fechaMedicionesNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fechaMediciones.getTime()));
			}
			iIndex++;
			if (this.consumoNull) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, this.consumo);
			}
			iIndex++;
			if (this.mediaTempVaporNull) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, this.mediaTempVapor);
			}
			iIndex++;
			if (this.mediaTempLiquidoNull) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, this.mediaTempLiquido);
			}
			iIndex++;
			if (this.mediaPresionNull) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, this.mediaPresion);
			}
			iIndex++;
			if (this.fechaPlanchaNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fechaPlancha.getTime()));
			}
			iIndex++;
			if (this.fecHorCreacionNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCreacion.getTime()));
			}
			iIndex++;
			if (this.programaActNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.programaAct);
			}
			iIndex++;
			if (this.unidadConsumoNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				// Writes 1 for true and 0 for false, the same encoding used by insert and update.
				ps.setInt(iIndex, (this.unidadConsumo ? 1 : 0));
			}
			iIndex++;
			if (this.anomaliaConsumoNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.anomaliaConsumo);
			}
			iIndex++;
			if (this.lecAntorchaNull) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, this.lecAntorcha);
			}
			iIndex++;
			if (this.fechaMedicionesTsNull) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			} else {
				// Copies the Timestamp's milliseconds into a new Timestamp. Any sub-millisecond
				// part of the original is not carried over.
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fechaMedicionesTs.getTime()));
			}
			iIndex++;
			// As in insert, the stored version starts at 1 and the object's lock field is set to
			// match.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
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
	 * Updates the row whose key and version equal the object's current fields, writing only
	 * modified columns plus the next lock value. Throws GcgcCorruptedRegisterException when no row
	 * matches, which happens when the key differs or another writer has changed the version.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(311);
		final char cFirstTime = ' ';
		char cNextTime = cFirstTime;
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		// FEC_HOR_ACT gets the current time unless the caller set it. So that column, and with it
		// the SET list, is always present, and hasColumnToUpdate ends up true.
		if (!this.fecHorActModified) {
			this.setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
		}
		// FEC_HOR_CREACION is filled only when it is both untouched and null, so a creation time
		// loaded from the row is not overwritten.
		if (!this.fecHorCreacionModified && this.fecHorCreacionNull) {
			this.setFecHorCreacion(new java.sql.Date(System.currentTimeMillis()));
		}
		// Key columns can appear in SET too. Because the WHERE clause below also binds
		// this.idDescarga and this.fAd, a changed key is looked up by its new value, not the
		// stored one.
		if (this.idDescargaModified) {
			strSet.append(cNextTime);
			strSet.append("ID_DESCARGA");
			strSet.append("=?");
			cNextTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fAdModified) {
			strSet.append(cNextTime);
			strSet.append("F_AD");
			strSet.append("=?");
			cNextTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fecHorActModified) {
			strSet.append(cNextTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cNextTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.codUsuarioActModified) {
			strSet.append(cNextTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cNextTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fechaMedicionesModified) {
			strSet.append(cNextTime);
			strSet.append("FECHA_MEDICIONES");
			strSet.append("=?");
			cNextTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.consumoModified) {
			strSet.append(cNextTime);
			strSet.append("CONSUMO");
			strSet.append("=?");
			cNextTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.mediaTempVaporModified) {
			strSet.append(cNextTime);
			strSet.append("MEDIA_TEMP_VAPOR");
			strSet.append("=?");
			cNextTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.mediaTempLiquidoModified) {
			strSet.append(cNextTime);
			strSet.append("MEDIA_TEMP_LIQUIDO");
			strSet.append("=?");
			cNextTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.mediaPresionModified) {
			strSet.append(cNextTime);
			strSet.append("MEDIA_PRESION");
			strSet.append("=?");
			cNextTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fechaPlanchaModified) {
			strSet.append(cNextTime);
			strSet.append("FECHA_PLANCHA");
			strSet.append("=?");
			cNextTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fecHorCreacionModified) {
			strSet.append(cNextTime);
			strSet.append("FEC_HOR_CREACION");
			strSet.append("=?");
			cNextTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.programaActModified) {
			strSet.append(cNextTime);
			strSet.append("PROGRAMA_ACT");
			strSet.append("=?");
			cNextTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.unidadConsumoModified) {
			strSet.append(cNextTime);
			strSet.append("UNIDAD_CONSUMO");
			strSet.append("=?");
			cNextTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.anomaliaConsumoModified) {
			strSet.append(cNextTime);
			strSet.append("ANOMALIA_CONSUMO");
			strSet.append("=?");
			cNextTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.lecAntorchaModified) {
			strSet.append(cNextTime);
			strSet.append("LEC_ANTORCHA");
			strSet.append("=?");
			cNextTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fechaMedicionesTsModified) {
			strSet.append(cNextTime);
			strSet.append("FECHA_MEDICIONES_TS");
			strSet.append("=?");
			cNextTime = ',';
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK is always the final SET item. Its placeholder is bound just before the
		// three WHERE placeholders.
		strSet.append(cNextTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		// Everything that sends the statement and then moves the in-memory version and flags
		// forward sits inside this check.
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(86 + strSet.length());
			strSentence.append("UPDATE ");
			strSentence.append("CENSHP_PROCESO_DESCARGA");
			strSentence.append(" SET ");
			strSentence.append(strSet);
			// After the SET placeholders come three more: the id, F_AD and the version the object
			// expects the row to hold now.
			strSentence.append(" WHERE ID_DESCARGA=? AND F_AD=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (this.idDescargaModified) {
					if (this.idDescargaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idDescarga);
					}
					iIndex++;
				}
				if (this.fAdModified) {
					if (this.fAdNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.fAd);
					}
					iIndex++;
				}
				if (this.fecHorActModified) {
					if (this.fecHorActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
					}
					iIndex++;
				}
				if (this.codUsuarioActModified) {
					if (this.codUsuarioActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codUsuarioAct);
					}
					iIndex++;
				}
				if (this.fechaMedicionesModified) {
					if (this.fechaMedicionesNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fechaMediciones.getTime()));
					}
					iIndex++;
				}
				if (this.consumoModified) {
					if (this.consumoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, this.consumo);
					}
					iIndex++;
				}
				if (this.mediaTempVaporModified) {
					if (this.mediaTempVaporNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, this.mediaTempVapor);
					}
					iIndex++;
				}
				if (this.mediaTempLiquidoModified) {
					if (this.mediaTempLiquidoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, this.mediaTempLiquido);
					}
					iIndex++;
				}
				if (this.mediaPresionModified) {
					if (this.mediaPresionNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, this.mediaPresion);
					}
					iIndex++;
				}
				if (this.fechaPlanchaModified) {
					if (this.fechaPlanchaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fechaPlancha.getTime()));
					}
					iIndex++;
				}
				if (this.fecHorCreacionModified) {
					if (this.fecHorCreacionNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCreacion.getTime()));
					}
					iIndex++;
				}
				if (this.programaActModified) {
					if (this.programaActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.programaAct);
					}
					iIndex++;
				}
				if (this.unidadConsumoModified) {
					if (this.unidadConsumoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						if (this.unidadConsumo) {
							psUpdate.setInt(iIndex, 1);
						} else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (this.anomaliaConsumoModified) {
					if (this.anomaliaConsumoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.anomaliaConsumo);
					}
					iIndex++;
				}
				if (this.lecAntorchaModified) {
					if (this.lecAntorchaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, this.lecAntorcha);
					}
					iIndex++;
				}
				if (this.fechaMedicionesTsModified) {
					if (this.fechaMedicionesTsNull) {
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, this.fechaMedicionesTs);
					}
					iIndex++;
				}
				// The next version wraps within 1 to 99. Example: lock 42 is written as 43 with
				// WHERE OPTIMIST_LOCK=42; lock 99 is written as 1; lock 120 also becomes 1.
				if (this.optimistLock < 99) {
					lNextOptimistLock = this.optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// These WHERE bindings use setLong and setString directly. A NULL key is not bound
				// with setNull here, unlike in the SET list.
				psUpdate.setLong(iIndex, this.idDescarga);
				iIndex++;
				psUpdate.setString(iIndex, this.fAd);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				// Zero affected rows means the key or the expected version did not match. The
				// exception skips the steps after the finally block, so the object keeps its old
				// lock and its modified flags.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENSHP_PROCESO_DESCARGA");
				}
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			// The new version is stored only after the row has been written. A later update or
			// delete then expects the value now in the database.
			this.setOptimistLock(lNextOptimistLock);
			this.resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes the row only if its key and version still match this object. On success, every
	 * column is marked as modified, so the object can be inserted again in full.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, this.idDescarga);
			iIndex++;
			ps.setString(iIndex, this.fAd);
			iIndex++;
			// Without a matching version no row is removed, and the exception below reports that
			// case.
			ps.setLong(iIndex, this.optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENSHP_PROCESO_DESCARGA");
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// Runs only after a successful delete; a failure throws before this step.
		this.setModifiedFlags();
		return true;
	}

	/**
	 * Returns a loaded object when a row with this key exists, and null when it does not. The
	 * object's modified flags are cleared by loadResultSet.
	 */
	public static CenshpProcesoDescarga read(Connection _connection, long _idDescarga, String _fAd)
			throws SQLException {
		CenshpProcesoDescarga refCenshpProcesoDescarga = new CenshpProcesoDescarga();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idDescarga);
		iIndex++;
		ps.setString(iIndex, _fAd);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		// The key identifies at most one row, so only the first row is examined.
		if (rs.next()) {
			refCenshpProcesoDescarga.loadResultSet(rs);
		} else {
			refCenshpProcesoDescarga = null;
		}
		ps.close();
		return refCenshpProcesoDescarga;
	}

	/**
	 * Fills every field from the current row of the result set and takes each null flag from
	 * wasNull right after the matching get call. Ends by clearing the modified flags, so a loaded
	 * object updates only the columns changed after loading. The caller positions the cursor on a
	 * row first.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		this.idDescarga = _rs.getLong("ID_DESCARGA");
		this.idDescargaNull = _rs.wasNull();
		this.fAd = _rs.getString("F_AD");
		this.fAdNull = _rs.wasNull();
		// The column is read twice: once to test for null and once to build a fresh java.sql.Date
		// from its millisecond value. wasNull on the following step reports on the last getDate
		// call, which gives the right answer in both branches.
		if (_rs.getDate("FEC_HOR_ACT") != null) {
			this.fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			this.fecHorAct = null;
		}
		// Must come directly after the getDate calls above. Any other column read in between would
		// change what wasNull reports.
		this.fecHorActNull = _rs.wasNull();
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		if (_rs.getDate("FECHA_MEDICIONES") != null) {
			this.fechaMediciones = new java.sql.Date(_rs.getDate("FECHA_MEDICIONES").getTime());
		} else {
			this.fechaMediciones = null;
		}
		this.fechaMedicionesNull = _rs.wasNull();
		this.consumo = _rs.getDouble("CONSUMO");
		this.consumoNull = _rs.wasNull();
		this.mediaTempVapor = _rs.getDouble("MEDIA_TEMP_VAPOR");
		this.mediaTempVaporNull = _rs.wasNull();
		this.mediaTempLiquido = _rs.getDouble("MEDIA_TEMP_LIQUIDO");
		this.mediaTempLiquidoNull = _rs.wasNull();
		this.mediaPresion = _rs.getDouble("MEDIA_PRESION");
		this.mediaPresionNull = _rs.wasNull();
		if (_rs.getDate("FECHA_PLANCHA") != null) {
			this.fechaPlancha = new java.sql.Date(_rs.getDate("FECHA_PLANCHA").getTime());
		} else {
			this.fechaPlancha = null;
		}
		this.fechaPlanchaNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_CREACION") != null) {
			this.fecHorCreacion = new java.sql.Date(_rs.getDate("FEC_HOR_CREACION").getTime());
		} else {
			this.fecHorCreacion = null;
		}
		this.fecHorCreacionNull = _rs.wasNull();
		this.programaAct = _rs.getString("PROGRAMA_ACT");
		this.programaActNull = _rs.wasNull();
		// Turns the stored 1 or 0 back into true or false. A NULL column gives false, with
		// unidadConsumoNull set to true.
		this.unidadConsumo = _rs.getBoolean("UNIDAD_CONSUMO");
		this.unidadConsumoNull = _rs.wasNull();
		this.anomaliaConsumo = _rs.getLong("ANOMALIA_CONSUMO");
		this.anomaliaConsumoNull = _rs.wasNull();
		this.lecAntorcha = _rs.getDouble("LEC_ANTORCHA");
		this.lecAntorchaNull = _rs.wasNull();
		// Keeps the driver's Timestamp object as returned, without copying it into a new instance
		// the way the Date columns are copied.
		if (_rs.getTimestamp("FECHA_MEDICIONES_TS") != null) {
			this.fechaMedicionesTs = _rs.getTimestamp("FECHA_MEDICIONES_TS");
		} else {
			this.fechaMedicionesTs = null;
		}
		this.fechaMedicionesTsNull = _rs.wasNull();
		this.resetModifiedFlags();
	}

	/**
	 * Returns every matching row as a loaded object in a Vector, in database order or in _sort
	 * order. The Vector is empty when nothing matches.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM " + "CENSHP_PROCESO_DESCARGA" + " ";
		Statement myStatement;
		ResultSet ls_rs;

		// _where is pasted into the SQL after the WHERE keyword that is supplied here, so it must
		// not start with WHERE. Null or blank text means no filter. Example: where "CONSUMO > 10"
		// and sort "ID_DESCARGA" give SELECT * FROM CENSHP_PROCESO_DESCARGA WHERE CONSUMO > 10
		// ORDER BY ID_DESCARGA.
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		// _sort is pasted after ORDER BY, so it holds only the column list, with ASC or DESC if
		// wanted. Null or blank means no ordering.
		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		Vector myCenshpProcesoDescargaes = new Vector();
		while (ls_rs.next()) {
			CenshpProcesoDescarga myCenshpProcesoDescarga = new CenshpProcesoDescarga();
			myCenshpProcesoDescarga.loadResultSet(ls_rs);
			myCenshpProcesoDescargaes.addElement(myCenshpProcesoDescarga);
		}
		ls_rs.close();
		myStatement.close();
		return myCenshpProcesoDescargaes;
	}

	/**
	 * Builds the same query as search, but returns the rows lazily through SQLIterator. The
	 * statement and result set stay open until the caller calls close on the iterator.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM " + "CENSHP_PROCESO_DESCARGA" + " ";
		Statement myStatement;
		ResultSet ls_rs;

		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		// The iterator's constructor already moves to the first row, so hasNext is valid right
		// away and is false for an empty result.
		ISQLIterator itCenshpProcesoDescargaes = new SQLIterator(ls_rs);
		return itCenshpProcesoDescargaes;
	}

	/**
	 * Returns the number of rows matched by _where, or all rows when it is null or blank. The
	 * _where text follows the same rules as in search.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM " + "CENSHP_PROCESO_DESCARGA" + " ";
		Statement myStatement;
		ResultSet ls_rs;
		long ll_recordCount;

		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		// COUNT(*) with no GROUP BY always yields exactly one row, so the result of next is not
		// checked.
		ls_rs.next();
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Applies SUM to the named column under the optional _where text. The column name is pasted
	 * into the SQL, so it must be a real column of this table.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM " + "CENSHP_PROCESO_DESCARGA" + " ";
		Statement myStatement;
		ResultSet ls_rs;
		double ld_sumatory;

		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		// When no row matches, SUM yields SQL NULL and getDouble returns 0, so a sum of 0 can also
		// mean that nothing matched.
		ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Runs an aggregate function given by name, such as MAX or MIN, over one column. Returns null
	 * when the result set has no row or the aggregate is NULL, and otherwise the value with the
	 * type conversions below.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName,
			String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM " + "CENSHP_PROCESO_DESCARGA"
				+ " ";
		Statement myStatement;
		ResultSet ls_rs;
		Object obj_result;

		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			// A BigDecimal result becomes a Double, and a Timestamp becomes a java.sql.Date with
			// the same milliseconds. Any other type, such as a String, is returned as the driver
			// gave it.
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Returns the largest value of the named column among the matched rows, with the type
	 * conversions applied by functionByCriteria.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Returns the smallest value of the named column among the matched rows, with the same
	 * conversions as maxByCriteria.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Asks the default generator of SequenceGeneratorManager for the next value of
	 * CENSHP_SEQ_PROCESO_DESCARGA, passing the class name and the caller's connection. It stores
	 * that value through setIdDescarga, which marks the id as modified for the next insert.
	 */
	public void newId(Connection _connection) throws SQLException {
		setIdDescarga(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENSHP_SEQ_PROCESO_DESCARGA", getClass().getName(), _connection));
	}

	/**
	 * Same as newId(Connection), but borrows a connection from the Pool for the call instead of
	 * using the caller's.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
	
		try {
			conn = refPool.getConnection();
			this.newId(conn);
		} finally { 
			// The connection goes back to the pool even when getting the sequence value throws.
			// When the pool gave no connection, there is nothing to return.
			if (conn != null)
			    refPool.freeConnection(conn);
		}
	}

	/**
	 * Walks a result set row by row and turns each row into a new loaded CenshpProcesoDescarga. It
	 * owns the result set and the statement that produced it, and both are closed by close.
	 */
	protected static class SQLIterator implements ISQLIterator {

		ResultSet rs;
		/**
		 * True while the cursor rests on a row that has not yet been returned. It is set by each
		 * call to rs.next, so hasNext can answer without moving the cursor.
		 */
		boolean ne;

		/**
		 * Moves to the first row at once, so the result set given in must be positioned before its
		 * first row.
		 */
		public SQLIterator(ResultSet _rs) throws SQLException {
			this.rs = _rs;
			this.ne = this.rs.next();
		}

		public boolean hasNext() throws SQLException {
			return this.ne;
		}

		/**
		 * Loads the current row, then advances the cursor to the next one. Calling it after the
		 * last row throws NoSuchElementException instead of reading a row that is not there.
		 */
		public Object next() throws SQLException {
			if (this.hasNext()) {
				CenshpProcesoDescarga myCenshpProcesoDescarga = new CenshpProcesoDescarga();
				myCenshpProcesoDescarga.loadResultSet(this.rs);
				this.ne = this.rs.next();
				return myCenshpProcesoDescarga;
			} else {
				throw new NoSuchElementException();
			}
		}

		/**
		 * Gets the statement before closing the result set, then closes both, which frees the
		 * statement opened by searchIterator.
		 */
		public void close() throws SQLException {
			Statement st = this.rs.getStatement();
			this.rs.close();
			st.close();
		}
	}
}
