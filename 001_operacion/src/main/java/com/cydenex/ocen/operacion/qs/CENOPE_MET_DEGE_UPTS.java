/*
 * Runs one read-only query that, for a given unit code, lists the translated TIPO_UP and
 * SUB_TIPO_UP rows of CENOPE_DEGE_UPTS. A row qualifies when its translated type and subtype
 * match, ignoring case, those of the CENBDT_IT_UP row with that code that is valid at the
 * database's current time. A caller runs init, may then call setConnection, then an execute
 * overload, and reads the ResultSet through getResultSet or getResults. Each execute first closes
 * the previous statement and releases any pooled connection. prepare then checks the argument
 * blocks, opens a connection and builds the statement with the user's language written into the
 * SQL text, and executeQuerys binds the code and stores the result. The statement, connection and
 * result vector are instance fields shared by these steps, so closing the statement at the start
 * of the next execute also closes the ResultSet handed out before.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_DEGE_UPTS implements IExecutorMethod
 {
	//Declaracion de objetos
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set to true by setConnection and never reset, so from then on openConnections and
	 * closeConnections leave the connection alone and the caller keeps owning it.
	 */
	private boolean bSetConnection = false;
	/**
	 * Uppercased by init with each single quote doubled, because prepare pastes it between quotes
	 * in the SQL text instead of binding it.
	 */
	private String strLanguageUser = null;
	
	
	//Declaracion de PreparedStatement
	private PreparedStatement ps0 = null;
	
	//Declaracion conexion
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;
		
	public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
	 {
		strMethodName = strMethod;
		// Needs a non-null strLanguage; the two-argument execute overloads keep the language set
		// by the last init.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}
	
	public void setConnection( Connection conn )
	 {
		if ( conn != null )
		 {
			// Returns a pooled connection held from an earlier execute before switching to the
			// caller's one; once bSetConnection is true this call does nothing.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}//if ( conn != null )
	}
		
	public Vector getMaxNumberOfRecords()
	 {
		Vector vMaxNumberOfRecords = new Vector( 1 );
		vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
		return vMaxNumberOfRecords;
	}
	
	public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
	 {
		// Valid only after a successful execute: the ResultSet sits at index 1 of the first inner
		// vector built by executeQuerys, and any other name gives code 13.
		if ( strQueryName.equals( "CENOPE_QRY_DEGE_UPTS" ) )
			return ( ResultSet ) ( ( Vector ) vResultSet.get( 0 ) ).get( 1 );
		else
			 throw new NameNotFoundException( 13, strQueryName );
	}
	
	public boolean execute() throws GcqsQuerySystemException
	 {
		return execute( ResultSet.TYPE_FORWARD_ONLY ) ;
	}
	
	public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
	 {
		try
		 {
			// Closing the old statement also closes the ResultSet it produced, so results from an
			// earlier call can no longer be read after this.
			closeStatements();
			prepare( nBrowseMode );

			return executeQuerys();
		}
		catch ( GcqsQuerySystemException ex )
		 {
			throw ex;
		}
		catch ( SQLException ex )
		 {
			throw new GcqsQuerySystemException ( -1, ex.toString() );
		}
	} 
	
	public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
	 {
		return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
	}
	
	public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
	 {
		try
		 {
			closeStatements();

			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare( nBrowseMode );

			return executeQuerys();
		}
		catch ( GcqsQuerySystemException ex )
		 {
			throw ex;
		}
		catch ( SQLException ex )
		 {
			throw new GcqsQuerySystemException( -1, ex.toString() );
		}
	}//execute( String strMehod, Vector vArguments, int nBrowseMode )
	
	public Vector getResults()
	 {
		return vResultSet;
	}

	public void closeStatements() throws SQLException
	 {
		strError = new String();
		boolean bError = false;

		try
		 {
			if ( ps0 != null ) ps0.close();
		}
		catch ( SQLException sqlex )
		 {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}//catch ( SQLException sqlex )

		ps0 = null;
        

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ( ( bError ) || !bConnOk )
			throw new SQLException( strError );
	}//closeStatements()
	
	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
	 {
		// Exactly one argument block is expected, matching the single query; any other count gives
		// code 6.
		if ( vArguments.size()!= 1 )
			 throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );

		if ( !openConnections() )
			throw new SQLException( strError );


		// Both ? markers take the same unit code; each inner SELECT keeps only the CENBDT_IT_UP
		// row valid at SYSDATE, either inside FEC_HOR_DIV..FEC_HOR_DFV or started with no end
		// date.
		String sQueryToken0 = "SELECT CENBDT_TRASLATE_TEXT(TIPO_UP, 'LAN_i18N')TIPO_UP," +
										"    CENBDT_TRASLATE_TEXT(SUB_TIPO_UP, 'LAN_i18N')SUB_TIPO_UP " +
										"   FROM CENOPE_DEGE_UPTS " +
										"   WHERE UPPER(CENBDT_TRASLATE_TEXT(TIPO_UP, 'LAN_i18N')) = UPPER((SELECT CENBDT_TRASLATE_TEXT(UP.TIPO_UP, 'LAN_i18N')TIPO_UP FROM CENBDT_IT_UP UP WHERE UP.COD_UP=? " +
										"   AND (SYSDATE BETWEEN UP.FEC_HOR_DIV AND UP.FEC_HOR_DFV OR UP.FEC_HOR_DIV <= SYSDATE AND UP.FEC_HOR_DFV IS NULL) ))" +
										"    AND UPPER(CENBDT_TRASLATE_TEXT(SUB_TIPO_UP, 'LAN_i18N')) = UPPER((SELECT CENBDT_TRASLATE_TEXT(UP.SUB_TIPO_UP, 'LAN_i18N')SUB_TIPO_UP FROM CENBDT_IT_UP UP WHERE COD_UP=? " +
										"   AND (SYSDATE BETWEEN UP.FEC_HOR_DIV AND UP.FEC_HOR_DFV OR UP.FEC_HOR_DIV <= SYSDATE AND UP.FEC_HOR_DFV IS NULL) ))";
		 

		// All six LAN_i18N markers become the user's language, so 'LAN_i18N' with ES turns into
		// 'ES'.
		sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);

		ps0 = conndbcenope.prepareStatement( sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		// Zero means no limit on the number of rows.
		ps0.setMaxRows( 0 );

		
	}//prepare( int nBrowseMod )
	public static String replaceLanguage(String aInput,
                                             String aOldPattern,
                                             String aNewPattern){
      // An empty pattern would make indexOf return startIdx each time without advancing, so the
      // loop would never end; the input is returned as is instead.
      if (aOldPattern.equals("")) {
         return aInput;
      } 
      StringBuffer result = new StringBuffer();
      int startIdx = 0;
      int idxOld = 0;
      // Replaces non-overlapping matches left to right: replacing "ab" with "X" in "abab" finds
      // indexes 0 and 2, startIdx moves to 2 then 4, and the result is "XX".
      while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
         result.append( aInput.substring(startIdx, idxOld) );
         result.append( aNewPattern );
	startIdx = idxOld + aOldPattern.length();
      }//while
      result.append( aInput.substring(startIdx) );
      return result.toString();
   }
	
	private boolean openConnections()
	 {
		boolean bOk = true;
		strError = new String();

		if ( !bSetConnection )
		 {
			try
			 {
				// Reuses a connection that is still held rather than taking a second one from the
				// pool.
				if ( (conndbcenope == null) )
					conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_DEGE_UPTS" );
			}
			catch ( Exception excp )
			 {
				// The failure is reported through strError and the false result; prepare turns it
				// into an SQLException.
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}//if ( !bSetConnection )
		return bOk;
	}//openConnections()
	
	private boolean closeConnections()
	 {
		boolean bOk = true;
		strError = new String();

		// A connection passed in through setConnection is never freed here; its caller closes it.
		if ( !bSetConnection )
		 {
			try
			 {
				if ( conndbcenope != null )
								 refPool.freeConnection( "dbcenope", "CENOPE_MET_DEGE_UPTS", conndbcenope );
			}
			catch ( Exception excp )
			 {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}//catch ( Exception excp )

			// Cleared even when freeConnection fails, so the next openConnections takes a new
			// pooled connection.
			conndbcenope = null;
			
		}//if ( !bSetConnection )		
		return bOk;
	}
	
	private boolean executeQuerys() throws GcqsQuerySystemException
	 {
		try
		 {
			Vector vResultSetAux = new Vector( 1 );

			// Executing query CENOPE_QRY_DEGE_UPTS
			Vector vQueryArgument;
			Vector vResultSetQuery;

			// Retrieving arguments fot this query
			vQueryArgument = ( Vector ) vArguments.get( 0 );

			// Checking parameter conformance
			if ( vQueryArgument.size() != 1 )
				throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );

			// Setting parameters
			ps0.setString( 1, ( String ) vQueryArgument.get( 0 ) );
			// The same code feeds both the type subquery and the subtype subquery.
			ps0.setString( 2, ( String ) vQueryArgument.get( 0 ) );

			// Executing query
			vResultSetQuery = new Vector( 2 );
			// Each inner vector pairs the query name with its ResultSet; getResultSet reads index
			// 1.
			vResultSetQuery.add( 0, "CENOPE_QRY_DEGE_UPTS" );
			vResultSetQuery.add( 1, ps0.executeQuery() );
			vResultSetAux.add( 0, vResultSetQuery );


			// Assigned only after the query ran, so a failure leaves vResultSet as it was.
			vResultSet = vResultSetAux;

			return true;
		}
		catch ( SQLException sqlex )
		 {
			throw new GcqsQuerySystemException( -1, sqlex.toString() );
		}
		catch ( GcqsQuerySystemException ex )
		 {
			throw ex;
		}
		catch ( Exception ex )
		 {
			// Other runtime failures, such as a block that is not a Vector or a value that is not
			// a String, become code -2.
			throw new GcqsQuerySystemException( -2, ex.toString() );
		}
	}//executeQuerys()

}//class CENOPE_MET_DEGE_UPTS
