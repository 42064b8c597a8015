/*
 * Maps rows of table CENOPE_DERE_REL_ESTADOS to objects and back, and offers static query helpers
 * over the same table. Each column is held as a value plus a Null flag and a Modified flag.
 * Setters raise these flags, while loadResultSet fills values and Null flags from a row and clears
 * every Modified flag. insert writes only the columns whose Modified flag is set, and insertAll
 * writes all nine; both store OPTIMIST_LOCK as 1 and clear the Modified flags once the statement
 * has run. search and searchIterator build SELECT * queries from caller-supplied WHERE and ORDER
 * BY text and turn each row into an object through loadResultSet; the iterator does this lazily
 * and must be closed explicitly. The count, sum, max and min helpers run single-row aggregate
 * queries with the same WHERE handling.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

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
 * A new instance starts with every Null flag true and every Modified flag false, so calling insert
 * on a fresh object writes only OPTIMIST_LOCK.
 */
public class CenopeDereRelEstados
{
        /**
         * The column order here fixes the parameter order that insertAll binds. OPTIMIST_LOCK is
         * ninth here, although it is the fifth of the fields declared below.
         */
        private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DERE_REL_ESTADOS(ID_DERE_ESTADO,ID_DERE_PADRE,COD_USUARIO_ACT,FEC_HOR_ACT,ID_TRANSICION,PETICIONARIO,MOSTRAR_COMENT,PTE_AUTORIZACION_DCG,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
    
	/**
	 * Every column follows the same pattern: the value, a Null flag that decides whether NULL is
	 * bound, and a Modified flag that decides whether insert includes the column. For primitive
	 * columns, setNull also zeroes the value, so the getter returns 0 and only isNull tells a NULL
	 * apart.
	 */
	private long 		idDereEstado;
	private boolean 		idDereEstadoNull 	= true;
	private boolean 		idDereEstadoModified	= false;
	public long getIdDereEstado(){ return idDereEstado;	}
	public void setIdDereEstado( long _idDereEstado ){ this.idDereEstado = _idDereEstado; this.idDereEstadoModified = true; this.idDereEstadoNull = false;	}
	public void setNullIdDereEstado() { this.idDereEstado = 0L; this.idDereEstadoModified = true; this.idDereEstadoNull = true; }
	/**
	 * These are static: they total the column over the matching rows and have nothing to do with
	 * this object's value.
	 */
	public static double sumIdDereEstado( Connection _connection, String _where ) throws SQLException { return sumByCriteria( _connection, _where, "ID_DERE_ESTADO");	}
         public boolean isNullIdDereEstado() { return this.idDereEstadoNull; }

	private long 		idDerePadre;
	private boolean 		idDerePadreNull 	= true;
	private boolean 		idDerePadreModified	= false;
	public long getIdDerePadre(){ return idDerePadre;	}
	public void setIdDerePadre( long _idDerePadre ){ this.idDerePadre = _idDerePadre; this.idDerePadreModified = true; this.idDerePadreNull = false;	}
	public void setNullIdDerePadre() { this.idDerePadre = 0L; this.idDerePadreModified = true; this.idDerePadreNull = true; }
	public static double sumIdDerePadre( Connection _connection, String _where ) throws SQLException { return sumByCriteria( _connection, _where, "ID_DERE_PADRE");	}
         public boolean isNullIdDerePadre() { return this.idDerePadreNull; }

	private String 		codUsuarioAct;
	private boolean 		codUsuarioActNull 	= true;
	private boolean 		codUsuarioActModified	= false;
	/**
	 * Returns "" both for a null value and for the literal text "null", so callers cannot tell
	 * these cases from an empty string; isNullCodUsuarioAct reports the NULL state.
	 */
	public String getCodUsuarioAct(){ if (this.codUsuarioAct == null) return ""; if (this.codUsuarioAct.equals("null")) return ""; return codUsuarioAct;	}
	/**
	 * The Null flag follows the argument, so passing null marks the column NULL. The long setters,
	 * by contrast, always clear the flag.
	 */
	public void setCodUsuarioAct( String _codUsuarioAct ){ this.codUsuarioAct = _codUsuarioAct; this.codUsuarioActModified = true; this.codUsuarioActNull = (this.codUsuarioAct == null);	}
       public void setNullCodUsuarioAct() { this.codUsuarioAct = null; this.codUsuarioActModified = true; this.codUsuarioActNull = true; }
         public boolean isNullCodUsuarioAct() { return this.codUsuarioActNull; }

	private Date 		fecHorAct;
	private boolean 		fecHorActNull 	= true;
	private boolean 		fecHorActModified	= false;
	public Date getFecHorAct(){ return fecHorAct;	}
	/**
	 * The value passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored, and
	 * the Null flag is taken from that result rather than from the argument.
	 */
	public void setFecHorAct( Date _fecHorAct ){ this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct); this.fecHorActModified = true; this.fecHorActNull = (this.fecHorAct == null);	}
	/**
	 * Stores the Date exactly as given, with no helper call; copy uses this setter so the copy
	 * keeps the stored value unchanged.
	 */
	public void setFecHorActExtended( Date _fecHorAct ){ this.fecHorAct = _fecHorAct; this.fecHorActModified = true; this.fecHorActNull = (this.fecHorAct == null);	}
       public void setNullFecHorAct() { this.fecHorAct = null; this.fecHorActModified = true; this.fecHorActNull = true; }
         public boolean isNullFecHorAct() { return this.fecHorActNull; }

	/**
	 * Both insert methods set this to 1 after binding, and loadResultSet reads it from the row.
	 */
	private long 		optimistLock;
	private boolean 		optimistLockNull 	= true;
	private boolean 		optimistLockModified	= false;
	public long getOptimistLock(){ return optimistLock;	}
	public void setOptimistLock( long _optimistLock ){ this.optimistLock = _optimistLock; this.optimistLockModified = true; this.optimistLockNull = false;	}
	public void setNullOptimistLock() { this.optimistLock = 0L; this.optimistLockModified = true; this.optimistLockNull = true; }
	public static double sumOptimistLock( Connection _connection, String _where ) throws SQLException { return sumByCriteria( _connection, _where, "OPTIMIST_LOCK");	}
         public boolean isNullOptimistLock() { return this.optimistLockNull; }

	private long 		idTransicion;
	private boolean 		idTransicionNull 	= true;
	private boolean 		idTransicionModified	= false;
	public long getIdTransicion(){ return idTransicion;	}
	public void setIdTransicion( long _idTransicion ){ this.idTransicion = _idTransicion; this.idTransicionModified = true; this.idTransicionNull = false;	}
	public void setNullIdTransicion() { this.idTransicion = 0L; this.idTransicionModified = true; this.idTransicionNull = true; }
	public static double sumIdTransicion( Connection _connection, String _where ) throws SQLException { return sumByCriteria( _connection, _where, "ID_TRANSICION");	}
         public boolean isNullIdTransicion() { return this.idTransicionNull; }

	private String 		peticionario;
	private boolean 		peticionarioNull 	= true;
	private boolean 		peticionarioModified	= false;
	/**
	 * Like getCodUsuarioAct, this returns "" for both null and the text "null".
	 */
	public String getPeticionario(){ if (this.peticionario == null) return ""; if (this.peticionario.equals("null")) return ""; return peticionario;	}
	public void setPeticionario( String _peticionario ){ this.peticionario = _peticionario; this.peticionarioModified = true; this.peticionarioNull = (this.peticionario == null);	}
       public void setNullPeticionario() { this.peticionario = null; this.peticionarioModified = true; this.peticionarioNull = true; }
         public boolean isNullPeticionario() { return this.peticionarioNull; }

	/**
	 * Boolean columns are written as NUMERIC 1 or 0 and read back with getBoolean; setNull leaves
	 * the value false.
	 */
	private boolean 		mostrarComent;
	private boolean 		mostrarComentNull 	= true;
	private boolean 		mostrarComentModified	= false;
	public boolean getMostrarComent(){ return mostrarComent;	}
	public void setMostrarComent( boolean _mostrarComent ){ this.mostrarComent = _mostrarComent; this.mostrarComentModified = true; this.mostrarComentNull = false;	}
	public void setNullMostrarComent() { this.mostrarComent = false; this.mostrarComentModified = true; this.mostrarComentNull = true; }
	public static double sumMostrarComent( Connection _connection, String _where ) throws SQLException { return sumByCriteria( _connection, _where, "MOSTRAR_COMENT");	}
         public boolean isNullMostrarComent() { return this.mostrarComentNull; }

	private boolean 		pteAutorizacionDcg;
	private boolean 		pteAutorizacionDcgNull 	= true;
	private boolean 		pteAutorizacionDcgModified	= false;
	public boolean getPteAutorizacionDcg(){ return pteAutorizacionDcg;	}
	public void setPteAutorizacionDcg( boolean _pteAutorizacionDcg ){ this.pteAutorizacionDcg = _pteAutorizacionDcg; this.pteAutorizacionDcgModified = true; this.pteAutorizacionDcgNull = false;	}
	public void setNullPteAutorizacionDcg() { this.pteAutorizacionDcg = false; this.pteAutorizacionDcgModified = true; this.pteAutorizacionDcgNull = true; }
	public static double sumPteAutorizacionDcg( Connection _connection, String _where ) throws SQLException { return sumByCriteria( _connection, _where, "PTE_AUTORIZACION_DCG");	}
         public boolean isNullPteAutorizacionDcg() { return this.pteAutorizacionDcgNull; }

	/**
	 * Copies through the public setters, so every Modified flag on the copy is set and inserting
	 * the copy writes all nine columns. Strings are copied through their getters, so a stored
	 * "null" text becomes a non-NULL "" in the copy.
	 */
	public CenopeDereRelEstados copy ()
	{
		CenopeDereRelEstados newObj = new CenopeDereRelEstados();
		if( this.idDereEstadoNull )
			newObj.setNullIdDereEstado();
		else
			newObj.setIdDereEstado( getIdDereEstado() );
		if( this.idDerePadreNull )
			newObj.setNullIdDerePadre();
		else
			newObj.setIdDerePadre( getIdDerePadre() );
		if( this.codUsuarioActNull )
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct( getCodUsuarioAct() );
		if( this.fecHorActNull )
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended( getFecHorAct() );
		if( this.optimistLockNull )
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock( getOptimistLock() );
		if( this.idTransicionNull )
			newObj.setNullIdTransicion();
		else
			newObj.setIdTransicion( getIdTransicion() );
		if( this.peticionarioNull )
			newObj.setNullPeticionario();
		else
			newObj.setPeticionario( getPeticionario() );
		if( this.mostrarComentNull )
			newObj.setNullMostrarComent();
		else
			newObj.setMostrarComent( getMostrarComent() );
		if( this.pteAutorizacionDcgNull )
			newObj.setNullPteAutorizacionDcg();
		else
			newObj.setPteAutorizacionDcg( getPteAutorizacionDcg() );
		return newObj;
	}
	/**
	 * Called after both inserts and after loadResultSet, so the object then matches the database
	 * row.
	 */
	protected void resetModifiedFlags()
	{
		idDereEstadoModified = false;
		idDerePadreModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
		idTransicionModified = false;
		peticionarioModified = false;
		mostrarComentModified = false;
		pteAutorizacionDcgModified = false;
	}
	/**
	 * After this call, insert includes every column and binds NULL or the value according to the
	 * Null flags, the same as insertAll.
	 */
	protected void setModifiedFlags()
	{
		idDereEstadoModified = true;
		idDerePadreModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
		idTransicionModified = true;
		peticionarioModified = true;
		mostrarComentModified = true;
		pteAutorizacionDcgModified = true;
	}
	/**
	 * Builds the column and placeholder lists from the Modified flags, then binds values; both
	 * passes must test the fields in the same order, or values land in the wrong columns. Example:
	 * with only idDereEstado and peticionario set, the SQL is INSERT INTO CENOPE_DERE_REL_ESTADOS(
	 * "ID_DERE_ESTADO","PETICIONARIO","OPTIMIST_LOCK") VALUES ( ?,?,?), and parameters 1 to 3 are
	 * bound.
	 */
	public boolean insert( Connection _connection ) throws SQLException
	{
		// These capacities are only starting sizes; the buffers grow when needed.
		StringBuffer strColumns = new StringBuffer( 152 );
		StringBuffer strValues = new StringBuffer( 27 );
		// Holds the separator for the next entry: a space before the first column, then a comma
		// once any column has been added.
		char cFirstTime = ' ';
		if( idDereEstadoModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append( '"' );
			strColumns.append( "ID_DERE_ESTADO" );
			strColumns.append( '"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		if( idDerePadreModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append( '"' );
			strColumns.append( "ID_DERE_PADRE" );
			strColumns.append( '"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		if( codUsuarioActModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append( '"' );
			strColumns.append( "COD_USUARIO_ACT" );
			strColumns.append( '"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		if( fecHorActModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append( '"' );
			strColumns.append( "FEC_HOR_ACT" );
			strColumns.append( '"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		if( idTransicionModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append( '"' );
			strColumns.append( "ID_TRANSICION" );
			strColumns.append( '"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		if( peticionarioModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append( '"' );
			strColumns.append( "PETICIONARIO" );
			strColumns.append( '"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		if( mostrarComentModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append( '"' );
			strColumns.append( "MOSTRAR_COMENT" );
			strColumns.append( '"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		if( pteAutorizacionDcgModified )
		{
			strColumns.append( cFirstTime );
			strColumns.append( '"' );
			strColumns.append( "PTE_AUTORIZACION_DCG" );
			strColumns.append( '"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended unconditionally and last, so the list is never empty and its
		// placeholder is always the final parameter; optimistLockModified is not consulted.
		strColumns.append( cFirstTime );
		strColumns.append( '"' );
		strColumns.append( "OPTIMIST_LOCK" );
		strColumns.append( '"' );
		strValues.append( cFirstTime );
		strValues.append( '?' );
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer( 47 + strColumns.length() + strValues.length() );
		strSentence.append( "INSERT INTO CENOPE_DERE_REL_ESTADOS(" );
		strSentence.append( strColumns );
		strSentence.append( ") VALUES (" );
		strSentence.append( strValues );
		strSentence.append( ")" );
		PreparedStatement ps = null;
		// The index advances only for columns included above, which keeps it aligned with the
		// placeholders.
		int iIndex = 1;
		try
		{
	    		ps = _connection.prepareStatement( strSentence.toString() );
	    		if( idDereEstadoModified )
	    		{
		    		if( idDereEstadoNull )
						ps.setNull( iIndex, java.sql.Types.NUMERIC);
	    			else
						ps.setLong( iIndex, idDereEstado);
	    			iIndex++;
	    		}
	    		if( idDerePadreModified )
	    		{
		    		if( idDerePadreNull )
						ps.setNull( iIndex, java.sql.Types.NUMERIC);
	    			else
						ps.setLong( iIndex, idDerePadre);
	    			iIndex++;
	    		}
	    		if( codUsuarioActModified )
	    		{
	    			if( codUsuarioActNull )
						ps.setNull( iIndex, java.sql.Types.VARCHAR);
					else
						ps.setString( iIndex, codUsuarioAct);
	    			iIndex++;
	    		}
	    		// Bound as a Timestamp built from the stored milliseconds, so any time of day held
	    		// in fecHorAct is sent; the NULL case uses type DATE.
	    		if( fecHorActModified )
	    		{
	    			if( fecHorActNull )
						ps.setNull( iIndex, java.sql.Types.DATE);
	    			else
						ps.setTimestamp( iIndex, new Timestamp( fecHorAct.getTime() ) );
	    			iIndex++;
	    		}
	    		if( idTransicionModified )
	    		{
		    		if( idTransicionNull )
						ps.setNull( iIndex, java.sql.Types.NUMERIC);
	    			else
						ps.setLong( iIndex, idTransicion);
	    			iIndex++;
	    		}
	    		if( peticionarioModified )
	    		{
	    			if( peticionarioNull )
						ps.setNull( iIndex, java.sql.Types.VARCHAR);
					else
						ps.setString( iIndex, peticionario);
	    			iIndex++;
	    		}
	    		if( mostrarComentModified )
	    		{
		    		// A true value is bound as int 1 and false as 0.
		    		if( mostrarComentNull )
						ps.setNull( iIndex, java.sql.Types.NUMERIC);
	    			else
						if (mostrarComent)
							ps.setInt( iIndex, 1);
						else
							ps.setInt( iIndex, 0);
	    			iIndex++;
	    		}
	    		if( pteAutorizacionDcgModified )
	    		{
		    		if( pteAutorizacionDcgNull )
						ps.setNull( iIndex, java.sql.Types.NUMERIC);
	    			else
						if (pteAutorizacionDcg)
							ps.setInt( iIndex, 1);
						else
							ps.setInt( iIndex, 0);
	    			iIndex++;
	    		}
			// Un registro nuevo empieza siempre con optimist lock 1
			ps.setLong( iIndex, 1L);
	                 // Keeps the object's lock in step with the new row; resetModifiedFlags below
	                 // clears the Modified flag this sets.
	                 setOptimistLock(1L);
	
	    	    		ps.executeUpdate();
		}
		finally
		{
			// The statement is closed whether or not executeUpdate throws.
			if( ps != null )
				ps.close();
		}
		// Reached only when executeUpdate succeeds. On an exception the Modified flags stay set,
		// so a retry sends the same columns.
		resetModifiedFlags();
		return true;
	}
	/**
	 * Binds all nine parameters of SQL_INSERT_ALL in its column order and ignores the Modified
	 * flags; each Null flag picks NULL or the value. A fresh object therefore inserts NULL into
	 * eight columns and 1 into OPTIMIST_LOCK.
	 */
	public boolean insertAll( Connection _connection ) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
	    		ps = _connection.prepareStatement( SQL_INSERT_ALL );
	    		if( idDereEstadoNull )
					ps.setNull( iIndex, java.sql.Types.NUMERIC);
				else
                                    ps.setLong( iIndex, idDereEstado);
	    		iIndex++;
	    		if( idDerePadreNull )
					ps.setNull( iIndex, java.sql.Types.NUMERIC);
				else
                                    ps.setLong( iIndex, idDerePadre);
	    		iIndex++;
	    		if( codUsuarioActNull )
					ps.setNull( iIndex, java.sql.Types.VARCHAR);
					else
                                    ps.setString( iIndex, codUsuarioAct);
	    		iIndex++;
	    		if( fecHorActNull )
					ps.setNull( iIndex, java.sql.Types.DATE);
				else
						ps.setTimestamp( iIndex, new Timestamp( fecHorAct.getTime() ) );
	    		iIndex++;
	    		if( idTransicionNull )
					ps.setNull( iIndex, java.sql.Types.NUMERIC);
				else
                                    ps.setLong( iIndex, idTransicion);
	    		iIndex++;
	    		if( peticionarioNull )
					ps.setNull( iIndex, java.sql.Types.VARCHAR);
					else
                                    ps.setString( iIndex, peticionario);
	    		iIndex++;
	    		if( mostrarComentNull )
					ps.setNull( iIndex, java.sql.Types.NUMERIC);
				else
					ps.setInt( iIndex, mostrarComent ? 1 : 0);
	    		iIndex++;
	    		if( pteAutorizacionDcgNull )
					ps.setNull( iIndex, java.sql.Types.NUMERIC);
				else
					ps.setInt( iIndex, pteAutorizacionDcg ? 1 : 0);
	    		iIndex++;
	    		// Un registro nuevo empieza siempre con optimist lock 1
	    		ps.setLong( iIndex, 1L );
	                setOptimistLock(1L);

	    		ps.executeUpdate();
		}
		finally
		{
			if( ps != null )
				ps.close();
		}
		resetModifiedFlags();
	    	return true;
	}
	/**
	 * Reads columns by name, so the column order of the query does not matter. Each wasNull call
	 * must come right after the read of its own column, because it reports only the last value
	 * read.
	 */
	public void loadResultSet( ResultSet _rs ) throws SQLException
	{
		this.idDereEstado = _rs.getLong( "ID_DERE_ESTADO");
		this.idDereEstadoNull = _rs.wasNull();
		this.idDerePadre = _rs.getLong( "ID_DERE_PADRE");
		this.idDerePadreNull = _rs.wasNull();
		this.codUsuarioAct = _rs.getString( "COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();
		// For a non-NULL value, getDate is called twice, and wasNull below refers to the second
		// read, which has the same NULL state. The value is rewrapped as a new Date from its
		// milliseconds.
		if( _rs.getDate( "FEC_HOR_ACT" ) != null )
			this.fecHorAct = new Date( _rs.getDate( "FEC_HOR_ACT" ).getTime() );
		else
			this.fecHorAct = null;
		this.fecHorActNull = _rs.wasNull();
		this.optimistLock = _rs.getLong( "OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		this.idTransicion = _rs.getLong( "ID_TRANSICION");
		this.idTransicionNull = _rs.wasNull();
 		this.peticionario = _rs.getString( "PETICIONARIO");
		this.peticionarioNull = _rs.wasNull();
                
		// getBoolean reads NUMERIC 1 as true and 0 as false; a NULL reads as false with wasNull
		// true.
		this.mostrarComent = _rs.getBoolean( "MOSTRAR_COMENT");
		this.mostrarComentNull = _rs.wasNull();
                
		this.pteAutorizacionDcg = _rs.getBoolean( "PTE_AUTORIZACION_DCG");
		this.pteAutorizacionDcgNull = _rs.wasNull();
		// The loaded object now counts as unchanged, so a following insert would write only
		// OPTIMIST_LOCK, while insertAll would write every column.
		resetModifiedFlags();
	}
    
	/**
	 * A null or blank _where or _sort is skipped; non-blank text is inserted as given, so it must
	 * be valid SQL for this table. Example: "ID_DERE_PADRE = 5" and "FEC_HOR_ACT" give SELECT *
	 * FROM CENOPE_DERE_REL_ESTADOS WHERE ID_DERE_PADRE = 5  ORDER BY FEC_HOR_ACT. Returns an empty
	 * Vector when no row matches.
	 */
	public static java.util.Vector search( Connection _connection, String _where, String _sort  ) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_DERE_REL_ESTADOS ";
		if( _where != null && _where.trim().length() > 0 )
			query = query + "WHERE "+_where+" ";
		if( _sort != null && _sort.trim().length() > 0 )
			query = query + " ORDER BY "+_sort +" ";
        	Statement myStatement = _connection.createStatement();
      		ResultSet ls_rs = myStatement.executeQuery( query );
		Vector myCenopeDereRelEstadoses = new Vector();
		while( ls_rs.next() )
		{
              		CenopeDereRelEstados myCenopeDereRelEstados = new CenopeDereRelEstados();
              		myCenopeDereRelEstados.loadResultSet( ls_rs );
       	       		myCenopeDereRelEstadoses.addElement( myCenopeDereRelEstados );
           	}
           	// The ResultSet and Statement are closed only after every row has been loaded into an
           	// object.
           	ls_rs.close();
           	myStatement.close();
       		return myCenopeDereRelEstadoses;
	}
    
	/**
	 * Runs the same query as search, but SQLIterator turns rows into objects one at a time. The
	 * Statement and ResultSet stay open after return, and the caller must call close on the
	 * iterator to release both.
	 */
	public static ISQLIterator searchIterator( Connection _connection, String _where, String _sort  ) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_DERE_REL_ESTADOS ";
		if( _where != null && _where.trim().length() > 0 )
			query = query + "WHERE "+_where+" ";
		if( _sort != null && _sort.trim().length() > 0 )
			query = query + " ORDER BY "+_sort +" ";
        	Statement myStatement = _connection.createStatement();
      		ResultSet ls_rs = myStatement.executeQuery( query );
		ISQLIterator itCenopeDereRelEstadoses = new SQLIterator( ls_rs );
		return itCenopeDereRelEstadoses;
	}

    /**
     * COUNT(*) always yields exactly one row, so next is called without checking its result.
     */
    public static long countByCriteria( Connection _connection, String _where  ) throws SQLException
   	{
        	String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DERE_REL_ESTADOS ";
        	if( _where != null && _where.trim().length() > 0 )
        		query = query + "WHERE "+_where+" ";
        	Statement myStatement = _connection.createStatement();
        	ResultSet ls_rs = myStatement.executeQuery( query );
        	ls_rs.next();
        	long ll_recordCount = ls_rs.getLong( "RECORD_COUNT" );
        	ls_rs.close();
        	myStatement.close();
        	return ll_recordCount;
   	}

    /**
     * A SUM over no matching rows, or over only NULL values, is SQL NULL, which getDouble reads as
     * 0.0, so that case looks the same as a true zero. For the boolean columns, rows written by
     * this class hold 1 or 0, so the sum counts the true values.
     */
    private static double sumByCriteria( Connection _connection, String _where, String _columnName ) throws SQLException
   	{
        	String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DERE_REL_ESTADOS ";
        	if( _where != null && _where.trim().length() > 0 )
        		query = query + "WHERE "+_where+" ";
        	Statement myStatement = _connection.createStatement();
        	ResultSet ls_rs = myStatement.executeQuery( query );
        	ls_rs.next();
        	double ld_sumatory = ls_rs.getDouble( "SUMATORY" );
        	ls_rs.close();
        	myStatement.close();
        	return ld_sumatory;
   	}

    	/**
    	 * _function and _columnName are pasted into the SQL, so they must be an aggregate name and
    	 * a column of this table. Returns null when no row comes back or the aggregate is NULL,
    	 * for example MAX over zero matching rows. BigDecimal results become Double and Timestamp
    	 * results become java.sql.Date with the same milliseconds; other types are returned as the
    	 * driver gives them.
    	 */
    	private static Object functionByCriteria( 
		Connection _connection, String _where, String _columnName, 
		String _function ) throws SQLException
    	{
        	String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DERE_REL_ESTADOS ";
        	if( _where != null && _where.trim().length() > 0 )
        		query = query + "WHERE "+_where+" ";
        	Statement myStatement = _connection.createStatement();
        	ResultSet ls_rs = myStatement.executeQuery( query );
        	Object obj_result = null;
        	if( ls_rs.next() )
        	{
        		obj_result = ls_rs.getObject("CALCULATION");
        		if ( obj_result instanceof java.math.BigDecimal )
		    		obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
	    		else
		    		if ( obj_result instanceof Timestamp )
		    			obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
        	}
        	ls_rs.close();
        	myStatement.close();
        	return obj_result;
    	}

    	/**
    	 * The result may be a Double, a Date, another driver type, or null when nothing matches.
    	 */
    	public static Object maxByCriteria( Connection _connection, String _where, String _columnName  ) throws SQLException
    	{
    		return functionByCriteria( _connection, _where, _columnName, "MAX" );
    	}

    	public static Object minByCriteria( Connection _connection, String _where, String _columnName  ) throws SQLException
    	{
    		return functionByCriteria( _connection, _where, _columnName, "MIN" );
    	}

	public void newId( Connection _connection ) throws SQLException
	{
	}
	
	/**
	 * Borrows a connection from the shared Pool for the call to newId(Connection) and returns it
	 * in the finally block, so it goes back to the pool even if that call throws. If getConnection
	 * itself fails, conn stays null and nothing is freed.
	 */
	public void newId() throws SQLException
	{
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try
		{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if ( conn != null )
				refPool.freeConnection(conn);
		}
	}

	/**
	 * Keeps one row of look-ahead: the constructor moves to the first row, and ne records whether
	 * a current row exists. next loads that row and then advances, so hasNext never touches the
	 * ResultSet and an empty result reports false at once.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;
		public SQLIterator( ResultSet _rs ) throws SQLException
		{ 
			this.rs = _rs;
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException
		{
			return ne;
		}

		public Object next() throws SQLException
		{
			// Calling next after the last row throws NoSuchElementException instead of returning
			// null.
			if( hasNext() )
			{
				CenopeDereRelEstados myCenopeDereRelEstados = new CenopeDereRelEstados();
				myCenopeDereRelEstados.loadResultSet( rs );
				ne = rs.next();
				return myCenopeDereRelEstados;
			}
			else
				throw new NoSuchElementException();
		}

		public void close() throws SQLException
		{
			// The Statement is fetched before the ResultSet is closed, because JDBC methods on a
			// closed ResultSet throw SQLException.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
