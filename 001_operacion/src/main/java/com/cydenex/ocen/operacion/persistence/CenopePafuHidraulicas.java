/*
 * Maps one row of the CENOPE_PAFU_HIDRAULICAS table to an object and handles its reads and writes
 * over a caller-supplied JDBC connection. Each column has a value field, a null flag and a
 * modified flag. The public setters raise the modified flag, and insert and update write only
 * columns whose flag is set. The OPTIMIST_LOCK column carries a small counter: insert writes 1,
 * and update and delete match the counter held in memory so that a stale object fails.
 * loadResultSet, used by read, search and the iterator, fills every field and clears the modified
 * flags, so a following update writes only what the caller changed afterwards.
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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * The public setters, newId, loadResultSet, insert, update and delete are the only code that
 * changes the per-column flags, so a caller that edits fields through these methods keeps the
 * flags consistent with the SQL that gets built.
 */
public class CenopePafuHidraulicas
{
	/**
	 * Each column uses three fields. The value holds the data, the Null flag tells whether the
	 * column is SQL NULL, and the Modified flag tells whether insert or update must include the
	 * column. A new object starts with every column null and unmodified, so insert on a fresh
	 * object writes only OPTIMIST_LOCK.
	 */
	private long idPafuHidraulicas;	
	private boolean idPafuHidraulicasNull = true;
	private boolean idPafuHidraulicasModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	/**
	 * Declared as java.sql.Date, but the write methods bind it through a Timestamp built from
	 * getTime(), so any time of day stored here reaches the database.
	 */
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private long optimistLock;	
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long idPafuTiposInforme;	
	private boolean idPafuTiposInformeNull = true;
	private boolean idPafuTiposInformeModified = false;
	private String codCentral;
	private boolean codCentralNull = true;
	private boolean codCentralModified = false;
	/**
	 * Unlike the two Date fields, this is read with getTimestamp and bound as a Timestamp
	 * directly, so it keeps sub-second precision on both paths.
	 */
	private Timestamp fecHorAplicacionTs;
	private boolean fecHorAplicacionTsNull = true;
	private boolean fecHorAplicacionTsModified = false;
	private Date fecEdicion;
	private boolean fecEdicionNull = true;
	private boolean fecEdicionModified = false;
	private long numRevision;	
	private boolean numRevisionNull = true;
	private boolean numRevisionModified = false;
	private String codUsuResponsable;
	private boolean codUsuResponsableNull = true;
	private boolean codUsuResponsableModified = false;
	/**
	 * Written to the database as the number 1 or 0 and read back with getBoolean. When null, the
	 * field is false and only indDesactualizadoNull tells the two cases apart.
	 */
	private boolean indDesactualizado;
	private boolean indDesactualizadoNull = true;
	private boolean indDesactualizadoModified = false;
	private String desRampHorSubir;
	private boolean desRampHorSubirNull = true;
	private boolean desRampHorSubirModified = false;
	private String desRampHorBajar;
	private boolean desRampHorBajarNull = true;
	private boolean desRampHorBajarModified = false;
	private String desObservaciones;
	private boolean desObservacionesNull = true;
	private boolean desObservacionesModified = false;
	/**
	 * For the double and long columns, 0 is stored while the column is null, so isNull... must be
	 * checked before a 0 can be read as a real value.
	 */
	private double numPotNomBruta;	
	private boolean numPotNomBrutaNull = true;
	private boolean numPotNomBrutaModified = false;
	private double numPotNomNeta;	
	private boolean numPotNomNetaNull = true;
	private boolean numPotNomNetaModified = false;
	private double numTenNomSal;	
	private boolean numTenNomSalNull = true;
	private boolean numTenNomSalModified = false;
	private String desRegula;
	private boolean desRegulaNull = true;
	private boolean desRegulaModified = false;
	private String desRestriccion;
	private boolean desRestriccionNull = true;
	private boolean desRestriccionModified = false;

	/** Instruccion SQL INSERT */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_HIDRAULICAS(ID_PAFU_HIDRAULICAS,COD_USUARIO_ACT,FEC_HOR_ACT,ID_PAFU_TIPOS_INFORME,COD_CENTRAL,FEC_HOR_APLICACION_TS,FEC_EDICION,NUM_REVISION,COD_USU_RESPONSABLE,IND_DESACTUALIZADO,DES_RAMP_HOR_SUBIR,DES_RAMP_HOR_BAJAR,DES_OBSERVACIONES,NUM_POT_NOM_BRUTA,NUM_POT_NOM_NETA,NUM_TEN_NOM_SAL,DES_REGULA,DES_RESTRICCION,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/** Instruccion SQL DELETE */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PAFU_HIDRAULICAS WHERE ID_PAFU_HIDRAULICAS=? AND OPTIMIST_LOCK=?";
	/** Instruccion SQL SELECT */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PAFU_HIDRAULICAS WHERE ID_PAFU_HIDRAULICAS=?";

	/** Getter para idPafuHidraulicas */
	public long getIdPafuHidraulicas()
	{
		return idPafuHidraulicas;
	}	/** Setter para idPafuHidraulicas */
	/**
	 * Marks the column as set and non-null, so the next insert or update writes this value. update
	 * also binds this field in its WHERE clause.
	 */
	public void setIdPafuHidraulicas(long _idPafuHidraulicas)
	{
		idPafuHidraulicas = _idPafuHidraulicas;
		idPafuHidraulicasModified = true;
		idPafuHidraulicasNull = false;
	}

	/** Permite asignar valor null a la columna idPafuHidraulicas */
	public void setNullIdPafuHidraulicas()
	{
		// The 0 is only a placeholder. The true null flag is what makes insert and update bind SQL
		// NULL for this column.
		idPafuHidraulicas = 0;
		idPafuHidraulicasModified = true;
		idPafuHidraulicasNull = true;
	}


	/** sumatoria de ID_PAFU_HIDRAULICAS */
	public static double sumIdPafuHidraulicas(Connection _connection, String _where) throws java.sql.SQLException
	{
		// Delegates to sumByCriteria, so the same rules apply: _where is placed verbatim after
		// WHERE, and a match of no rows yields 0.0.
		return sumByCriteria(_connection, _where, "ID_PAFU_HIDRAULICAS");
	}

	public boolean isNullIdPafuHidraulicas()
	{
		return idPafuHidraulicasNull;
	}
	/** Getter para codUsuarioAct */
	public String getCodUsuarioAct()
	{
		// String getters never return null. Both a Java null and the four-character text "null"
		// come back as an empty string, so isNullCodUsuarioAct is the only way to tell whether the
		// column is SQL NULL.
		if (codUsuarioAct == null)
		{
			return  "";
		}
		else if (codUsuarioAct.equals("null"))
		{
			return  "";
		}
		else
		{
			return codUsuarioAct;
		}
	}	/** Setter para codUsuarioAct */
	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		// Passing null through the ordinary setter has the same effect as setNullCodUsuarioAct:
		// the column is marked both modified and null.
		codUsuarioActNull = (codUsuarioAct == null);
	}

	/** Permite asignar valor null a la columna codUsuarioAct */
	public void setNullCodUsuarioAct()
	{
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}


	public boolean isNullCodUsuarioAct()
	{
		return codUsuarioActNull;
	}
	/** Getter para fecHorAct */
	public Date getFecHorAct()
	{
		return fecHorAct;
	}	/** Setter para fecHorAct */
	public void setFecHorAct(Date _fecHorAct)
	{
		// Passes the value through SQLLanguageHelper.simpleDateWithoutTime, while
		// setFecHorActExtended stores it unchanged. The null flag follows whatever the helper
		// returns.
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}
	
	/** Setter para fecHorAct conservando las horas, minutos y segundos */
	public void setFecHorActExtended(Date _fecHorAct)
	{
		// Used by copy() so that a duplicate keeps the exact instant, including hours, minutes and
		// seconds.
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/** Permite asignar valor null a la columna fecHorAct */
	public void setNullFecHorAct()
	{
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}


	public boolean isNullFecHorAct()
	{
		return fecHorActNull;
	}
	/** Getter para optimistLock */
	public long getOptimistLock()
	{
		return optimistLock;
	}	/** Setter para optimistLock */
	public void setOptimistLock(long _optimistLock)
	{
		// insert and update call this to record the counter they wrote. Calling it by hand changes
		// the value that update and delete will expect to find in the row.
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/** Permite asignar valor null a la columna optimistLock */
	public void setNullOptimistLock()
	{
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}


	/** sumatoria de OPTIMIST_LOCK */
	public static double sumOptimistLock(Connection _connection, String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}
	/** Getter para idPafuTiposInforme */
	public long getIdPafuTiposInforme()
	{
		return idPafuTiposInforme;
	}	/** Setter para idPafuTiposInforme */
	public void setIdPafuTiposInforme(long _idPafuTiposInforme)
	{
		idPafuTiposInforme = _idPafuTiposInforme;
		idPafuTiposInformeModified = true;
		idPafuTiposInformeNull = false;
	}

	/** Permite asignar valor null a la columna idPafuTiposInforme */
	public void setNullIdPafuTiposInforme()
	{
		idPafuTiposInforme = 0;
		idPafuTiposInformeModified = true;
		idPafuTiposInformeNull = true;
	}


	/** sumatoria de ID_PAFU_TIPOS_INFORME */
	public static double sumIdPafuTiposInforme(Connection _connection, String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PAFU_TIPOS_INFORME");
	}

	public boolean isNullIdPafuTiposInforme()
	{
		return idPafuTiposInformeNull;
	}
	/** Getter para codCentral */
	public String getCodCentral()
	{
		if (codCentral == null)
		{
			return  "";
		}
		else if (codCentral.equals("null"))
		{
			return  "";
		}
		else
		{
			return codCentral;
		}
	}	/** Setter para codCentral */
	public void setCodCentral(String _codCentral)
	{
		codCentral = _codCentral;
		codCentralModified = true;
		codCentralNull = (codCentral == null);
	}

	/** Permite asignar valor null a la columna codCentral */
	public void setNullCodCentral()
	{
		codCentral = null;
		codCentralModified = true;
		codCentralNull = true;
	}


	public boolean isNullCodCentral()
	{
		return codCentralNull;
	}
	/** Getter para fecHorAplicacionTs */
	public Timestamp getFecHorAplicacionTs()
	{
		return fecHorAplicacionTs;
	}	/** Setter para fecHorAplicacionTs */
	public void setFecHorAplicacionTs(Timestamp _fecHorAplicacionTs)
	{
		fecHorAplicacionTs = _fecHorAplicacionTs;
		fecHorAplicacionTsModified = true;
		fecHorAplicacionTsNull = (fecHorAplicacionTs == null);
	}

	/** Permite asignar valor null a la columna fecHorAplicacionTs */
	public void setNullFecHorAplicacionTs()
	{
		fecHorAplicacionTs = null;
		fecHorAplicacionTsModified = true;
		fecHorAplicacionTsNull = true;
	}


	public boolean isNullFecHorAplicacionTs()
	{
		return fecHorAplicacionTsNull;
	}
	/** Getter para fecEdicion */
	public Date getFecEdicion()
	{
		return fecEdicion;
	}	/** Setter para fecEdicion */
	public void setFecEdicion(Date _fecEdicion)
	{
		fecEdicion = SQLLanguageHelper.simpleDateWithoutTime(_fecEdicion);
		fecEdicionModified = true;
		fecEdicionNull = (fecEdicion == null);
	}
	
	/** Setter para fecEdicion conservando las horas, minutos y segundos */
	public void setFecEdicionExtended(Date _fecEdicion)
	{
		fecEdicion = _fecEdicion;
		fecEdicionModified = true;
		fecEdicionNull = (fecEdicion == null);
	}

	/** Permite asignar valor null a la columna fecEdicion */
	public void setNullFecEdicion()
	{
		fecEdicion = null;
		fecEdicionModified = true;
		fecEdicionNull = true;
	}


	public boolean isNullFecEdicion()
	{
		return fecEdicionNull;
	}
	/** Getter para numRevision */
	public long getNumRevision()
	{
		return numRevision;
	}	/** Setter para numRevision */
	public void setNumRevision(long _numRevision)
	{
		numRevision = _numRevision;
		numRevisionModified = true;
		numRevisionNull = false;
	}

	/** Permite asignar valor null a la columna numRevision */
	public void setNullNumRevision()
	{
		numRevision = 0;
		numRevisionModified = true;
		numRevisionNull = true;
	}


	/** sumatoria de NUM_REVISION */
	public static double sumNumRevision(Connection _connection, String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where, "NUM_REVISION");
	}

	public boolean isNullNumRevision()
	{
		return numRevisionNull;
	}
	/** Getter para codUsuResponsable */
	public String getCodUsuResponsable()
	{
		if (codUsuResponsable == null)
		{
			return  "";
		}
		else if (codUsuResponsable.equals("null"))
		{
			return  "";
		}
		else
		{
			return codUsuResponsable;
		}
	}	/** Setter para codUsuResponsable */
	public void setCodUsuResponsable(String _codUsuResponsable)
	{
		codUsuResponsable = _codUsuResponsable;
		codUsuResponsableModified = true;
		codUsuResponsableNull = (codUsuResponsable == null);
	}

	/** Permite asignar valor null a la columna codUsuResponsable */
	public void setNullCodUsuResponsable()
	{
		codUsuResponsable = null;
		codUsuResponsableModified = true;
		codUsuResponsableNull = true;
	}


	public boolean isNullCodUsuResponsable()
	{
		return codUsuResponsableNull;
	}
	/** Getter para indDesactualizado */
	public boolean getIndDesactualizado()
	{
		return indDesactualizado;
	}	/** Setter para indDesactualizado */
	public void setIndDesactualizado(boolean _indDesactualizado)
	{
		indDesactualizado = _indDesactualizado;
		indDesactualizadoModified = true;
		indDesactualizadoNull = false;
	}

	/** Permite asignar valor null a la columna indDesactualizado */
	public void setNullIndDesactualizado()
	{
		indDesactualizado = false;
		indDesactualizadoModified = true;
		indDesactualizadoNull = true;
	}


	/** sumatoria de IND_DESACTUALIZADO */
	public static double sumIndDesactualizado(Connection _connection, String _where) throws java.sql.SQLException
	{
		// Because insert and update write this column as 1 or 0, the sum over rows holding those
		// values equals the number of rows whose flag is true.
		return sumByCriteria(_connection, _where, "IND_DESACTUALIZADO");
	}

	public boolean isNullIndDesactualizado()
	{
		return indDesactualizadoNull;
	}
	/** Getter para desRampHorSubir */
	public String getDesRampHorSubir()
	{
		if (desRampHorSubir == null)
		{
			return  "";
		}
		else if (desRampHorSubir.equals("null"))
		{
			return  "";
		}
		else
		{
			return desRampHorSubir;
		}
	}	/** Setter para desRampHorSubir */
	public void setDesRampHorSubir(String _desRampHorSubir)
	{
		desRampHorSubir = _desRampHorSubir;
		desRampHorSubirModified = true;
		desRampHorSubirNull = (desRampHorSubir == null);
	}

	/** Permite asignar valor null a la columna desRampHorSubir */
	public void setNullDesRampHorSubir()
	{
		desRampHorSubir = null;
		desRampHorSubirModified = true;
		desRampHorSubirNull = true;
	}


	public boolean isNullDesRampHorSubir()
	{
		return desRampHorSubirNull;
	}
	/** Getter para desRampHorBajar */
	public String getDesRampHorBajar()
	{
		if (desRampHorBajar == null)
		{
			return  "";
		}
		else if (desRampHorBajar.equals("null"))
		{
			return  "";
		}
		else
		{
			return desRampHorBajar;
		}
	}	/** Setter para desRampHorBajar */
	public void setDesRampHorBajar(String _desRampHorBajar)
	{
		desRampHorBajar = _desRampHorBajar;
		desRampHorBajarModified = true;
		desRampHorBajarNull = (desRampHorBajar == null);
	}

	/** Permite asignar valor null a la columna desRampHorBajar */
	public void setNullDesRampHorBajar()
	{
		desRampHorBajar = null;
		desRampHorBajarModified = true;
		desRampHorBajarNull = true;
	}


	public boolean isNullDesRampHorBajar()
	{
		return desRampHorBajarNull;
	}
	/** Getter para desObservaciones */
	public String getDesObservaciones()
	{
		if (desObservaciones == null)
		{
			return  "";
		}
		else if (desObservaciones.equals("null"))
		{
			return  "";
		}
		else
		{
			return desObservaciones;
		}
	}	/** Setter para desObservaciones */
	public void setDesObservaciones(String _desObservaciones)
	{
		desObservaciones = _desObservaciones;
		desObservacionesModified = true;
		desObservacionesNull = (desObservaciones == null);
	}

	/** Permite asignar valor null a la columna desObservaciones */
	public void setNullDesObservaciones()
	{
		desObservaciones = null;
		desObservacionesModified = true;
		desObservacionesNull = true;
	}


	public boolean isNullDesObservaciones()
	{
		return desObservacionesNull;
	}
	/** Getter para numPotNomBruta */
	public double getNumPotNomBruta()
	{
		return numPotNomBruta;
	}	/** Setter para numPotNomBruta */
	public void setNumPotNomBruta(double _numPotNomBruta)
	{
		numPotNomBruta = _numPotNomBruta;
		numPotNomBrutaModified = true;
		numPotNomBrutaNull = false;
	}

	/** Permite asignar valor null a la columna numPotNomBruta */
	public void setNullNumPotNomBruta()
	{
		numPotNomBruta = 0;
		numPotNomBrutaModified = true;
		numPotNomBrutaNull = true;
	}


	/** sumatoria de NUM_POT_NOM_BRUTA */
	public static double sumNumPotNomBruta(Connection _connection, String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where, "NUM_POT_NOM_BRUTA");
	}

	public boolean isNullNumPotNomBruta()
	{
		return numPotNomBrutaNull;
	}
	/** Getter para numPotNomNeta */
	public double getNumPotNomNeta()
	{
		return numPotNomNeta;
	}	/** Setter para numPotNomNeta */
	public void setNumPotNomNeta(double _numPotNomNeta)
	{
		numPotNomNeta = _numPotNomNeta;
		numPotNomNetaModified = true;
		numPotNomNetaNull = false;
	}

	/** Permite asignar valor null a la columna numPotNomNeta */
	public void setNullNumPotNomNeta()
	{
		numPotNomNeta = 0;
		numPotNomNetaModified = true;
		numPotNomNetaNull = true;
	}


	/** sumatoria de NUM_POT_NOM_NETA */
	public static double sumNumPotNomNeta(Connection _connection, String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where, "NUM_POT_NOM_NETA");
	}

	public boolean isNullNumPotNomNeta()
	{
		return numPotNomNetaNull;
	}
	/** Getter para numTenNomSal */
	public double getNumTenNomSal()
	{
		return numTenNomSal;
	}	/** Setter para numTenNomSal */
	public void setNumTenNomSal(double _numTenNomSal)
	{
		numTenNomSal = _numTenNomSal;
		numTenNomSalModified = true;
		numTenNomSalNull = false;
	}

	/** Permite asignar valor null a la columna numTenNomSal */
	public void setNullNumTenNomSal()
	{
		numTenNomSal = 0;
		numTenNomSalModified = true;
		numTenNomSalNull = true;
	}


	/** sumatoria de NUM_TEN_NOM_SAL */
	public static double sumNumTenNomSal(Connection _connection, String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where, "NUM_TEN_NOM_SAL");
	}

	public boolean isNullNumTenNomSal()
	{
		return numTenNomSalNull;
	}
	/** Getter para desRegula */
	public String getDesRegula()
	{
		if (desRegula == null)
		{
			return  "";
		}
		else if (desRegula.equals("null"))
		{
			return  "";
		}
		else
		{
			return desRegula;
		}
	}	/** Setter para desRegula */
	public void setDesRegula(String _desRegula)
	{
		desRegula = _desRegula;
		desRegulaModified = true;
		desRegulaNull = (desRegula == null);
	}

	/** Permite asignar valor null a la columna desRegula */
	public void setNullDesRegula()
	{
		desRegula = null;
		desRegulaModified = true;
		desRegulaNull = true;
	}


	public boolean isNullDesRegula()
	{
		return desRegulaNull;
	}
	/** Getter para desRestriccion */
	public String getDesRestriccion()
	{
		if (desRestriccion == null)
		{
			return  "";
		}
		else if (desRestriccion.equals("null"))
		{
			return  "";
		}
		else
		{
			return desRestriccion;
		}
	}	/** Setter para desRestriccion */
	public void setDesRestriccion(String _desRestriccion)
	{
		desRestriccion = _desRestriccion;
		desRestriccionModified = true;
		desRestriccionNull = (desRestriccion == null);
	}

	/** Permite asignar valor null a la columna desRestriccion */
	public void setNullDesRestriccion()
	{
		desRestriccion = null;
		desRestriccionModified = true;
		desRestriccionNull = true;
	}


	public boolean isNullDesRestriccion()
	{
		return desRestriccionNull;
	}
	/** Crea una nueva instancia pero con el mismo valor para cada campo. */
	public CenopePafuHidraulicas copy()
	{
		// Each column is copied through the public setters or setNull methods, so every modified
		// flag on the new object is true, and insert() on the copy writes all columns.
		CenopePafuHidraulicas newObj = new CenopePafuHidraulicas();

		if (idPafuHidraulicasNull)
		{
			newObj.setNullIdPafuHidraulicas();
		}
		else
		{
			newObj.setIdPafuHidraulicas(getIdPafuHidraulicas());
		}
		if (codUsuarioActNull)
		{
			newObj.setNullCodUsuarioAct();
		}
		else
		{
			// The value goes through the getter, so a source string holding the text "null"
			// reaches the copy as an empty, non-null string.
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}
		if (fecHorActNull)
		{
			newObj.setNullFecHorAct();
		}
		else
		{
			// Uses the Extended setter so the time of day is kept rather than stripped by the
			// ordinary setter.
			newObj.setFecHorActExtended(getFecHorAct());
		}
		if (optimistLockNull)
		{
			newObj.setNullOptimistLock();
		}
		else
		{
			// The lock counter is copied too, so update or delete on the copy matches the same row
			// version as the original.
			newObj.setOptimistLock(getOptimistLock());
		}
		if (idPafuTiposInformeNull)
		{
			newObj.setNullIdPafuTiposInforme();
		}
		else
		{
			newObj.setIdPafuTiposInforme(getIdPafuTiposInforme());
		}
		if (codCentralNull)
		{
			newObj.setNullCodCentral();
		}
		else
		{
			newObj.setCodCentral(getCodCentral());
		}
		if (fecHorAplicacionTsNull)
		{
			newObj.setNullFecHorAplicacionTs();
		}
		else
		{
			newObj.setFecHorAplicacionTs(getFecHorAplicacionTs());
		}
		if (fecEdicionNull)
		{
			newObj.setNullFecEdicion();
		}
		else
		{
			newObj.setFecEdicionExtended(getFecEdicion());
		}
		if (numRevisionNull)
		{
			newObj.setNullNumRevision();
		}
		else
		{
			newObj.setNumRevision(getNumRevision());
		}
		if (codUsuResponsableNull)
		{
			newObj.setNullCodUsuResponsable();
		}
		else
		{
			newObj.setCodUsuResponsable(getCodUsuResponsable());
		}
		if (indDesactualizadoNull)
		{
			newObj.setNullIndDesactualizado();
		}
		else
		{
			newObj.setIndDesactualizado(getIndDesactualizado());
		}
		if (desRampHorSubirNull)
		{
			newObj.setNullDesRampHorSubir();
		}
		else
		{
			newObj.setDesRampHorSubir(getDesRampHorSubir());
		}
		if (desRampHorBajarNull)
		{
			newObj.setNullDesRampHorBajar();
		}
		else
		{
			newObj.setDesRampHorBajar(getDesRampHorBajar());
		}
		if (desObservacionesNull)
		{
			newObj.setNullDesObservaciones();
		}
		else
		{
			newObj.setDesObservaciones(getDesObservaciones());
		}
		if (numPotNomBrutaNull)
		{
			newObj.setNullNumPotNomBruta();
		}
		else
		{
			newObj.setNumPotNomBruta(getNumPotNomBruta());
		}
		if (numPotNomNetaNull)
		{
			newObj.setNullNumPotNomNeta();
		}
		else
		{
			newObj.setNumPotNomNeta(getNumPotNomNeta());
		}
		if (numTenNomSalNull)
		{
			newObj.setNullNumTenNomSal();
		}
		else
		{
			newObj.setNumTenNomSal(getNumTenNomSal());
		}
		if (desRegulaNull)
		{
			newObj.setNullDesRegula();
		}
		else
		{
			newObj.setDesRegula(getDesRegula());
		}
		if (desRestriccionNull)
		{
			newObj.setNullDesRestriccion();
		}
		else
		{
			newObj.setDesRestriccion(getDesRestriccion());
		}

		return newObj;
	}
	
	/** Borra todos los campos de notificacion de cambios */
	protected void resetModifiedFlags()
	{
		// Called after a successful insert, insertAll or update and at the end of loadResultSet,
		// so the in-memory state is then treated as matching the row.
		idPafuHidraulicasModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
		idPafuTiposInformeModified = false;
		codCentralModified = false;
		fecHorAplicacionTsModified = false;
		fecEdicionModified = false;
		numRevisionModified = false;
		codUsuResponsableModified = false;
		indDesactualizadoModified = false;
		desRampHorSubirModified = false;
		desRampHorBajarModified = false;
		desObservacionesModified = false;
		numPotNomBrutaModified = false;
		numPotNomNetaModified = false;
		numTenNomSalModified = false;
		desRegulaModified = false;
		desRestriccionModified = false;
	}

	
	/** Pone a true todos los campos de notificacion de cambios. */
	protected void setModifiedFlags()
	{
		// Called after a successful delete, so a later insert() on this object writes every column
		// again, as the row no longer exists.
		idPafuHidraulicasModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
		idPafuTiposInformeModified = true;
		codCentralModified = true;
		fecHorAplicacionTsModified = true;
		fecEdicionModified = true;
		numRevisionModified = true;
		codUsuResponsableModified = true;
		indDesactualizadoModified = true;
		desRampHorSubirModified = true;
		desRampHorBajarModified = true;
		desObservacionesModified = true;
		numPotNomBrutaModified = true;
		numPotNomNetaModified = true;
		numTenNomSalModified = true;
		desRegulaModified = true;
		desRestriccionModified = true;
	}

	/** Inserta esta instancia en la tabla CENOPE_PAFU_HIDRAULICAS con los campos modificados. */
	public boolean insert(Connection _connection) throws java.sql.SQLException
	{
		// The numbers are only initial capacities. The buffers grow if the text becomes longer.
		StringBuffer strColumns = new StringBuffer(354);
		StringBuffer strValues = new StringBuffer(57);
		// Placed before each column: a space before the first one and a comma before the rest. For
		// example, if only codCentral is modified, the column list becomes `
		// "COD_CENTRAL","OPTIMIST_LOCK"` and the values ` ?,?`.
		char cFirstTime = ' ';
		
		// Column names are wrapped in double quotes here, while update uses them bare.
		if (idPafuHidraulicasModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("ID_PAFU_HIDRAULICAS");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codUsuarioActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("COD_USUARIO_ACT");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("FEC_HOR_ACT");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idPafuTiposInformeModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("ID_PAFU_TIPOS_INFORME");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codCentralModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("COD_CENTRAL");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorAplicacionTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("FEC_HOR_APLICACION_TS");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecEdicionModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("FEC_EDICION");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numRevisionModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("NUM_REVISION");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codUsuResponsableModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("COD_USU_RESPONSABLE");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (indDesactualizadoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("IND_DESACTUALIZADO");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (desRampHorSubirModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("DES_RAMP_HOR_SUBIR");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (desRampHorBajarModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("DES_RAMP_HOR_BAJAR");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (desObservacionesModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("DES_OBSERVACIONES");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numPotNomBrutaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("NUM_POT_NOM_BRUTA");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numPotNomNetaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("NUM_POT_NOM_NETA");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numTenNomSalModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("NUM_TEN_NOM_SAL");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (desRegulaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("DES_REGULA");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (desRestriccionModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("DES_RESTRICCION");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// OPTIMIST_LOCK is always the last column, whatever its modified flag, so the statement is
		// never empty and the new row always starts with counter 1.
		strColumns.append(cFirstTime);
		strColumns.append('"');strColumns.append("OPTIMIST_LOCK");strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		
		// 47 is an initial size for the fixed INSERT text around the two lists.
		StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PAFU_HIDRAULICAS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			
		// Placeholders are bound in the same order, and under the same Modified checks, as the
		// column list was built above. iIndex advances only for included columns, so changing one
		// of these blocks without the matching block above would misalign every later parameter.
		if (idPafuHidraulicasModified)
		{
			if (idPafuHidraulicasNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, idPafuHidraulicas);
			}
			iIndex++;
		}		
		if (codUsuarioActModified)
		{
			if (codUsuarioActNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex++;
		}		
		if (fecHorActModified)
		{
			if (fecHorActNull)
			{
				ps.setNull(iIndex,java.sql.Types.DATE);
			}
			else
			{
				// The Date value is widened to a Timestamp so the time part is sent, while a null
				// is typed as DATE.
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
		}		
		if (idPafuTiposInformeModified)
		{
			if (idPafuTiposInformeNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, idPafuTiposInforme);
			}
			iIndex++;
		}		
		if (codCentralModified)
		{
			if (codCentralNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, codCentral);
			}
			iIndex++;
		}		
		if (fecHorAplicacionTsModified)
		{
			if (fecHorAplicacionTsNull)
			{
				ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
			}
			else
			{
				ps.setTimestamp(iIndex, fecHorAplicacionTs);
			}
			iIndex++;
		}		
		if (fecEdicionModified)
		{
			if (fecEdicionNull)
			{
				ps.setNull(iIndex,java.sql.Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(fecEdicion.getTime()));
			}
			iIndex++;
		}		
		if (numRevisionModified)
		{
			if (numRevisionNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, numRevision);
			}
			iIndex++;
		}		
		if (codUsuResponsableModified)
		{
			if (codUsuResponsableNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, codUsuResponsable);
			}
			iIndex++;
		}		
		if (indDesactualizadoModified)
		{
			if (indDesactualizadoNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else 			
			{
				// The boolean is written as the integer 1 or 0.
				if (indDesactualizado)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
			}
			iIndex++;
		}		
		if (desRampHorSubirModified)
		{
			if (desRampHorSubirNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, desRampHorSubir);
			}
			iIndex++;
		}		
		if (desRampHorBajarModified)
		{
			if (desRampHorBajarNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, desRampHorBajar);
			}
			iIndex++;
		}		
		if (desObservacionesModified)
		{
			if (desObservacionesNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, desObservaciones);
			}
			iIndex++;
		}		
		if (numPotNomBrutaModified)
		{
			if (numPotNomBrutaNull)
			{
				ps.setNull(iIndex,java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, numPotNomBruta);
			}
			iIndex++;
		}		
		if (numPotNomNetaModified)
		{
			if (numPotNomNetaNull)
			{
				ps.setNull(iIndex,java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, numPotNomNeta);
			}
			iIndex++;
		}		
		if (numTenNomSalModified)
		{
			if (numTenNomSalNull)
			{
				ps.setNull(iIndex,java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, numTenNomSal);
			}
			iIndex++;
		}		
		if (desRegulaModified)
		{
			if (desRegulaNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, desRegula);
			}
			iIndex++;
		}		
		if (desRestriccionModified)
		{
			if (desRestriccionNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, desRestriccion);
			}
			iIndex++;
		}
		// The last placeholder, which belongs to OPTIMIST_LOCK, is always given 1.
		ps.setLong(iIndex, 1);
		// The field is set before executeUpdate, so it already reads 1 if the statement then
		// throws, while the modified flags stay as they were.
		setOptimistLock(1);
		ps.executeUpdate();
			
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}

		// Reached only when executeUpdate did not throw. It clears the flags so a following update
		// sends only later changes.
		resetModifiedFlags();

		return true;
	}

	/** Inserta esta instancia en la tabla CENOPE_PAFU_HIDRAULICAS sin importar el estado de sus campos. */
	public boolean insertAll(Connection _connection) throws java.sql.SQLException
	{
		// Uses the fixed SQL_INSERT_ALL statement and binds all 19 placeholders in its column
		// order, ignoring the modified flags. Only the null flags decide between a value and SQL
		// NULL.
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
		if (idPafuHidraulicasNull)
		{
			ps.setNull(iIndex, java.sql.Types.NUMERIC);
		}
		else
		{
			ps.setLong(iIndex, idPafuHidraulicas);
		}
		iIndex++;
		if (codUsuarioActNull)
		{
			ps.setNull(iIndex, java.sql.Types.VARCHAR);
		}
		else
		{
			ps.setString(iIndex, codUsuarioAct);
		}
		iIndex++;
		if (fecHorActNull)
		{
			ps.setNull(iIndex, java.sql.Types.DATE);
		}
		else
		{
			ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
		}
		iIndex++;
		if (idPafuTiposInformeNull)
		{
			ps.setNull(iIndex, java.sql.Types.NUMERIC);
		}
		else
		{
			ps.setLong(iIndex, idPafuTiposInforme);
		}
		iIndex++;
		if (codCentralNull)
		{
			ps.setNull(iIndex, java.sql.Types.VARCHAR);
		}
		else
		{
			ps.setString(iIndex, codCentral);
		}
		iIndex++;
		if (fecHorAplicacionTsNull)
		{
			ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
		}
		else
		{
			// Unlike insert(), this path copies the Timestamp into a new instance built from
			// getTime() before binding it.
			ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAplicacionTs.getTime()));
		}
		iIndex++;
		if (fecEdicionNull)
		{
			ps.setNull(iIndex, java.sql.Types.DATE);
		}
		else
		{
			ps.setTimestamp(iIndex, new java.sql.Timestamp(fecEdicion.getTime()));
		}
		iIndex++;
		if (numRevisionNull)
		{
			ps.setNull(iIndex, java.sql.Types.NUMERIC);
		}
		else
		{
			ps.setLong(iIndex, numRevision);
		}
		iIndex++;
		if (codUsuResponsableNull)
		{
			ps.setNull(iIndex, java.sql.Types.VARCHAR);
		}
		else
		{
			ps.setString(iIndex, codUsuResponsable);
		}
		iIndex++;
		if (indDesactualizadoNull)
		{
			ps.setNull(iIndex, java.sql.Types.NUMERIC);
		}
		else
		{
			// The same 1/0 mapping as insert(), written as a conditional expression.
			ps.setInt(iIndex, (indDesactualizado ? 1:0));
		}
		iIndex++;
		if (desRampHorSubirNull)
		{
			ps.setNull(iIndex, java.sql.Types.VARCHAR);
		}
		else
		{
			ps.setString(iIndex, desRampHorSubir);
		}
		iIndex++;
		if (desRampHorBajarNull)
		{
			ps.setNull(iIndex, java.sql.Types.VARCHAR);
		}
		else
		{
			ps.setString(iIndex, desRampHorBajar);
		}
		iIndex++;
		if (desObservacionesNull)
		{
			ps.setNull(iIndex, java.sql.Types.VARCHAR);
		}
		else
		{
			ps.setString(iIndex, desObservaciones);
		}
		iIndex++;
		if (numPotNomBrutaNull)
		{
			ps.setNull(iIndex, java.sql.Types.DOUBLE);
		}
		else
		{
			ps.setDouble(iIndex, numPotNomBruta);
		}
		iIndex++;
		if (numPotNomNetaNull)
		{
			ps.setNull(iIndex, java.sql.Types.DOUBLE);
		}
		else
		{
			ps.setDouble(iIndex, numPotNomNeta);
		}
		iIndex++;
		if (numTenNomSalNull)
		{
			ps.setNull(iIndex, java.sql.Types.DOUBLE);
		}
		else
		{
			ps.setDouble(iIndex, numTenNomSal);
		}
		iIndex++;
		if (desRegulaNull)
		{
			ps.setNull(iIndex, java.sql.Types.VARCHAR);
		}
		else
		{
			ps.setString(iIndex, desRegula);
		}
		iIndex++;
		if (desRestriccionNull)
		{
			ps.setNull(iIndex, java.sql.Types.VARCHAR);
		}
		else
		{
			ps.setString(iIndex, desRestriccion);
		}
		iIndex++;
		// The 19th placeholder is OPTIMIST_LOCK, which always starts at 1, as in insert().
		ps.setLong(iIndex, 1);
		setOptimistLock(1);
		ps.executeUpdate();
			
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}

		resetModifiedFlags();

		return true;
	}

	/** Actualiza los campos modificados de esta instancia en la tabla CENOPE_PAFU_HIDRAULICAS. */
	public boolean update(Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException
	{
		// Builds SET clauses only for modified columns, then always adds OPTIMIST_LOCK, and
		// filters on the key plus the lock value held in memory.
		StringBuffer strSet = new StringBuffer(392);
		char cFirstTime = ' ';

		boolean hasColumnToUpdate = false;
		// Replaced below by the incremented counter. It is stored in the object only after the row
		// has been updated.
		long lNextOptimistLock = 1;

		if (idPafuHidraulicasModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_HIDRAULICAS");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUsuarioActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idPafuTiposInformeModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_TIPOS_INFORME");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codCentralModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_CENTRAL");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorAplicacionTsModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_APLICACION_TS");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecEdicionModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_EDICION");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numRevisionModified)
		{
			strSet.append(cFirstTime);
			strSet.append("NUM_REVISION");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUsuResponsableModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USU_RESPONSABLE");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indDesactualizadoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("IND_DESACTUALIZADO");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (desRampHorSubirModified)
		{
			strSet.append(cFirstTime);
			strSet.append("DES_RAMP_HOR_SUBIR");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (desRampHorBajarModified)
		{
			strSet.append(cFirstTime);
			strSet.append("DES_RAMP_HOR_BAJAR");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (desObservacionesModified)
		{
			strSet.append(cFirstTime);
			strSet.append("DES_OBSERVACIONES");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numPotNomBrutaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("NUM_POT_NOM_BRUTA");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numPotNomNetaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("NUM_POT_NOM_NETA");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numTenNomSalModified)
		{
			strSet.append(cFirstTime);
			strSet.append("NUM_TEN_NOM_SAL");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (desRegulaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("DES_REGULA");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (desRestriccionModified)
		{
			strSet.append(cFirstTime);
			strSet.append("DES_RESTRICCION");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// The lock assignment is appended before the emptiness check, but only the column flags
		// set hasColumnToUpdate. The lock's own modified flag plays no part.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");strSet.append("=?");

		// If no column was modified, no statement runs and the method reports success without
		// changing the lock.
		if (!hasColumnToUpdate)
		{
			return true;
		}

		StringBuffer strSentence = new StringBuffer(83 + strSet.length());
		strSentence.append("UPDATE CENOPE_PAFU_HIDRAULICAS SET ");
		strSentence.append(strSet);
		// The WHERE clause needs both the key and the counter read earlier. If another writer has
		// changed the counter since then, no row matches.
		strSentence.append(" WHERE ID_PAFU_HIDRAULICAS=? AND OPTIMIST_LOCK=?");

		PreparedStatement psUpdate = null;
		int iIndex = 1;
		
		try
		{
			psUpdate = _connection.prepareStatement(strSentence.toString());
			
			// Parameters follow the same order as the SET list built above and must stay in step
			// with it. The last three parameters are the new lock value, the key and the old lock.
			if (idPafuHidraulicasModified)
			{
				if (idPafuHidraulicasNull)
				{
					psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else 			
				{
					psUpdate.setLong(iIndex, idPafuHidraulicas);
				}
				iIndex++;
			}		
			if (codUsuarioActModified)
			{
				if (codUsuarioActNull)
				{
					psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else 			
				{
					psUpdate.setString(iIndex, codUsuarioAct);
				}
				iIndex++;
			}		
			if (fecHorActModified)
			{
				if (fecHorActNull)
				{
					psUpdate.setNull(iIndex,java.sql.Types.DATE);
				}
				else 			
				{
					psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}		
			if (idPafuTiposInformeModified)
			{
				if (idPafuTiposInformeNull)
				{
					psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else 			
				{
					psUpdate.setLong(iIndex, idPafuTiposInforme);
				}
				iIndex++;
			}		
			if (codCentralModified)
			{
				if (codCentralNull)
				{
					psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else 			
				{
					psUpdate.setString(iIndex, codCentral);
				}
				iIndex++;
			}		
			if (fecHorAplicacionTsModified)
			{
				if (fecHorAplicacionTsNull)
				{
					psUpdate.setNull(iIndex,java.sql.Types.TIMESTAMP);
				}
				else 			
				{
					psUpdate.setTimestamp(iIndex, fecHorAplicacionTs);
				}
				iIndex++;
			}		
			if (fecEdicionModified)
			{
				if (fecEdicionNull)
				{
					psUpdate.setNull(iIndex,java.sql.Types.DATE);
				}
				else 			
				{
					psUpdate.setTimestamp(iIndex, new Timestamp(fecEdicion.getTime()));
				}
				iIndex++;
			}		
			if (numRevisionModified)
			{
				if (numRevisionNull)
				{
					psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else 			
				{
					psUpdate.setLong(iIndex, numRevision);
				}
				iIndex++;
			}		
			if (codUsuResponsableModified)
			{
				if (codUsuResponsableNull)
				{
					psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else 			
				{
					psUpdate.setString(iIndex, codUsuResponsable);
				}
				iIndex++;
			}		
			if (indDesactualizadoModified)
			{
				if (indDesactualizadoNull)
				{
					psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else 			
				{
					if (indDesactualizado)
					{
						psUpdate.setInt(iIndex, 1);
					}
					else
					{
						psUpdate.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}		
			if (desRampHorSubirModified)
			{
				if (desRampHorSubirNull)
				{
					psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else 			
				{
					psUpdate.setString(iIndex, desRampHorSubir);
				}
				iIndex++;
			}		
			if (desRampHorBajarModified)
			{
				if (desRampHorBajarNull)
				{
					psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else 			
				{
					psUpdate.setString(iIndex, desRampHorBajar);
				}
				iIndex++;
			}		
			if (desObservacionesModified)
			{
				if (desObservacionesNull)
				{
					psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else 			
				{
					psUpdate.setString(iIndex, desObservaciones);
				}
				iIndex++;
			}		
			if (numPotNomBrutaModified)
			{
				if (numPotNomBrutaNull)
				{
					psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
				}
				else 			
				{
					psUpdate.setDouble(iIndex, numPotNomBruta);
				}
				iIndex++;
			}		
			if (numPotNomNetaModified)
			{
				if (numPotNomNetaNull)
				{
					psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
				}
				else 			
				{
					psUpdate.setDouble(iIndex, numPotNomNeta);
				}
				iIndex++;
			}		
			if (numTenNomSalModified)
			{
				if (numTenNomSalNull)
				{
					psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
				}
				else 			
				{
					psUpdate.setDouble(iIndex, numTenNomSal);
				}
				iIndex++;
			}		
			if (desRegulaModified)
			{
				if (desRegulaNull)
				{
					psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else 			
				{
					psUpdate.setString(iIndex, desRegula);
				}
				iIndex++;
			}		
			if (desRestriccionModified)
			{
				if (desRestriccionNull)
				{
					psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else 			
				{
					psUpdate.setString(iIndex, desRestriccion);
				}
				iIndex++;
			}
			// The counter cycles through 1 to 99. For example, 5 becomes 6, 98 becomes 99, and 99
			// wraps to 1. A null lock is held as 0 and becomes 1.
			if (optimistLock < 99)
			{
				lNextOptimistLock = optimistLock + 1;
			}
			else
			{
				lNextOptimistLock = 1;
			}
			psUpdate.setLong(iIndex, lNextOptimistLock);
			iIndex++;
			// Binds the key field as it stands now, not a value saved at load time.
			psUpdate.setLong(iIndex, idPafuHidraulicas);
			iIndex++;
			// Binds the counter held in memory, which must equal the stored OPTIMIST_LOCK for the
			// row to match.
			psUpdate.setLong(iIndex, optimistLock);
			// Zero affected rows means either that the key is gone or that the counter differs,
			// and both cases raise GcgcCorruptedRegisterException. The flags and the lock field
			// are then left unchanged.
			if (psUpdate.executeUpdate() == 0)
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_HIDRAULICAS");
			}
	
		}
		finally
		{
			if (psUpdate != null)
			{
				psUpdate.close();
			}
		}

		// Stored only after the statement has succeeded, so the next update or delete expects the
		// counter just written.
		setOptimistLock(lNextOptimistLock);
		resetModifiedFlags();

		return true;
	}

	/** Borra el objeto CenopePafuHidraulicas de la tabla CENOPE_PAFU_HIDRAULICAS. */
	public boolean delete(Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		
		try
		{
			// Deletes by key and lock counter together, so a stale object removes nothing.
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idPafuHidraulicas);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			// No matching row raises the same exception that update uses, message included.
			if (ps.executeUpdate() == 0)
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_HIDRAULICAS");
			}
	
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}

		// Every column is marked modified so the object can be written back in full with insert().
		setModifiedFlags();

		return true;
	}

	/** Lee de la tabla CENOPE_PAFU_HIDRAULICAS el registro con idPafuHidraulicas indicado */
	public static CenopePafuHidraulicas read(Connection _connection, long _idPafuHidraulicas) throws java.sql.SQLException
	{
		// Returns a loaded object, or null when no row has the given key.
		CenopePafuHidraulicas refCenopePafuHidraulicas = new CenopePafuHidraulicas();
		PreparedStatement ps = null;
		int iIndex = 1;
		
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idPafuHidraulicas);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		// Only the first row is loaded. The key is expected to identify at most one row.
		if (rs.next())
		{
			refCenopePafuHidraulicas.loadResultSet(rs);
		}
		else
		{
			refCenopePafuHidraulicas = null;
		}
		// Closing the statement also closes its result set under JDBC rules. This close is not in
		// a finally block.
		ps.close();
		return refCenopePafuHidraulicas;
	}
	/** Asigna los valores del RecordSet a esta instancia. */
	public void loadResultSet(ResultSet _rs) throws java.sql.SQLException
	{
		// Reads by column name, so the column order of SELECT * does not matter. Each wasNull()
		// call must directly follow the read it checks, because it reports only on the most recent
		// get call.
		idPafuHidraulicas = _rs.getLong("ID_PAFU_HIDRAULICAS");
		idPafuHidraulicasNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		// getDate is called twice on this path. The wasNull() below reflects the last call, which
		// is the one inside the if when the value is present.
		if (_rs.getDate("FEC_HOR_ACT") != null)
		{
			// Copies the value into a new java.sql.Date so the object does not hold the instance
			// the driver returned.
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		}
		else
		{
			fecHorAct = null;
		}
		fecHorActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		idPafuTiposInforme = _rs.getLong("ID_PAFU_TIPOS_INFORME");
		idPafuTiposInformeNull = _rs.wasNull();
		codCentral = _rs.getString("COD_CENTRAL");
		codCentralNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_APLICACION_TS") != null)
		{
			fecHorAplicacionTs = _rs.getTimestamp("FEC_HOR_APLICACION_TS");
		}
		else
		{
			fecHorAplicacionTs = null;
		}
		fecHorAplicacionTsNull = _rs.wasNull();
		if (_rs.getDate("FEC_EDICION") != null)
		{
			fecEdicion = new Date(_rs.getDate("FEC_EDICION").getTime());
		}
		else
		{
			fecEdicion = null;
		}
		fecEdicionNull = _rs.wasNull();
		numRevision = _rs.getLong("NUM_REVISION");
		numRevisionNull = _rs.wasNull();
		codUsuResponsable = _rs.getString("COD_USU_RESPONSABLE");
		codUsuResponsableNull = _rs.wasNull();
		// Reads the 1/0 column as a boolean. A null reads as false, with the null flag set from
		// wasNull().
		indDesactualizado = _rs.getBoolean("IND_DESACTUALIZADO");
		indDesactualizadoNull = _rs.wasNull();
		desRampHorSubir = _rs.getString("DES_RAMP_HOR_SUBIR");
		desRampHorSubirNull = _rs.wasNull();
		desRampHorBajar = _rs.getString("DES_RAMP_HOR_BAJAR");
		desRampHorBajarNull = _rs.wasNull();
		desObservaciones = _rs.getString("DES_OBSERVACIONES");
		desObservacionesNull = _rs.wasNull();
		numPotNomBruta = _rs.getDouble("NUM_POT_NOM_BRUTA");
		numPotNomBrutaNull = _rs.wasNull();
		numPotNomNeta = _rs.getDouble("NUM_POT_NOM_NETA");
		numPotNomNetaNull = _rs.wasNull();
		numTenNomSal = _rs.getDouble("NUM_TEN_NOM_SAL");
		numTenNomSalNull = _rs.wasNull();
		desRegula = _rs.getString("DES_REGULA");
		desRegulaNull = _rs.wasNull();
		desRestriccion = _rs.getString("DES_RESTRICCION");
		desRestriccionNull = _rs.wasNull();
		// Values just loaded count as unchanged, so an immediate update() has nothing to write and
		// returns without touching the database.
		resetModifiedFlags();
	}

	/** Busca en la tabla CENOPE_PAFU_HIDRAULICAS con los criterios indicados */
	public static Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException
	{
		// Loads all matching rows into a Vector at once. Use searchIterator for large results.
		String query = "SELECT * FROM CENOPE_PAFU_HIDRAULICAS ";

		if (_where != null && _where.trim().length() > 0)
		{
			// _where is appended verbatim after WHERE and _sort after ORDER BY. Both must be
			// complete SQL fragments that use the column names, and null or blank values are
			// skipped.
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0)
		{
			query = query + " ORDER BY " + _sort + " ";
		}

		// A plain Statement is used because the SQL text is only known at run time.
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Vector myCenopePafuHidraulicases = new Vector();
		while (ls_rs.next())
		{
			CenopePafuHidraulicas myCenopePafuHidraulicas = new CenopePafuHidraulicas();
			myCenopePafuHidraulicas.loadResultSet(ls_rs);
			myCenopePafuHidraulicases.addElement(myCenopePafuHidraulicas);
		}
		
		// The result set and statement are closed only when the loop finishes without an
		// exception.
		ls_rs.close();
		myStatement.close();

		return myCenopePafuHidraulicases;
	}

	/** Lee en la tabla CENOPE_PAFU_HIDRAULICAS con los criterios indicados */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws java.sql.SQLException
	{
		String query = "SELECT * FROM CENOPE_PAFU_HIDRAULICAS ";

		if (_where != null && _where.trim().length() > 0)
		{
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0)
		{
			query = query + " ORDER BY " + _sort + " ";
		}

		// Builds the same query as search, but leaves the result set and statement open and hands
		// them to the iterator.
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		// The caller owns the open cursor and must call close() on the iterator, which closes both
		// the result set and its statement.
		ISQLIterator itCenopePafuHidraulicases = new SQLIterator(ls_rs);
		return itCenopePafuHidraulicases;
	}

	/** Cuenta el numero de registros de la tabla CENOPE_PAFU_HIDRAULICAS con los criterios indicados */
	public static long countByCriteria(Connection _connection, String _where) throws java.sql.SQLException
	{
		// COUNT(*) always returns exactly one row, so the single next() call below always lands on
		// a row, and the result is 0 when nothing matches.
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_HIDRAULICAS ";

		if (_where != null && _where.trim().length() > 0)
		{
			query = query + "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		// The return value of next() is not checked, because the aggregate query yields one row.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}
	
	/** Calcula la sumatoria de los registros de la tabla CENOPE_PAFU_HIDRAULICAS con los criterios indicados */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
	{
		// _columnName is spliced into SUM(...) as is, so it must be a valid column or expression
		// of this table.
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_HIDRAULICAS ";

		if (_where != null && _where.trim().length() > 0)
		{
			query = query + "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ls_rs.next();
		// SUM over no rows is SQL NULL, and getDouble returns 0 for NULL. A result of 0.0
		// therefore covers both no matches and a true sum of zero.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}

	/** Realiza una funcion en la tabla CENOPE_PAFU_HIDRAULICAS con los criterios indicados */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException
	{
		// _function and _columnName are placed into the SQL text as given. max and min pass MAX
		// and MIN.
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_HIDRAULICAS ";

		if (_where != null && _where.trim().length() > 0)
		{
			query = query + "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Object obj_result = null;
		// An aggregate without GROUP BY returns one row. The result stays null when the aggregate
		// itself is NULL, for example when nothing matches.
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			// Numeric results arriving as BigDecimal are returned as Double, so for example a
			// maximum of 12.5 comes back as the Double 12.5.
			if (obj_result instanceof BigDecimal)
			{
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			}
			else if (obj_result instanceof java.sql.Timestamp)
			{
				// Timestamp results are returned as java.sql.Date with the same millisecond value,
				// so the time of day is kept.
				obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	/** Busca el valor maximo de una columna en la tabla CENOPE_PAFU_HIDRAULICAS con los criterios indicados */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
	{
		// Returns a Double for numeric columns, a java.sql.Date for date or timestamp columns,
		// otherwise whatever the driver gives, or null when nothing matches.
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/** Busca el valor minimo de una columna en la tabla CENOPE_PAFU_HIDRAULICAS con los criterios indicados */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}


	/** Genera un nuevo Id y lo asigna a la columna ID_PAFU_HIDRAULICAS.  */
	public void newId(Connection _connection) throws java.sql.SQLException
	{		
		
		ResultSet rs = null;
		Statement st = null;

		try
		{

			st = _connection.createStatement();
			// Takes the next value of the CENOPE_SEQ_PAFU_HIDRAULICAS sequence through a
			// single-row query. Each call consumes one value, whether or not the row is later
			// inserted.
			rs = st.executeQuery("SELECT CENOPE_SEQ_PAFU_HIDRAULICAS.NEXTVAL FROM DUAL");
			if (rs.next())
			{
				// The setter also marks the key as modified, so a following insert() includes
				// ID_PAFU_HIDRAULICAS. If the query returns no row, the key is left unchanged.
				setIdPafuHidraulicas(rs.getLong(1));
			}
			
			// The result set is closed inside the try, and the statement is closed in the finally
			// block even if the query throws.
			rs.close();
		}
		finally
		{
			if (st != null)
			{
				st.close();
			}
		}
	}


	/** Genera un nuevo Id y lo asigna a la columna ID_PAFU_HIDRAULICAS, pero obtiene la conexion del Pool.  */
	public void newId() throws java.sql.SQLException
	{		
		
		// Borrows a connection from the Pool singleton only for the sequence query, so the id
		// comes from a connection other than the one the caller may use for insert.
		Pool refPool = Pool.getInstance();
		Connection conn = null;

		try
		{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if (conn != null)
			{
				// The connection is returned to the pool even when newId(conn) throws.
				refPool.freeConnection(conn);
			}
		}
	}

	/**
	 * Wraps an open result set with one row of look-ahead: ne records whether the cursor currently
	 * sits on a row that next() has not yet returned.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		java.sql.ResultSet rs;
		boolean ne;

		public SQLIterator(java.sql.ResultSet _rs) throws java.sql.SQLException
		{
			rs = _rs;
			// Advances once at construction, so hasNext() is answered from ne without moving the
			// cursor. An empty result gives false right away.
			ne = rs.next();
		}

		public boolean hasNext() throws java.sql.SQLException
		{
			return ne;
		}

		public Object next() throws java.sql.SQLException
		{
			// Loads the current row into a new object, then advances the cursor. Calling it after
			// the end throws NoSuchElementException.
			if (hasNext())
			{
				CenopePafuHidraulicas myCenopePafuHidraulicas = new CenopePafuHidraulicas();
				myCenopePafuHidraulicas.loadResultSet(rs);
				// This advance must come after loadResultSet, because the column reads apply to
				// the row the cursor is on.
				ne = rs.next();
				return myCenopePafuHidraulicas;
			}
			else
			{
				throw new NoSuchElementException();
			}
		}

		public void close() throws java.sql.SQLException
		{
			// The statement is taken from the result set before the result set is closed, then
			// closed in turn. This releases what searchIterator left open.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
