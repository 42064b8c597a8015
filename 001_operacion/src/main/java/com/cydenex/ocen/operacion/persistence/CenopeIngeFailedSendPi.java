/*
 * Maps one row of table CENOPE_INGE_FAILED_SEND_PI to an object and performs its inserts, updates,
 * deletes and queries over JDBC. Each column is held as a value plus a null flag and a modified
 * flag. Setters raise the modified flag, and insert and update build their SQL from only the
 * modified columns. loadResultSet and successful writes clear the flags again. An OPTIMIST_LOCK
 * version column guards concurrent writes: inserts write 1, while updates and deletes match the
 * row on its key and on the lock value held in memory, and each update moves the lock forward in a
 * cycle from 1 to 99. Static finders build objects through loadResultSet, static aggregate helpers
 * count, sum or take MIN/MAX over rows chosen by a caller-written WHERE fragment, and new keys
 * come from a database sequence through newId.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Each instance holds one row in memory and is not tied to a connection, so every database method
 * takes the Connection to use; no method here commits, which leaves transaction control and
 * connection lifetime to the caller.
 */
public class CenopeIngeFailedSendPi
{


	/**
	 * Fixed INSERT naming all fifteen columns in a set order, with fifteen placeholders; insertAll
	 * binds its parameters in exactly this order, so adding, removing or moving a column here
	 * needs the same change in insertAll.
	 */
	private static final String SQL_INSERT_ALL =
  		"INSERT INTO "
		+"CENOPE_INGE_FAILED_SEND_PI"
		+"("
		+"ID_INGE_FAILED_SEND_PI,"
		+"CREATE_DATE,"
		+"UPDATE_DATE,"
		+"UPDATE_PROGRAM,"
		+"UPDATE_USER,"
		+"ID_INGE_INCIDENCIA,"
		+"FECHA_ENVIO_TS,"
		+"ID_SECUENCIAL_ELEMENTOS,"
		+"COD_MEDIDA,"
		+"COD_TAG_MEDIDA,"
		+"FECHA_TS,"
		+"VALOR,"
		+"RESULTADO_ENVIO,"
		+"ERROR,"
		+"OPTIMIST_LOCK" 
		+") VALUES(" 
		+"?," 
		+"?," 
		+"?," 
		+"?," 
		+"?," 
		+"?," 
		+"?," 
		+"?," 
		+"?," 
		+"?," 
		+"?," 
		+"?," 
		+"?," 
		+"?," 
		+"?" 
		+ ")"; 


	/**
	 * Deletes only when both the key and the version match; a row whose OPTIMIST_LOCK has changed
	 * since this object last read or wrote it is left in place, and delete then sees zero affected
	 * rows.
	 */
	private static final String SQL_DELETE =
		"DELETE FROM " + "CENOPE_INGE_FAILED_SEND_PI WHERE "
		+ "ID_INGE_FAILED_SEND_PI" + "=? AND "
		+ "OPTIMIST_LOCK" + "=?"; 


	/**
	 * Selects the whole row by key; loadResultSet reads columns by name, so the column order that
	 * SELECT * returns does not matter.
	 */
	private static final String SQL_READ =
		"SELECT * FROM " + "CENOPE_INGE_FAILED_SEND_PI WHERE "
		+ "ID_INGE_FAILED_SEND_PI" + "=?"; 


	/**
	 * Key column; with its two flags below it shows the pattern every column follows: the value, a
	 * Null flag that starts true so a fresh object has every column null, and a Modified flag that
	 * starts false and decides whether insert and update include the column. For long columns the
	 * value stays 0 while the column is null.
	 */
	private long idIngeFailedSendPi;
	private boolean idIngeFailedSendPiNull = true;
	private boolean idIngeFailedSendPiModified = false;
	/**
	 * Stored either truncated by setCreateDate or unchanged by setCreateDateExtended, and always
	 * written to the database as a Timestamp built from its millisecond value.
	 */
	private java.sql.Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;
	/**
	 * Row version used for optimistic locking: insert sets it to 1, update advances it (99 wraps
	 * to 1), and update and delete require the database row to hold this same value, so setting it
	 * by hand changes which row version the next update or delete will match.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private java.sql.Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private long idIngeIncidencia;
	private boolean idIngeIncidenciaNull = true;
	private boolean idIngeIncidenciaModified = false;
	/**
	 * fechaEnvioTs and fechaTs are the two Timestamp columns; insert and update bind them as held,
	 * while insertAll rebuilds them from getTime(), which keeps only millisecond precision.
	 */
	private java.sql.Timestamp fechaEnvioTs;
	private boolean fechaEnvioTsNull = true;
	private boolean fechaEnvioTsModified = false;
	private long idSecuencialElementos;
	private boolean idSecuencialElementosNull = true;
	private boolean idSecuencialElementosModified = false;
	private long codMedida;
	private boolean codMedidaNull = true;
	private boolean codMedidaModified = false;
	private String codTagMedida;
	private boolean codTagMedidaNull = true;
	private boolean codTagMedidaModified = false;
	private java.sql.Timestamp fechaTs;
	private boolean fechaTsNull = true;
	private boolean fechaTsModified = false;
	private String valor;
	private boolean valorNull = true;
	private boolean valorModified = false;
	private String resultadoEnvio;
	private boolean resultadoEnvioNull = true;
	private boolean resultadoEnvioModified = false;
	private String error;
	private boolean errorNull = true;
	private boolean errorModified = false;


   public long getIdIngeFailedSendPi() 
   {
      return this.idIngeFailedSendPi;
   }


   /**
    * Any long, zero included, marks the column non-null and modified; only
    * setNullIdIngeFailedSendPi makes it null again.
    */
   public void setIdIngeFailedSendPi( long _idIngeFailedSendPi )
   {
      this.idIngeFailedSendPi = _idIngeFailedSendPi;
      this.idIngeFailedSendPiModified = true;
      this.idIngeFailedSendPiNull = false;
   }


   /**
    * Resets the value to 0 but still marks the column modified, so the next insert or update
    * writes SQL NULL for it instead of leaving it out.
    */
   public void setNullIdIngeFailedSendPi( )
   {
      this.idIngeFailedSendPi = 0;
      this.idIngeFailedSendPiModified = true;
      this.idIngeFailedSendPiNull = true;
   }


   /**
    * Sums this column over the rows picked by the caller's WHERE fragment; sumByCriteria describes
    * what comes back when nothing matches.
    */
   public static double sumIdIngeFailedSendPi( java.sql.Connection _connection, String _where ) throws java.sql.SQLException
   {
      return sumByCriteria( _connection, _where, "ID_INGE_FAILED_SEND_PI" );
   }


   /**
    * Reports the null flag, not the value; a null long column reads back as 0 from its getter, so
    * this is the only way to tell SQL NULL from a stored zero.
    */
   public boolean isNullIdIngeFailedSendPi( ) 
   {
      return this.idIngeFailedSendPiNull;
   }


   public java.sql.Date getCreateDate() 
   {
      return this.createDate;
   }


   /**
    * Stores the result of SQLLanguageHelper.simpleDateWithoutTime rather than the argument itself,
    * and takes the null flag from that result, so passing null marks the column null.
    */
   public void setCreateDate( java.sql.Date _createDate )
   {
      this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
      this.createDateModified = true;
      this.createDateNull = (this.createDate == null);
   }


   /**
    * Stores the date exactly as passed, without the helper that setCreateDate applies; copy uses
    * this form so an already stored value is not run through the helper a second time.
    */
   public void setCreateDateExtended( java.sql.Date _createDate )
   {
      this.createDate = _createDate;
      this.createDateModified = true;
      this.createDateNull = (this.createDate == null);
   }


   public void setNullCreateDate( )
   {
      this.createDate = null;
      this.createDateModified = true;
      this.createDateNull = true;
   }


   public boolean isNullCreateDate( ) 
   {
      return this.createDateNull;
   }


   public long getOptimistLock() 
   {
      return this.optimistLock;
   }


   /**
    * Also raises optimistLockModified, but insert and update add the lock column whatever that
    * flag says, so the flag has no effect on the SQL they build.
    */
   public void setOptimistLock( long _optimistLock )
   {
      this.optimistLock = _optimistLock;
      this.optimistLockModified = true;
      this.optimistLockNull = false;
   }


   public void setNullOptimistLock( )
   {
      this.optimistLock = 0;
      this.optimistLockModified = true;
      this.optimistLockNull = true;
   }


   /**
    * The lock column can be summed like any numeric column; the WHERE fragment is inserted into
    * the query verbatim.
    */
   public static double sumOptimistLock( java.sql.Connection _connection, String _where ) throws java.sql.SQLException
   {
      return sumByCriteria( _connection, _where, "OPTIMIST_LOCK" );
   }


   public boolean isNullOptimistLock( ) 
   {
      return this.optimistLockNull;
   }


   public java.sql.Date getUpdateDate() 
   {
      return this.updateDate;
   }


   public void setUpdateDate( java.sql.Date _updateDate )
   {
      // Same handling as setCreateDate: the helper result is stored and decides the null flag.
      this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
      this.updateDateModified = true;
      this.updateDateNull = (this.updateDate == null);
   }


   /**
    * Unmodified variant used by copy, mirroring setCreateDateExtended.
    */
   public void setUpdateDateExtended( java.sql.Date _updateDate )
   {
      this.updateDate = _updateDate;
      this.updateDateModified = true;
      this.updateDateNull = (this.updateDate == null);
   }


   public void setNullUpdateDate( )
   {
      this.updateDate = null;
      this.updateDateModified = true;
      this.updateDateNull = true;
   }


   public boolean isNullUpdateDate( ) 
   {
      return this.updateDateNull;
   }


   /**
    * Returns an empty string both for a null column and for the literal text "null", so callers
    * cannot tell these apart from an empty value by this getter; isNullUpdateProgram tests for
    * NULL.
    */
   public String getUpdateProgram() 
   {
      if ( this.updateProgram == null )
      {
        return "";
      }
      if ( this.updateProgram.equals( "null" ) )
      {
        return "";
      }
      return this.updateProgram;
   }


   public void setUpdateProgram( String _updateProgram )
   {
      // A null argument is accepted and has the same effect as setNullUpdateProgram: the column
      // becomes null and modified.
      this.updateProgram = _updateProgram;
      this.updateProgramModified = true;
      this.updateProgramNull = (this.updateProgram == null);
   }


   public void setNullUpdateProgram( )
   {
      this.updateProgram = null;
      this.updateProgramModified = true;
      this.updateProgramNull = true;
   }


   public boolean isNullUpdateProgram( ) 
   {
      return this.updateProgramNull;
   }


   /**
    * Same normalisation as getUpdateProgram: null and the text "null" both come back as an empty
    * string.
    */
   public String getUpdateUser() 
   {
      if ( this.updateUser == null )
      {
        return "";
      }
      if ( this.updateUser.equals( "null" ) )
      {
        return "";
      }
      return this.updateUser;
   }


   public void setUpdateUser( String _updateUser )
   {
      this.updateUser = _updateUser;
      this.updateUserModified = true;
      this.updateUserNull = (this.updateUser == null);
   }


   public void setNullUpdateUser( )
   {
      this.updateUser = null;
      this.updateUserModified = true;
      this.updateUserNull = true;
   }


   public boolean isNullUpdateUser( ) 
   {
      return this.updateUserNull;
   }


   public long getIdIngeIncidencia() 
   {
      return this.idIngeIncidencia;
   }


   /**
    * Zero is a valid stored value here; only setNullIdIngeIncidencia makes the column null.
    */
   public void setIdIngeIncidencia( long _idIngeIncidencia )
   {
      this.idIngeIncidencia = _idIngeIncidencia;
      this.idIngeIncidenciaModified = true;
      this.idIngeIncidenciaNull = false;
   }


   public void setNullIdIngeIncidencia( )
   {
      this.idIngeIncidencia = 0;
      this.idIngeIncidenciaModified = true;
      this.idIngeIncidenciaNull = true;
   }


   /**
    * Sums ID_INGE_INCIDENCIA over the matching rows through sumByCriteria.
    */
   public static double sumIdIngeIncidencia( java.sql.Connection _connection, String _where ) throws java.sql.SQLException
   {
      return sumByCriteria( _connection, _where, "ID_INGE_INCIDENCIA" );
   }


   public boolean isNullIdIngeIncidencia( ) 
   {
      return this.idIngeIncidenciaNull;
   }


   public java.sql.Timestamp getFechaEnvioTs() 
   {
      return this.fechaEnvioTs;
   }


   public void setFechaEnvioTs( java.sql.Timestamp _fechaEnvioTs )
   {
      // The Timestamp is kept as passed, so insert and update bind it with its full precision; a
      // null argument marks the column null.
      this.fechaEnvioTs = _fechaEnvioTs;
      this.fechaEnvioTsModified = true;
      this.fechaEnvioTsNull = (this.fechaEnvioTs == null);
   }


   public void setNullFechaEnvioTs( )
   {
      this.fechaEnvioTs = null;
      this.fechaEnvioTsModified = true;
      this.fechaEnvioTsNull = true;
   }


   public boolean isNullFechaEnvioTs( ) 
   {
      return this.fechaEnvioTsNull;
   }


   public long getIdSecuencialElementos() 
   {
      return this.idSecuencialElementos;
   }


   /**
    * Like the other long setters, this marks the column non-null even for 0.
    */
   public void setIdSecuencialElementos( long _idSecuencialElementos )
   {
      this.idSecuencialElementos = _idSecuencialElementos;
      this.idSecuencialElementosModified = true;
      this.idSecuencialElementosNull = false;
   }


   public void setNullIdSecuencialElementos( )
   {
      this.idSecuencialElementos = 0;
      this.idSecuencialElementosModified = true;
      this.idSecuencialElementosNull = true;
   }


   public static double sumIdSecuencialElementos( java.sql.Connection _connection, String _where ) throws java.sql.SQLException
   {
      // Sums ID_SECUENCIAL_ELEMENTOS over the matching rows through sumByCriteria.
      return sumByCriteria( _connection, _where, "ID_SECUENCIAL_ELEMENTOS" );
   }


   public boolean isNullIdSecuencialElementos( ) 
   {
      return this.idSecuencialElementosNull;
   }


   public long getCodMedida() 
   {
      return this.codMedida;
   }


   public void setCodMedida( long _codMedida )
   {
      this.codMedida = _codMedida;
      this.codMedidaModified = true;
      this.codMedidaNull = false;
   }


   public void setNullCodMedida( )
   {
      this.codMedida = 0;
      this.codMedidaModified = true;
      this.codMedidaNull = true;
   }


   public static double sumCodMedida( java.sql.Connection _connection, String _where ) throws java.sql.SQLException
   {
      // Sums COD_MEDIDA over the matching rows through sumByCriteria.
      return sumByCriteria( _connection, _where, "COD_MEDIDA" );
   }


   public boolean isNullCodMedida( ) 
   {
      return this.codMedidaNull;
   }


   /**
    * Null and the text "null" both come back as an empty string; isNullCodTagMedida gives the real
    * null state.
    */
   public String getCodTagMedida() 
   {
      if ( this.codTagMedida == null )
      {
        return "";
      }
      if ( this.codTagMedida.equals( "null" ) )
      {
        return "";
      }
      return this.codTagMedida;
   }


   public void setCodTagMedida( String _codTagMedida )
   {
      this.codTagMedida = _codTagMedida;
      this.codTagMedidaModified = true;
      this.codTagMedidaNull = (this.codTagMedida == null);
   }


   public void setNullCodTagMedida( )
   {
      this.codTagMedida = null;
      this.codTagMedidaModified = true;
      this.codTagMedidaNull = true;
   }


   public boolean isNullCodTagMedida( ) 
   {
      return this.codTagMedidaNull;
   }


   public java.sql.Timestamp getFechaTs() 
   {
      return this.fechaTs;
   }


   public void setFechaTs( java.sql.Timestamp _fechaTs )
   {
      // Same rules as setFechaEnvioTs: kept as passed, and null marks the column null.
      this.fechaTs = _fechaTs;
      this.fechaTsModified = true;
      this.fechaTsNull = (this.fechaTs == null);
   }


   public void setNullFechaTs( )
   {
      this.fechaTs = null;
      this.fechaTsModified = true;
      this.fechaTsNull = true;
   }


   public boolean isNullFechaTs( ) 
   {
      return this.fechaTsNull;
   }


   /**
    * Null and the text "null" both come back as an empty string.
    */
   public String getValor() 
   {
      if ( this.valor == null )
      {
        return "";
      }
      if ( this.valor.equals( "null" ) )
      {
        return "";
      }
      return this.valor;
   }


   public void setValor( String _valor )
   {
      this.valor = _valor;
      this.valorModified = true;
      this.valorNull = (this.valor == null);
   }


   public void setNullValor( )
   {
      this.valor = null;
      this.valorModified = true;
      this.valorNull = true;
   }


   public boolean isNullValor( ) 
   {
      return this.valorNull;
   }


   /**
    * Null and the text "null" both come back as an empty string.
    */
   public String getResultadoEnvio() 
   {
      if ( this.resultadoEnvio == null )
      {
        return "";
      }
      if ( this.resultadoEnvio.equals( "null" ) )
      {
        return "";
      }
      return this.resultadoEnvio;
   }


   public void setResultadoEnvio( String _resultadoEnvio )
   {
      this.resultadoEnvio = _resultadoEnvio;
      this.resultadoEnvioModified = true;
      this.resultadoEnvioNull = (this.resultadoEnvio == null);
   }


   public void setNullResultadoEnvio( )
   {
      this.resultadoEnvio = null;
      this.resultadoEnvioModified = true;
      this.resultadoEnvioNull = true;
   }


   public boolean isNullResultadoEnvio( ) 
   {
      return this.resultadoEnvioNull;
   }


   /**
    * Null and the text "null" both come back as an empty string; isNullError tells whether the
    * column is NULL.
    */
   public String getError() 
   {
      if ( this.error == null )
      {
        return "";
      }
      if ( this.error.equals( "null" ) )
      {
        return "";
      }
      return this.error;
   }


   public void setError( String _error )
   {
      this.error = _error;
      this.errorModified = true;
      this.errorNull = (this.error == null);
   }


   public void setNullError( )
   {
      this.error = null;
      this.errorModified = true;
      this.errorNull = true;
   }


   public boolean isNullError( ) 
   {
      return this.errorNull;
   }


	/**
	 * Builds a new object column by column through its public setters, so every column of the copy
	 * is marked modified and a later insert writes all of them; the optimistic lock value is
	 * carried over as well. Date columns go through the Extended setters so the helper in
	 * setCreateDate and setUpdateDate is not applied again, and string columns are read through
	 * their getters.
	 */
	public CenopeIngeFailedSendPi copy()
	{
		CenopeIngeFailedSendPi newObj = new CenopeIngeFailedSendPi();

	  	// Each column is copied by its null flag rather than its value, so a null long column
	  	// stays null in the copy instead of becoming a stored 0.
	  	if ( this.idIngeFailedSendPiNull )
		{
			newObj.setNullIdIngeFailedSendPi();
		}
		else
		{
			newObj.setIdIngeFailedSendPi( this.getIdIngeFailedSendPi() );
		}

	  	if ( this.createDateNull )
		{
			newObj.setNullCreateDate();
		}
		else
		{
			newObj.setCreateDateExtended( this.getCreateDate() );
		}

	  	if ( this.optimistLockNull )
		{
			newObj.setNullOptimistLock();
		}
		else
		{
			newObj.setOptimistLock( this.getOptimistLock() );
		}

	  	if ( this.updateDateNull )
		{
			newObj.setNullUpdateDate();
		}
		else
		{
			newObj.setUpdateDateExtended( this.getUpdateDate() );
		}

	  	if ( this.updateProgramNull )
		{
			newObj.setNullUpdateProgram();
		}
		else
		{
			newObj.setUpdateProgram( this.getUpdateProgram() );
		}

	  	if ( this.updateUserNull )
		{
			newObj.setNullUpdateUser();
		}
		else
		{
			newObj.setUpdateUser( this.getUpdateUser() );
		}

	  	if ( this.idIngeIncidenciaNull )
		{
			newObj.setNullIdIngeIncidencia();
		}
		else
		{
			newObj.setIdIngeIncidencia( this.getIdIngeIncidencia() );
		}

	  	if ( this.fechaEnvioTsNull )
		{
			newObj.setNullFechaEnvioTs();
		}
		else
		{
			newObj.setFechaEnvioTs( this.getFechaEnvioTs() );
		}

	  	if ( this.idSecuencialElementosNull )
		{
			newObj.setNullIdSecuencialElementos();
		}
		else
		{
			newObj.setIdSecuencialElementos( this.getIdSecuencialElementos() );
		}

	  	if ( this.codMedidaNull )
		{
			newObj.setNullCodMedida();
		}
		else
		{
			newObj.setCodMedida( this.getCodMedida() );
		}

	  	if ( this.codTagMedidaNull )
		{
			newObj.setNullCodTagMedida();
		}
		else
		{
			newObj.setCodTagMedida( this.getCodTagMedida() );
		}

	  	if ( this.fechaTsNull )
		{
			newObj.setNullFechaTs();
		}
		else
		{
			newObj.setFechaTs( this.getFechaTs() );
		}

	  	if ( this.valorNull )
		{
			newObj.setNullValor();
		}
		else
		{
			newObj.setValor( this.getValor() );
		}

	  	if ( this.resultadoEnvioNull )
		{
			newObj.setNullResultadoEnvio();
		}
		else
		{
			newObj.setResultadoEnvio( this.getResultadoEnvio() );
		}

	  	if ( this.errorNull )
		{
			newObj.setNullError();
		}
		else
		{
			newObj.setError( this.getError() );
		}

		return newObj;
	}


	/**
	 * Clears every Modified flag without touching values or null flags; it runs after a successful
	 * insert, insertAll or update and after loadResultSet, so the object then counts as matching
	 * its row.
	 */
	protected void resetModifiedFlags()
	{
		this.idIngeFailedSendPiModified = false;
		this.createDateModified = false;
		this.optimistLockModified = false;
		this.updateDateModified = false;
		this.updateProgramModified = false;
		this.updateUserModified = false;
		this.idIngeIncidenciaModified = false;
		this.fechaEnvioTsModified = false;
		this.idSecuencialElementosModified = false;
		this.codMedidaModified = false;
		this.codTagMedidaModified = false;
		this.fechaTsModified = false;
		this.valorModified = false;
		this.resultadoEnvioModified = false;
		this.errorModified = false;
	}


	/**
	 * Marks every column modified; delete calls it so the object, which keeps its values, can be
	 * inserted again with every column written.
	 */
	protected void setModifiedFlags() 
	{  
		this.idIngeFailedSendPiModified = true;
		this.createDateModified = true;
		this.optimistLockModified = true;
		this.updateDateModified = true;
		this.updateProgramModified = true;
		this.updateUserModified = true;
		this.idIngeIncidenciaModified = true;
		this.fechaEnvioTsModified = true;
		this.idSecuencialElementosModified = true;
		this.codMedidaModified = true;
		this.codTagMedidaModified = true;
		this.fechaTsModified = true;
		this.valorModified = true;
		this.resultadoEnvioModified = true;
		this.errorModified = true;
	}


	/**
	 * Writes a new row holding only the columns whose Modified flag is set, plus OPTIMIST_LOCK,
	 * and returns true; failures surface only as SQLException. Example: after
	 * setIdIngeFailedSendPi(7) and setValor("x") alone, the statement is INSERT INTO
	 * CENOPE_INGE_FAILED_SEND_PI( "ID_INGE_FAILED_SEND_PI","VALOR","OPTIMIST_LOCK") VALUES (
	 * ?,?,?), bound to 7, "x" and 1. Columns left out take whatever the database supplies for
	 * them.
	 */
	public boolean insert( java.sql.Connection _connection ) throws java.sql.SQLException
	{
		//-- Build the column and value lists of the INSERT from the modified fields 
		StringBuffer strColumns = new StringBuffer( 239 );
		StringBuffer strValues = new StringBuffer( 45 );
		// The separator starts as a space and turns into a comma after the first column, so
		// neither list begins with a comma; both lists share it, which keeps columns and
		// placeholders paired one to one.
		char cFirstTime = ' ';
		if ( this.idIngeFailedSendPiModified )
		{
			strColumns.append( cFirstTime );
			// Column names are wrapped in double quotes here, which standard SQL treats as
			// exact-case identifiers; the SET list in update writes them unquoted.
			strColumns.append('\"');
			strColumns.append( "ID_INGE_FAILED_SEND_PI" ); 
			strColumns.append('\"');

			strValues.append( cFirstTime );
			strValues.append( '?' );

			cFirstTime=',';
		}
		if ( this.createDateModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append('\"');
			strColumns.append( "CREATE_DATE" ); 
			strColumns.append('\"');

			strValues.append( cFirstTime );
			strValues.append( '?' );

			cFirstTime=',';
		}
		if ( this.updateDateModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append('\"');
			strColumns.append( "UPDATE_DATE" ); 
			strColumns.append('\"');

			strValues.append( cFirstTime );
			strValues.append( '?' );

			cFirstTime=',';
		}
		if ( this.updateProgramModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append('\"');
			strColumns.append( "UPDATE_PROGRAM" ); 
			strColumns.append('\"');

			strValues.append( cFirstTime );
			strValues.append( '?' );

			cFirstTime=',';
		}
		if ( this.updateUserModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append('\"');
			strColumns.append( "UPDATE_USER" ); 
			strColumns.append('\"');

			strValues.append( cFirstTime );
			strValues.append( '?' );

			cFirstTime=',';
		}
		if ( this.idIngeIncidenciaModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append('\"');
			strColumns.append( "ID_INGE_INCIDENCIA" ); 
			strColumns.append('\"');

			strValues.append( cFirstTime );
			strValues.append( '?' );

			cFirstTime=',';
		}
		if ( this.fechaEnvioTsModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append('\"');
			strColumns.append( "FECHA_ENVIO_TS" ); 
			strColumns.append('\"');

			strValues.append( cFirstTime );
			strValues.append( '?' );

			cFirstTime=',';
		}
		if ( this.idSecuencialElementosModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append('\"');
			strColumns.append( "ID_SECUENCIAL_ELEMENTOS" ); 
			strColumns.append('\"');

			strValues.append( cFirstTime );
			strValues.append( '?' );

			cFirstTime=',';
		}
		if ( this.codMedidaModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append('\"');
			strColumns.append( "COD_MEDIDA" ); 
			strColumns.append('\"');

			strValues.append( cFirstTime );
			strValues.append( '?' );

			cFirstTime=',';
		}
		if ( this.codTagMedidaModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append('\"');
			strColumns.append( "COD_TAG_MEDIDA" ); 
			strColumns.append('\"');

			strValues.append( cFirstTime );
			strValues.append( '?' );

			cFirstTime=',';
		}
		if ( this.fechaTsModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append('\"');
			strColumns.append( "FECHA_TS" ); 
			strColumns.append('\"');

			strValues.append( cFirstTime );
			strValues.append( '?' );

			cFirstTime=',';
		}
		if ( this.valorModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append('\"');
			strColumns.append( "VALOR" ); 
			strColumns.append('\"');

			strValues.append( cFirstTime );
			strValues.append( '?' );

			cFirstTime=',';
		}
		if ( this.resultadoEnvioModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append('\"');
			strColumns.append( "RESULTADO_ENVIO" ); 
			strColumns.append('\"');

			strValues.append( cFirstTime );
			strValues.append( '?' );

			cFirstTime=',';
		}
		if ( this.errorModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append('\"');
			strColumns.append( "ERROR" ); 
			strColumns.append('\"');

			strValues.append( cFirstTime );
			strValues.append( '?' );

			cFirstTime=',';
		}
		// OPTIMIST_LOCK is appended unconditionally and last, so it is always the final
		// placeholder; with no modified columns it is the only one.
		strColumns.append( cFirstTime );
		strColumns.append('\"');
		strColumns.append( "OPTIMIST_LOCK" ); 
		strColumns.append('\"');

		strValues.append( cFirstTime );
		strValues.append( '?' );

		cFirstTime=',';

		//-- Create the full SQL sentence for INSERT 
		StringBuffer strSentence = new StringBuffer( 50 + strColumns.length() + strValues.length() );
		strSentence.append( "INSERT INTO " );
		strSentence.append("CENOPE_INGE_FAILED_SEND_PI");
		strSentence.append( "(" );
		strSentence.append( strColumns );
		strSentence.append( ") VALUES (" );
		strSentence.append( strValues);
		strSentence.append( ")" );

		java.sql.PreparedStatement ps = null;
 
         // Placeholders are numbered from 1 as JDBC requires; the index must advance in the same
         // order and under the same conditions as the column list above, or values land in the
         // wrong columns.
         int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement( strSentence.toString() );

			// Each bind checks the Modified flag first and then the Null flag, which picks between
			// SQL NULL of the column's type and the stored value.
			if ( this.idIngeFailedSendPiModified )
			{
				if ( this.idIngeFailedSendPiNull )
				{
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				}
				else
				{
					ps.setLong( iIndex, this.idIngeFailedSendPi );
				}
				iIndex++;
			}

			if ( this.createDateModified )
			{
				if ( this.createDateNull )
				{
					ps.setNull( iIndex, java.sql.Types.DATE );
				}
				else
				{
					// The date is bound as a Timestamp built from its milliseconds, so any time of
					// day it holds is sent as well.
					ps.setTimestamp( iIndex, new java.sql.Timestamp( this.createDate.getTime() ));
				}
				iIndex++;
			}

			if ( this.updateDateModified )
			{
				if ( this.updateDateNull )
				{
					ps.setNull( iIndex, java.sql.Types.DATE );
				}
				else
				{
					ps.setTimestamp( iIndex, new java.sql.Timestamp( this.updateDate.getTime() ));
				}
				iIndex++;
			}

			if ( this.updateProgramModified )
			{
				if ( this.updateProgramNull )
				{
					ps.setNull( iIndex, java.sql.Types.VARCHAR );
				}
				else
				{
					ps.setString( iIndex, this.updateProgram);
				}
				iIndex++;
			}

			if ( this.updateUserModified )
			{
				if ( this.updateUserNull )
				{
					ps.setNull( iIndex, java.sql.Types.VARCHAR );
				}
				else
				{
					ps.setString( iIndex, this.updateUser);
				}
				iIndex++;
			}

			if ( this.idIngeIncidenciaModified )
			{
				if ( this.idIngeIncidenciaNull )
				{
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				}
				else
				{
					ps.setLong( iIndex, this.idIngeIncidencia );
				}
				iIndex++;
			}

			if ( this.fechaEnvioTsModified )
			{
				if ( this.fechaEnvioTsNull )
				{
					ps.setNull( iIndex, java.sql.Types.TIMESTAMP );
				}
				else
				{
					// Bound as held, keeping its full precision.
					ps.setTimestamp( iIndex, this.fechaEnvioTs );
				}
				iIndex++;
			}

			if ( this.idSecuencialElementosModified )
			{
				if ( this.idSecuencialElementosNull )
				{
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				}
				else
				{
					ps.setLong( iIndex, this.idSecuencialElementos );
				}
				iIndex++;
			}

			if ( this.codMedidaModified )
			{
				if ( this.codMedidaNull )
				{
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				}
				else
				{
					ps.setLong( iIndex, this.codMedida );
				}
				iIndex++;
			}

			if ( this.codTagMedidaModified )
			{
				if ( this.codTagMedidaNull )
				{
					ps.setNull( iIndex, java.sql.Types.VARCHAR );
				}
				else
				{
					ps.setString( iIndex, this.codTagMedida);
				}
				iIndex++;
			}

			if ( this.fechaTsModified )
			{
				if ( this.fechaTsNull )
				{
					ps.setNull( iIndex, java.sql.Types.TIMESTAMP );
				}
				else
				{
					ps.setTimestamp( iIndex, this.fechaTs );
				}
				iIndex++;
			}

			if ( this.valorModified )
			{
				if ( this.valorNull )
				{
					ps.setNull( iIndex, java.sql.Types.VARCHAR );
				}
				else
				{
					ps.setString( iIndex, this.valor);
				}
				iIndex++;
			}

			if ( this.resultadoEnvioModified )
			{
				if ( this.resultadoEnvioNull )
				{
					ps.setNull( iIndex, java.sql.Types.VARCHAR );
				}
				else
				{
					ps.setString( iIndex, this.resultadoEnvio);
				}
				iIndex++;
			}

			if ( this.errorModified )
			{
				if ( this.errorNull )
				{
					ps.setNull( iIndex, java.sql.Types.VARCHAR );
				}
				else
				{
					ps.setString( iIndex, this.error);
				}
				iIndex++;
			}

			//-- Insert the OPTIMIST_LOCK set to 1 
			ps.setLong( iIndex, 1 );

			// The in-memory version becomes 1 before execution; if executeUpdate throws, the field
			// already reads 1 while the modified flags stay set, because resetModifiedFlags runs
			// only after success.
			this.setOptimistLock( 1 );

			ps.executeUpdate();
		}
		finally
		{
			// Closing in finally releases the statement whether or not the insert succeeded, while
			// any exception still propagates.
			if ( ps != null ) ps.close();
		}

		// This also clears the lock's modified flag that setOptimistLock raised just before.
		this.resetModifiedFlags();

		return true;
	}


	/**
	 * Writes every column through SQL_INSERT_ALL, whatever the Modified flags say; columns never
	 * set go in as SQL NULL, because their null flags start true, instead of being left to the
	 * database. OPTIMIST_LOCK is again bound to 1, and the flags are cleared after success.
	 */
	public boolean insertAll ( java.sql.Connection _connection )  throws java.sql.SQLException
	{
		java.sql.PreparedStatement ps = null;

         int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement( SQL_INSERT_ALL);

			if ( this.idIngeFailedSendPiNull )
			{
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			}
			else
			{
				ps.setLong( iIndex, this.idIngeFailedSendPi );
			}
			iIndex++;

			if ( this.createDateNull )
			{
				ps.setNull( iIndex, java.sql.Types.DATE );
			}
			else
			{
				ps.setTimestamp( iIndex, new java.sql.Timestamp( this.createDate.getTime() ));
			}
			iIndex++;

			if ( this.updateDateNull )
			{
				ps.setNull( iIndex, java.sql.Types.DATE );
			}
			else
			{
				ps.setTimestamp( iIndex, new java.sql.Timestamp( this.updateDate.getTime() ));
			}
			iIndex++;

			if ( this.updateProgramNull )
			{
				ps.setNull( iIndex, java.sql.Types.VARCHAR );
			}
			else
			{
				ps.setString( iIndex, this.updateProgram);
			}
			iIndex++;

			if ( this.updateUserNull )
			{
				ps.setNull( iIndex, java.sql.Types.VARCHAR );
			}
			else
			{
				ps.setString( iIndex, this.updateUser);
			}
			iIndex++;

			if ( this.idIngeIncidenciaNull )
			{
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			}
			else
			{
				ps.setLong( iIndex, this.idIngeIncidencia );
			}
			iIndex++;

			if ( this.fechaEnvioTsNull )
			{
				ps.setNull( iIndex, java.sql.Types.TIMESTAMP );
			}
			else
			{
				// Unlike insert, the timestamp is rebuilt from getTime(), which carries
				// milliseconds only, so digits finer than a millisecond are not sent.
				ps.setTimestamp( iIndex, new java.sql.Timestamp( this.fechaEnvioTs.getTime() ));
			}
			iIndex++;

			if ( this.idSecuencialElementosNull )
			{
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			}
			else
			{
				ps.setLong( iIndex, this.idSecuencialElementos );
			}
			iIndex++;

			if ( this.codMedidaNull )
			{
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			}
			else
			{
				ps.setLong( iIndex, this.codMedida );
			}
			iIndex++;

			if ( this.codTagMedidaNull )
			{
				ps.setNull( iIndex, java.sql.Types.VARCHAR );
			}
			else
			{
				ps.setString( iIndex, this.codTagMedida);
			}
			iIndex++;

			if ( this.fechaTsNull )
			{
				ps.setNull( iIndex, java.sql.Types.TIMESTAMP );
			}
			else
			{
				ps.setTimestamp( iIndex, new java.sql.Timestamp( this.fechaTs.getTime() ));
			}
			iIndex++;

			if ( this.valorNull )
			{
				ps.setNull( iIndex, java.sql.Types.VARCHAR );
			}
			else
			{
				ps.setString( iIndex, this.valor);
			}
			iIndex++;

			if ( this.resultadoEnvioNull )
			{
				ps.setNull( iIndex, java.sql.Types.VARCHAR );
			}
			else
			{
				ps.setString( iIndex, this.resultadoEnvio);
			}
			iIndex++;

			if ( this.errorNull )
			{
				ps.setNull( iIndex, java.sql.Types.VARCHAR );
			}
			else
			{
				ps.setString( iIndex, this.error);
			}
			iIndex++;

			//-- Insert the OPTIMIST_LOCK set to 1 
			ps.setLong( iIndex, 1 );

			this.setOptimistLock( 1 );

			ps.executeUpdate();
		}
		finally
		{
			if ( ps != null ) ps.close();
		}

		this.resetModifiedFlags();

		return true;
	}


	/**
	 * Writes only the modified columns to the row whose key and OPTIMIST_LOCK equal the in-memory
	 * values, and moves the lock forward in the same statement. When no column other than the lock
	 * is modified, it returns true without touching the database and leaves the lock unchanged.
	 * Zero matched rows raise GcgcCorruptedRegisterException, which covers both a missing row and
	 * a version that differs from this object's.
	 */
	public boolean update( java.sql.Connection _connection ) throws java.sql.SQLException, GcgcCorruptedRegisterException
	{
		//-- Build the SET list of the UPDATE from the modified fields 
		StringBuffer strSet = new StringBuffer( 269 );
		char cFirstTime = ' ';
		// Records whether any data column was appended; the lock column alone does not count, so
		// an unchanged object never runs a statement.
		boolean hasColumnToUpdate = false;
		long lValueOptimistLock = 0;
		// lValueOptimistLock will hold the version to match in the WHERE clause, and
		// lNextOptimistLock the version to write.
		long lNextOptimistLock = 1;

		if ( this.idIngeFailedSendPiModified )
		{
			strSet.append( cFirstTime );
			strSet.append( "ID_INGE_FAILED_SEND_PI" ); 
			strSet.append( "=?" );
			cFirstTime=',';
			hasColumnToUpdate = true;
		}
		if ( this.createDateModified )
		{
			strSet.append( cFirstTime );
			strSet.append( "CREATE_DATE" ); 
			strSet.append( "=?" );
			cFirstTime=',';
			hasColumnToUpdate = true;
		}
		if ( this.updateDateModified )
		{
			strSet.append( cFirstTime );
			strSet.append( "UPDATE_DATE" ); 
			strSet.append( "=?" );
			cFirstTime=',';
			hasColumnToUpdate = true;
		}
		if ( this.updateProgramModified )
		{
			strSet.append( cFirstTime );
			strSet.append( "UPDATE_PROGRAM" ); 
			strSet.append( "=?" );
			cFirstTime=',';
			hasColumnToUpdate = true;
		}
		if ( this.updateUserModified )
		{
			strSet.append( cFirstTime );
			strSet.append( "UPDATE_USER" ); 
			strSet.append( "=?" );
			cFirstTime=',';
			hasColumnToUpdate = true;
		}
		if ( this.idIngeIncidenciaModified )
		{
			strSet.append( cFirstTime );
			strSet.append( "ID_INGE_INCIDENCIA" ); 
			strSet.append( "=?" );
			cFirstTime=',';
			hasColumnToUpdate = true;
		}
		if ( this.fechaEnvioTsModified )
		{
			strSet.append( cFirstTime );
			strSet.append( "FECHA_ENVIO_TS" ); 
			strSet.append( "=?" );
			cFirstTime=',';
			hasColumnToUpdate = true;
		}
		if ( this.idSecuencialElementosModified )
		{
			strSet.append( cFirstTime );
			strSet.append( "ID_SECUENCIAL_ELEMENTOS" ); 
			strSet.append( "=?" );
			cFirstTime=',';
			hasColumnToUpdate = true;
		}
		if ( this.codMedidaModified )
		{
			strSet.append( cFirstTime );
			strSet.append( "COD_MEDIDA" ); 
			strSet.append( "=?" );
			cFirstTime=',';
			hasColumnToUpdate = true;
		}
		if ( this.codTagMedidaModified )
		{
			strSet.append( cFirstTime );
			strSet.append( "COD_TAG_MEDIDA" ); 
			strSet.append( "=?" );
			cFirstTime=',';
			hasColumnToUpdate = true;
		}
		if ( this.fechaTsModified )
		{
			strSet.append( cFirstTime );
			strSet.append( "FECHA_TS" ); 
			strSet.append( "=?" );
			cFirstTime=',';
			hasColumnToUpdate = true;
		}
		if ( this.valorModified )
		{
			strSet.append( cFirstTime );
			strSet.append( "VALOR" ); 
			strSet.append( "=?" );
			cFirstTime=',';
			hasColumnToUpdate = true;
		}
		if ( this.resultadoEnvioModified )
		{
			strSet.append( cFirstTime );
			strSet.append( "RESULTADO_ENVIO" ); 
			strSet.append( "=?" );
			cFirstTime=',';
			hasColumnToUpdate = true;
		}
		if ( this.errorModified )
		{
			strSet.append( cFirstTime );
			strSet.append( "ERROR" ); 
			strSet.append( "=?" );
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		// The lock assignment follows the modified columns, so among the bound values it comes
		// after them and before the two WHERE values.
		strSet.append( cFirstTime );
		strSet.append( "OPTIMIST_LOCK" ); 
		strSet.append( "=?" );

		//-- Full update sentence 
		if ( hasColumnToUpdate )
		{
			// Example: with only VALOR modified, key 7 and lock 5, the sentence is UPDATE
			// CENOPE_INGE_FAILED_SEND_PI SET  VALOR=?,OPTIMIST_LOCK=? WHERE
			// ID_INGE_FAILED_SEND_PI=? AND OPTIMIST_LOCK=?, bound to the value, 6, 7 and 5.
			StringBuffer strSentence = new StringBuffer( 89 + strSet.length() );
			strSentence.append( "UPDATE CENOPE_INGE_FAILED_SEND_PI" );
			strSentence.append( " SET " );
			strSentence.append( strSet );
			strSentence.append( " " );
			strSentence.append( "WHERE " );
			strSentence.append( "ID_INGE_FAILED_SEND_PI" );
			strSentence.append( "=? AND " );
			strSentence.append( "OPTIMIST_LOCK" );
			strSentence.append( "=?" );

			java.sql.PreparedStatement psUpdate = null;

			int iIndex = 1;

			try
			{
				psUpdate = _connection.prepareStatement( strSentence.toString() );

				if ( this.idIngeFailedSendPiModified )
				{
					if ( this.idIngeFailedSendPiNull )
					{
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					}
					else
					{
						psUpdate.setLong( iIndex, this.idIngeFailedSendPi );
					}
					iIndex++;
				}
	
				if ( this.createDateModified )
				{
					if ( this.createDateNull )
					{
						psUpdate.setNull( iIndex, java.sql.Types.DATE );
					}
					else
					{
						psUpdate.setTimestamp( iIndex, new java.sql.Timestamp( this.createDate.getTime() ));
					}
					iIndex++;
				}
	
				if ( this.updateDateModified )
				{
					if ( this.updateDateNull )
					{
						psUpdate.setNull( iIndex, java.sql.Types.DATE );
					}
					else
					{
						psUpdate.setTimestamp( iIndex, new java.sql.Timestamp( this.updateDate.getTime() ));
					}
					iIndex++;
				}
	
				if ( this.updateProgramModified )
				{
					if ( this.updateProgramNull )
					{
						psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
					}
					else
					{
						psUpdate.setString( iIndex, this.updateProgram);
					}
					iIndex++;
				}
	
				if ( this.updateUserModified )
				{
					if ( this.updateUserNull )
					{
						psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
					}
					else
					{
						psUpdate.setString( iIndex, this.updateUser);
					}
					iIndex++;
				}
	
				if ( this.idIngeIncidenciaModified )
				{
					if ( this.idIngeIncidenciaNull )
					{
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					}
					else
					{
						psUpdate.setLong( iIndex, this.idIngeIncidencia );
					}
					iIndex++;
				}
	
				if ( this.fechaEnvioTsModified )
				{
					if ( this.fechaEnvioTsNull )
					{
						psUpdate.setNull( iIndex, java.sql.Types.TIMESTAMP );
					}
					else
					{
						psUpdate.setTimestamp( iIndex, this.fechaEnvioTs );
					}
					iIndex++;
				}
	
				if ( this.idSecuencialElementosModified )
				{
					if ( this.idSecuencialElementosNull )
					{
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					}
					else
					{
						psUpdate.setLong( iIndex, this.idSecuencialElementos );
					}
					iIndex++;
				}
	
				if ( this.codMedidaModified )
				{
					if ( this.codMedidaNull )
					{
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					}
					else
					{
						psUpdate.setLong( iIndex, this.codMedida );
					}
					iIndex++;
				}
	
				if ( this.codTagMedidaModified )
				{
					if ( this.codTagMedidaNull )
					{
						psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
					}
					else
					{
						psUpdate.setString( iIndex, this.codTagMedida);
					}
					iIndex++;
				}
	
				if ( this.fechaTsModified )
				{
					if ( this.fechaTsNull )
					{
						psUpdate.setNull( iIndex, java.sql.Types.TIMESTAMP );
					}
					else
					{
						psUpdate.setTimestamp( iIndex, this.fechaTs );
					}
					iIndex++;
				}
	
				if ( this.valorModified )
				{
					if ( this.valorNull )
					{
						psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
					}
					else
					{
						psUpdate.setString( iIndex, this.valor);
					}
					iIndex++;
				}
	
				if ( this.resultadoEnvioModified )
				{
					if ( this.resultadoEnvioNull )
					{
						psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
					}
					else
					{
						psUpdate.setString( iIndex, this.resultadoEnvio);
					}
					iIndex++;
				}
	
				if ( this.errorModified )
				{
					if ( this.errorNull )
					{
						psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
					}
					else
					{
						psUpdate.setString( iIndex, this.error);
					}
					iIndex++;
				}

				// The current version is captured before it is advanced, so the WHERE clause
				// matches the row as this object last read or wrote it.
				lValueOptimistLock = this.optimistLock;

				//-- The version counter wraps back to 1 after 99 
				if ( this.optimistLock < 99 )
					lNextOptimistLock = this.optimistLock + 1;
				else
					lNextOptimistLock = 1;

				// With lock 5 this binds 6, with 98 it binds 99, and with 99 or any larger value
				// it binds 1; a lock still 0 from a null column binds 1 and matches only a row
				// whose stored lock is 0.
				psUpdate.setLong( iIndex, lNextOptimistLock );
				iIndex++;

				//-- Filter for update 
				psUpdate.setLong( iIndex, this.idIngeFailedSendPi );
				// The key filter uses the in-memory id as it stands when update is called.
				iIndex++;

				psUpdate.setLong( iIndex, lValueOptimistLock );

				// Because the exception leaves through the finally block, the lines after it are
				// skipped and the object keeps its modified flags and old lock, so the caller can
				// reread the row before trying again.
				if ( psUpdate.executeUpdate() == 0 )
				{
					throw new GcgcCorruptedRegisterException( "No rows updated in table "
					+ "CENOPE_INGE_FAILED_SEND_PI" );
				}
			}
			finally
			{
				if ( psUpdate != null ) psUpdate.close();
			}

			//-- After successful update change the OPTIMIST_LOCK for next update filter - version checking 
			this.setOptimistLock( lNextOptimistLock );

			// setOptimistLock raises the lock's modified flag, and this call, coming after it,
			// clears that flag with all the others so the next update starts clean.
			this.resetModifiedFlags();
		}

		return true;
	}


	/**
	 * Removes the row matching the key and the in-memory lock, returning true; zero affected rows
	 * raise GcgcCorruptedRegisterException. The object keeps all its values after the delete.
	 */
	public boolean delete( java.sql.Connection _connection ) throws java.sql.SQLException, GcgcCorruptedRegisterException
	{
		java.sql.PreparedStatement ps = null;
    
        int iIndex = 1;
        try
		{
			ps = _connection.prepareStatement( SQL_DELETE);

			ps.setLong( iIndex, this.idIngeFailedSendPi );
			iIndex++;

			// The lock is read through its getter, so a lock column that is null in memory filters
			// on 0.
			ps.setLong( iIndex, this.getOptimistLock() );

			if ( ps.executeUpdate() == 0 )
			{
				throw new GcgcCorruptedRegisterException( "No rows updated in table "
				+ "CENOPE_INGE_FAILED_SEND_PI" );
			}
		}
		finally
		{
			if ( ps != null ) ps.close();
		}

		// Marking every column modified lets a later insert on this same object put the full row
		// back.
		this.setModifiedFlags();

		return true;
	}


	/**
	 * Returns an object loaded from the row with this key, or null when no row has it; only the
	 * first row returned is loaded.
	 */
	public static CenopeIngeFailedSendPi read( java.sql.Connection _connection, long _idIngeFailedSendPi ) throws java.sql.SQLException
	{
		CenopeIngeFailedSendPi refCenopeIngeFailedSendPi = new CenopeIngeFailedSendPi();

		java.sql.PreparedStatement ps = null;

      int iIndex = 1;
		ps = _connection.prepareStatement( SQL_READ );

		ps.setLong( iIndex, _idIngeFailedSendPi );
		iIndex++;

		ResultSet rs = ps.executeQuery();

		if (rs.next())
		{
			refCenopeIngeFailedSendPi.loadResultSet( rs );
		}
		else
        {
			refCenopeIngeFailedSendPi = null;
        }

		// Under JDBC, closing the statement also closes the result set it produced.
		ps.close();

		return refCenopeIngeFailedSendPi;
	}


	/**
	 * Copies the row under the result set's cursor into this object by column name, without moving
	 * the cursor, so the caller must first have positioned it with next(). Modified flags are
	 * cleared at the end, so a following update writes only columns changed after loading.
	 */
	public void loadResultSet( ResultSet _rs ) throws java.sql.SQLException
	{
        this.idIngeFailedSendPi = _rs.getLong( "ID_INGE_FAILED_SEND_PI" ); 
        // wasNull refers to the most recent getter call, so it must come straight after it;
        // getLong returns 0 for SQL NULL, and this flag keeps the two apart.
        this.idIngeFailedSendPiNull = _rs.wasNull();

		// The date is read twice, once to test it and once to convert it through its milliseconds
		// into a new java.sql.Date; wasNull afterwards still refers to this same column, so the
		// null flag stays correct.
		if ( _rs.getDate( "CREATE_DATE" ) != null )
		{
			this.createDate = new java.sql.Date( _rs.getDate( "CREATE_DATE" ).getTime() );
		}
		else
		{
			this.createDate = null;    
		}

		this.createDateNull = _rs.wasNull();

        this.optimistLock = _rs.getLong( "OPTIMIST_LOCK" ); 
        this.optimistLockNull = _rs.wasNull();

		if ( _rs.getDate( "UPDATE_DATE" ) != null )
		{
			this.updateDate = new java.sql.Date( _rs.getDate( "UPDATE_DATE" ).getTime() );
		}
		else
		{
			this.updateDate = null;    
		}

		this.updateDateNull = _rs.wasNull();
        this.updateProgram = _rs.getString( "UPDATE_PROGRAM" ); 
        this.updateProgramNull = _rs.wasNull();
        this.updateUser = _rs.getString( "UPDATE_USER" ); 
        this.updateUserNull = _rs.wasNull();
        this.idIngeIncidencia = _rs.getLong( "ID_INGE_INCIDENCIA" ); 
        this.idIngeIncidenciaNull = _rs.wasNull();
		// Timestamps are stored as the driver returns them, with no conversion.
		if ( _rs.getTimestamp( "FECHA_ENVIO_TS" ) != null )
			this.fechaEnvioTs = _rs.getTimestamp( "FECHA_ENVIO_TS");
		else
			this.fechaEnvioTs = null;    
		this.fechaEnvioTsNull = _rs.wasNull();
        this.idSecuencialElementos = _rs.getLong( "ID_SECUENCIAL_ELEMENTOS" ); 
        this.idSecuencialElementosNull = _rs.wasNull();
        this.codMedida = _rs.getLong( "COD_MEDIDA" ); 
        this.codMedidaNull = _rs.wasNull();
        this.codTagMedida = _rs.getString( "COD_TAG_MEDIDA" ); 
        this.codTagMedidaNull = _rs.wasNull();
		if ( _rs.getTimestamp( "FECHA_TS" ) != null )
			this.fechaTs = _rs.getTimestamp( "FECHA_TS");
		else
			this.fechaTs = null;    
		this.fechaTsNull = _rs.wasNull();
        this.valor = _rs.getString( "VALOR" ); 
        this.valorNull = _rs.wasNull();
        this.resultadoEnvio = _rs.getString( "RESULTADO_ENVIO" ); 
        this.resultadoEnvioNull = _rs.wasNull();
        this.error = _rs.getString( "ERROR" ); 
        this.errorNull = _rs.wasNull();

		// Loading counts as being in step with the database, so no column is left marked modified.
		this.resetModifiedFlags();
	}


	/**
	 * Runs SELECT * with the caller's WHERE and ORDER BY fragments inserted verbatim and returns
	 * every matching row as a loaded object in a Vector, all held in memory at once. Null or blank
	 * fragments are left out, and an empty Vector means nothing matched. Nothing in the fragments
	 * is bound as a parameter, so they must already be valid SQL text.
	 */
	public static java.util.Vector search( java.sql.Connection _connection, String _where, String _sort ) throws java.sql.SQLException
	{
		String query = "SELECT * FROM "
		+
		"CENOPE_INGE_FAILED_SEND_PI" + " ";

		if ( _where != null && _where.trim().length() > 0 )
		{
			query += "WHERE " + _where + " ";
		}
		
		if ( _sort != null && _sort.trim().length() > 0 )
		{
			query += " ORDER BY " + _sort + " ";
		}

		java.sql.Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );

		java.util.Vector myCenopeIngeFailedSendPies = new java.util.Vector();
		// A fresh object is created for every row because loadResultSet overwrites all fields of
		// the object it is given.
		while ( ls_rs.next() )
		{
			CenopeIngeFailedSendPi myCenopeIngeFailedSendPi = new CenopeIngeFailedSendPi();

			myCenopeIngeFailedSendPi.loadResultSet( ls_rs );

			myCenopeIngeFailedSendPies.addElement( myCenopeIngeFailedSendPi );
		}

		ls_rs.close();
		myStatement.close();

		return myCenopeIngeFailedSendPies;
	}


   /**
    * Streams rows one object at a time using a one-row look-ahead: ne says whether the cursor
    * rests on a row not yet returned. The constructor moves to the first row, so hasNext answers
    * without touching the database.
    */
   protected static class SQLIterator implements isf.persistence.ISQLIterator
   {
      ResultSet rs;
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

      /**
       * Loads the current row and then advances, so after the call hasNext describes the row
       * following the one returned; past the end it throws NoSuchElementException.
       */
      public Object next() throws java.sql.SQLException
      {
         if ( hasNext() )
         {
            CenopeIngeFailedSendPi myCenopeIngeFailedSendPi = new CenopeIngeFailedSendPi();

            myCenopeIngeFailedSendPi.loadResultSet( rs );

            ne = rs.next();

            return myCenopeIngeFailedSendPi;
         }
         else
         {
            throw new java.util.NoSuchElementException();
         }
      }

      /**
       * Closes the result set and the statement it came from; searchIterator leaves that statement
       * open, so callers release it only by calling this.
       */
      public void close() throws java.sql.SQLException
      {
         java.sql.Statement st = rs.getStatement();
         rs.close();
         st.close();
      }

   }

	/**
	 * Builds the same query as search but returns a lazy iterator instead of a full Vector; the
	 * Statement stays open until the iterator's close is called.
	 */
	public static isf.persistence.ISQLIterator searchIterator( java.sql.Connection _connection, String _where, String _sort ) throws java.sql.SQLException
	{
		String query = "SELECT * FROM "
		+
		"CENOPE_INGE_FAILED_SEND_PI" + " ";

		if ( _where != null && _where.trim().length() > 0 )
		{
			query += "WHERE " + _where + " ";
		}
		
		if ( _sort != null && _sort.trim().length() > 0 )
		{
			query += " ORDER BY " + _sort + " ";
		}

		java.sql.Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );

		isf.persistence.ISQLIterator itCenopeIngeFailedSendPies = new SQLIterator( ls_rs );

		return itCenopeIngeFailedSendPies;
	}


	/**
	 * COUNT(*) without GROUP BY always yields exactly one row, even when nothing matches, so the
	 * single unchecked next() is enough and no match gives 0.
	 */
	public static long countByCriteria( java.sql.Connection _connection, String _where ) throws java.sql.SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM "
		+
		"CENOPE_INGE_FAILED_SEND_PI" + " ";

		if ( _where != null && _where.trim().length() > 0 )
		{
			query += "WHERE " + _where + " ";
		}
		
		java.sql.Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );

		// la consulta devuelve siempre un registro		
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong( "RECORD_COUNT" ); 

		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}


	/**
	 * Both the column name and the WHERE fragment go into the query verbatim. SUM over no matching
	 * rows is SQL NULL, and getDouble turns that into 0, so a result of 0 can mean either no rows
	 * or rows that add up to zero.
	 */
	private static double sumByCriteria( java.sql.Connection _connection, String _where, String _columnName ) throws java.sql.SQLException
	{
		String query = "SELECT "
		+ "SUM(" + _columnName + ")"
		+ " AS SUMATORY FROM "
		+
		"CENOPE_INGE_FAILED_SEND_PI" + " ";

		if ( _where != null && _where.trim().length() > 0 )
		{
			query += "WHERE " + _where + " ";
		}
		
		java.sql.Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );

		// la consulta devuelve siempre un registro		
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble( "SUMATORY" ); 

		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}


	/**
	 * Wraps _function around the column, for example MAX(COD_MEDIDA), and returns the single
	 * result. It returns null when no row comes back or the aggregate is SQL NULL; types other
	 * than the two converted below are returned as the driver gives them.
	 */
	private static Object functionByCriteria( java.sql.Connection _connection, String _where, String _columnName, String _function ) throws java.sql.SQLException
	{
		String query = "SELECT "
		+ _function + "(" + _columnName + ")"
		+ " AS CALCULATION FROM "
		+
		"CENOPE_INGE_FAILED_SEND_PI" + " ";

		if ( _where != null && _where.trim().length() > 0 )
		{
			query += "WHERE " + _where + " ";
		}
		
		java.sql.Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );

		// NUMBER results are returned as Double and TIMESTAMP results as java.sql.Date
		java.lang.Object obj_result = null;
		if ( ls_rs.next() )
		{
			obj_result = ls_rs.getObject( "CALCULATION" ); 
			if ( obj_result instanceof java.math.BigDecimal )
			{
				// Converting BigDecimal to Double can lose digits for very large or very precise
				// numbers.
				obj_result = new Double( ((java.math.BigDecimal)obj_result).doubleValue() );
			}
			else if ( obj_result instanceof java.sql.Timestamp )
			{
				// The Date holds the same millisecond value as the Timestamp it replaces, so any
				// time of day is kept inside it.
				obj_result = new java.sql.Date( ((java.sql.Timestamp)obj_result).getTime() );
			}
		}

		ls_rs.close();
		myStatement.close();

		return obj_result;
	}


	/**
	 * Delegates with MAX; the column name is caller-supplied and inserted verbatim.
	 */
	public static Object maxByCriteria( java.sql.Connection _connection, String _where, String _columnName ) throws java.sql.SQLException
	{
		return functionByCriteria( _connection, _where, _columnName, "MAX" );
	}


	/**
	 * Delegates with MIN; the same rules as maxByCriteria apply.
	 */
	public static Object minByCriteria( java.sql.Connection _connection, String _where, String _columnName ) throws java.sql.SQLException
	{
		return functionByCriteria( _connection, _where, _columnName, "MIN" );
	}


   	/**
   	 * Takes the next value of the database sequence CENOPE_SEQ_INGE_FAILED_SEND_PI from the
   	 * default generator, passing this class's name, and stores it through setIdIngeFailedSendPi,
   	 * so the key is marked modified and insert will include it. It must run before insert whenever
   	 * the key is not set any other way.
   	 */
   	public void newId( Connection _connection ) throws SQLException
   	{
	   setIdIngeFailedSendPi( SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence( "CENOPE_SEQ_INGE_FAILED_SEND_PI", this.getClass().getName(), _connection ) );
    }


   	/**
   	 * Borrows a connection from Pool for the sequence call and hands it back in the finally block,
   	 * so the connection returns to the pool even when the call fails.
   	 */
   	public void newId() throws SQLException
   	{
	    Connection conn = null;
        Pool refPool = Pool.getInstance();
        try
        {
            conn = refPool.getConnection();
            newId( conn );
        }
        finally
        {
            if ( conn != null )
                refPool.freeConnection( conn );
        }

    }
}
