/*
 * Maps rows of table CENOPE_CONFIG_COLORES_DIAGRAMA to objects and back through JDBC. Each column
 * is held as a value plus two flags: one says the value is SQL NULL, the other says it was set
 * since the last load or write. insert and update build their SQL from the set flags and bind
 * parameters in the same order the column names were appended, while insertAll writes every
 * column. An OPTIMIST_LOCK counter is written as 1 on insert and advanced on each update, and it
 * must match the stored row for update and delete to affect it. Static helpers read, search, count
 * and aggregate rows.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Persistence class for the CENOPE_CONFIG_COLORES_DIAGRAMA table
 *
 */
public class CenopeConfigColoresDiagrama
{
	/**
	 * The column order here fixes the bind order in insertAll. ENTIDAD and ID_ESTADO come before
	 * OPTIMIST_LOCK, unlike the field declarations below, so insertAll binds by this list and not
	 * by field order.
	 */
	private final static String SQL_INSERT_ALL = "INSERT INTO CENOPE_CONFIG_COLORES_DIAGRAMA(ID_CONFIG_COLOR,COD_ESTADO,COLOR,TIPO_INDISPONIBILIDAD,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,ENTIDAD,ID_ESTADO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
	
	/**
	 * A row is deleted only when both the key and the lock counter held by this object match it. A
	 * stale counter leaves the row in place, and delete then throws.
	 */
	private final static String SQL_DELETE = "DELETE FROM CENOPE_CONFIG_COLORES_DIAGRAMA WHERE ID_CONFIG_COLOR=? AND OPTIMIST_LOCK=?";

	private final static String SQL_READ = "SELECT * FROM CENOPE_CONFIG_COLORES_DIAGRAMA WHERE ID_CONFIG_COLOR=?";

	/**
	 * Each column has three fields. The value, a Null flag, and a Modified flag. The Null flag
	 * starts true, so a new object stands for an all-NULL row. The Modified flag starts false and
	 * decides whether insert and update include the column.
	 */
	private long idConfigColor;
	private boolean idConfigColorNull = true;
	private boolean idConfigColorModified = false;
	private String codEstado;
	private boolean codEstadoNull = true;
	private boolean codEstadoModified = false;
	private long color;
	private boolean colorNull = true;
	private boolean colorModified = false;
	private long tipoIndisponibilidad;
	private boolean tipoIndisponibilidadNull = true;
	private boolean tipoIndisponibilidadModified = false;
	private Date fecHorCreacion;
	private boolean fecHorCreacionNull = true;
	private boolean fecHorCreacionModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	private String programaAct;
	private boolean programaActNull = true;
	private boolean programaActModified = false;
	/**
	 * insert, insertAll and update never bind this column from its own flags; each writes the
	 * counter itself. update and delete put the current value into their WHERE clause.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private String entidad;
	private boolean entidadNull = true;
	private boolean entidadModified = false;
	private long idEstado;
	private boolean idEstadoNull = true;
	private boolean idEstadoModified = false;

	/**
	 * Retrieves the value of idConfigColor
	 */
	public long getIdConfigColor()
	{
		return this.idConfigColor;
	}

	/**
	 * Sets the value of idConfigColor
	 */
	public void setIdConfigColor(long _idConfigColor)
	{
		this.idConfigColor = _idConfigColor;
		// Marking the column modified makes insert list it and update put it in the SET clause.
		this.idConfigColorModified = true;
		this.idConfigColorNull = false;
	}

	public void setNullIdConfigColor()
	{
		// A primitive cannot hold NULL, so the value is zeroed and the Null flag carries the NULL.
		// The Modified flag makes insert or update write NULL to the column.
		this.idConfigColor = 0;
		this.idConfigColorModified = true;
		this.idConfigColorNull = true;
	}
	
	/**
	 * Retrieves the sum of idConfigColor for a set of records
	 */
	public static double sumIdConfigColor(Connection _connection, String _where) throws java.sql.SQLException
	{
		// Delegates to sumByCriteria with this column's name; each numeric column's sum method
		// follows the same pattern.
		return sumByCriteria(_connection, _where, "ID_CONFIG_COLOR");
	}
	
	public boolean isNullIdConfigColor()
	{
		return this.idConfigColorNull;
	}	

	/**
	 * Retrieves the value of codEstado
	 */
	public java.lang.String getCodEstado()
	{
		// Both a Java null and the stored text "null" come back as an empty string, so callers
		// cannot tell them from an empty value. isNullCodEstado reports only the Null flag.
		if (this.codEstado == null)
			return "";
		if (this.codEstado.equals("null"))
			return "";
		return this.codEstado;
	}

	/**
	 * Sets the value of codEstado
	 */
	public void setCodEstado(String _codEstado)
	{
		this.codEstado = _codEstado;
		this.codEstadoModified = true;
		// Passing null here has the same effect as setNullCodEstado, because the Null flag follows
		// the argument.
		this.codEstadoNull = (this.codEstado == null);
	}

	public void setNullCodEstado()
	{
		this.codEstado = null;
		this.codEstadoModified = true;
		this.codEstadoNull = true;
	}
		
	public boolean isNullCodEstado()
	{
		return this.codEstadoNull;
	}	

	/**
	 * Retrieves the value of color
	 */
	public long getColor()
	{
		return this.color;
	}

	/**
	 * Sets the value of color
	 */
	public void setColor(long _color)
	{
		// The Null flag is cleared, so a value of 0 set here is written as 0, not as NULL.
		this.color = _color;
		this.colorModified = true;
		this.colorNull = false;
	}

	public void setNullColor()
	{
		this.color = 0;
		this.colorModified = true;
		this.colorNull = true;
	}
	
	/**
	 * Retrieves the sum of color for a set of records
	 */
	public static double sumColor(Connection _connection, String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where, "COLOR");
	}
	
	public boolean isNullColor()
	{
		return this.colorNull;
	}	

	/**
	 * Retrieves the value of tipoIndisponibilidad
	 */
	public long getTipoIndisponibilidad()
	{
		return this.tipoIndisponibilidad;
	}

	/**
	 * Sets the value of tipoIndisponibilidad
	 */
	public void setTipoIndisponibilidad(long _tipoIndisponibilidad)
	{
		this.tipoIndisponibilidad = _tipoIndisponibilidad;
		this.tipoIndisponibilidadModified = true;
		this.tipoIndisponibilidadNull = false;
	}

	public void setNullTipoIndisponibilidad()
	{
		this.tipoIndisponibilidad = 0;
		this.tipoIndisponibilidadModified = true;
		this.tipoIndisponibilidadNull = true;
	}
	
	/**
	 * Retrieves the sum of tipoIndisponibilidad for a set of records
	 */
	public static double sumTipoIndisponibilidad(Connection _connection, String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where, "TIPO_INDISPONIBILIDAD");
	}
	
	public boolean isNullTipoIndisponibilidad()
	{
		return this.tipoIndisponibilidadNull;
	}	

	/**
	 * Retrieves the value of fecHorCreacion
	 */
	public Date getFecHorCreacion()
	{
		return this.fecHorCreacion;
	}

	/**
	 * Sets the value of fecHorCreacion
	 */
	public void setFecHorCreacion(Date _fecHorCreacion)
	{
		// Unlike setFecHorCreacionExtended, the argument first passes through
		// SQLLanguageHelper.simpleDateWithoutTime. The Null flag is derived from that helper's
		// result, not from the argument.
		this.fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull = (this.fecHorCreacion == null);
	}

	/**
	 * Sets the value of fecHorCreacion including the time values
	 */
	public void setFecHorCreacionExtended(Date _fecHorCreacion)
	{
		// Stores the reference exactly as given. copy uses this form so the copied date skips
		// simpleDateWithoutTime.
		this.fecHorCreacion = _fecHorCreacion;
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull = (this.fecHorCreacion == null);
	}

	public void setNullFecHorCreacion()
	{
		this.fecHorCreacion = null;
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull = true;
	}
		
	public boolean isNullFecHorCreacion()
	{
		return this.fecHorCreacionNull;
	}	

	/**
	 * Retrieves the value of fecHorAct
	 */
	public Date getFecHorAct()
	{
		return this.fecHorAct;
	}

	/**
	 * Sets the value of fecHorAct
	 */
	public void setFecHorAct(Date _fecHorAct)
	{
		// Same as setFecHorCreacion: the value passes through simpleDateWithoutTime, and the Null
		// flag follows its result.
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}

	/**
	 * Sets the value of fecHorAct including the time values
	 */
	public void setFecHorActExtended(Date _fecHorAct)
	{
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}

	public void setNullFecHorAct()
	{
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}
		
	public boolean isNullFecHorAct()
	{
		return this.fecHorActNull;
	}	

	/**
	 * Retrieves the value of codUsuarioAct
	 */
	public java.lang.String getCodUsuarioAct()
	{
		// As with getCodEstado, null and the text "null" both read as an empty string;
		// isNullCodUsuarioAct gives the real flag.
		if (this.codUsuarioAct == null)
			return "";
		if (this.codUsuarioAct.equals("null"))
			return "";
		return this.codUsuarioAct;
	}

	/**
	 * Sets the value of codUsuarioAct
	 */
	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = (this.codUsuarioAct == null);
	}

	public void setNullCodUsuarioAct()
	{
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}
		
	public boolean isNullCodUsuarioAct()
	{
		return this.codUsuarioActNull;
	}	

	/**
	 * Retrieves the value of programaAct
	 */
	public java.lang.String getProgramaAct()
	{
		if (this.programaAct == null)
			return "";
		if (this.programaAct.equals("null"))
			return "";
		return this.programaAct;
	}

	/**
	 * Sets the value of programaAct
	 */
	public void setProgramaAct(String _programaAct)
	{
		this.programaAct = _programaAct;
		this.programaActModified = true;
		this.programaActNull = (this.programaAct == null);
	}

	public void setNullProgramaAct()
	{
		this.programaAct = null;
		this.programaActModified = true;
		this.programaActNull = true;
	}
		
	public boolean isNullProgramaAct()
	{
		return this.programaActNull;
	}	

	/**
	 * Retrieves the value of optimistLock
	 */
	public long getOptimistLock()
	{
		return this.optimistLock;
	}

	/**
	 * Sets the value of optimistLock
	 */
	public void setOptimistLock(long _optimistLock)
	{
		// insert and insertAll reset this to 1, and update advances it. Setting it by hand changes
		// which stored counter update and delete will match.
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	public void setNullOptimistLock()
	{
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}
	
	/**
	 * Retrieves the sum of optimistLock for a set of records
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	
	public boolean isNullOptimistLock()
	{
		return this.optimistLockNull;
	}	

	/**
	 * Retrieves the value of entidad
	 */
	public java.lang.String getEntidad()
	{
		if (this.entidad == null)
			return "";
		if (this.entidad.equals("null"))
			return "";
		return this.entidad;
	}

	/**
	 * Sets the value of entidad
	 */
	public void setEntidad(String _entidad)
	{
		this.entidad = _entidad;
		this.entidadModified = true;
		this.entidadNull = (this.entidad == null);
	}

	public void setNullEntidad()
	{
		this.entidad = null;
		this.entidadModified = true;
		this.entidadNull = true;
	}
		
	public boolean isNullEntidad()
	{
		return this.entidadNull;
	}	

	/**
	 * Retrieves the value of idEstado
	 */
	public long getIdEstado()
	{
		return this.idEstado;
	}

	/**
	 * Sets the value of idEstado
	 */
	public void setIdEstado(long _idEstado)
	{
		this.idEstado = _idEstado;
		this.idEstadoModified = true;
		this.idEstadoNull = false;
	}

	public void setNullIdEstado()
	{
		this.idEstado = 0;
		this.idEstadoModified = true;
		this.idEstadoNull = true;
	}
	
	/**
	 * Retrieves the sum of idEstado for a set of records
	 */
	public static double sumIdEstado(Connection _connection, String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where, "ID_ESTADO");
	}
	
	public boolean isNullIdEstado()
	{
		return this.idEstadoNull;
	}	

	/**
	 * Makes a copy of a CenopeConfigColoresDiagrama object which is in the table CENOPE_CONFIG_COLORES_DIAGRAMA.
	 * The copy includes the primary key (ID: idConfigColor).
	 */
	public CenopeConfigColoresDiagrama copy()
	{
		// Every field of the new object goes through a setter or setNull method. All its Modified
		// flags therefore end up true, and inserting the copy writes every column, primary key
		// included.
		CenopeConfigColoresDiagrama newObj = new CenopeConfigColoresDiagrama();
		
		if (this.idConfigColorNull)
			newObj.setNullIdConfigColor();
		else
			newObj.setIdConfigColor(this.getIdConfigColor());		
		
		// String fields are copied through their getters, so a value held as the text "null"
		// reaches the copy as an empty string.
		if (this.codEstadoNull)
			newObj.setNullCodEstado();
		else
			newObj.setCodEstado(this.getCodEstado());		
		
		if (this.colorNull)
			newObj.setNullColor();
		else
			newObj.setColor(this.getColor());		
		
		if (this.tipoIndisponibilidadNull)
			newObj.setNullTipoIndisponibilidad();
		else
			newObj.setTipoIndisponibilidad(this.getTipoIndisponibilidad());		
		
		// Dates use the Extended setters, so the source value is copied without going through
		// simpleDateWithoutTime.
		if (this.fecHorCreacionNull)
			newObj.setNullFecHorCreacion();
		else
			newObj.setFecHorCreacionExtended(this.getFecHorCreacion());		
		
		if (this.fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(this.getFecHorAct());		
		
		if (this.codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());		
		
		if (this.programaActNull)
			newObj.setNullProgramaAct();
		else
			newObj.setProgramaAct(this.getProgramaAct());		
		
		if (this.optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());		
		
		if (this.entidadNull)
			newObj.setNullEntidad();
		else
			newObj.setEntidad(this.getEntidad());		
		
		if (this.idEstadoNull)
			newObj.setNullIdEstado();
		else
			newObj.setIdEstado(this.getIdEstado());		
				
		return newObj;
	}

	/**
	 * Resets all the flags which indicates that the attributes have been modified
	 */
	protected void resetModifiedFlags()
	{
		// Called after a successful write or a load, so that the flags then describe only changes
		// since the object last matched the database.
		this.idConfigColorModified = false;
		this.codEstadoModified = false;
		this.colorModified = false;
		this.tipoIndisponibilidadModified = false;
		this.fecHorCreacionModified = false;
		this.fecHorActModified = false;
		this.codUsuarioActModified = false;
		this.programaActModified = false;
		this.optimistLockModified = false;
		this.entidadModified = false;
		this.idEstadoModified = false;
	}
	
	/**
	 * Sets all the flags which indicates that the attributes have been modified
	 */
	protected void setModifiedFlags()
	{
		// Used after delete, so that a later insert of the same object lists every column again.
		this.idConfigColorModified = true;
		this.codEstadoModified = true;
		this.colorModified = true;
		this.tipoIndisponibilidadModified = true;
		this.fecHorCreacionModified = true;
		this.fecHorActModified = true;
		this.codUsuarioActModified = true;
		this.programaActModified = true;
		this.optimistLockModified = true;
		this.entidadModified = true;
		this.idEstadoModified = true;
	}

	/**
	 * Inserts the new record in CENOPE_CONFIG_COLORES_DIAGRAMA
	 */
	public boolean insert(Connection _connection) throws java.sql.SQLException
	{
		// The column list and the placeholder list are built in step; the initial buffer sizes
		// only set starting capacity.
		StringBuffer strColumns = new StringBuffer(167);
		StringBuffer strValues = new StringBuffer(33);
		// This is the separator before each entry: a space for the first, then a comma. Example:
		// with only colorModified and entidadModified set, the lists become
		// "COLOR","ENTIDAD","OPTIMIST_LOCK" and ?,?,?.
		char cFirstTime = ' ';
		if (this.idConfigColorModified)
		{
			strColumns.append(cFirstTime).append('"').append("ID_CONFIG_COLOR").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.codEstadoModified)
		{
			strColumns.append(cFirstTime).append('"').append("COD_ESTADO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.colorModified)
		{
			strColumns.append(cFirstTime).append('"').append("COLOR").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.tipoIndisponibilidadModified)
		{
			strColumns.append(cFirstTime).append('"').append("TIPO_INDISPONIBILIDAD").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.fecHorCreacionModified)
		{
			strColumns.append(cFirstTime).append('"').append("FEC_HOR_CREACION").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.fecHorActModified)
		{
			strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.codUsuarioActModified)
		{
			strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.programaActModified)
		{
			strColumns.append(cFirstTime).append('"').append("PROGRAMA_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.entidadModified)
		{
			strColumns.append(cFirstTime).append('"').append("ENTIDAD").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.idEstadoModified)
		{
			strColumns.append(cFirstTime).append('"').append("ID_ESTADO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended whatever the flags say. The statement therefore always has at
		// least one column, and one more placeholder than there are modified columns.
		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
		
		// Columns left out of the list are absent from the statement, so the table's defaults
		// supply them.
		StringBuffer strSentence = new StringBuffer(54 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_CONFIG_COLORES_DIAGRAMA(").append(strColumns).append(") VALUES (").append(strValues).append(")");

		PreparedStatement ps = null;
		int iIndex=1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());

			// Parameters are bound in the same flag order used to build the column list, and
			// iIndex advances only for included columns. Adding a column means changing both
			// blocks together.
			if (this.idConfigColorModified)
			{
				if (this.idConfigColorNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idConfigColor);
				iIndex++;
			}
			if (this.codEstadoModified)
			{
				if (this.codEstadoNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.codEstado);
				iIndex++;
			}
			if (this.colorModified)
			{
				if (this.colorNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, this.color);
				iIndex++;
			}
			if (this.tipoIndisponibilidadModified)
			{
				if (this.tipoIndisponibilidadNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, this.tipoIndisponibilidad);
				iIndex++;
			}
			if (this.fecHorCreacionModified)
			{
				// Dates are bound as Timestamp so any time part in the field reaches the database,
				// while NULL is sent with type DATE.
				if (this.fecHorCreacionNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCreacion.getTime()));
				iIndex++;
			}
			if (this.fecHorActModified)
			{
				if (this.fecHorActNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
				iIndex++;
			}
			if (this.codUsuarioActModified)
			{
				if (this.codUsuarioActNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.codUsuarioAct);
				iIndex++;
			}
			if (this.programaActModified)
			{
				if (this.programaActNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.programaAct);
				iIndex++;
			}
			if (this.entidadModified)
			{
				if (this.entidadNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.entidad);
				iIndex++;
			}
			if (this.idEstadoModified)
			{
				if (this.idEstadoNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idEstado);
				iIndex++;
			}
			// The last placeholder is always OPTIMIST_LOCK. A new row starts at 1, and the field
			// is set to match, so an update right after the insert finds the row.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
				ps.close();
		}
		// Reached only when executeUpdate did not throw; every path that returns gives true, and
		// failures surface as SQLException.
		resetModifiedFlags();
		
		return true;

	}
	
	/**
	 * Inserts the new record in CENOPE_CONFIG_COLORES_DIAGRAMA with every attribute, ignoring the modified flags
	 */
	public boolean insertAll(Connection _connection) throws java.sql.SQLException
	{
		PreparedStatement ps = null;
		int iIndex=1;
		try
		{
			// Binds all eleven placeholders in SQL_INSERT_ALL's order. setNull is used for each
			// column whose Null flag is set, whatever its Modified flag says.
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (this.idConfigColorNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idConfigColor);
			iIndex++;
			
			if (this.codEstadoNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.codEstado);
			iIndex++;
			
			if (this.colorNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.color);
			iIndex++;
			
			if (this.tipoIndisponibilidadNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.tipoIndisponibilidad);
			iIndex++;
			
			if (this.fecHorCreacionNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCreacion.getTime()));
			iIndex++;
			
			if (this.fecHorActNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
			iIndex++;
			
			if (this.codUsuarioActNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.codUsuarioAct);
			iIndex++;
			
			if (this.programaActNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.programaAct);
			iIndex++;
			
			if (this.entidadNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.entidad);
			iIndex++;
			
			if (this.idEstadoNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idEstado);
			iIndex++;
			
			// Parameter 11 is OPTIMIST_LOCK, always 1 for a new row whatever the field held
			// before.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
				ps.close();
		}		
		resetModifiedFlags();
		
		return true;

	}

	/**
	 * Updates a record in CENOPE_CONFIG_COLORES_DIAGRAMA
	 */
	public boolean update(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(189);
		char cFirstTime = ' ';
		// hasColumnToUpdate stays false when no data column was set. In that case no statement
		// runs, true is returned, and the counter and flags are left as they were.
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if (this.idConfigColorModified)
		{
			// The SET clause follows the same column order as the binding block below; unlike
			// insert, the names are not double-quoted.
			strSet.append(cFirstTime).append("ID_CONFIG_COLOR").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.codEstadoModified)
		{
			strSet.append(cFirstTime).append("COD_ESTADO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.colorModified)
		{
			strSet.append(cFirstTime).append("COLOR").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.tipoIndisponibilidadModified)
		{
			strSet.append(cFirstTime).append("TIPO_INDISPONIBILIDAD").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fecHorCreacionModified)
		{
			strSet.append(cFirstTime).append("FEC_HOR_CREACION").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fecHorActModified)
		{
			strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.codUsuarioActModified)
		{
			strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.programaActModified)
		{
			strSet.append(cFirstTime).append("PROGRAMA_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.entidadModified)
		{
			strSet.append(cFirstTime).append("ENTIDAD").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idEstadoModified)
		{
			strSet.append(cFirstTime).append("ID_ESTADO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The counter goes into SET every time, after the modified columns, and it is bound right
		// after them.
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(86 + strSet.length());
			// The WHERE clause uses the current idConfigColor and the current optimistLock, before
			// the counter is advanced. These are the last two parameters.
			strSentence.append("UPDATE CENOPE_CONFIG_COLORES_DIAGRAMA SET ").append(strSet).append(" WHERE ID_CONFIG_COLOR=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;			
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				
				if (this.idConfigColorModified)
				{
					if (this.idConfigColorNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idConfigColor);
					iIndex++;
				}
				if (this.codEstadoModified)
				{
					if (this.codEstadoNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.codEstado);
					iIndex++;
				}
				if (this.colorModified)
				{
					if (this.colorNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.color);
					iIndex++;
				}
				if (this.tipoIndisponibilidadModified)
				{
					if (this.tipoIndisponibilidadNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.tipoIndisponibilidad);
					iIndex++;
				}
				if (this.fecHorCreacionModified)
				{
					if (this.fecHorCreacionNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCreacion.getTime()));
					iIndex++;
				}
				if (this.fecHorActModified)
				{
					if (this.fecHorActNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
					iIndex++;
				}
				if (this.codUsuarioActModified)
				{
					if (this.codUsuarioActNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.codUsuarioAct);
					iIndex++;
				}
				if (this.programaActModified)
				{
					if (this.programaActNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.programaAct);
					iIndex++;
				}
				if (this.entidadModified)
				{
					if (this.entidadNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.entidad);
					iIndex++;
				}
				if (this.idEstadoModified)
				{
					if (this.idEstadoNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idEstado);
					iIndex++;
				}

				// The optimistic lock counter wraps around after 99
				if (optimistLock < 99)
				{
					// Example: a stored counter of 7 is written as 8 and matched as 7, while a
					// counter of 99 is written as 1 and matched as 99.
					lNextOptimistLock = optimistLock + 1;
				} else
				{
					lNextOptimistLock = 1;
				}					
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, this.idConfigColor);
				iIndex++;				
				psUpdate.setLong(iIndex, optimistLock);
				
				// Zero affected rows means no row had this key with this counter, for instance
				// because an earlier update had already advanced it. Throwing here skips the local
				// counter and flag updates below.
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CONFIG_COLORES_DIAGRAMA");
			}
			finally
			{
				if (psUpdate != null)
					psUpdate.close();
			}		
			// The object adopts the new counter only after a successful update, so a following
			// update or delete matches the stored row.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
		
	}

	/**
	 * Deletes a record in CENOPE_CONFIG_COLORES_DIAGRAMA
	 */
	public boolean delete(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex=1;		
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			
			// Binds the key, then the counter, in SQL_DELETE's order.
			ps.setLong(iIndex, this.idConfigColor);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CONFIG_COLORES_DIAGRAMA");
		}
		finally
		{
			if (ps != null)
				ps.close();
		}
		// The object keeps its values after deletion. With every flag set, calling insert on it
		// would write them all back as a new row.
		setModifiedFlags();
		return true;
	}

	/**
	 * Reads a record from CENOPE_CONFIG_COLORES_DIAGRAMA.
	 * Returns a CenopeConfigColoresDiagrama object with the data or null if there is no record for that primary key
	 */
	public static CenopeConfigColoresDiagrama read(Connection _connection, long _idConfigColor) throws java.sql.SQLException
	{
		CenopeConfigColoresDiagrama refCenopeConfigColoresDiagrama = new CenopeConfigColoresDiagrama();
		PreparedStatement ps = null;
		int iIndex = 1;

		// Looks up a row by ID_CONFIG_COLOR through SQL_READ; when no row matches, null is
		// returned rather than an exception.
		ps = _connection.prepareStatement(SQL_READ);
		
		ps.setLong(iIndex, _idConfigColor);
		iIndex++;
		
		ResultSet rs = ps.executeQuery();
		// Only the first returned row is loaded into the new object.
		if (rs.next())
		{
			refCenopeConfigColoresDiagrama.loadResultSet(rs);
		}
		else
		{
			refCenopeConfigColoresDiagrama = null;
		}
		ps.close();
		return refCenopeConfigColoresDiagrama;
	}
	
	/**
	 * Loads the attributes with the ResultSet values
	 */
	public void loadResultSet(ResultSet _rs) throws java.sql.SQLException
	{
		// Columns are read by name, so their order in the SELECT does not matter. wasNull right
		// after each getter tells a stored NULL apart from a zero or empty value.
		this.idConfigColor = _rs.getLong("ID_CONFIG_COLOR");
		this.idConfigColorNull = _rs.wasNull();
		
		this.codEstado = _rs.getString("COD_ESTADO");
		this.codEstadoNull = _rs.wasNull();
		
		this.color = _rs.getLong("COLOR");
		this.colorNull = _rs.wasNull();
		
		this.tipoIndisponibilidad = _rs.getLong("TIPO_INDISPONIBILIDAD");
		this.tipoIndisponibilidadNull = _rs.wasNull();
		
		
		// getDate may be called twice here, but both calls read this same column, so the wasNull
		// check below still matches it.
		if (_rs.getDate("FEC_HOR_CREACION") != null)
		{
			// A new Date is built from the milliseconds, so the field holds its own instance
			// rather than the driver's object.
			this.fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
		}
		else
		{
			this.fecHorCreacion = null;
		}
		this.fecHorCreacionNull = _rs.wasNull();
		
		
		if (_rs.getDate("FEC_HOR_ACT") != null)
		{
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		}
		else
		{
			this.fecHorAct = null;
		}
		this.fecHorActNull = _rs.wasNull();
		
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();
		
		this.programaAct = _rs.getString("PROGRAMA_ACT");
		this.programaActNull = _rs.wasNull();
		
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		
		this.entidad = _rs.getString("ENTIDAD");
		this.entidadNull = _rs.wasNull();
		
		this.idEstado = _rs.getLong("ID_ESTADO");
		this.idEstadoNull = _rs.wasNull();
		
		// Loaded values count as unmodified, so a following update writes only the columns changed
		// after the load.
		resetModifiedFlags();
	}
	
	/**
	 * Finds records in CENOPE_CONFIG_COLORES_DIAGRAMA
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException
	{
		String query = "SELECT * FROM CENOPE_CONFIG_COLORES_DIAGRAMA ";

		// _where and _sort are appended as given, and a null or blank argument omits its clause.
		// So search(conn, null, null) returns every row.
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		// Each row becomes a fresh object; when nothing matches, the Vector is returned empty.
		Vector myCenopeConfigColoresDiagramaes = new Vector();

		while (ls_rs.next())
		{
			CenopeConfigColoresDiagrama myCenopeConfigColoresDiagrama = new CenopeConfigColoresDiagrama();
			myCenopeConfigColoresDiagrama.loadResultSet(ls_rs);
			myCenopeConfigColoresDiagramaes.addElement(myCenopeConfigColoresDiagrama);
		}
		// All rows are loaded before the result set and statement are closed, so the returned
		// objects hold plain values.
		ls_rs.close();
		myStatement.close();
		return myCenopeConfigColoresDiagramaes;
	}
	
	/**
	 * Finds records in CENOPE_CONFIG_COLORES_DIAGRAMA
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws java.sql.SQLException
	{
		String query = "SELECT * FROM CENOPE_CONFIG_COLORES_DIAGRAMA ";

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		
		// Unlike search, the statement and result set stay open. The returned SQLIterator reads
		// rows on demand, and its close method releases both, so callers must call it.
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeConfigColoresDiagramaes = new SQLIterator(ls_rs);
		return itCenopeConfigColoresDiagramaes;
	}
	
	/**
	 * Gets the count of records in CENOPE_CONFIG_COLORES_DIAGRAMA
	 */
	public static long countByCriteria(Connection _connection, String _where) throws java.sql.SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CONFIG_COLORES_DIAGRAMA ";

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

		// COUNT(*) yields exactly one row even when nothing matches, so next is not checked; an
		// empty match gives 0.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	
	/**
	 * Calculates the summatory of a column
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
	{
		// _columnName is placed into the SQL as given. Over no matching rows SUM is NULL, which
		// getDouble returns as 0.0, so an empty set and a true zero sum look the same.
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_CONFIG_COLORES_DIAGRAMA ";

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	
	/**
	 * Calculates a function over a column
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException
	{
		// The function and column names are concatenated into the SELECT. The result stays null
		// when no row comes back or when the aggregate itself is NULL, as MAX over no rows is.
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_CONFIG_COLORES_DIAGRAMA ";

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

		Object obj_result = null;
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			// Normalises driver types: BigDecimal becomes Double, and Timestamp becomes
			// java.sql.Date with the same milliseconds. Any other type is returned as the driver
			// produced it.
			if (obj_result instanceof java.math.BigDecimal)
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof java.sql.Timestamp)
				obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	
	/**
	 * Calculates the maximum value for a column
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
	{
		// Example: maxByCriteria(conn, "ID_ESTADO = 3", "COLOR") runs SELECT MAX(COLOR) AS
		// CALCULATION FROM CENOPE_CONFIG_COLORES_DIAGRAMA WHERE ID_ESTADO = 3.
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	
	/**
	 * Calculates the minimum value for a column
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	
	/**
	 * Calculates a new primary key from a source assigned by the DBMS
	 */
	public void newId(Connection _connection) throws java.sql.SQLException
	{
		java.sql.ResultSet rs = null;
		java.sql.Statement st = null;
		try
		{
			st = _connection.createStatement();
			// Takes the next value of sequence CENOPE_SEQ_CONFIG_COLORES through Oracle's DUAL
			// table. setIdConfigColor marks the key modified, so the next insert includes it; if
			// no row comes back, the id is left unchanged.
			rs = st.executeQuery("SELECT CENOPE_SEQ_CONFIG_COLORES.NEXTVAL FROM DUAL");
			if (rs.next())
				this.setIdConfigColor(rs.getLong(1));
			rs.close();
		} finally
		{
			if (st != null)
				st.close();
		}
		return;
	}
	
	/**
	 * Calculates a new primary key from a source assigned by the DBMS
	 */
	public void newId() throws java.sql.SQLException
	{
		// Borrows a connection from Pool for the query and hands it back in finally, even when
		// newId(conn) throws.
		Pool refPool = Pool.getInstance();
		java.sql.Connection conn = null;
		try
		{
			conn = refPool.getConnection();
			this.newId(conn);
		} finally
		{
			if (conn != null)
				refPool.freeConnection(conn);
		}
		return;
	}
	
	
	/**
	 * Iterator for the query results
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		/**
		 * ne records whether rs sits on an unread row. The constructor moves to the first row, so
		 * hasNext can answer without touching rs.
		 */
		boolean ne;

		public SQLIterator(ResultSet _rs) throws java.sql.SQLException
		{
			rs = _rs;
			ne = rs.next();
		}

		public boolean hasNext() throws java.sql.SQLException
		{
			return ne;
		}

		public Object next() throws java.sql.SQLException
		{
			// Loads the current row, then advances so that ne describes the next one. Calling next
			// when ne is false throws NoSuchElementException instead of reading past the end.
			if (hasNext())
			{
				CenopeConfigColoresDiagrama myCenopeConfigColoresDiagrama = new CenopeConfigColoresDiagrama();
				myCenopeConfigColoresDiagrama.loadResultSet(rs);
				ne = rs.next();
				return myCenopeConfigColoresDiagrama;
			} else
			{
				throw new NoSuchElementException();
			}
		}

		public void close() throws java.sql.SQLException
		{
			// The statement is fetched before rs is closed, because a closed ResultSet throws
			// SQLException on such calls. Both are then closed, which releases the statement
			// opened in searchIterator.
			java.sql.Statement st = rs.getStatement();
			rs.close();
			st.close();				
		}

	}

}
