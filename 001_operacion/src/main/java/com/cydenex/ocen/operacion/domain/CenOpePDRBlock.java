/*
 * Blocks a list of measurements for one reference day and reports, per measurement, whether the
 * block succeeded. executeBusinessImpl reads the request date and optional measure list and hands
 * them to blockMeasurements. For each measure, blockMeasurements builds one validation record: a
 * blocked-measurement attribute, a one-day date range from calculateDates, and the measure code.
 * It passes that record to CenBdiMeasurementHelper and commits. The per-measure results are
 * collected into a result object, which is stored as the business object for getResult and then
 * committed.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasurementHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiUserValidationData;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.servlets.CenOpeBlockPDRRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeBlockPDRResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeBlockPDRRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeBlockPDRResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

public final class CenOpePDRBlock extends CenOpeStandardService {
  
  /**
   * Error code on every CenBusinessRuleException that executeBusinessImpl raises or converts.
   */
  private static final int _ERROR_BUSSINES_CODE = -100;

  /**
   * Argument formatted into the InvalidXMLFormat message when the request is invalid.
   */
  private static final int _INPUT = 0;

  /**
   * Initial capacity of each Vector; it grows when its single record is added.
   */
  private static final int _TAM_INICIAL = 0;

  public final String toString() {
    return ObjectAnalyzer.toString( this, false, true );
    
  }
  
  protected final void executeBusiness( final ExecuteObject object_ ) throws CenBusinessRuleException {
    executeBusinessImpl( object_ );
    
  }
  
  /**
   * Returns what executeBusinessImpl stored as the business object, so executeBusiness must run
   * first for this to hold the block result.
   */
  protected final Result getResult( final ExecuteObject object_ ) throws CenBusinessRuleException {
    Result retVal = null;
    retVal = (Result) object_.getBusinessObject();

    return retVal;
    
  }
  
  private static final void executeBusinessImpl( final ExecuteObject object_ ) throws CenBusinessRuleException {
    CenOpeBlockPDRRequestDOMImpl REQUEST = (CenOpeBlockPDRRequestDOMImpl) object_.getRequest();

    ICenOpeBlockPDRResult result = null;
    Timestamp tsFecHorRef = null;
    ICenOpeBlockPDRRequest.MeasureList rqMeaList = null;
    ICenOpeBlockPDRResult.MeasureList rsMeaList = null;

    try {
      rsMeaList = new ICenOpeBlockPDRResult.MeasureList();
      // Only the calendar day of this timestamp matters later, because calculateDates resets the
      // time part to midnight.
      tsFecHorRef = new Timestamp( REQUEST.getFecha().getTime() );
      
      // Without a measure list, the result still carries an empty MeasureList rather than none.
      if( REQUEST.existsMeasureList() ) {
        rqMeaList = REQUEST.getMeasureList();
        blockMeasurements( tsFecHorRef, rqMeaList, rsMeaList, object_ );
        
      }

      result = new CenOpeBlockPDRResultDOMImpl();
      result.setMeasureList( rsMeaList );
      
      // The result is stored before the commit, so getResult can read it once this method returns.
      object_.setBusinessObject( result );
      object_.commit();
      
    }
    catch( BusinessRuleException ex ) {
      ex.printStackTrace();
      _logInstance.error( "[" + new Timestamp( System.currentTimeMillis() ).toString() + "]: " + "Error [" + ex.toString() + "]" );
      
      // The error description fills both message fields of the converted exception.
      throw new CenBusinessRuleException( _ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription() );
      
    }
    catch( InvalidRequest e ) {
      String  Key = "InvalidXMLFormat";
      // The request-side message is formatted with _INPUT, while the result-side message below is
      // used unformatted.
      String  MESSAGE = String_helper.format( object_.getBundleValue( "InvalidXMLFormat" ), new Integer( _INPUT ) );
      
      throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE , Key, MESSAGE );
      
    }
    catch( InvalidResult e ) {
      String  KEY = "InvalidXMLFormat";
      String  MESSAGE = object_.getBundleValue( "InvalidXMLFormat" );
      
      throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, KEY, MESSAGE );
    }

  }
  
  private static final void blockMeasurements ( final Timestamp tsFecHorRef, 
                                                final ICenOpeBlockPDRRequest.MeasureList rqMeaList,
                                                final ICenOpeBlockPDRResult.MeasureList meaList,
                                                final ExecuteObject object_ ) throws InvalidRequest, CenBusinessRuleException {
    // The BDI bundle is loaded in the request bundle's locale and handed to the helper.
    final String _BDIBundleClassName = "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";
    
    ICenOpeBlockPDRResult.MeasureList.Measure measure = null;
    boolean booResult = false;
    List list = new Vector( _TAM_INICIAL );
    
    final CenRqHeaderData header = new CenRqHeaderData( object_.getRequest(), object_.getConnection() );
    
    final ResourceBundle bundleBDI = ResourceBundle.getBundle( _BDIBundleClassName, object_.getBundle().getLocale() );
    
    if( rqMeaList.existsMeasure() ) {
      final int SIZE = rqMeaList.getMeasureCount();
      
      ICenOpeBlockPDRRequest.MeasureList.Measure rqMea = null;
      CenBdiUserValidationData data = null;
      
      for( int i = 0; i < SIZE; i++ ){
        data = new CenBdiUserValidationData();
        // A fresh list on each pass means the helper sees exactly one record, the one for the
        // current measure.
        list = new Vector( _TAM_INICIAL );
        
        try{
          rqMea = rqMeaList.getMeasure( i );
          
          final String strCodMeasure = rqMea.getCodMeasure();
          
          // The attribute code and value both come from CenBdiShared, and the code is parsed into
          // a long.
          data.setAttrCode( Long.parseLong( CenBdiShared.getAttrBlockedMeasurement() ) );
          data.setMeasureCode( Long.parseLong( strCodMeasure ) );
          calculateDates( tsFecHorRef, data );
          data.setAttrValue( CenBdiShared.getValAttrBlockedMeasurement() );
          list.add( data );
          
          // A true return is reported as 1 and false as 0; for example, a refused block gives
          // result 0 for that code.
          booResult = CenBdiMeasurementHelper.blockMeasurement( header, ( Vector ) list, bundleBDI );
          measure = new ICenOpeBlockPDRResult.MeasureList.Measure();
          measure.setCodMeasure( strCodMeasure );
          if( booResult ) {
            measure.setResult( 1 );
            
          }
          else {
            measure.setResult( 0 );
            
          }
          // Only measures that reach this point appear in the result, so a measure whose
          // processing threw is absent from the list.
          meaList.addMeasure( measure );
          // Committing per measure keeps earlier blocks even if a later measure fails and is
          // rolled back.
          object_.commit();
          
        }
        catch ( InvalidResult ex1 ) {
          // An InvalidResult is only logged, with no rollback, and the loop moves on to the next
          // measure.
          _logInstance.error( "[" + new Timestamp( System.currentTimeMillis() ).toString() + "]: " + "Error [" + ex1.toString() + "]" );
          
        } 
        catch( BusinessRuleException ex ) {
          // This measure's uncommitted work is rolled back, then the loop goes on with the next measure.
          object_.rollback();
          ex.printStackTrace();
          _logInstance.error( "[" + new Timestamp( System.currentTimeMillis() ).toString() + "]: " + "Error [" + ex.toString() + "]" );
          
        }
        
      }
      
    }
    
  }
  
  // Blocking period: from the start of the reference day to the start of the following day
  private static final void calculateDates( final Timestamp tsFecHorRef, final CenBdiUserValidationData data ) {
    // cal holds the reference day, and nextcal below becomes the following day.
    final Calendar cal = GregorianCalendar.getInstance();
    cal.setTime( new Date( tsFecHorRef.getTime() ) );
    
    final Calendar nextcal = GregorianCalendar.getInstance();
    nextcal.setTime( new Date( tsFecHorRef.getTime() ) );
    // roll never carries into larger fields, so on the last day of a year the DAY_OF_YEAR roll
    // wraps to the first day of the same year. The YEAR roll then moves it forward: 31 December of
    // year Y becomes 1 January of Y, then of Y+1.
    if( isLastDayOfYear( ( GregorianCalendar ) nextcal ) ) {
      nextcal.roll( Calendar.DAY_OF_YEAR, true );
      nextcal.roll( Calendar.YEAR, true );
      
    }
    else {
      // Within a year, rolling DAY_OF_YEAR also updates the month, so the last day of a month
      // becomes the 1st of the next month.
      nextcal.roll( Calendar.DAY_OF_YEAR, true );
      
    }

    // initcal starts at the current time, so every field down to milliseconds is overwritten to
    // leave no leftover time.
    final Calendar initcal = GregorianCalendar.getInstance();
    initcal.set( Calendar.MONTH, cal.get( Calendar.MONTH ) );
    initcal.set( Calendar.DATE, cal.get( Calendar.DATE ) );
    initcal.set( Calendar.YEAR, cal.get( Calendar.YEAR ) );
    initcal.set( Calendar.HOUR_OF_DAY, cal.getActualMinimum( Calendar.HOUR_OF_DAY ) );
    initcal.set( Calendar.MINUTE, cal.getActualMinimum( Calendar.MINUTE ) );
    initcal.set( Calendar.SECOND, cal.getActualMinimum( Calendar.SECOND ) );
    initcal.set( Calendar.MILLISECOND, 0 );
    
    // endcal is midnight at the start of the next day, so the range spans exactly one day.
    final Calendar endcal = GregorianCalendar.getInstance();
    endcal.set( Calendar.MONTH, nextcal.get( Calendar.MONTH ) );
    endcal.set( Calendar.DATE, nextcal.get( Calendar.DATE ) );
    endcal.set( Calendar.YEAR, nextcal.get( Calendar.YEAR ) );
    endcal.set( Calendar.HOUR_OF_DAY, nextcal.getActualMinimum( Calendar.HOUR_OF_DAY ) );
    endcal.set( Calendar.MINUTE, nextcal.getActualMinimum( Calendar.MINUTE ) );
    endcal.set( Calendar.SECOND, nextcal.getActualMinimum( Calendar.SECOND ) );
    endcal.set( Calendar.MILLISECOND, 0 );

    data.setForDate( new Timestamp( initcal.getTime().getTime() ) );
    data.setToDate( new Timestamp( endcal.getTime().getTime() ) );
    
  }
  
  /**
   * True only when both day and month are their actual maxima. For example, 31 December gives day
   * 31 == 31 and month 11 == 11, while 30 December gives false.
   */
  private static final boolean isLastDayOfYear ( final GregorianCalendar cal ) {
    boolean booReturn = false;

    final long DAY_OF_MONTH = cal.get( Calendar.DAY_OF_MONTH );
    final long LASTDAY = cal.getActualMaximum( Calendar.DAY_OF_MONTH );

    final long MONTH = cal.get( Calendar.MONTH );
    final long LASTMONTH = cal.getActualMaximum( Calendar.MONTH );

    if( ( DAY_OF_MONTH == LASTDAY ) && ( MONTH == LASTMONTH ) ) {
      booReturn = true;
      
    }    

    return booReturn;
    
  }
  
  /**
   * One shared logger used by the static methods above to record per-measure and overall errors.
   */
  private static Log _logInstance = Log.getInstance();

}
