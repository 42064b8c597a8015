/*
 * Maps rows of the CENOPE_PAFU_CARAC_NOMINALES table to objects and back over JDBC. Each column is
 * held as a value plus two flags: one says whether the value is SQL NULL, the other whether it was
 * set since the last load or write. Setters raise both flags as needed. insert and update read the
 * modified flags to choose which columns to write, and loading, inserting or a successful update
 * clears them. OPTIMIST_LOCK carries a version number that insert sets to 1, update checks and
 * advances, and delete checks. Static helpers run searches, counts, sums and MIN/MAX with WHERE
 * and ORDER BY text supplied by the caller.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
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

public class CenopePafuCaracNominales {
	/**
	 * Fixed statement used by insertAll. Its sixteen placeholders are bound strictly in this
	 * column order, so any change to this list must be mirrored in the binding sequence of
	 * insertAll.
	 */
	private final static String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_CARAC_NOMINALES(ID_PAFU_CARAC_NOMINALES,COD_USUARIO_ACT,FEC_HOR_ACT,ID_PAFU_HIDRAULICAS,COD_GRUPO,DES_ARRANQ_AUTONOM,NUM_CAP_AB_PC,NUM_CAP_AB_MC,NUM_CAP_AB_MT,NUM_PRO_RE_PC,NUM_PRO_RE_MC,NUM_PRO_RE_MT,NUM_POT_NOM_BRUTA,NUM_MIN_TECNICO,NUM_POT_NOM_NETA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Deletes only when both the key and the version match. If the row's version changed after
	 * this object last read or wrote it, the row is left alone and executeUpdate reports zero
	 * rows.
	 */
	private final static String SQL_DELETE = "DELETE FROM CENOPE_PAFU_CARAC_NOMINALES WHERE ID_PAFU_CARAC_NOMINALES=? AND OPTIMIST_LOCK=?";
	/**
	 * Keyed lookup used by read. It selects every column so that loadResultSet can fetch each one
	 * by name.
	 */
	private final static String SQL_READ = "SELECT * FROM CENOPE_PAFU_CARAC_NOMINALES WHERE ID_PAFU_CARAC_NOMINALES=?";
	/**
	 * Table key. update and delete bind it in their WHERE clause, and newId fills it from a
	 * sequence.
	 */
	private long idPafuCaracNominales;
	/**
	 * Null flags start true, so a newly built object treats every column as SQL NULL until a
	 * setter or loadResultSet says otherwise. Modified flags start false, so insert and update
	 * write nothing for a column until its setter runs.
	 */
	private boolean idPafuCaracNominalesNull = true;
	private boolean idPafuCaracNominalesModified = false;
	/**
	 * String columns, including the NUM_ ones, are stored and bound as text (VARCHAR), not as
	 * numbers.
	 */
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	/**
	 * Version counter used in the WHERE clause of update and delete. insert and insertAll set it
	 * to 1, and update advances it.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long idPafuHidraulicas;
	private boolean idPafuHidraulicasNull = true;
	private boolean idPafuHidraulicasModified = false;
	private String codGrupo;
	private boolean codGrupoNull = true;
	private boolean codGrupoModified = false;
	private String desArranqAutonom;
	private boolean desArranqAutonomNull = true;
	private boolean desArranqAutonomModified = false;
	private String numCapAbPc;
	private boolean numCapAbPcNull = true;
	private boolean numCapAbPcModified = false;
	private String numCapAbMc;
	private boolean numCapAbMcNull = true;
	private boolean numCapAbMcModified = false;
	private String numCapAbMt;
	private boolean numCapAbMtNull = true;
	private boolean numCapAbMtModified = false;
	private String numProRePc;
	private boolean numProRePcNull = true;
	private boolean numProRePcModified = false;
	private String numProReMc;
	private boolean numProReMcNull = true;
	private boolean numProReMcModified = false;
	private String numProReMt;
	private boolean numProReMtNull = true;
	private boolean numProReMtModified = false;
	/**
	 * Double columns are bound with setDouble or Types.DOUBLE and read back through getDouble.
	 */
	private double numPotNomBruta;
	private boolean numPotNomBrutaNull = true;
	private boolean numPotNomBrutaModified = false;
	private double numMinTecnico;
	private boolean numMinTecnicoNull = true;
	private boolean numMinTecnicoModified = false;
	private double numPotNomNeta;
	private boolean numPotNomNetaNull = true;
	private boolean numPotNomNetaModified = false;

	// Get and set methods
	public long getIdPafuCaracNominales() {
		return this.idPafuCaracNominales;
	}
	
	/**
	 * Setting a numeric column marks it both modified and not null. A numeric value set this way
	 * is never treated as NULL.
	 */
	public void setIdPafuCaracNominales(long _idPafuCaracNominales) {
		this.idPafuCaracNominales = _idPafuCaracNominales;
		this.idPafuCaracNominalesModified = true;
		this.idPafuCaracNominalesNull = false;
	}
	
	/**
	 * The zero only gives the field a defined content. insert and update look at the null flag and
	 * send SQL NULL, whatever value is held here.
	 */
	public void setNullIdPafuCaracNominales() {
		this.idPafuCaracNominales = 0;
		this.idPafuCaracNominalesModified = true;
		this.idPafuCaracNominalesNull = true;
	}
	
	/**
	 * Sums over the key column go through the same sumByCriteria helper as the measurement
	 * columns, so the result is a double even though the column is held as a long.
	 */
	public static double sumIdPafuCaracNominales(Connection _connection, String _where) throws SQLException {
		return CenopePafuCaracNominales.sumByCriteria(_connection, _where, "ID_PAFU_CARAC_NOMINALES");
	}
	
	public boolean isNullIdPafuCaracNominales() {
		return this.idPafuCaracNominalesNull;
	}
	
	public String getCodUsuarioAct() {
		// The literal text "null" is returned as empty
		if (this.codUsuarioAct == null) {
			return "";
		}
		// Both a real null and the text "null" come back as "", so this getter alone cannot tell
		// them apart. isNullCodUsuarioAct reports true only for a real null, because only that
		// sets the flag.
		if (this.codUsuarioAct.equals("null")) {
			return "";
		}
		return this.codUsuarioAct;
	}
	
	/**
	 * A null argument is accepted. It is recorded as SQL NULL and still marks the column modified,
	 * which has the same effect as setNullCodUsuarioAct.
	 */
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
	
	public Date getFecHorAct() {
		return this.fecHorAct;
	}
	
	/**
	 * The argument passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored. The
	 * null flag is taken from that result, not from the argument. Use setFecHorActExtended to
	 * store the Date as given.
	 */
	public void setFecHorAct(Date _fecHorAct) {
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}
	
	/**
	 * Stores the Date reference as given. copy uses this form so the duplicate holds the same Date
	 * the source holds.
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
	
	public long getOptimistLock() {
		return this.optimistLock;
	}
	
	/**
	 * insert, insertAll and update normally drive this value. Setting it by hand changes the
	 * version that update and delete demand in their WHERE clause.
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
		return CenopePafuCaracNominales.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	
	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}
	
	public long getIdPafuHidraulicas() {
		return this.idPafuHidraulicas;
	}
	
	public void setIdPafuHidraulicas(long _idPafuHidraulicas) {
		this.idPafuHidraulicas = _idPafuHidraulicas;
		this.idPafuHidraulicasModified = true;
		this.idPafuHidraulicasNull = false;
	}
	
	public void setNullIdPafuHidraulicas() {
		this.idPafuHidraulicas = 0;
		this.idPafuHidraulicasModified = true;
		this.idPafuHidraulicasNull = true;
	}
	
	public static double sumIdPafuHidraulicas(Connection _connection, String _where) throws SQLException {
		return CenopePafuCaracNominales.sumByCriteria(_connection, _where, "ID_PAFU_HIDRAULICAS");
	}
	
	public boolean isNullIdPafuHidraulicas() {
		return this.idPafuHidraulicasNull;
	}
	
	/**
	 * Follows the same rule as getCodUsuarioAct: a null value and the text "null" both yield "".
	 */
	public String getCodGrupo() {
		// The literal text "null" is returned as empty
		if (codGrupo == null) {
			return "";
		}
		if (codGrupo.equals("null")) {		
			return "";
		} else {
			return this.codGrupo;
		}
	}

	public void setCodGrupo(String _codGrupo) {
		this.codGrupo = _codGrupo;
		this.codGrupoModified = true;
		this.codGrupoNull = (this.codGrupo == null);
	}

	public void setNullCodGrupo() {
		this.codGrupo = null;
		this.codGrupoModified = true;
		this.codGrupoNull = true;
	}

	public boolean isNullCodGrupo() {
		return this.codGrupoNull;
	}
	

	public String getDesArranqAutonom() {
		// The literal text "null" is returned as empty
		if (desArranqAutonom == null) {
			return "";
		}
		if (desArranqAutonom.equals("null")) {		
			return "";
		} else {
			return this.desArranqAutonom;
		}
	}

	public void setDesArranqAutonom(String _desArranqAutonom) {
		this.desArranqAutonom = _desArranqAutonom;
		this.desArranqAutonomModified = true;
		this.desArranqAutonomNull = (this.desArranqAutonom == null);
	}

	public void setNullDesArranqAutonom() {
		this.desArranqAutonom = null;
		this.desArranqAutonomModified = true;
		this.desArranqAutonomNull = true;
	}

	public boolean isNullDesArranqAutonom() {
		return this.desArranqAutonomNull;
	}
	
	public String getNumCapAbPc() {
		// The literal text "null" is returned as empty
		if (numCapAbPc == null) {
			return "";
		}
		if (numCapAbPc.equals("null")) {		
			return "";
		} else {
			return this.numCapAbPc;
		}
	}

	public void setNumCapAbPc(String _numCapAbPc) {
		this.numCapAbPc = _numCapAbPc;
		this.numCapAbPcModified = true;
		this.numCapAbPcNull = (this.numCapAbPc == null);
	}

	public void setNullNumCapAbPc() {
		this.numCapAbPc = null;
		this.numCapAbPcModified = true;
		this.numCapAbPcNull = true;
	}

	public boolean isNullNumCapAbPc() {
		return this.numCapAbPcNull;
	}
	
	public String getNumCapAbMc() {
		// The literal text "null" is returned as empty
		if (numCapAbMc == null) {
			return "";
		}
		if (numCapAbMc.equals("null")) {
			return "";
		} else {
			return this.numCapAbMc;
		}
	}

	public void setNumCapAbMc(String _numCapAbMc) {
		this.numCapAbMc = _numCapAbMc;
		this.numCapAbMcModified = true;
		this.numCapAbMcNull = (this.numCapAbMc == null);
	}

	public void setNullNumCapAbMc() {
		this.numCapAbMc = null;
		this.numCapAbMcModified = true;
		this.numCapAbMcNull = true;
	}

	public boolean isNullNumCapAbMc() {
		return this.numCapAbMcNull;
	}
	
	public String getNumCapAbMt() {
		// The literal text "null" is returned as empty
		if (numCapAbMt == null) {
			return "";
		}
		if (numCapAbMt.equals("null")) {
			return "";
		} else {
			return this.numCapAbMt;
		}
	}

	public void setNumCapAbMt(String _numCapAbMt) {
		this.numCapAbMt = _numCapAbMt;
		this.numCapAbMtModified = true;
		this.numCapAbMtNull = (this.numCapAbMt == null);
	}

	public void setNullNumCapAbMt() {
		this.numCapAbMt = null;
		this.numCapAbMtModified = true;
		this.numCapAbMtNull = true;
	}

	public boolean isNullNumCapAbMt() {
		return this.numCapAbMtNull;
	}
	
	public String getNumProRePc() {
		// The literal text "null" is returned as empty
		if (numProRePc == null) {
			return "";
		}
		if (numProRePc.equals("null")) {	
			return "";
		} else {
			return this.numProRePc;
		}
	}

	public void setNumProRePc(String _numProRePc) {
		this.numProRePc = _numProRePc;
		this.numProRePcModified = true;
		this.numProRePcNull = (this.numProRePc == null);
	}

	public void setNullNumProRePc() {
		this.numProRePc = null;
		this.numProRePcModified = true;
		this.numProRePcNull = true;
	}

	public boolean isNullNumProRePc() {
		return this.numProRePcNull;
	}
	
	public String getNumProReMc() {
		// The literal text "null" is returned as empty
		if (numProReMc == null) {
			return "";
		}
		if (numProReMc.equals("null")) {		
			return "";
		} else {
			return this.numProReMc;
		}
	}

	public void setNumProReMc(String _numProReMc) {
		this.numProReMc = _numProReMc;
		this.numProReMcModified = true;
		this.numProReMcNull = (this.numProReMc == null);
	}

	public void setNullNumProReMc() {
		this.numProReMc = null;
		this.numProReMcModified = true;
		this.numProReMcNull = true;
	}

	public boolean isNullNumProReMc() {
		return this.numProReMcNull;
	}
	
	public String getNumProReMt() {
		// The literal text "null" is returned as empty
		if (numProReMt == null) {
			return "";
		}
		if (numProReMt.equals("null")) {		
			return "";
		} else {
			return this.numProReMt;
		}
	}

	public void setNumProReMt(String _numProReMt) {
		this.numProReMt = _numProReMt;
		this.numProReMtModified = true;
		this.numProReMtNull = (this.numProReMt == null);
	}

	public void setNullNumProReMt() {
		this.numProReMt = null;
		this.numProReMtModified = true;
		this.numProReMtNull = true;
	}

	public boolean isNullNumProReMt() {
		return this.numProReMtNull;
	}
	
	/**
	 * Returns 0.0 when the column is NULL. Check isNullNumPotNomBruta to tell a stored zero from a
	 * missing value.
	 */
	public double getNumPotNomBruta() {
		return this.numPotNomBruta;
	}
	
	public void setNumPotNomBruta(double _numPotNomBruta) {
		this.numPotNomBruta = _numPotNomBruta;
		this.numPotNomBrutaModified = true;
		this.numPotNomBrutaNull = false;
	}
	
	public void setNullNumPotNomBruta() {
		this.numPotNomBruta = 0.0;
		this.numPotNomBrutaModified = true;
		this.numPotNomBrutaNull = true;
	}
	
	/**
	 * The column name is fixed here, so the caller supplies only the WHERE text.
	 */
	public static double sumNumPotNomBruta(Connection _connection, String _where) throws SQLException {
		return CenopePafuCaracNominales.sumByCriteria(_connection, _where, "NUM_POT_NOM_BRUTA");
	}
	
	public boolean isNullNumPotNomBruta() {
		return this.numPotNomBrutaNull;
	}
	
	public double getNumMinTecnico() {
		return this.numMinTecnico;
	}
	
	public void setNumMinTecnico(double _numMinTecnico) {
		this.numMinTecnico = _numMinTecnico;
		this.numMinTecnicoModified = true;
		this.numMinTecnicoNull = false;
	}
	
	public void setNullNumMinTecnico() {
		this.numMinTecnico = 0.0;
		this.numMinTecnicoModified = true;
		this.numMinTecnicoNull = true;
	}
	
	public static double sumNumMinTecnico(Connection _connection, String _where) throws SQLException {
		return CenopePafuCaracNominales.sumByCriteria(_connection, _where, "NUM_MIN_TECNICO");
	}
	
	public boolean isNullNumMinTecnico() {
		return this.numMinTecnicoNull;
	}
	
	public double getNumPotNomNeta() {
		return this.numPotNomNeta;
	}
	
	public void setNumPotNomNeta(double _numPotNomNeta) {
		this.numPotNomNeta = _numPotNomNeta;
		this.numPotNomNetaModified = true;
		this.numPotNomNetaNull = false;
	}
	
	public void setNullNumPotNomNeta() {
		this.numPotNomNeta = 0.0;
		this.numPotNomNetaModified = true;
		this.numPotNomNetaNull = true;
	}
	
	public static double sumNumPotNomNeta(Connection _connection, String _where) throws SQLException {
		return CenopePafuCaracNominales.sumByCriteria(_connection, _where, "NUM_POT_NOM_NETA");
	}
	
	public boolean isNullNumPotNomNeta() {
		return this.numPotNomNetaNull;
	}
	
	// Copy
	public CenopePafuCaracNominales copy() {
		// Builds a new object through the public setters, so every column of the copy is marked
		// modified whatever the source flags were. An insert of the copy therefore writes every
		// column. String columns are read through their getters, so a stored text "null" reaches
		// the copy as "".
		CenopePafuCaracNominales _myCenopePafuCaracNominales = new CenopePafuCaracNominales();
		
		// The null state is checked first. A NULL source column then becomes an explicit setNull
		// call instead of copying the placeholder zero or null.
		if (this.idPafuCaracNominalesNull) {
			_myCenopePafuCaracNominales.setNullIdPafuCaracNominales();
		} else {
			_myCenopePafuCaracNominales.setIdPafuCaracNominales(this.getIdPafuCaracNominales());
		}
		if (this.codUsuarioActNull) {
			_myCenopePafuCaracNominales.setNullCodUsuarioAct();
		} else {
			_myCenopePafuCaracNominales.setCodUsuarioAct(this.getCodUsuarioAct());
		}
		if (this.fecHorActNull) {
			_myCenopePafuCaracNominales.setNullFecHorAct();
		} else {
			_myCenopePafuCaracNominales.setFecHorActExtended(this.getFecHorAct());
		}
		if (this.optimistLockNull) {
			_myCenopePafuCaracNominales.setNullOptimistLock();
		} else {
			_myCenopePafuCaracNominales.setOptimistLock(this.getOptimistLock());
		}
		if (this.idPafuHidraulicasNull) {
			_myCenopePafuCaracNominales.setNullIdPafuHidraulicas();
		} else {
			_myCenopePafuCaracNominales.setIdPafuHidraulicas(this.getIdPafuHidraulicas());
		}
		if (this.codGrupoNull) {
			_myCenopePafuCaracNominales.setNullCodGrupo();
		} else {
			_myCenopePafuCaracNominales.setCodGrupo(this.getCodGrupo());
		}
		if (this.desArranqAutonomNull) {
			_myCenopePafuCaracNominales.setNullDesArranqAutonom();
		} else {
			_myCenopePafuCaracNominales.setDesArranqAutonom(this.getDesArranqAutonom());
		}
		if (this.numCapAbPcNull) {
			_myCenopePafuCaracNominales.setNullNumCapAbPc();
		} else {
			_myCenopePafuCaracNominales.setNumCapAbPc(this.getNumCapAbPc());
		}
		if (this.numCapAbMcNull) {
			_myCenopePafuCaracNominales.setNullNumCapAbMc();
		} else {
			_myCenopePafuCaracNominales.setNumCapAbMc(this.getNumCapAbMc());
		}
		if (this.numCapAbMtNull) {
			_myCenopePafuCaracNominales.setNullNumCapAbMt();
		} else {
			_myCenopePafuCaracNominales.setNumCapAbMt(this.getNumCapAbMt());
		}
		if (this.numProRePcNull) {
			_myCenopePafuCaracNominales.setNullNumProRePc();
		} else {
			_myCenopePafuCaracNominales.setNumProRePc(this.getNumProRePc());
		}
		if (this.numProReMcNull) {
			_myCenopePafuCaracNominales.setNullNumProReMc();
		} else {
			_myCenopePafuCaracNominales.setNumProReMc(this.getNumProReMc());
		}
		if (this.numProReMtNull) {
			_myCenopePafuCaracNominales.setNullNumProReMt();
		} else {
			_myCenopePafuCaracNominales.setNumProReMt(this.getNumProReMt());
		}
		if (this.numPotNomBrutaNull) {
			_myCenopePafuCaracNominales.setNullNumPotNomBruta();
		} else {
			_myCenopePafuCaracNominales.setNumPotNomBruta(this.getNumPotNomBruta());
		}
		if (this.numMinTecnicoNull) {
			_myCenopePafuCaracNominales.setNullNumMinTecnico();
		} else {
			_myCenopePafuCaracNominales.setNumMinTecnico(this.getNumMinTecnico());
		}
		if (this.numPotNomNetaNull) {
			_myCenopePafuCaracNominales.setNullNumPotNomNeta();
		} else {
			_myCenopePafuCaracNominales.setNumPotNomNeta(this.getNumPotNomNeta());
		}
		return _myCenopePafuCaracNominales;
	}

	/**
	 * Called after a load, an insert or a successful update. Later updates then send only the
	 * columns changed since that point.
	 */
	protected void resetModifiedFlags() {
		this.idPafuCaracNominalesModified = false;
		this.codUsuarioActModified = false;
		this.fecHorActModified = false;
		this.optimistLockModified = false;
		this.idPafuHidraulicasModified = false;
		this.codGrupoModified = false;
		this.desArranqAutonomModified = false;
		this.numCapAbPcModified = false;
		this.numCapAbMcModified = false;
		this.numCapAbMtModified = false;
		this.numProRePcModified = false;
		this.numProReMcModified = false;
		this.numProReMtModified = false;
		this.numPotNomBrutaModified = false;
		this.numMinTecnicoModified = false;
		this.numPotNomNetaModified = false;
	}

	/**
	 * Used after delete so that every column counts as changed again. An insert of the same object
	 * afterwards would list all columns rather than only those set since the last load.
	 */
	protected void setModifiedFlags() {
		this.idPafuCaracNominalesModified = true;
		this.codUsuarioActModified = true;
		this.fecHorActModified = true;
		this.optimistLockModified = true;
		this.idPafuHidraulicasModified = true;
		this.codGrupoModified = true;
		this.desArranqAutonomModified = true;
		this.numCapAbPcModified = true;
		this.numCapAbMcModified = true;
		this.numCapAbMtModified = true;
		this.numProRePcModified = true;
		this.numProReMcModified = true;
		this.numProReMtModified = true;
		this.numPotNomBrutaModified = true;
		this.numMinTecnicoModified = true;
		this.numPotNomNetaModified = true;
	}

	public boolean insert(Connection _connection) throws SQLException {
		// Builds an INSERT that lists only the modified columns plus OPTIMIST_LOCK, so untouched
		// columns are left out of the statement. The names and placeholders are built in a first
		// pass and the values bound in a second pass in the same order. The two passes must stay
		// aligned, or values land in the wrong columns.
		StringBuffer strColumns = new StringBuffer(282);
		StringBuffer strValues = new StringBuffer(48);
		
		// Separator written before each entry: a space for the first one and a comma after that.
		// With only the key and COD_GRUPO modified, strColumns becomes the three quoted names
		// ID_PAFU_CARAC_NOMINALES, COD_GRUPO and OPTIMIST_LOCK, and strValues becomes " ?,?,?".
		char cFirstTime = ' ';
		
		if (this.idPafuCaracNominalesModified) {
			// column name
			strColumns.append(cFirstTime).append('"').append("ID_PAFU_CARAC_NOMINALES").append('"');
			// value
			strValues.append(cFirstTime).append('?');
			
			cFirstTime = ',';
		}
		if (this.codUsuarioActModified) {
			// column name
			strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
			// value
			strValues.append(cFirstTime).append('?');
			
			cFirstTime = ',';
		}
		if (this.fecHorActModified) {
			// column name
			strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
			// value
			strValues.append(cFirstTime).append('?');
			
			cFirstTime = ',';
		}
		if (this.idPafuHidraulicasModified) {
			// column name
			strColumns.append(cFirstTime).append('"').append("ID_PAFU_HIDRAULICAS").append('"');
			// value
			strValues.append(cFirstTime).append('?');
			
			cFirstTime = ',';
		}
		if (this.codGrupoModified) {
			// column name
			strColumns.append(cFirstTime).append('"').append("COD_GRUPO").append('"');
			// value
			strValues.append(cFirstTime).append('?');			
			cFirstTime = ',';
		}
		if (this.desArranqAutonomModified) {
			// column name
			strColumns.append(cFirstTime).append('"').append("DES_ARRANQ_AUTONOM").append('"');
			// value
			strValues.append(cFirstTime).append('?');			
			cFirstTime = ',';
		}
		if (this.numCapAbPcModified) {
			// column name
			strColumns.append(cFirstTime).append('"').append("NUM_CAP_AB_PC").append('"');
			// value
			strValues.append(cFirstTime).append('?');			
			cFirstTime = ',';
		}
		if (this.numCapAbMcModified) {
			// column name
			strColumns.append(cFirstTime).append('"').append("NUM_CAP_AB_MC").append('"');
			// value
			strValues.append(cFirstTime).append('?');			
			cFirstTime = ',';
		}
		if (this.numCapAbMtModified) {
			// column name
			strColumns.append(cFirstTime).append('"').append("NUM_CAP_AB_MT").append('"');
			// value
			strValues.append(cFirstTime).append('?');			
			cFirstTime = ',';
		}
		if (this.numProRePcModified) {
			// column name
			strColumns.append(cFirstTime).append('"').append("NUM_PRO_RE_PC").append('"');
			// value
			strValues.append(cFirstTime).append('?');			
			cFirstTime = ',';
		}
		if (this.numProReMcModified) {
			// column name
			strColumns.append(cFirstTime).append('"').append("NUM_PRO_RE_MC").append('"');
			// value
			strValues.append(cFirstTime).append('?');			
			cFirstTime = ',';
		}
		if (this.numProReMtModified) {
			// column name
			strColumns.append(cFirstTime).append('"').append("NUM_PRO_RE_MT").append('"');
			// value
			strValues.append(cFirstTime).append('?');			
			cFirstTime = ',';
		}
		if (this.numPotNomBrutaModified) {
			// column name
			strColumns.append(cFirstTime).append('"').append("NUM_POT_NOM_BRUTA").append('"');
			// value
			strValues.append(cFirstTime).append('?');			
			cFirstTime = ',';
		}
		if (this.numMinTecnicoModified) {
			// column name
			strColumns.append(cFirstTime).append('"').append("NUM_MIN_TECNICO").append('"');
			// value
			strValues.append(cFirstTime).append('?');			
			cFirstTime = ',';
		}
		if (this.numPotNomNetaModified) {
			// column name
			strColumns.append(cFirstTime).append('"').append("NUM_POT_NOM_NETA").append('"');
			// value
			strValues.append(cFirstTime).append('?');			
			cFirstTime = ',';
		}
		// Optimist Lock
		// column name
		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
		// value
		strValues.append(cFirstTime).append('?');		
		cFirstTime = ',';
		
		StringBuffer strSentence = new StringBuffer(51 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PAFU_CARAC_NOMINALES").append('(').append(strColumns).append(')').append(" VALUES ").append('(').append(strValues).append(')');
		
		PreparedStatement ps = null;
		// JDBC parameter indexes start at 1. The index advances only for the columns included
		// above, so its final value matches the placeholder count.
		int iIndex = 1;
		
		try {
			ps = _connection.prepareStatement(strSentence.toString());

			// The second pass tests the same flags in the same order as the first, so each value
			// reaches its own placeholder.
			if (this.idPafuCaracNominalesModified) {
				if (this.idPafuCaracNominalesNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idPafuCaracNominales);
				}
				iIndex++;
			}
			if (this.codUsuarioActModified) {
				if (this.codUsuarioActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codUsuarioAct);
				}
				iIndex++;
			}
			if (this.fecHorActModified) {
				if (this.fecHorActNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					// A non-null date is sent as a Timestamp built from its milliseconds, so any
					// time part the Date carries reaches the column. The null case uses
					// Types.DATE.
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
				}
				iIndex++;
			}
			if (this.idPafuHidraulicasModified) {
				if (this.idPafuHidraulicasNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idPafuHidraulicas);
				}
				iIndex++;
			}
			if (this.codGrupoModified) {
				if (this.codGrupoNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codGrupo);
				}
				iIndex++;
			}
			if (this.desArranqAutonomModified) {
				if (this.desArranqAutonomNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.desArranqAutonom);
				}
				iIndex++;
			}
			if (this.numCapAbPcModified) {
				if (this.numCapAbPcNull == true) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.numCapAbPc);
				}
				iIndex++;
			}
			if (this.numCapAbMcModified) {
				if (this.numCapAbMcNull == true) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.numCapAbMc);
				}
				iIndex++;
			}
			if (this.numCapAbMtModified) {
				if (this.numCapAbMtNull == true) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.numCapAbMt);
				}
				iIndex++;
			}
			if (this.numProRePcModified) {
				if (this.numProRePcNull == true) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.numProRePc);
				}
				iIndex++;
			}
			if (this.numProReMcModified) {
				if (this.numProReMcNull == true) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.numProReMc);
				}
				iIndex++;
			}
			if (this.numProReMtModified) {
				if (this.numProReMtNull == true) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.numProReMt);
				}
				iIndex++;
			}
			if (this.numPotNomBrutaModified) {
				if (this.numPotNomBrutaNull) {
					ps.setNull(iIndex, Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, this.numPotNomBruta);
				}
				iIndex++;
			}
			if (this.numMinTecnicoModified) {
				if (this.numMinTecnicoNull) {
					ps.setNull(iIndex, Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, this.numMinTecnico);
				}
				iIndex++;
			}
			if (this.numPotNomNetaModified) {
				if (this.numPotNomNetaNull) {
					ps.setNull(iIndex, Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, this.numPotNomNeta);
				}
				iIndex++;
			}
			
			// Optimist Lock
			ps.setLong(iIndex, 1L);
			this.setOptimistLock(1L);	
			
			// A failure here propagates as SQLException. The finally block still closes the
			// statement, and the modified flags stay set because resetModifiedFlags is not
			// reached.
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		
		// The flags are cleared only after success, so a failed insert can be retried with the
		// same pending columns.
		resetModifiedFlags();
		return true;
	}

	public boolean insertAll(Connection _connection) throws SQLException {
		// Writes every column through the fixed SQL_INSERT_ALL, ignoring the modified flags.
		// Columns never set go in with their current null state, which for a newly built object is
		// SQL NULL.
		PreparedStatement ps = null;
		int iIndex = 1;
		
		try {
			ps = _connection.prepareStatement(CenopePafuCaracNominales.SQL_INSERT_ALL);

				// Binds one index per column in the order of SQL_INSERT_ALL. The fifteen data
				// columns take indexes 1 to 15, and index 16 is OPTIMIST_LOCK.
				if (this.idPafuCaracNominalesNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idPafuCaracNominales);
				}
				iIndex++;
				if (this.codUsuarioActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codUsuarioAct);
				}
				iIndex++;
				if (this.fecHorActNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
				}
				iIndex++;
				if (this.idPafuHidraulicasNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idPafuHidraulicas);
				}
				iIndex++;
				if (this.codGrupoNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codGrupo);
				}
				iIndex++;	
				if (this.desArranqAutonomNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.desArranqAutonom);
				}
				iIndex++;
				if (this.numCapAbPcNull == true) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.numCapAbPc);
				}
				iIndex++;
				if (this.numCapAbMcNull == true) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.numCapAbMc);
				}
				iIndex++;
				if (this.numCapAbMtNull == true) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.numCapAbMt);
				}
				iIndex++;
				if (this.numProRePcNull == true) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.numProRePc);
				}
				iIndex++;
				if (this.numProReMcNull == true) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.numProReMc);
				}
				iIndex++;
				if (this.numProReMtNull == true) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.numProReMt);
				}
				iIndex++;
				if (this.numPotNomBrutaNull) {
					ps.setNull(iIndex, Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, this.numPotNomBruta);
				}
				iIndex++;
				if (this.numMinTecnicoNull) {
					ps.setNull(iIndex, Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, this.numMinTecnico);
				}
				iIndex++;
				if (this.numPotNomNetaNull) {
					ps.setNull(iIndex, Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, this.numPotNomNeta);
				}
				iIndex++;
	
				ps.setLong(iIndex, 1L);
				this.setOptimistLock(1L);
			
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		// Builds an UPDATE that sets only the modified columns plus the next version. It is
		// guarded by the key and by the version held in memory. If no data column is modified,
		// hasColumnToUpdate stays false and the method returns true without touching the database
		// or the version.
		StringBuffer strSet = new StringBuffer(314);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		
		if (this.idPafuCaracNominalesModified) {
			// Names in the SET clause are unquoted, unlike the quoted names that insert produces.
			strSet.append(cFirstTime).append("ID_PAFU_CARAC_NOMINALES").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.codUsuarioActModified) {
			strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fecHorActModified) {
			strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idPafuHidraulicasModified) {
			strSet.append(cFirstTime).append("ID_PAFU_HIDRAULICAS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.codGrupoModified) {
			strSet.append(cFirstTime).append("COD_GRUPO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.desArranqAutonomModified) {
			strSet.append(cFirstTime).append("DES_ARRANQ_AUTONOM").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.numCapAbPcModified) {
			strSet.append(cFirstTime).append("NUM_CAP_AB_PC").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.numCapAbMcModified) {
			strSet.append(cFirstTime).append("NUM_CAP_AB_MC").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.numCapAbMtModified) {
			strSet.append(cFirstTime).append("NUM_CAP_AB_MT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.numProRePcModified) {
			strSet.append(cFirstTime).append("NUM_PRO_RE_PC").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.numProReMcModified) {
			strSet.append(cFirstTime).append("NUM_PRO_RE_MC").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.numProReMtModified) {
			strSet.append(cFirstTime).append("NUM_PRO_RE_MT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.numPotNomBrutaModified) {
			strSet.append(cFirstTime).append("NUM_POT_NOM_BRUTA").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.numMinTecnicoModified) {
			strSet.append(cFirstTime).append("NUM_MIN_TECNICO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.numPotNomNetaModified) {
			strSet.append(cFirstTime).append("NUM_POT_NOM_NETA").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// Optimist Lock
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(91 + strSet.length());
			// The WHERE clause matches the row by the in-memory key and by the version this object
			// last read or wrote.
			strSentence.append("UPDATE CENOPE_PAFU_CARAC_NOMINALES").append(" SET ").append(strSet).append(" WHERE ID_PAFU_CARAC_NOMINALES=? AND OPTIMIST_LOCK=?");
			
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if (this.idPafuCaracNominalesModified) {
					if (this.idPafuCaracNominalesNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idPafuCaracNominales);
					}
					iIndex++;
				}
				if (this.codUsuarioActModified) {
					if (this.codUsuarioActNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codUsuarioAct);
					}
					iIndex++;
				}
				if (this.fecHorActModified) {
					if (this.fecHorActNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
					}
					iIndex++;
				}
				if (this.idPafuHidraulicasModified) {
					if (this.idPafuHidraulicasNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idPafuHidraulicas);
					}
					iIndex++;
				}
				if (this.codGrupoModified) {
					if (this.codGrupoNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codGrupo);
					}
					iIndex++;
				}
				if (this.desArranqAutonomModified) {
					if (this.desArranqAutonomNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.desArranqAutonom);
					}
					iIndex++;
				}
				if (this.numCapAbPcModified) {
					if (this.numCapAbPcNull == true) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.numCapAbPc);
					}
					iIndex++;
				}
				if (this.numCapAbMcModified) {
					if (this.numCapAbMcNull == true) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.numCapAbMc);
					}
					iIndex++;
				}
				if (this.numCapAbMtModified) {
					if (this.numCapAbMtNull == true) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.numCapAbMt);
					}
					iIndex++;
				}
				if (this.numProRePcModified) {
					if (this.numProRePcNull == true) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.numProRePc);
					}
					iIndex++;
				}
				if (this.numProReMcModified) {
					if (this.numProReMcNull == true) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.numProReMc);
					}
					iIndex++;
				}
				if (this.numProReMtModified) {
					if (this.numProReMtNull == true) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.numProReMt);
					}
					iIndex++;
				}
				if (this.numPotNomBrutaModified) {
					if (this.numPotNomBrutaNull) {
						psUpdate.setNull(iIndex, Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, this.numPotNomBruta);
					}
					iIndex++;
				}
				if (this.numMinTecnicoModified) {
					if (this.numMinTecnicoNull) {
						psUpdate.setNull(iIndex, Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, this.numMinTecnico);
					}
					iIndex++;
				}
				if (this.numPotNomNetaModified) {
					if (this.numPotNomNetaNull) {
						psUpdate.setNull(iIndex, Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, this.numPotNomNeta);
					}
					iIndex++;
				}
				// The version advances by one and wraps to 1 once it reaches 99. For example, 5
				// becomes 6, 98 becomes 99, and 99 or any larger value becomes 1. The WHERE clause
				// checks the old value, so if another writer has already changed the version, this
				// update matches no rows.
				if (this.optimistLock < 99) {
					lNextOptimistLock = this.optimistLock + 1;
				} else {
					lNextOptimistLock = 1L;
				}
				// Optimist Lock
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, this.idPafuCaracNominales);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				// Zero rows means the key is absent or its version differs. The exception leaves
				// the in-memory version and the modified flags unchanged, so the caller can reload
				// and try again.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_CARAC_NOMINALES");
				}
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			// The object takes the new version only after the row is written. Its next update or
			// delete then presents the value now stored.
			this.setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		// Removes the row that matches both the key and the in-memory version. A mismatch raises
		// GcgcCorruptedRegisterException rather than returning false, and otherwise the method
		// returns true.
		PreparedStatement ps = null;
		int iIndex = 1;
		
		try {
			ps = _connection.prepareStatement(CenopePafuCaracNominales.SQL_DELETE);

			ps.setLong(iIndex, this.idPafuCaracNominales);
			iIndex++;
			
			ps.setLong(iIndex, this.optimistLock);
			
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_CARAC_NOMINALES");
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		
		// The field values stay in the object after the row is gone; only the modified flags
		// change here.
		setModifiedFlags();
		return true;
	}
	
	public static CenopePafuCaracNominales read(Connection _connection, long _idPafuCaracNominales) throws SQLException {
		// Returns a loaded object for the given key, or null when no row has it.
		CenopePafuCaracNominales refCenopePafuCaracNominales = new CenopePafuCaracNominales();
		
		PreparedStatement ps = null;
		int iIndex = 1;
		
		ps = _connection.prepareStatement(CenopePafuCaracNominales.SQL_READ);
		ps.setLong(iIndex, _idPafuCaracNominales);
		iIndex++;
		
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopePafuCaracNominales.loadResultSet(rs);
		} else {
			refCenopePafuCaracNominales = null;
		}
		// Under JDBC, closing the statement also closes the result set obtained from it.
		ps.close();
		
		return refCenopePafuCaracNominales;
	}
	
	public void loadResultSet(ResultSet _rs) throws SQLException {
		// Copies the current row of any result set that carries these column names. Each null flag
		// is taken from wasNull right after its matching get call, which is why every get is
		// followed directly by its wasNull. The JDBC getters return 0 or 0.0 for numeric NULLs, so
		// only the flags tell those apart from real zeros.
		this.idPafuCaracNominales = _rs.getLong("ID_PAFU_CARAC_NOMINALES");
		this.idPafuCaracNominalesNull = _rs.wasNull();
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();
		// getDate is called twice when a value exists and once when it is NULL. In both cases the
		// wasNull below reflects the last call for this column, so the flag is right. A new Date
		// is built from the milliseconds rather than keeping the driver's instance.
		if (_rs.getDate("FEC_HOR_ACT") != null) {
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			this.fecHorAct = null;
		}
		this.fecHorActNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		this.idPafuHidraulicas = _rs.getLong("ID_PAFU_HIDRAULICAS");
		this.idPafuHidraulicasNull = _rs.wasNull();
		this.codGrupo = _rs.getString("COD_GRUPO");
		this.codGrupoNull = _rs.wasNull();
		this.desArranqAutonom = _rs.getString("DES_ARRANQ_AUTONOM");
		this.desArranqAutonomNull = _rs.wasNull();
		this.numCapAbPc = _rs.getString("NUM_CAP_AB_PC");
		this.numCapAbPcNull = _rs.wasNull();
		this.numCapAbMc = _rs.getString("NUM_CAP_AB_MC");
		this.numCapAbMcNull = _rs.wasNull();
		this.numCapAbMt = _rs.getString("NUM_CAP_AB_MT");
		this.numCapAbMtNull = _rs.wasNull();
		this.numProRePc = _rs.getString("NUM_PRO_RE_PC");
		this.numProRePcNull = _rs.wasNull();
		this.numProReMc = _rs.getString("NUM_PRO_RE_MC");
		this.numProReMcNull = _rs.wasNull();
		this.numProReMt = _rs.getString("NUM_PRO_RE_MT");
		this.numProReMtNull = _rs.wasNull();
		this.numPotNomBruta = _rs.getDouble("NUM_POT_NOM_BRUTA");
		this.numPotNomBrutaNull = _rs.wasNull();
		this.numMinTecnico = _rs.getDouble("NUM_MIN_TECNICO");
		this.numMinTecnicoNull = _rs.wasNull();
		this.numPotNomNeta = _rs.getDouble("NUM_POT_NOM_NETA");
		this.numPotNomNetaNull = _rs.wasNull();
		
		// Clearing the flags treats the loaded state as matching the database. A later update then
		// sends only what the caller changes afterwards.
		resetModifiedFlags();
	}

	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		// Runs SELECT * with the WHERE and ORDER BY fragments inserted as given when they are not
		// blank. It loads every matching row into a new Vector before returning, so no match gives
		// an empty Vector rather than null.
		String query = "SELECT * FROM CENOPE_PAFU_CARAC_NOMINALES ";
		
		// Null or blank fragments are skipped, so search(conn, null, null) reads the whole table.
		// For example, _where "COD_GRUPO='A'" with _sort "ID_PAFU_CARAC_NOMINALES" produces
		// "...NOMINALES WHERE COD_GRUPO='A'  ORDER BY ID_PAFU_CARAC_NOMINALES ".
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		CenopePafuCaracNominales myCenopePafuCaracNominales;
		Vector myCenopePafuCaracNominaleses = new Vector();
		
		while (ls_rs.next()) {
			myCenopePafuCaracNominales = new CenopePafuCaracNominales();
			myCenopePafuCaracNominales.loadResultSet(ls_rs);
			
			myCenopePafuCaracNominaleses.addElement(myCenopePafuCaracNominales);
		}
		
		ls_rs.close();
		myStatement.close();
		
		return myCenopePafuCaracNominaleses;
	}
	
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		// Builds the same query as search, but rows are loaded one at a time through SQLIterator.
		// The statement and result set stay open until the caller calls close on the returned
		// iterator.
		String query = "SELECT * FROM CENOPE_PAFU_CARAC_NOMINALES ";
		
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		ISQLIterator itCenopePafuCaracNominaleses;
		
		itCenopePafuCaracNominaleses = new SQLIterator(ls_rs);
		
		return itCenopePafuCaracNominaleses;
	}

	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_CARAC_NOMINALES ";
		
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		// COUNT(*) always yields exactly one row, so one next() is enough, and no match returns 0.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT"); 
		
		ls_rs.close();
		myStatement.close();
		
		return ll_recordCount;
	}

	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		// Private backend of the sum methods. SUM over no matching rows is SQL NULL, and getDouble
		// reports that as 0.0, so no match and a true zero total look the same. The column name is
		// placed into the query text as given.
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_CARAC_NOMINALES ";
		
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY"); 
		
		ls_rs.close();
		myStatement.close();
		
		return ld_sumatory;
	}
	
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		// Runs the single-argument aggregate named by _function over the column. The driver's
		// result is then normalized: BigDecimal becomes Double, Timestamp becomes java.sql.Date,
		// and other types pass through unchanged.
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_CARAC_NOMINALES ";
		
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Object obj_result = null;
		// The result stays null when there is no row, or when getObject returns null for a NULL
		// aggregate such as MAX over no matching rows.
		if(ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) {
				obj_result=new Double(((BigDecimal)obj_result).doubleValue());
			} else if (obj_result instanceof Timestamp) {
				obj_result=new Date(((Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		
		return obj_result;
	}

	/**
	 * Numeric columns come back as Double when the driver returns BigDecimal, and dates as
	 * java.sql.Date when it returns Timestamp. Callers cast the Object accordingly.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return CenopePafuCaracNominales.functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return CenopePafuCaracNominales.functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	public void newId(Connection _connection) throws SQLException {
		
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_PAFU_CARAC_NOMINALE.NEXTVAL FROM DUAL");
			if (rs.next()) {
				this.setIdPafuCaracNominales(rs.getLong(1));
			}
			rs.close();
		} finally {
			if (st != null){ st.close(); }
		}
	}
	
	public void newId() throws SQLException {
		// Borrows a connection from the shared Pool for the sequence query and hands it back in
		// finally, even when the query fails. The insert that follows may run on a different
		// connection.
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			this.newId(conn);
		} finally {
			if (conn != null){
				refPool.freeConnection(conn);
			}
		}
	}

	/**
	 * Wraps an open result set and reads one row ahead. The ne field records whether a row is
	 * positioned and ready to load.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;
		
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			// The first row is fetched at construction, so hasNext can answer without moving the
			// cursor.
			ne = rs.next();
		}
		
		public boolean hasNext() throws SQLException {
			return ne;
		}
		
		public Object next() throws SQLException {
			// Loads the current row and then advances, so each call consumes exactly one row.
			// Calling again after the last row throws NoSuchElementException.
			if (this.hasNext()) {
				CenopePafuCaracNominales myCenopePafuCaracNominales = new CenopePafuCaracNominales();
				
				myCenopePafuCaracNominales.loadResultSet(rs);
				ne = rs.next();
				
				return myCenopePafuCaracNominales;
			} else {
				throw new NoSuchElementException();
			}
		}
		
		public void close() throws SQLException {
			// Closes both the result set and the Statement that produced it. searchIterator relies
			// on this to release the statement it opened.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
