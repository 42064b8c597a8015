package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CENOPE_MET_PADI_CONCEPTOS_HIST implements IExecutorMethod 
{
	private String strError         = null;
	private String strMethodName    = null;
	private Vector vArguments       = null;
	private Vector vResultSet       = null;
	private boolean bSetConnection  = false;
   private String strLanguageUser  = null;
	private PreparedStatement preparedStatement = null;
	private Pool refPool                    = Pool.getInstance();
	private Connection conndbcenope         = null;
	
	/**
	 * Initializes the method with the call arguments and the user language.
	 */
	public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
	{

		//Get the input parameters for the constructor and assigned them to the associated member variables
		strMethodName   = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments      = vArgumentValues;
	}

	/**
	 * 
	 * 
	 * @param conn java.sql.Connection
	 */
	public void setConnection( java.sql.Connection conn )
	{
		//This method will allow the external system to assign the java.sql.Connection objects
		if( conn != null )
		{
           closeConnections();
			conndbcenope        = conn;
			bSetConnection		= true;
		}
	}

	/**
	 * 
	 * 
	 * @return java.util.Vector
	 */
	public Vector getMaxNumberOfRecords()
	{
		//Return to the calling process the maximum number of records
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
		
		return vMaxNumberOfRecords;
	}

	/**
	 * 
	 * 
	 * @return java.sql.ResultSet
	 * @param strQueryName String
	 * @exception NameNotFoundException 
	 */
	public java.sql.ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
	{
		//Access to the result set associated to the query names
		if( strQueryName.equals( "CENOPE_QRY_PADI_CONCEPTOS_HIST" ) )
			return (ResultSet)((Vector)( vResultSet.get( 0 ) )).get( 1 );
		else
			throw new NameNotFoundException( 13, strQueryName );
	}

	/**
	 * 
	 * 
	 * @return boolean
	 * @exception isf.util.GcqsQuerySystemException 
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute( ResultSet.TYPE_FORWARD_ONLY );
	}

	/**
	 * 
	 * 
	 * @return boolean
	 * @param nBrowseMode int
	 * @exception isf.util.GcqsQuerySystemException 
	 */
	public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
		closeStatements();
		//Prepare the query to be executed and then it is executed
		prepare( nBrowseMode );
		return executeQuerys();
		}
		catch( GcqsQuerySystemException ex )
		{
		throw ex;
		}
		catch( SQLException ex )
		{
		throw new GcqsQuerySystemException( -1, ex.toString() );
		}
	}

	/**
	 * 
	 * 
	 * @return boolean
	 * @param strMethod String
	 * @param vArgumentsParam java.util.Vector
	 * @exception isf.util.GcqsQuerySystemException 
	 */
	public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
	{
		//Redirect the call to the real executions method considering the execution of forward scroll queries
		return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );	
	}

	/**
	 * 
	 * 
	 * @return boolean
	 * @param strMethod String
	 * @param vArgumentsParam java.util.Vector
	 * @param nBrowseMode int
	 * @exception isf.util.GcqsQuerySystemException 
	 */
	public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
		//Close previous statements and prepare the new query to be executed and then it is executed
		closeStatements();
		strMethodName               = strMethod;
		vArguments                  = vArgumentsParam;
	
		prepare( nBrowseMode );
	
		return executeQuerys();
		}
		catch( GcqsQuerySystemException ex )
		{
		throw ex;
		}
		catch( SQLException ex )
		{
		throw new GcqsQuerySystemException( -1, ex.toString() );
		}
	}

	/**
	 * 
	 * 
	 * @return java.util.Vector
	 */
	public Vector getResults()
	{
		//Vector objects with the result sets of the queries executed for the method
		return vResultSet;
	}

	public void closeStatements() throws SQLException
	{
		strError			= new String();
		boolean bError	= false;

		//Close the Statement object
		try
			{ if( preparedStatement != null ) preparedStatement.close(); }
		catch( SQLException sqlex )
			{
			strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError	 = true;
			}
		preparedStatement	= null;

		//Close the database connection if the method created it
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if( !bError )
			if( bConnOk )
				return;
				
		throw new SQLException( strError );
					
	}

	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
	{
		if( vArguments.size( ) != 1 )
			throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );	

		//Define the variable holding the query
		String sQuery   = null;
	
		//Open database connections and prepare the query
		if( openConnections() )
		{
		//Prepare to execute the query
		sQuery          = "select dat.update_date as fecha," +
		   "   dat.valor," +
		   "   us.descripcion as update_user," +
		   "   dat.VERSION AS VERS_C," +
		   "   dat.comentario" +
		   "   from cenope_padi_conceptos_datos dat," +
		   "   CENBDT_V_USUARIOS US" +
		   "   where ID_PADI_CONCEPTOS = (? ) and fecha = (? ) and VERSION <> (? )" +
		   " and us.codigo = dat.update_user" ;
 
      sQuery       = replaceLanguage(sQuery,"LAN_i18N", strLanguageUser);
		preparedStatement = conndbcenope.prepareStatement( sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		preparedStatement.setMaxRows( 0 );			
		}
		else
			throw new SQLException( strError );
	}

  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
    if(aOldPattern.equals("")){return aInput;}
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    while((idxOld = aInput.indexOf(aOldPattern,startIdx))>=0){
      result.append(aInput.substring(startIdx,idxOld));
      result.append(aNewPattern);
      startIdx = idxOld+aOldPattern.length();
    }
    result.append(aInput.substring(startIdx));
    return result.toString();
  }

	private boolean openConnections()
	{
		boolean bOk	   = true;
		strError		= new String();

		if( !bSetConnection )		
		{
		try
			{
			if( conndbcenope == null )
				conndbcenope= refPool.getConnection( "dbcenope", "CENOPE_MET_PADI_CONCEPTOS_HIST" );				
			}
		catch( Exception excp )
			{
			strError	+= "Msg="+excp.getMessage()+"\r\n";
			bOk		= false;
			}
		}		
				
		return bOk;
	}

	/**
	 * 
	 * 
	 * @return boolean
	 */
	private boolean closeConnections()
	{
		boolean bOk	   = true;
		strError		= new String();
		
		//Close the java.sql.Connection object only if it created by this method
		if( !bSetConnection )		
		{
		try
			{ if( conndbcenope != null ) refPool.freeConnection( "dbcenope", "CENOPE_MET_PADI_CONCEPTOS_HIST", conndbcenope ); }
		catch( Exception excp )
			{
			strError	+= "Msg="+excp.getMessage()+"\r\n";
			bOk		= false;
			}
		conndbcenope = null;			
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
		int i	                     = 0;
		Vector vResultSetAux		 = new Vector( 1 );
		Vector vQueryArgument	    = (Vector)vArguments.get(i);
	
		//Bind the query arguments
		if( vQueryArgument.size() != 3 )
			throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );		
		preparedStatement.setLong( 1, new Double( (String)vQueryArgument.get( 0 ) ).longValue() );	
		preparedStatement.setTimestamp( 2, new Timestamp( DateConverse.stringLargerToDate( (String)vQueryArgument.get( 1 ) ).getTime() ) );
		preparedStatement.setLong( 3, new Double( (String)vQueryArgument.get( 2 ) ).longValue() );	
	
		//Put the result of query execution in a Vector object
		Vector vResultSetQuery = new Vector( 2 );
		vResultSetQuery.add( 0, "CENOPE_QRY_PADI_CONCEPTOS_HIST" );
		vResultSetQuery.add( 1, preparedStatement.executeQuery() );
		vResultSetAux.add( 0, vResultSetQuery );
		
		//Assing the intermediate result to the definitive buffer
		vResultSet	            = vResultSetAux;

		return true;
		}
		catch( SQLException sqlex )
		{
		throw new GcqsQuerySystemException( -1, sqlex.toString()	);
		}
		catch( GcqsQuerySystemException ex )
		{
		throw ex;
		}
		catch( Exception ex )
		{
		throw new GcqsQuerySystemException( -2, ex.toString() );
		}
	}
}
