/*
 * Runs named queries through GcqsQuerySystem and turns each returned ResultSet into a Vector of
 * Object[] rows. It also compares java.sql.Date values by calendar day. The Request and
 * CenRqHeaderData overloads read user name, language code, country code, user id and profile id,
 * then delegate to the eight-argument overload. The ExecuteObject overload repeats the same steps
 * itself, but turns SQL, request and query-system failures into CenBusinessRuleException with code
 * -100. Every row is copied out of its ResultSet before closeStatements runs in a finally block,
 * and betweenTwoDates is built on compareTwoDates.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Holds no state; every member except toString is static, so calls share nothing between them.
 */
public class CenOpeQueryHelper {

  @Override
  public String toString() {

    //Build the string representation of the current object.
    return ObjectAnalyzer.toString( this, false, true );
  }

  /**
   * Returns one Vector per entry of getResults(), each holding one Object[] per row in ResultSet
   * order; a query with no rows gives an empty inner Vector. obQueryValue must be non-null, and a
   * non-null row may hold only non-null elements because getClass() is called on each; array
   * elements must be String[] or the cast throws ClassCastException.
   */
  public static Vector callQuerySystem(Object[][] obQueryValue, String strMethodName,
                                       String strUserName, String strLanguage,
                                       String strCountry, long loUserId,
                                       long loProfileId, Connection conn) throws SQLException, InvalidRequest, GcqsQuerySystemException  {

    String[] obj = null;
    int inNumberOfQuerys=obQueryValue.length;
    // Used as the sole argument when a query's row in obQueryValue is null, so that query still
    // gets a one-element argument list.
    String strElementNull = "0";
    List vec_Results = null;
    List vec_ArgumentsValues= null;
    List vec_Matriz = null;
    GcqsQuerySystem querySystem = null;
    List vec_ArgumentsForQuery = null;

    try {
    // Generamos la estructura de datos que usa GcqsQuerySystem.

       //Los argumentos recibidos no son realmente un array de dos dimensiones.

      vec_ArgumentsValues = new Vector( inNumberOfQuerys );
      // Builds one argument Vector per query, in the order of obQueryValue: for example {{"A", 5},
      // null} becomes [["A", "5"], ["0"]].
      for(int i = 0; i < inNumberOfQuerys; i++){
        int nElementsQuery = 1;
        if ( obQueryValue[ i ] == null ) {
          // Al no tener elementos, todas las consultas con el mismo elemento
          vec_ArgumentsForQuery = new Vector( nElementsQuery);
          vec_ArgumentsForQuery.add( strElementNull );
        }
        else {
          nElementsQuery = obQueryValue[ i ].length;
          vec_ArgumentsForQuery = new Vector( nElementsQuery );
          for(int j = 0; j < nElementsQuery; j++){
            // String[] elements are passed on as arrays; any other element is passed as its
            // toString() text, so numbers reach the query system as strings.
            if (obQueryValue[i][j].getClass().isArray())   {
                obj =(String[])obQueryValue[i][j];
                vec_ArgumentsForQuery.add(obj);
            }
            else{
                vec_ArgumentsForQuery.add( obQueryValue[ i ][ j ].toString() );
            }
          }
        }
        vec_ArgumentsValues.add( vec_ArgumentsForQuery );
      }

      // Ejecutamos el query.
      querySystem = new GcqsQuerySystem( strMethodName, ( Vector ) vec_ArgumentsValues,
                                          loUserId, strUserName, loProfileId,
                                          strLanguage, strCountry );


      // The connection must be set before execute(), and getResults() is read only after execute()
      // has run; the connection is not closed here and stays with the caller.
      querySystem.setConnection(conn);
      querySystem.execute();
      vec_Results = querySystem.getResults();


      int INT_VECRESULTSSIZE = vec_Results.size();
      vec_Matriz = new Vector( INT_VECRESULTSSIZE );

      List vec_rowData = null;
      Object[] obj_row = null;

      int tipo = 0;
      for( int i = 0 ; i < INT_VECRESULTSSIZE; i++ ) {
         List vec_Aux = ( java.util.Vector ) vec_Results.get( i );
         // Each result entry is a list whose element at index 1 is the ResultSet; its other
         // elements are not read here.
         ResultSet rs = ( ResultSet ) vec_Aux.get( 1 );
         vec_rowData = new java.util.Vector( );
         ResultSetMetaData rsmd = rs.getMetaData();
         int INT_NCOLUMN = rsmd.getColumnCount();
         obj_row = new Object[ INT_NCOLUMN ];
         // A new array is created for each row because every array is stored in vec_rowData;
         // reusing one array would make all stored rows the same object.
         while ( rs.next() ) {
           obj_row = new Object[ INT_NCOLUMN ];
           for( int j=1; j <= INT_NCOLUMN; j++ ) {
             tipo = rsmd.getColumnType(j);
             switch (tipo){

             // DATE, TIME and TIMESTAMP columns are all read with getTimestamp, so callers get
             // java.sql.Timestamp for every temporal column; other types come from getObject with
             // the driver's own mapping.
             case java.sql.Types.TIMESTAMP:
             case java.sql.Types.TIME:
             case java.sql.Types.DATE:
               obj_row[ j - 1 ] = rs.getTimestamp( j );
             break;

             default:
               obj_row[ j - 1 ] = rs.getObject( j );
             break;

           }
         }
         vec_rowData.add( obj_row );
	    }
         vec_Matriz.add( vec_rowData );
      }
    }
    catch(SQLException e)   {   throw e;        }
    catch(GcqsQuerySystemException e){ throw e; }
      finally {
        // The returned Vectors hold plain values copied before this point, so closing the
        // statements does not affect them. querySystem is still null if argument building or the
        // constructor failed, and then nothing is closed.
        if ( querySystem != null ) {
          querySystem.closeStatements();
        }
      }
  return (java.util.Vector)vec_Matriz;
  }

  /**
   * Takes user name, ids, language and country from the request and delegates; the request and its
   * user, language, country and profile must be non-null.
   */
  public static Vector callQuerySystem(Object[][] _obQueryValue, String _strMethodName, Request _request, Connection _conn) throws SQLException, InvalidRequest, GcqsQuerySystemException  {
    String strUserName= _request.getUser().getName();
    String strLanguage= _request.getLanguage().getLanguageCode();
    String strCountry= _request.getCountry().getCountryCode();
    long LOUSERID = _request.getUser().getId();
    long LOPROFILEID = _request.getProfile().getId();
    return callQuerySystem( _obQueryValue, _strMethodName, strUserName, strLanguage, strCountry, LOUSERID, LOPROFILEID, _conn ) ;
  }

  /**
   * Same delegation as the Request overload, with the values taken from the header data.
   */
  public static Vector callQuerySystem(Object[][] _obQueryValue, String _strMethodName, CenRqHeaderData _header, Connection _conn) throws SQLException, InvalidRequest, GcqsQuerySystemException  {
    String strUserName= _header.getUser().getName();
    String strLanguage= _header.getLanguage().getLanguageCode();
    String strCountry= _header.getCountry().getCountryCode();
    long LOUSERID = _header.getUser().getId();
    long LOPROFILEID = _header.getProfile().getId();
    return callQuerySystem( _obQueryValue, _strMethodName, strUserName, strLanguage, strCountry, LOUSERID, LOPROFILEID, _conn ) ;
  }

  /**
   * Repeats the argument building and row conversion of the eight-argument overload, with the
   * caller's identity read from object.getRequest(). Each checked failure, including one from
   * closeStatements, becomes a CenBusinessRuleException with code -100, and both of its message
   * arguments are the bundle text for ErrorWhileExecutingMethod.
   */
  public static Vector callQuerySystem(Object[][] obQueryValue, String strMethodName,
                                      ExecuteObject object, Connection conn) throws CenBusinessRuleException {


    String[] obj = null;
    GcqsQuerySystem querySystem = null;


    try
    {
        int inNumberOfQuerys=obQueryValue.length;
        String strElementNull = "0";
        String strUserName= object.getRequest().getUser().getName();
        String strLanguage= object.getRequest().getLanguage().getLanguageCode();
        String strCountry= object.getRequest().getCountry().getCountryCode();
        long LOUSERID = object.getRequest().getUser().getId();
        long LOPROFILEID = object.getRequest().getProfile().getId();
        List vec_Results = null;
        List vec_ArgumentsValues= null;

        // La estructura recibida va a ser la estructura necesaria para el GcqsQuerySystem.
        vec_ArgumentsValues = new Vector( inNumberOfQuerys );
        for ( int i = 0; i < inNumberOfQuerys; i++ ) {
            int nElementsQuery = 1;
            List vec_ArgumentsForQuery = null;
            if ( obQueryValue[ i ] == null ) {
                // Al no tener elementos, todas las consultas con el mismo elemento
                vec_ArgumentsForQuery = new Vector( nElementsQuery );
                vec_ArgumentsForQuery.add( strElementNull );
            }
            else {
                nElementsQuery = obQueryValue[ i ].length;
                vec_ArgumentsForQuery = new Vector( nElementsQuery );
                for ( int j = 0; j < nElementsQuery; j++ ) {
                    if ( obQueryValue[ i ][ j ].getClass().isArray() )   {
                        obj = ( String[ ] ) obQueryValue[ i ][ j ];
                        vec_ArgumentsForQuery.add( obj );
                    }
                    else{
                        vec_ArgumentsForQuery.add( obQueryValue[ i ][ j ].toString() );
                    }
                }
            }
            vec_ArgumentsValues.add( vec_ArgumentsForQuery );
        }


        // Estructura para el GcqsQuerySystem.
        querySystem = new GcqsQuerySystem( strMethodName, ( Vector ) vec_ArgumentsValues,
                                            LOUSERID, strUserName, LOPROFILEID, strLanguage,
                                            strCountry );


        // Ejecución del query.
        querySystem.setConnection( conn );
        querySystem.execute( );
        vec_Results = querySystem.getResults( );

        List vec_rowData = null;
        Object[ ] obj_row = null;
        int tipo = 0;


        int INT_VECRESULTSSIZE = vec_Results.size();
        List vec_Matriz = new Vector( INT_VECRESULTSSIZE );
        // Cada resultado se convierte en un vector de filas (arrays de columnas).
        for ( int i = 0 ; i < INT_VECRESULTSSIZE; i++ ) {
            List vec_Aux = ( java.util.Vector ) vec_Results.get( i );
            ResultSet rs = ( ResultSet ) vec_Aux.get( 1 );
            vec_rowData = new java.util.Vector( );
            ResultSetMetaData rsmd = rs.getMetaData();
            int INT_NCOLUMN = rsmd.getColumnCount();
            obj_row = new Object[ INT_NCOLUMN ];
            while ( rs.next() ) {
                obj_row = new Object[ INT_NCOLUMN ];
                for ( int j=1; j <= INT_NCOLUMN; j++ ) {
                    tipo = rsmd.getColumnType(j);
                    switch ( tipo ) {
                        case java.sql.Types.TIMESTAMP:
                        case java.sql.Types.TIME:
                        case java.sql.Types.DATE:
                        obj_row[ j - 1 ] = rs.getTimestamp( j );
                        break;
                        default:
                        obj_row[ j - 1 ] = rs.getObject( j );
                        break;
                    }
                }
                vec_rowData.add( obj_row );
            }
            vec_Matriz.add( vec_rowData );
        }

        // The return is inside the try, so the finally block still closes the statements after the
        // rows have been copied.
        return (Vector) vec_Matriz;

    }
    catch(SQLException e)  {
        // Only the bundle text is passed to the new exception; the caught exception itself is not
        // handed on.
        throw new CenBusinessRuleException( -100, object.getBundleValue( "ErrorWhileExecutingMethod" ), object.getBundleValue( "ErrorWhileExecutingMethod" ) );
    }
    catch(InvalidRequest e)  {
        throw new CenBusinessRuleException( -100, object.getBundleValue( "ErrorWhileExecutingMethod" ), object.getBundleValue( "ErrorWhileExecutingMethod" ) );
    }
    catch(GcqsQuerySystemException e){
       throw new CenBusinessRuleException( -100, object.getBundleValue( "ErrorWhileExecutingMethod" ), object.getBundleValue( "ErrorWhileExecutingMethod" ) );
    }
    finally {
        // An exception thrown here by closeStatements replaces whatever the try block returned or
        // threw.
        try {
            if ( querySystem != null ) {
                querySystem.closeStatements( );
            }
        } catch ( SQLException e1 ) {
            throw new CenBusinessRuleException( -100, object.getBundleValue( "ErrorWhileExecutingMethod" ), object.getBundleValue( "ErrorWhileExecutingMethod" ) );
        }

    }
  }




  /**
   * compareTwoDates
   *
   * @param daIntOne
   * @param daIntTwo
   * @return int
   */
  public static int compareTwoDates( java.sql.Date daIntOne, java.sql.Date daIntTwo ) {
    /* Resultado de evaluación: fechaIntOne < fechaIntTwo = -1 , fechaIntOne > fechaIntTwo = 1 */
    /* Objetos tipo fecha. */
    java.util.Calendar calIntOne = null;
    java.util.Calendar calIntTwo = null;

    /* Inicializando fechas de evaluación */
    calIntOne = Calendar.getInstance( );
    // getInstance uses the JVM's default time zone, so the year, month and day read below are
    // those of that zone.
    calIntTwo = Calendar.getInstance( );


    // Both arguments must be non-null, because setTime cannot take null.
    calIntOne.setTime( daIntOne );
    calIntTwo.setTime( daIntTwo );

    // Only year, month and day are extracted, so time of day is ignored: two values on the same
    // calendar day but at different hours compare as 0.
    Integer inYearOne = new Integer( calIntOne.get( calIntOne.YEAR ) );
    Integer inMonthOne = new Integer( calIntOne.get( calIntOne.MONTH ) );
    Integer inDayOne = new Integer( calIntOne.get( calIntOne.DATE ) );
    Integer inYearTwo = new Integer( calIntTwo.get( calIntTwo.YEAR ) );
    Integer inMonthTwo = new Integer( calIntTwo.get( calIntTwo.MONTH ) );
    Integer inDayTwo = new Integer( calIntTwo.get( calIntTwo.DATE ) );


    int INTCOMPYEAR = inYearOne.compareTo( inYearTwo );
    int INTCOMPMONTH = inMonthOne.compareTo( inMonthTwo );
    int INTCOMPDAY = inDayOne.compareTo( inDayTwo );

    // Year decides first, then month, then day, and each later field is checked only while iResult
    // is still 0. Example: with equal years and months 5 and 3 the result is 1, and the days are
    // never looked at.
    int iResult = 0;

    /* En caso de FechaIntOne > FechaIntTwo = 1 */
    if ( INTCOMPYEAR > 0 ) {
      iResult = 1;
    }
    else if ( INTCOMPYEAR < 0 ) {
      iResult = -1;
    }

    /* El mes solo decide si el año es igual */
    if ( iResult == 0 ) {
      if ( INTCOMPMONTH > 0 ) {
        iResult = 1;
      }
      else if ( INTCOMPMONTH < 0 ) {
        iResult = -1;
      }
    }

    /* El día solo decide si año y mes son iguales */
    if ( iResult == 0 ) {
      if ( INTCOMPDAY > 0 ) {
        iResult = 1;
      }
      else if ( INTCOMPDAY < 0 ) {
        iResult = -1;
      }
      else {
        iResult = 0;
      }
    }

    return iResult;

  }

  public static boolean betweenTwoDates( java.sql.Date daIntInf, java.sql.Date daIntSup, java.sql.Date datVerify ) {
    int INTINTINF = compareTwoDates( datVerify, daIntInf );
    int INTINTSUP = compareTwoDates( datVerify, daIntSup );
    boolean booResult = false;


    /* La fecha a verificar debe ser mayor o igual a la inferior y menor o igual a la superior */
    if (  INTINTINF >= 0 && INTINTSUP <= 0 ) {
      // Both bounds are inclusive: a datVerify on the same calendar day as daIntInf or daIntSup
      // returns true. If daIntInf falls after daIntSup, no date passes both tests and the result
      // is false.
      booResult = true;
    }
    else {
      booResult = false;
    }
    return booResult;
  }
}
