/*
 * Maps one row of table CENSAP_VC_LIBERATION to an object and reads, inserts, updates and deletes
 * that row over JDBC. Each column has a value field, a null flag and a modified flag. Setters
 * raise the modified flag, while loadResultSet and each successful write clear it, and insert and
 * update build their column lists from those flags. Update and delete match the row by
 * ID_LIBERATION together with OPTIMIST_LOCK, a counter that insert sets to 1 and update advances,
 * so a write that matches no row throws GcgcCorruptedRegisterException. Static helpers run
 * caller-supplied WHERE and ORDER BY text for searches, counts, sums and MAX or MIN, and the
 * nested SQLIterator streams search results one row at a time.
 */
package com.cydenex.ocen.sap.vc.persistence;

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

/**
 * Instances hold no connection of their own. Every database method takes one from the caller,
 * except newId() with no arguments, which borrows one from Pool.
 */
public class CensapVcLiberation {
	/**
	   	SQL Instructions
	 */
	private static final  String SQL_INSERT_ALL	= 	//
		"INSERT INTO CENSAP_VC_LIBERATION(ID_LIBERATION,ID_NODE,LIB_EXTRACTION,TYPE_LIBERATION,ID_DOCUMENT,LIBERATION_POINT,INITIAL_DATE,END_DATE,SITUATION,NOTE,OBLIGATORY,INDEMNIFICATION,COEFFICIENT_ENERGETIC,COEFFICIENT_NOTE,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,MEASURE_UNIT,BENEFICIARY,TYPE_BENEFICIARY,OPTIMIST_LOCK) VALUES" +
		"(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Used by delete, which binds ID_LIBERATION first and OPTIMIST_LOCK second, so only the
	 * version of the row this object last read or wrote can be removed.
	 */
	private static final  String SQL_DELETE	= 	//
		"DELETE FROM CENSAP_VC_LIBERATION " +
		"WHERE ID_LIBERATION=? AND OPTIMIST_LOCK=?";
	/**
	 * Used by read with the key as its single placeholder; SELECT * is enough because
	 * loadResultSet fetches every column by name, not by position.
	 */
	private static final  String SQL_READ	= 	//
		"SELECT * FROM CENSAP_VC_LIBERATION " +
		"WHERE ID_LIBERATION=?";

	/**
	 * Campos del registro con sus indicadores de nulo y de modificación
	 */
	private long idLiberation;
	/**
	 * Every column starts flagged null and unmodified. A fresh object passed to insert without any
	 * setter calls therefore writes only CREATE_DATE, which insert defaults, and OPTIMIST_LOCK.
	 */
	private boolean idLiberationNull        = true;
	private boolean idLiberationModified    = false;
	private long idNode;
	private boolean idNodeNull              = true;
	private boolean idNodeModified          = false;
	private String libExtraction;
	private boolean libExtractionNull       = true;
	private boolean libExtractionModified   = false;
	private String typeLiberation;
	private boolean typeLiberationNull      = true;
	private boolean typeLiberationModified  = false;
	private long idDocument;
	private boolean idDocumentNull          = true;
	private boolean idDocumentModified      = false;
	private String liberationPoint;
	private boolean liberationPointNull     = true;
	private boolean liberationPointModified = false;
	private Date initialDate;
	private boolean initialDateNull         = true;
	private boolean initialDateModified     = false;
	private Date endDate;
	private boolean endDateNull             = true;
	private boolean endDateModified         = false;
	private String situation;
	private boolean situationNull           = true;
	private boolean situationModified       = false;
	private String note;
	private boolean noteNull                = true;
	private boolean noteModified            = false;
	private boolean obligatory;
	private boolean obligatoryNull          = true;
	private boolean obligatoryModified      = false;
	private boolean indemnification;
	private boolean indemnificationNull     = true;
	private boolean indemnificationModified = false;
	private double coefficientEnergetic;
	private boolean coefficientEnergeticNull        = true;
	private boolean coefficientEnergeticModified    = false;
	private String coefficientNote;
	private boolean coefficientNoteNull             = true;
	private boolean coefficientNoteModified         = false;
	/**
	 * Holds the counter from the last read or write. Update and delete place this value in their
	 * WHERE clause, so it must equal the stored value for either to touch the row.
	 */
	private long optimistLock;
	private boolean optimistLockNull                = true;
	private boolean optimistLockModified            = false;
	private String updateProgram;
	private boolean updateProgramNull               = true;
	private boolean updateProgramModified           = false;
	private String updateUser;
	private boolean updateUserNull                  = true;
	private boolean updateUserModified              = false;
	private Date createDate;
	private boolean createDateNull                  = true;
	private boolean createDateModified              = false;
	private Date updateDate;
	private boolean updateDateNull                  = true;
	private boolean updateDateModified              = false;
	private String measureUnit;
	private boolean measureUnitNull                 = true;
	private boolean measureUnitModified             = false;
	private String beneficiary;
	private boolean beneficiaryNull                 = true;
	private boolean beneficiaryModified             = false;
	private String typeBeneficiary;
	private boolean typeBeneficiaryNull             = true;
	private boolean typeBeneficiaryModified         = false;

	/**
	 * ID_LIBERATION - Identificador de la liberación (clave primaria).
	 */
	public long getIdLiberation() {
		return idLiberation;
	}
	/**
	 * Marks the column changed and non-null, so the next insert or update includes it; the numeric
	 * setters for the other columns follow the same pattern.
	 */
	public void setIdLiberation(long _idLiberation) {
		idLiberation       = _idLiberation;
		idLiberationModified   = true;
		idLiberationNull       = false;
	}
	/**
	 * Stores 0 but raises the null flag, so getIdLiberation then returns 0 and only
	 * isNullIdLiberation tells this apart from a real 0; the writes bind SQL NULL in this case.
	 */
	public void setNullIdLiberation() {
		idLiberation       = 0L;
		idLiberationModified   = true;
		idLiberationNull       = true;
	}
	/**
	 * Delegates to the shared SUM helper with a fixed column name; _where is passed on unchanged
	 * as raw SQL text.
	 */
	public static double sumIdLiberation(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_LIBERATION");
	}
	public boolean isNullIdLiberation() {
		return idLiberationNull;
	}
	/**
	 * ID_NODE - Identificador del nodo.
	 */
	public long getIdNode() {
		return idNode;
	}
	public void setIdNode(long _idNode) {
		idNode             = _idNode;
		idNodeModified         = true;
		idNodeNull             = false;
	}
	public void setNullIdNode() {
		idNode             = 0L;
		idNodeModified         = true;
		idNodeNull             = true;
	}
	public static double sumIdNode(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_NODE");
	}
	public boolean isNullIdNode() {
		return idNodeNull;
	}
	/**
	 * LIB_EXTRACTION
	 */
	public String getLibExtraction() {
		// Returns an empty string both when the field is null and when it holds the literal text
		// "null", as all the String getters here do; use isNullLibExtraction to learn the real
		// null state.
		if (libExtraction == null) {
			return "";
		}
		if (libExtraction.equals("null")) {
			return "";
		}
		return libExtraction;
	}
	public void setLibExtraction(String _libExtraction) {
		libExtraction      = _libExtraction;
		libExtractionModified  = true;
		// Only a null argument raises the null flag; an empty string is kept and written as a
		// value, not as NULL.
		libExtractionNull      = (libExtraction == null);
	}
	public void setNullLibExtraction() {
		libExtraction      = null;
		libExtractionModified  = true;
		libExtractionNull       = true;
	}
	public boolean isNullLibExtraction() {
		return libExtractionNull;
	}
	/**
	 * TYPE_LIBERATION - Determina el tipo de liberación.
	 */
	public String getTypeLiberation() {
		if (typeLiberation == null) {
			return "";
		}
		if (typeLiberation.equals("null")) {
			return "";
		}
		return typeLiberation;
	}
	public void setTypeLiberation(String _typeLiberation) {
		typeLiberation     = _typeLiberation;
		typeLiberationModified = true;
		typeLiberationNull     = (typeLiberation == null);
	}
	public void setNullTypeLiberation() {
		typeLiberation     = null;
		typeLiberationModified = true;
		typeLiberationNull       = true;
	}
	public boolean isNullTypeLiberation() {
		return typeLiberationNull;
	}
	/**
	 * ID_DOCUMENT - Identificador del documento.
	 */
	public long getIdDocument() {
		return idDocument;
	}
	public void setIdDocument(long _idDocument) {
		idDocument         = _idDocument;
		idDocumentModified     = true;
		idDocumentNull         = false;
	}
	public void setNullIdDocument() {
		idDocument         = 0L;
		idDocumentModified     = true;
		idDocumentNull         = true;
	}
	public static double sumIdDocument(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_DOCUMENT");
	}
	public boolean isNullIdDocument() {
		return idDocumentNull;
	}
	/**
	 * LIBERATION_POINT - Punto de liberación.
	 */
	public String getLiberationPoint() {
		if (liberationPoint == null) {
			return "";
		}
		if (liberationPoint.equals("null")) {
			return "";
		}
		return liberationPoint;
	}
	public void setLiberationPoint(String _liberationPoint) {
		liberationPoint    = _liberationPoint;
		liberationPointModified= true;
		liberationPointNull    = (liberationPoint == null);
	}
	public void setNullLiberationPoint() {
		liberationPoint    = null;
		liberationPointModified= true;
		liberationPointNull    = true;
	}
	public boolean isNullLiberationPoint() {
		return liberationPointNull;
	}
	/**
	 * INITIAL_DATE - Fecha inicial.
	 */
	public Date getInitialDate() {
		return initialDate;
	}
	public void setInitialDate(Date _initialDate) {
		// Passes the date through SQLLanguageHelper.simpleDateWithoutTime before storing it, and
		// the null flag follows that helper's result, not the argument.
		initialDate        = SQLLanguageHelper.simpleDateWithoutTime(_initialDate);
		initialDateModified    = true;
		initialDateNull        = (initialDate == null);
	}
	public void setInitialDateExtended(Date _initialDate) {
		// Stores the date exactly as given, without the helper; copy uses this variant so the
		// copied value equals the stored one.
		initialDate        = _initialDate;
		initialDateModified    = true;
		initialDateNull        = (initialDate == null);
	}
	public void setNullInitialDate() {
		initialDate        = null;
		initialDateModified    = true;
		initialDateNull        = true;
	}
	public boolean isNullInitialDate() {
		return initialDateNull;
	}
	/**
	 * END_DATE - Fecha final.
	 */
	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date _endDate) {
		// Same handling as setInitialDate: the value goes through
		// SQLLanguageHelper.simpleDateWithoutTime, whereas setEndDateExtended keeps it as given.
		endDate            = SQLLanguageHelper.simpleDateWithoutTime(_endDate);
		endDateModified        = true;
		endDateNull            = (endDate == null);
	}
	public void setEndDateExtended(Date _endDate) {
		endDate            = _endDate;
		endDateModified        = true;
		endDateNull            = (endDate == null);
	}
	public void setNullEndDate() {
		endDate            = null;
		endDateModified        = true;
		endDateNull            = true;
	}
	public boolean isNullEndDate() {
		return endDateNull;
	}
	/**
	 * SITUATION - Situación del registro.
	 */
	public String getSituation() {
		if (situation == null) {
			return "";
		}
		if (situation.equals("null")) {
			return "";
		}
		return situation;
	}
	public void setSituation(String _situation) {
		situation          = _situation;
		situationModified      = true;
		situationNull          = (situation == null);
	}
	public void setNullSituation() {
		situation          = null;
		situationModified      = true;
		situationNull          = true;
	}
	public boolean isNullSituation() {
		return situationNull;
	}
	/**
	 * NOTE - Nota.
	 */
	public String getNote() {
		if (note == null) {
			return "";
		}
		if (note.equals("null")) {
			return "";
		}
		return note;
	}
	public void setNote(String _note) {
		note               = _note;
		noteModified           = true;
		noteNull               = (note == null);
	}
	public void setNullNote() {
		note               = null;
		noteModified           = true;
		noteNull               = true;
	}
	public boolean isNullNote() {
		return noteNull;
	}
	/**
	 * OBLIGATORY - Indica si es obligatoria (se guarda como 1/0).
	 */
	public boolean getObligatory() {
		// After setNullObligatory this returns false, the same as a stored 0, so check
		// isNullObligatory when the difference matters.
		return obligatory;
	}
	public void setObligatory(boolean _obligatory) {
		obligatory         = _obligatory;
		obligatoryModified     = true;
		obligatoryNull         = false;
	}
	public void setNullObligatory() {
		obligatory         = false;
		obligatoryModified     = true;
		obligatoryNull         = true;
	}
	/**
	 * For rows written by this class the column holds 1 or 0, so the sum counts the rows where the
	 * flag is set; matching rows holding 1, 0 and 1 give 2.0.
	 */
	public static double sumObligatory(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OBLIGATORY");
	}
	public boolean isNullObligatory() {
		return obligatoryNull;
	}
	/**
	 * INDEMNIFICATION - Indica si hay indemnización (se guarda como 1/0).
	 */
	public boolean getIndemnification() {
		return indemnification;
	}
	public void setIndemnification(boolean _indemnification) {
		indemnification    = _indemnification;
		indemnificationModified= true;
		indemnificationNull    = false;
	}
	public void setNullIndemnification() {
		indemnification    = false;
		indemnificationModified= true;
		indemnificationNull    = true;
	}
	public static double sumIndemnification(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "INDEMNIFICATION");
	}
	public boolean isNullIndemnification() {
		return indemnificationNull;
	}
	/**
	 * COEFFICIENT_ENERGETIC - Coeficiente energético.
	 */
	public double getCoefficientEnergetic() {
		return coefficientEnergetic;
	}
	public void setCoefficientEnergetic(double _coefficientEnergetic) {
		coefficientEnergetic= _coefficientEnergetic;
		coefficientEnergeticModified= true;
		coefficientEnergeticNull= false;
	}
	public void setNullCoefficientEnergetic() {
		// Resets the value to 0.0 while flagging null, so reading the value alone cannot
		// distinguish NULL from a stored zero.
		coefficientEnergetic= 0.0;
		coefficientEnergeticModified= true;
		coefficientEnergeticNull= true;
	}
	public static double sumCoefficientEnergetic(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COEFFICIENT_ENERGETIC");
	}
	public boolean isNullCoefficientEnergetic() {
		return coefficientEnergeticNull;
	}
	/**
	 * COEFFICIENT_NOTE - Nota sobre el coeficiente.
	 */
	public String getCoefficientNote() {
		if (coefficientNote == null) {
			return "";
		}
		if (coefficientNote.equals("null")) {
			return "";
		}
		return coefficientNote;
	}
	public void setCoefficientNote(String _coefficientNote) {
		coefficientNote    = _coefficientNote;
		coefficientNoteModified= true;
		coefficientNoteNull    = (coefficientNote == null);
	}
	public void setNullCoefficientNote() {
		coefficientNote    = null;
		coefficientNoteModified= true;
		coefficientNoteNull    = true;
	}
	public boolean isNullCoefficientNote() {
		return coefficientNoteNull;
	}
	/**
	 * OPTIMIST_LOCK - Contador del bloqueo optimista.
	 */
	public long getOptimistLock() {
		return optimistLock;
	}
	/**
	 * Changing this locally changes which stored version update and delete will match. Update
	 * never sends this field as a changed column; it always writes the next counter value instead.
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock       = _optimistLock;
		optimistLockModified   = true;
		optimistLockNull       = false;
	}
	public void setNullOptimistLock() {
		optimistLock       = 0L;
		optimistLockModified   = true;
		optimistLockNull       = true;
	}
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}
	/**
	 * UPDATE_PROGRAM - Indica que el programa hizo la última modificación del registro.
	 */
	public String getUpdateProgram() {
		if (updateProgram == null) {
			return "";
		}
		if (updateProgram.equals("null")) {
			return "";
		}
		return updateProgram;
	}
	public void setUpdateProgram(String _updateProgram) {
		updateProgram      = _updateProgram;
		updateProgramModified  = true;
		updateProgramNull      = (updateProgram == null);
	}
	public void setNullUpdateProgram() {
		updateProgram      = null;
		updateProgramModified  = true;
		updateProgramNull      = true;
	}
	public boolean isNullUpdateProgram() {
		return updateProgramNull;
	}
	/**
	 * UPDATE_USER - Indica quién hizo la última modificación de un registro dado.
	 */
	public String getUpdateUser() {
		if (updateUser == null) {
			return "";
		}
		if (updateUser.equals("null")) {
			return "";
		}
		return updateUser;
	}
	public void setUpdateUser(String _updateUser) {
		updateUser         = _updateUser;
		updateUserModified     = true;
		updateUserNull         = (updateUser == null);
	}
	public void setNullUpdateUser() {
		updateUser         = null;
		updateUserModified     = true;
		updateUserNull         = true;
	}
	public boolean isNullUpdateUser() {
		return updateUserNull;
	}
	/**
	 * CREATE_DATE - Fecha de creación del registro.
	 */
	public Date getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Date _createDate) {
		// Unlike setInitialDate, setEndDate and setUpdateDate, this setter does not call
		// SQLLanguageHelper, so it behaves exactly like setCreateDateExtended.
		createDate         = _createDate;
		createDateModified     = true;
		createDateNull         = (createDate == null);
	}
	public void setCreateDateExtended(Date _createDate) {
		createDate         = _createDate;
		createDateModified     = true;
		createDateNull         = (createDate == null);
	}
	public void setNullCreateDate() {
		createDate         = null;
		createDateModified     = true;
		createDateNull         = true;
	}
	public boolean isNullCreateDate() {
		return createDateNull;
	}
	/**
	 * UPDATE_DATE - Fecha de la última modificación del registro.
	 */
	public Date getUpdateDate() {
		return updateDate;
	}
	public void setUpdateDate(Date _updateDate) {
		// Passes the date through SQLLanguageHelper.simpleDateWithoutTime; setUpdateDateExtended
		// is the variant that keeps the value untouched.
		updateDate         = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified     = true;
		updateDateNull         = (updateDate == null);
	}
	public void setUpdateDateExtended(Date _updateDate) {
		updateDate         = _updateDate;
		updateDateModified     = true;
		updateDateNull         = (updateDate == null);
	}
	public void setNullUpdateDate() {
		updateDate         = null;
		updateDateModified     = true;
		updateDateNull         = true;
	}
	public boolean isNullUpdateDate() {
		return updateDateNull;
	}
	/**
	 * MEASURE_UNIT - Utilizado para definir la unidad de medida.
	 */
	public String getMeasureUnit() {
		if (measureUnit == null) {
			return "";
		}
		if (measureUnit.equals("null")) {
			return "";
		}
		return measureUnit;
	}
	public void setMeasureUnit(String _measureUnit) {
		measureUnit        = _measureUnit;
		measureUnitModified    = true;
		measureUnitNull        = (measureUnit == null);
	}
	public void setNullMeasureUnit() {
		measureUnit        = null;
		measureUnitModified    = true;
		measureUnitNull        = true;
	}
	public boolean isNullMeasureUnit() {
		return measureUnitNull;
	}
	/**
	 * BENEFICIARY - Beneficiario.
	 */
	public String getBeneficiary() {
		if (beneficiary == null) {
			return "";
		}
		if (beneficiary.equals("null")) {
			return "";
		}
		return beneficiary;
	}
	public void setBeneficiary(String _beneficiary) {
		beneficiary        = _beneficiary;
		beneficiaryModified    = true;
		beneficiaryNull        = (beneficiary == null);
	}
	public void setNullBeneficiary() {
		beneficiary        = null;
		beneficiaryModified    = true;
		beneficiaryNull        = true;
	}
	public boolean isNullBeneficiary() {
		return beneficiaryNull;
	}
	/**
	 * TYPE_BENEFICIARY - Tipo de beneficiario.
	 */
	public String getTypeBeneficiary() {
		if (typeBeneficiary == null) {
			return "";
		}
		if (typeBeneficiary.equals("null")) {
			return "";
		}
		return typeBeneficiary;
	}
	public void setTypeBeneficiary(String _typeBeneficiary) {
		typeBeneficiary    = _typeBeneficiary;
		typeBeneficiaryModified= true;
		typeBeneficiaryNull    = (typeBeneficiary == null);
	}
	public void setNullTypeBeneficiary() {
		typeBeneficiary    = null;
		typeBeneficiaryModified= true;
		typeBeneficiaryNull    = true;
	}
	public boolean isNullTypeBeneficiary() {
		return typeBeneficiaryNull;
	}

	/** Devuelve una copia de este objeto, incluida la clave primaria */
	public CensapVcLiberation copy() {
		// Builds the copy through the public setters, so every column of the new object ends up
		// flagged modified, including the key and the lock counter. String columns are read
		// through the getters, so a source holding the text "null" yields a copy holding "" that
		// is flagged non-null.
		CensapVcLiberation newObj      = new CensapVcLiberation();
		if (idLiberationNull) {
			newObj.setNullIdLiberation();
		} else {
			newObj.setIdLiberation(getIdLiberation());
		}
		if (idNodeNull) {
			newObj.setNullIdNode();
		} else {
			newObj.setIdNode(getIdNode());
		}
		if (libExtractionNull) {
			newObj.setNullLibExtraction();
		} else {
			newObj.setLibExtraction(getLibExtraction());
		}
		if (typeLiberationNull) {
			newObj.setNullTypeLiberation();
		} else {
			newObj.setTypeLiberation(getTypeLiberation());
		}
		if (idDocumentNull) {
			newObj.setNullIdDocument();
		} else {
			newObj.setIdDocument(getIdDocument());
		}
		if (liberationPointNull) {
			newObj.setNullLiberationPoint();
		} else {
			newObj.setLiberationPoint(getLiberationPoint());
		}
		if (initialDateNull) {
			newObj.setNullInitialDate();
		} else {
			// The Extended setters take the stored date as it is, so the copy does not pass it
			// through SQLLanguageHelper a second time.
			newObj.setInitialDateExtended(getInitialDate());
		}
		if (endDateNull) {
			newObj.setNullEndDate();
		} else {
			newObj.setEndDateExtended(getEndDate());
		}
		if (situationNull) {
			newObj.setNullSituation();
		} else {
			newObj.setSituation(getSituation());
		}
		if (noteNull) {
			newObj.setNullNote();
		} else {
			newObj.setNote(getNote());
		}
		if (obligatoryNull) {
			newObj.setNullObligatory();
		} else {
			newObj.setObligatory(getObligatory());
		}
		if (indemnificationNull) {
			newObj.setNullIndemnification();
		} else {
			newObj.setIndemnification(getIndemnification());
		}
		if (coefficientEnergeticNull) {
			newObj.setNullCoefficientEnergetic();
		} else {
			newObj.setCoefficientEnergetic(getCoefficientEnergetic());
		}
		if (coefficientNoteNull) {
			newObj.setNullCoefficientNote();
		} else {
			newObj.setCoefficientNote(getCoefficientNote());
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(getOptimistLock());
		}
		if (updateProgramNull) {
			newObj.setNullUpdateProgram();
		} else {
			newObj.setUpdateProgram(getUpdateProgram());
		}
		if (updateUserNull) {
			newObj.setNullUpdateUser();
		} else {
			newObj.setUpdateUser(getUpdateUser());
		}
		if (createDateNull) {
			newObj.setNullCreateDate();
		} else {
			newObj.setCreateDate(getCreateDate());
		}
		if (updateDateNull) {
			newObj.setNullUpdateDate();
		} else {
			newObj.setUpdateDateExtended(getUpdateDate());
		}
		if (measureUnitNull) {
			newObj.setNullMeasureUnit();
		} else {
			newObj.setMeasureUnit(getMeasureUnit());
		}
		if (beneficiaryNull) {
			newObj.setNullBeneficiary();
		} else {
			newObj.setBeneficiary(getBeneficiary());
		}
		if (typeBeneficiaryNull) {
			newObj.setNullTypeBeneficiary();
		} else {
			newObj.setTypeBeneficiary(getTypeBeneficiary());
		}
		// Because all modified flags are set, inserting the copy writes every column and carries
		// the source's ID_LIBERATION unless setIdLiberation or newId changes it first.
		return newObj;
	}

	/** Establece todos los indicadores de modificación en Falso. */
	protected void resetModifiedFlags() {
		// Runs after each successful insert, insertAll and update, and at the end of
		// loadResultSet, so the object then matches the stored row and a later update sends only
		// changes made afterwards.
		idLiberationModified   = false;
		idNodeModified         = false;
		libExtractionModified  = false;
		typeLiberationModified = false;
		idDocumentModified     = false;
		liberationPointModified= false;
		initialDateModified    = false;
		endDateModified        = false;
		situationModified      = false;
		noteModified           = false;
		obligatoryModified     = false;
		indemnificationModified= false;
		coefficientEnergeticModified= false;
		coefficientNoteModified   = false;
		optimistLockModified   = false;
		updateProgramModified  = false;
		updateUserModified     = false;
		createDateModified     = false;
		updateDateModified     = false;
		measureUnitModified    = false;
		beneficiaryModified    = false;
		typeBeneficiaryModified= false;
	}

	/** Establece todos los indicadores de modificación en Verdadero. */
	protected void setModifiedFlags() {
		// In this class only delete calls this, after the row is gone, so the in-memory values are
		// treated as all changed and a later insert of the same object writes every column again.
		idLiberationModified   = true;
		idNodeModified         = true;
		libExtractionModified  = true;
		typeLiberationModified = true;
		idDocumentModified     = true;
		liberationPointModified= true;
		initialDateModified    = true;
		endDateModified        = true;
		situationModified      = true;
		noteModified           = true;
		obligatoryModified     = true;
		indemnificationModified= true;
		coefficientEnergeticModified= true;
		coefficientNoteModified   = true;
		optimistLockModified   = true;
		updateProgramModified  = true;
		updateUserModified     = true;
		createDateModified     = true;
		updateDateModified     = true;
		measureUnitModified    = true;
		beneficiaryModified    = true;
		typeBeneficiaryModified= true;
	}

	/** Inserta el registro con las columnas modificadas; OPTIMIST_LOCK empieza en 1. */
	public boolean insert(Connection _connection) throws SQLException {
		// The capacities are only starting sizes for the buffers, which grow as needed.
		StringBuffer strColumns = new StringBuffer(336);
		StringBuffer strValues  = new StringBuffer(66);
		// Separator written before each item: a space for the first one, then a comma, so neither
		// list needs trimming.
		char cFirstTime = ' ';
		// A CREATE_DATE the caller did not set is filled with the current time. Since
		// setCreateDate raises the modified flag, the column is then picked up by the loop below.
		if (!createDateModified)
			setCreateDate(new Date(System.currentTimeMillis()));
		if (idLiberationModified) {
			// Column names are written as double-quoted identifiers. The order of these blocks
			// must match the binding blocks further down, because placeholders are filled purely
			// by position.
			strColumns.append(cFirstTime).append('"').append("ID_LIBERATION").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (idNodeModified) {
			strColumns.append(cFirstTime).append('"').append("ID_NODE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (libExtractionModified) {
			strColumns.append(cFirstTime).append('"').append("LIB_EXTRACTION").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (typeLiberationModified) {
			strColumns.append(cFirstTime).append('"').append("TYPE_LIBERATION").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (idDocumentModified) {
			strColumns.append(cFirstTime).append('"').append("ID_DOCUMENT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (liberationPointModified) {
			strColumns.append(cFirstTime).append('"').append("LIBERATION_POINT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (initialDateModified) {
			strColumns.append(cFirstTime).append('"').append("INITIAL_DATE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (endDateModified) {
			strColumns.append(cFirstTime).append('"').append("END_DATE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (situationModified) {
			strColumns.append(cFirstTime).append('"').append("SITUATION").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (noteModified) {
			strColumns.append(cFirstTime).append('"').append("NOTE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (obligatoryModified) {
			strColumns.append(cFirstTime).append('"').append("OBLIGATORY").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (indemnificationModified) {
			strColumns.append(cFirstTime).append('"').append("INDEMNIFICATION").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (coefficientEnergeticModified) {
			strColumns.append(cFirstTime).append('"').append("COEFFICIENT_ENERGETIC").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (coefficientNoteModified) {
			strColumns.append(cFirstTime).append('"').append("COEFFICIENT_NOTE").append('"');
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
		if (measureUnitModified) {
			strColumns.append(cFirstTime).append('"').append("MEASURE_UNIT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (beneficiaryModified) {
			strColumns.append(cFirstTime).append('"').append("BENEFICIARY").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (typeBeneficiaryModified) {
			strColumns.append(cFirstTime).append('"').append("TYPE_BENEFICIARY").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is always added and always last, so it takes the final placeholder index
		// after all modified columns have been bound.
		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
		// Example: with only idNode and note set, the statement is INSERT INTO
		// CENSAP_VC_LIBERATION( "ID_NODE","NOTE","CREATE_DATE","OPTIMIST_LOCK") VALUES ( ?,?,?,?),
		// where CREATE_DATE was added by the default above.
		StringBuffer strSentence = new StringBuffer(44 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENSAP_VC_LIBERATION(").append(strColumns).append(") VALUES (").append(strValues).append(")");
		PreparedStatement ps     = null;
		int iIndex               = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (idLiberationModified) {
				// Each modified column consumes exactly one placeholder, and iIndex advances
				// whether a value or NULL is bound, keeping positions aligned with the column
				// list.
				if (idLiberationNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idLiberation);
				iIndex++;
			}
			if (idNodeModified) {
				if (idNodeNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idNode);
				iIndex++;
			}
			if (libExtractionModified) {
				if (libExtractionNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, libExtraction);
				iIndex++;
			}
			if (typeLiberationModified) {
				if (typeLiberationNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, typeLiberation);
				iIndex++;
			}
			if (idDocumentModified) {
				if (idDocumentNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idDocument);
				iIndex++;
			}
			if (liberationPointModified) {
				if (liberationPointNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, liberationPoint);
				iIndex++;
			}
			if (initialDateModified) {
				// Dates are bound as a Timestamp built from getTime(), so any time of day held in
				// the Date is sent as well; a null date is bound with Types.DATE.
				if (initialDateNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(initialDate.getTime()));
				iIndex++;
			}
			if (endDateModified) {
				if (endDateNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(endDate.getTime()));
				iIndex++;
			}
			if (situationModified) {
				if (situationNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, situation);
				iIndex++;
			}
			if (noteModified) {
				if (noteNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, note);
				iIndex++;
			}
			if (obligatoryModified) {
				// Boolean columns are stored as 1 for true and 0 for false, and bound with
				// Types.NUMERIC when null.
				if (obligatoryNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else if (obligatory)
					ps.setInt(iIndex, 1);
				else
					ps.setInt(iIndex, 0);
				iIndex++;
			}
			if (indemnificationModified) {
				if (indemnificationNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else if (indemnification)
					ps.setInt(iIndex, 1);
				else
					ps.setInt(iIndex, 0);
				iIndex++;
			}
			if (coefficientEnergeticModified) {
				if (coefficientEnergeticNull)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, coefficientEnergetic);
				iIndex++;
			}
			if (coefficientNoteModified) {
				if (coefficientNoteNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, coefficientNote);
				iIndex++;
			}
			if (updateProgramModified) {
				if (updateProgramNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, updateProgram);
				iIndex++;
			}
			if (updateUserModified) {
				if (updateUserNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, updateUser);
				iIndex++;
			}
			if (createDateModified) {
				if (createDateNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
				iIndex++;
			}
			if (updateDateModified) {
				if (updateDateNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
				iIndex++;
			}
			if (measureUnitModified) {
				if (measureUnitNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, measureUnit);
				iIndex++;
			}
			if (beneficiaryModified) {
				if (beneficiaryNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, beneficiary);
				iIndex++;
			}
			if (typeBeneficiaryModified) {
				if (typeBeneficiaryNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, typeBeneficiary);
				iIndex++;
			}
			// A new row always starts with counter 1, whatever the object's optimistLock held
			// before.
			ps.setLong(iIndex, 1);
			// This runs before executeUpdate, so if the statement throws, the field already reads
			// 1 while the modified flags stay as they were and a retry writes the same columns.
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		// Reached only when executeUpdate returned normally; any failure surfaces as an
		// SQLException, so the method never returns false.
		resetModifiedFlags();
		return true;
	}

	/** Inserta el registro con todas sus columnas */
	public boolean insertAll(Connection _connection) throws SQLException {
		// Writes all columns in the fixed order of SQL_INSERT_ALL regardless of the modified
		// flags. Unlike insert, an unset CREATE_DATE is written as NULL, not as the current time.
		PreparedStatement ps     = null;
		int iIndex               = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			// The binding order below mirrors the SQL_INSERT_ALL column list: twenty-one data
			// columns at positions 1 to 21, then OPTIMIST_LOCK at position 22.
			if (idLiberationNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idLiberation);
			iIndex++;
			if (idNodeNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idNode);
			iIndex++;
			if (libExtractionNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, libExtraction);
			iIndex++;
			if (typeLiberationNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, typeLiberation);
			iIndex++;
			if (idDocumentNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idDocument);
			iIndex++;
			if (liberationPointNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, liberationPoint);
			iIndex++;
			if (initialDateNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(initialDate.getTime()));
			iIndex++;
			if (endDateNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(endDate.getTime()));
			iIndex++;
			if (situationNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, situation);
			iIndex++;
			if (noteNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, note);
			iIndex++;
			if (obligatoryNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setInt(iIndex, obligatory ? 1 : 0);
			iIndex++;
			if (indemnificationNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setInt(iIndex, indemnification ? 1 : 0);
			iIndex++;
			if (coefficientEnergeticNull)
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, coefficientEnergetic);
			iIndex++;
			if (coefficientNoteNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, coefficientNote);
			iIndex++;
			if (updateProgramNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, updateProgram);
			iIndex++;
			if (updateUserNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, updateUser);
			iIndex++;
			if (createDateNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
			iIndex++;
			if (updateDateNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
			iIndex++;
			if (measureUnitNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, measureUnit);
			iIndex++;
			if (beneficiaryNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, beneficiary);
			iIndex++;
			if (typeBeneficiaryNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, typeBeneficiary);
			iIndex++;
			// The counter starts at 1 here as well, and the field is set to match before the
			// statement runs.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/** Actualiza las columnas modificadas del registro, con bloqueo optimista (el contador vuelve a 1 tras 99) */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		// Builds the SET list from the modified flags. hasColumnToUpdate records whether any data
		// column changed, because the lock column alone is never enough to run the statement.
		StringBuffer strSet     = new StringBuffer(380);
		char cFirstTime         = ' ';
		boolean hasColumnToUpdate   = false;
		long lNextOptimistLock;
		if (idLiberationModified) {
			strSet.append(cFirstTime).append("ID_LIBERATION").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idNodeModified) {
			strSet.append(cFirstTime).append("ID_NODE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (libExtractionModified) {
			strSet.append(cFirstTime).append("LIB_EXTRACTION").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (typeLiberationModified) {
			strSet.append(cFirstTime).append("TYPE_LIBERATION").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idDocumentModified) {
			strSet.append(cFirstTime).append("ID_DOCUMENT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (liberationPointModified) {
			strSet.append(cFirstTime).append("LIBERATION_POINT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (initialDateModified) {
			strSet.append(cFirstTime).append("INITIAL_DATE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (endDateModified) {
			strSet.append(cFirstTime).append("END_DATE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (situationModified) {
			strSet.append(cFirstTime).append("SITUATION").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (noteModified) {
			strSet.append(cFirstTime).append("NOTE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (obligatoryModified) {
			strSet.append(cFirstTime).append("OBLIGATORY").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indemnificationModified) {
			strSet.append(cFirstTime).append("INDEMNIFICATION").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (coefficientEnergeticModified) {
			strSet.append(cFirstTime).append("COEFFICIENT_ENERGETIC").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (coefficientNoteModified) {
			strSet.append(cFirstTime).append("COEFFICIENT_NOTE").append("=?");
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
		if (measureUnitModified) {
			strSet.append(cFirstTime).append("MEASURE_UNIT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (beneficiaryModified) {
			strSet.append(cFirstTime).append("BENEFICIARY").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (typeBeneficiaryModified) {
			strSet.append(cFirstTime).append("TYPE_BENEFICIARY").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The counter column is appended unconditionally and receives the next counter value
		// computed below.
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
		// With no data column modified, no statement runs, the counter and flags stay unchanged,
		// and the method still returns true.
		if (hasColumnToUpdate) {
			StringBuffer strSentence= new StringBuffer(74 + strSet.length());
			// Example: with only note changed and counter 7 the text is UPDATE
			// CENSAP_VC_LIBERATION SET  NOTE=?,OPTIMIST_LOCK=? WHERE ID_LIBERATION=? AND
			// OPTIMIST_LOCK=?, bound as the note, 8, the key and 7.
			strSentence.append("UPDATE CENSAP_VC_LIBERATION SET ").append(strSet).append(" WHERE ID_LIBERATION=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate= null;
			int iIndex                = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idLiberationModified) {
					if (idLiberationNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idLiberation);
					iIndex++;
				}
				if (idNodeModified) {
					if (idNodeNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idNode);
					iIndex++;
				}
				if (libExtractionModified) {
					if (libExtractionNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, libExtraction);
					iIndex++;
				}
				if (typeLiberationModified) {
					if (typeLiberationNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, typeLiberation);
					iIndex++;
				}
				if (idDocumentModified) {
					if (idDocumentNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idDocument);
					iIndex++;
				}
				if (liberationPointModified) {
					if (liberationPointNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, liberationPoint);
					iIndex++;
				}
				if (initialDateModified) {
					if (initialDateNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(initialDate.getTime()));
					iIndex++;
				}
				if (endDateModified) {
					if (endDateNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(endDate.getTime()));
					iIndex++;
				}
				if (situationModified) {
					if (situationNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, situation);
					iIndex++;
				}
				if (noteModified) {
					if (noteNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, note);
					iIndex++;
				}
				if (obligatoryModified) {
					if (obligatoryNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else if (obligatory)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex, 0);
					iIndex++;
				}
				if (indemnificationModified) {
					if (indemnificationNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else if (indemnification)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex, 0);
					iIndex++;
				}
				if (coefficientEnergeticModified) {
					if (coefficientEnergeticNull)
						psUpdate.setNull(iIndex, Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, coefficientEnergetic);
					iIndex++;
				}
				if (coefficientNoteModified) {
					if (coefficientNoteNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, coefficientNote);
					iIndex++;
				}
				if (updateProgramModified) {
					if (updateProgramNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateProgram);
					iIndex++;
				}
				if (updateUserModified) {
					if (updateUserNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateUser);
					iIndex++;
				}
				if (createDateModified) {
					if (createDateNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
					iIndex++;
				}
				if (updateDateModified) {
					if (updateDateNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
					iIndex++;
				}
				if (measureUnitModified) {
					if (measureUnitNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, measureUnit);
					iIndex++;
				}
				if (beneficiaryModified) {
					if (beneficiaryNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, beneficiary);
					iIndex++;
				}
				if (typeBeneficiaryModified) {
					if (typeBeneficiaryNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, typeBeneficiary);
					iIndex++;
				}
				// The counter cycles from 1 to 99: a stored 5 becomes 6, 98 becomes 99, and 99, or
				// any larger value, wraps back to 1.
				if (optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1L;
				// The last three placeholders are, in order, the new counter in SET, then the key
				// and the old counter in the WHERE clause.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The key in the WHERE clause is the current field value, bound after all SET
				// values.
				psUpdate.setLong(iIndex, idLiberation);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				// No row is updated when the key is absent or the stored counter differs from the
				// field, for example when another writer has already moved it from 7 to 8; that
				// case is reported by throwing.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_VC_LIBERATION");
				}
			} finally {
				if (psUpdate != null)
					psUpdate.close();
			}
			// Only a successful update moves the object to the new counter; after an exception it
			// keeps the old counter and its modified flags.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/** Eliminación del Registro */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		// Matches both the key and the counter, so deleting with a counter that no longer matches
		// the stored row affects nothing and throws GcgcCorruptedRegisterException.
		PreparedStatement ps     = null;
		int iIndex               = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idLiberation);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_VC_LIBERATION");
			}
		} finally {
			if (ps != null)
				ps.close();
		}
		// The field values stay in memory after the delete; only the flags change.
		setModifiedFlags();
		return true;
	}

	/** Devuelve información sobre un registro basado en su clave principal. */
	public static CensapVcLiberation read(Connection _connection, long _idLiberation) throws SQLException {
		CensapVcLiberation refCensapVcLiberation= new CensapVcLiberation();
		PreparedStatement ps     = null;
		int iIndex               = 1;
		// The statement is closed at the end of the method, and JDBC closes its open ResultSet
		// along with it.
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idLiberation);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			// loadResultSet clears every modified flag, so a freshly read object writes nothing on
			// update until a setter is called.
			refCensapVcLiberation.loadResultSet(rs);
		} else {
			// A missing key yields null rather than an empty object, so callers must check the
			// result.
			refCensapVcLiberation= null;
		}
		ps.close();
		return refCensapVcLiberation;
	}

	/** Carga los campos desde la fila actual del ResultSet. */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		// Reads by column name from the current row, so the ResultSet must already be positioned
		// on it. Each wasNull call must follow its getter directly, because it reports only on the
		// last column read.
		idLiberation           = _rs.getLong("ID_LIBERATION");
		idLiberationNull       = _rs.wasNull();
		idNode                 = _rs.getLong("ID_NODE");
		idNodeNull             = _rs.wasNull();
		libExtraction          = _rs.getString("LIB_EXTRACTION");
		libExtractionNull      = _rs.wasNull();
		typeLiberation         = _rs.getString("TYPE_LIBERATION");
		typeLiberationNull     = _rs.wasNull();
		idDocument             = _rs.getLong("ID_DOCUMENT");
		idDocumentNull         = _rs.wasNull();
		liberationPoint        = _rs.getString("LIBERATION_POINT");
		liberationPointNull    = _rs.wasNull();
		// The driver's date is copied into a new java.sql.Date with the same millisecond value.
		// For a non-null value, getDate is called a second time, and the wasNull that follows
		// refers to that second read.
		if (_rs.getDate("INITIAL_DATE") != null)
			initialDate = new Date(_rs.getDate("INITIAL_DATE").getTime());
		else
			initialDate = null;
		initialDateNull        = _rs.wasNull();
		if (_rs.getDate("END_DATE") != null)
			endDate = new Date(_rs.getDate("END_DATE").getTime());
		else
			endDate             = null;
		endDateNull             = _rs.wasNull();
		situation               = _rs.getString("SITUATION");
		situationNull           = _rs.wasNull();
		note                    = _rs.getString("NOTE");
		noteNull                = _rs.wasNull();
		// getBoolean maps the stored numeric 0 to false and any other value to true; a NULL reads
		// as false, which is why the null flag is captured right after.
		obligatory              = _rs.getBoolean("OBLIGATORY");
		obligatoryNull          = _rs.wasNull();
		indemnification         = _rs.getBoolean("INDEMNIFICATION");
		indemnificationNull     = _rs.wasNull();
		coefficientEnergetic    = _rs.getDouble("COEFFICIENT_ENERGETIC");
		coefficientEnergeticNull= _rs.wasNull();
		coefficientNote         = _rs.getString("COEFFICIENT_NOTE");
		coefficientNoteNull     = _rs.wasNull();
		// Keeping the stored counter lets a later update or delete match exactly this version of
		// the row.
		optimistLock            = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull        = _rs.wasNull();
		updateProgram           = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull       = _rs.wasNull();
		updateUser              = _rs.getString("UPDATE_USER");
		updateUserNull          = _rs.wasNull();
		if (_rs.getDate("CREATE_DATE") != null)
			createDate= new Date(_rs.getDate("CREATE_DATE").getTime());
		else
			createDate= null;
		createDateNull          = _rs.wasNull();
		if (_rs.getDate("UPDATE_DATE") != null)
			updateDate= new Date(_rs.getDate("UPDATE_DATE").getTime());
		else
			updateDate= null;
		updateDateNull          = _rs.wasNull();
		measureUnit             = _rs.getString("MEASURE_UNIT");
		measureUnitNull         = _rs.wasNull();
		beneficiary             = _rs.getString("BENEFICIARY");
		beneficiaryNull         = _rs.wasNull();
		typeBeneficiary         = _rs.getString("TYPE_BENEFICIARY");
		typeBeneficiaryNull     = _rs.wasNull();
		// Runs last, so the freshly loaded values count as unchanged.
		resetModifiedFlags();
	}

	/** Busca los registros que cumplen un criterio, con orden opcional */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		// _where and _sort are appended as raw SQL text, so they must be valid fragments for this
		// table. Null, empty or whitespace-only values are left out.
		String query            = "SELECT * FROM CENSAP_VC_LIBERATION ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		// Example: where "ID_NODE = 4" and sort "INITIAL_DATE" give SELECT * FROM
		// CENSAP_VC_LIBERATION WHERE ID_NODE = 4  ORDER BY INITIAL_DATE followed by a trailing
		// space.
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		Statement myStatement       = _connection.createStatement();
		ResultSet ls_rs             = myStatement.executeQuery(query);
		// All matching rows are loaded into memory at once as CensapVcLiberation objects in the
		// returned Vector, which is empty, not null, when nothing matches.
		Vector myCensapVcLiberationes= new Vector();
		while (ls_rs.next()) {
			CensapVcLiberation myCensapVcLiberation= new CensapVcLiberation();
			myCensapVcLiberation.loadResultSet(ls_rs);
			myCensapVcLiberationes.addElement(myCensapVcLiberation);
		}
		ls_rs.close();
		myStatement.close();
		return myCensapVcLiberationes;
	}

	/** Realiza un iterador sobre un criterio de búsqueda */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query            = "SELECT * FROM CENSAP_VC_LIBERATION ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		// The Statement and ResultSet are deliberately left open for the returned iterator; the
		// caller must call its close() to release both.
		Statement myStatement       = _connection.createStatement();
		ResultSet ls_rs             = myStatement.executeQuery(query);
		ISQLIterator itCensapVcLiberationes= new SQLIterator(ls_rs);
		return itCensapVcLiberationes;
	}

	/** CUENTA LA CANTIDAD DE REGISTRO DE ACUERDO A UN DETERMINADO CRITERIO */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query            = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_VC_LIBERATION ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement   = _connection.createStatement();
		ResultSet ls_rs         = myStatement.executeQuery(query);
		// COUNT(*) always returns exactly one row, so the result of next() is not checked, and a
		// filter that matches nothing gives 0.
		ls_rs.next();
		long ll_recordCount     = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/** Calcula la suma de una columna según un criterio */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		// The column name is inserted directly into the SQL text; the public sum methods pass only
		// fixed column names.
		String query            = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_VC_LIBERATION ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement   = _connection.createStatement();
		ResultSet ls_rs         = myStatement.executeQuery(query);
		ls_rs.next();
		// SUM over no matching rows is SQL NULL, which getDouble returns as 0.0, so an empty match
		// and a real total of zero give the same result.
		double ld_sumatory      = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/** Aplica una función de agregación a una columna según un criterio; los BigDecimal se devuelven como Double y los Timestamp como Date */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		// Both the function name and the column name are inserted as text; within this class only
		// MAX and MIN are passed as the function.
		String query            = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSAP_VC_LIBERATION ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement   = _connection.createStatement();
		ResultSet ls_rs         = myStatement.executeQuery(query);
		Object obj_result       = null;
		// An aggregate with no matching rows still returns one row whose value is NULL, so
		// obj_result comes back null in that case.
		if (ls_rs.next()) {
			obj_result             = ls_rs.getObject("CALCULATION");
			// Numeric results arrive from the driver as BigDecimal and are returned as a Double,
			// so a MAX of 12.5 becomes Double 12.5. A Timestamp becomes a java.sql.Date with the
			// same milliseconds, and any other type is returned as the driver gives it.
			if (obj_result instanceof BigDecimal)
				obj_result         = new Double(((BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof Timestamp)
				obj_result         = new Date(((Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/** Calcula el valor máximo de una columna según un criterio */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/** Calcula el valor mínimo de una columna según un criterio */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/** Asigna como clave primaria el siguiente valor de la secuencia */
	public void newId(Connection _connection) throws SQLException {
		ResultSet rs     = null;
		Statement st     = null;
		try {
			st = _connection.createStatement();
			// Takes the next value of sequence CENSAP_SEQ_VC_LIBERATION through the single-row
			// DUAL table.
			rs = st.executeQuery("SELECT CENSAP_SEQ_VC_LIBERATION.NEXTVAL FROM DUAL");
			// If no row comes back the key stays unchanged. Otherwise setIdLiberation marks it
			// modified, so the next insert writes the new key.
			if (rs.next())
				setIdLiberation(rs.getLong(1));
			// The result set is closed here on success, and the finally block closes the statement
			// on every path.
			rs.close();
		} finally {
			if (st != null)
				st.close();
		}
	}

	/** Asigna una nueva clave primaria usando una conexión del pool */
	public void newId() throws SQLException {
		// Borrows a connection from the shared Pool instance and, in the finally block, hands it
		// back through freeConnection, even when the sequence query throws.
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}

	/** Iterador sobre los registros de un ResultSet (uso interno) */
	protected static class SQLIterator implements ISQLIterator {
		/** ResultSet que se recorre */
		ResultSet rs;
		/** Indicador que Especifica la Existencia o No de más Registros */
		boolean ne;

		/** Construye el iterador y se posiciona en el primer registro */
		public SQLIterator(ResultSet _rs) throws SQLException {
			// Keeps a look-ahead: the constructor advances once, and ne then records whether the
			// cursor rests on a row that has not yet been returned.
			rs     = _rs;
			ne     = rs.next();
		}

		/** Determina si quedan registros */
		public boolean hasNext() throws SQLException {
			// Only reports the flag set by the last advance, without touching the database.
			return ne;
		}

		/** Regresa el siguiente registro del iterador */
		public Object next() throws SQLException {
			// Example with two rows: the constructor sets ne to true on row 1; next() loads row 1
			// and advances to row 2 with ne still true; the second call loads row 2 and sets ne to
			// false; a third call throws NoSuchElementException.
			if (hasNext()) {
				CensapVcLiberation myCensapVcLiberation= new CensapVcLiberation();
				myCensapVcLiberation.loadResultSet(rs);
				// Advances after loading, so the object returned has already been filled from the
				// row before the cursor moves.
				ne     = rs.next();
				return myCensapVcLiberation;
			}
			throw new NoSuchElementException();
		}

		/** Cierra el ResultSet y su Statement */
		public void close() throws SQLException {
			// The Statement is fetched before rs is closed, since a closed ResultSet can no longer
			// supply it; this releases the Statement that searchIterator left open.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
