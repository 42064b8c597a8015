package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_PADI_CONCEPTOS_DATA implements IExecutorMethod 
{
	private String strError                 = null;
	private String strMethodName            = null;
	private Vector vArguments               = null;
	private Vector vResultSet               = null;
	private boolean bSetConnection		   = false;
   private String strLanguageUser         = null;
	private PreparedStatement preparedStatement = null;
	private Pool refPool                    = Pool.getInstance();
	private Connection conndbcenope         = null;
	
	/**
	 * Initializes the method with the call arguments and the user language.
	 */
	public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
	{
		//Get the input parameters for the constructor and assigned them to the associated member variables
		strMethodName           = strMethod;
		strLanguageUser	      = strLanguage.toUpperCase();
		vArguments              = vArgumentValues;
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
		if( strQueryName.equals( "CENOPE_QRY_PADI_CONCEPTOS_DATA" ) )
			return (ResultSet)(((Vector)vResultSet.get( 0 )).get( 1 ));			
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
		sQuery          = "SELECT dat.ID_PADI_CONCEPTOS ," +
		   "   dat.FECHA ," +
		   "   dat.VALOR ," +
		   "   dat.COMENTARIO," +
		   "   us.descripcion UPDATE_USER," +
		   "   dat.version as version_c" +
		   "   FROM cenope_padi_conceptos_datos dat," +
		   "   CENBDT_V_USUARIOS US" +
		   "   where ID_PADI_CONCEPTOS in (? ) and FECHA = (? )" +
		   " and us.codigo = dat.update_user" +
		   "   order by dat.version";
      sQuery       = replaceLanguage(sQuery,"LAN_i18N", strLanguageUser);		   
   	Vector vQueryArgument = (Vector)vArguments.get( 0 );
		   if( vQueryArgument.size( ) != 2 )
            	throw new GcqsQuerySystemException( 1, "Invalid number of arguments"  );		
   		boolean bArrayExpected = false;
   		try
   		{
   			PatternTemplateSQL ptSQL = new PatternTemplateSQL( sQuery );
   
   			//Initialize the array argument fields if there is any
   			bArrayExpected = true;
   			if( ((String[])vQueryArgument.get(0)).length == 0 )
   				throw new GcqsQuerySystemException( 19, "Empty arrays not allowed" );
   
   			ptSQL.setArgumentArray( 0, (String[])vQueryArgument.get( 0 ), 1 );
   
   			//Initialize the non array argument fields if there is any
   			bArrayExpected = false;
   			String strFecha = (String)vQueryArgument.get( 1 );
   			ptSQL.setArgument( 1, "TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???')", 1 );
   
   			//Compile and prepare the templates of queries
   			try
   			{
   				preparedStatement		= conndbcenope.prepareStatement( ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );		
   				preparedStatement.setMaxRows( 0 );	
   				preparedStatement.setString( 1, strFecha );
   			}
   			catch( NotEnoughArgumentsException neaex )
   			{
   				throw new java.sql.SQLException( neaex.toString() );
   			}
   		}
   		catch( ClassCastException ex )
   		{
   			throw new GcqsQuerySystemException( 
   				(bArrayExpected) ? 11 : 12, 
   				((bArrayExpected) ? "An array value" : "A primitive value") + " was expected" 
   				);
   		}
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
				conndbcenope= refPool.getConnection( "dbcenope", "CENOPE_MET_PADI_CONCEPTOS_DATA" );				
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
			{ if( conndbcenope != null ) refPool.freeConnection( "dbcenope", "CENOPE_MET_PADI_CONCEPTOS_DATA", conndbcenope ); }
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
		Vector vResultSetAux		  = new Vector( 1 );
	
		//Execute select operation
		Vector vResultSetQuery = new Vector( 2 );
		vResultSetQuery.add( 0, "CENOPE_QRY_PADI_CONCEPTOS_DATA" );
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
		catch( Exception ex )
		{
		throw new GcqsQuerySystemException( -2, ex.toString() );
		}
	}
}
