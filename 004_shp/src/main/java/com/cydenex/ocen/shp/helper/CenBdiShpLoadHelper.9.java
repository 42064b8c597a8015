package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.persistence.CenshpCarga;
import com.cydenex.ocen.shp.persistence.CenshpCargaMedidor;
import com.cydenex.ocen.shp.persistence.CenshpCargaTanque;
import com.cydenex.ocen.shp.persistence.CenshpEstados;
import com.cydenex.ocen.shp.persistence.CenshpHistoricoCargas;
import com.cydenex.ocen.shp.persistence.CenshpMedidores;
import com.cydenex.ocen.shp.persistence.CenshpProcesoCarga;
import com.cydenex.ocen.shp.persistence.CenshpTanque;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenShpResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Applies one adjust step, chosen by op.getStep(), to the stored data of a load. The steps are
 * 1/5, 2/6, 3/7 and 4/8, where the lower number edits the 'A' records and the higher one the 'D'
 * records. Steps 9, 10 and 11 edit the load and process records, and step 13 deletes an adjust's
 * history. For every value whose four-decimal rounding differs from the stored one, a history row
 * is written and the stored value is replaced. All rows written by one call share the same adjust
 * number and the same date. The method returns that adjust number. For any other step value,
 * nothing is changed but the number is still returned.
 */
public class CenBdiShpLoadHelper
{
   /**
   * This method permits to do different options of primal and final load adjust.
   */
   public static long adjust(CenRqHeaderData Discussion, ResourceBundle Summary, CenBdiShpAdjustData op) throws BusinessRuleException
   {
         
      CenshpCarga                                                       wAdjustCargaBD             = null;

      CenshpCargaTanque                                                 wAdjustTanquesBD           = null;
      CenshpCargaTanque                                                 wAdjustTanquesTempBD       = null;

      CenshpCargaMedidor                                                wAdjustMedidoresBD         = null;
      
      CenshpMedidores                                                   wAdjustMedidoresFAccBD     = null;
      
      CenshpTanque                                                      wAdjustTanquesFAccBD       = null;
      
      CenshpProcesoCarga                                                wProcCargaBD               = null;
      CenshpProcesoCarga                                                wProcCargaBDBeforeValues   = null;
      
      CenshpEstados                                                     wEstados                   = null;
      
      CenBdiShpAdjustData.CenBdiShpAdjustTemperaturesData               wAdjustMedidores;
      CenBdiShpAdjustData.CenBdiShpAdjustTanksData                      wAdjustTanques;
      
      Vector                                                            wTemp                      = null;
      Vector                                                            wListMed                   = null;

      Vector                                                            wList                      = null;
      Object                                                            wResult                    = null;
      Log                                                               pwLogFile                  = null;
      pwLogFile = Log.getInstance();
      long                                                              histAdjust                 = 0;
      long                                                              ind                        = 0;
      double                                                            value                      = 0;
      double                                                            wDifVolTank                = 0;
      Double                                                            wAux                       = null;
      String                                                            adjustFlag                 = "";
      
      boolean                                                           levelTempModifiedFlag      = false;
      boolean                                                           measuremDevicModifiedFlag  = false;
      
      boolean                                                           tOneStatus    = false;
      boolean                                                           tTwoStatus    = false;
      boolean                                                           tThreeStatus  = false;
      boolean                                                           tFourStatus   = false;
      boolean                                                           tNineStatus   = false;
      boolean                                                           tTenStatus    = false;
      boolean                                                           tElevenStatus = false;
      String                                                            query         = "";
      
      // A single timestamp is taken once, so every history row and every record updated in this
      // call carries the same date.
      Date                                                              adjustDate       = new Date(System.currentTimeMillis()); 
         
      pwLogFile.trace("[" + new Timestamp(System.currentTimeMillis()).toString()+"]: Comienzo del método adjust");
 
      try
         {
   /************************************
    * Levanto los datos de la carga
    ***********************************/            
              wAdjustCargaBD = CenshpCarga.read(Discussion.getConn(), op.getIdLoad());
              
               if(wAdjustCargaBD == null)
               {
                    Object[] param = {"LOAD: " + op.getCodLoad() + ""};
                    // Summary must be a CenShpResourceBundle, otherwise this cast fails. The
                    // message shows the load code, although the lookup used the load id.
                    throw new BusinessRuleException(((CenShpResourceBundle)Summary).getString("RegisterNotFound",param), (long)100);
               }
               
    /************************************
    * Comienzo el análisis de los datos
    * modificados por el usuario
    ***********************************/
               
              //Si no viene un ajuste, se toma el siguiente al máximo registrado en el histórico
               
                 if(op.getIdAdjust() == 0)
                 {
                                        
                     // This only happens when no adjust number was given. The new number is one
                     // past the highest COD_AJUSTE already recorded for this load. With no history
                     // at all, numbering starts at 1.
                     wResult = CenshpHistoricoCargas.maxByCriteria(Discussion.getConn(),"ID_CARGA = '" + op.getIdLoad() + "'","COD_AJUSTE");                     
                                                                                                        
                     if(wResult == null) 
                     {
                          histAdjust = 1;
                     }
                     
                     else
                     {  
                          // The result is cast to Double, so maxByCriteria must return a Double
                          // here. For example, a maximum of 3.0 gives histAdjust = 4.
                          wAux = (Double)wResult;      
                          histAdjust = wAux.longValue() + 1;
                     }
                 }
                 else
                 {
                         histAdjust = op.getIdAdjust();
                 }
               
           
           /*************************************************************
                            Datos pertenecientes al First Load Adjust
            ************************************************************/
            if(op.getStep() == 1 || op.getStep() == 5)
            {
            	// Steps 1 to 4 work on the 'A' records and steps 5 to 8 on the 'D' records. The
            	// same pattern repeats in each block below.
            	if(op.getStep() == 1) {
            		adjustFlag = "A";
            	} else {
            		adjustFlag = "D";
            	}
                  for(int b = 0; b < op.getMedTemperatures().size(); b++)
                  {
                      
                      // The flag is reset for each device, because value keeps the previous
                      // device's reading. Only the flag stops a stale value from being compared.
                      // The vapour reading wins over the liquid one. If both are null, the device
                      // is left untouched.
                      measuremDevicModifiedFlag = false;
                      
                      wAdjustMedidores = (CenBdiShpAdjustData.CenBdiShpAdjustTemperaturesData)op.getMedTemperatures().elementAt(b);

                      // Single quotes in the description are doubled so the text stays inside the
                      // SQL string literal. Only devices with TIPO = 1 are considered.
                      wListMed = CenshpMedidores.search(Discussion.getConn(),"ID_TANQUE = " + wAdjustMedidores.getIdTanque() + " AND DESCRIPCION = '" + String.valueOf(wAdjustMedidores.getDesc()).replace("'", "''") + "' AND TIPO = 1", null);
                      
                      // At least one matching device must exist. An empty result makes
                      // elementAt(0) throw ArrayIndexOutOfBoundsException, which none of the catch
                      // blocks below converts.
                      wAdjustMedidoresFAccBD = (CenshpMedidores)wListMed.elementAt(0);
                      
                      // Read the load tank measuring device object

                      query = "ID_CARGA = " +  op.getIdLoad() + "" + 
                                "AND ID_MEDIDOR = " + wAdjustMedidoresFAccBD.getIdInvMed() + "" +
                                "ID_PRUEBA = " +  1 +" AND F_AD = '" + adjustFlag + "'";
                      
                      wList = CenshpCargaMedidor.search(Discussion.getConn(), query,"");

                      if(!wList.isEmpty())
                      {
                           wAdjustMedidoresBD = (CenshpCargaMedidor)wList.elementAt(0);
                      } 
                     
                      //Retreive temperatures from form
                     
                      if(wAdjustMedidores.getVapIsNull() == false)
                      {
                           value = (double)Math.round(10000.0d * wAdjustMedidores.getVap()) / 10000.0d;
                           measuremDevicModifiedFlag = true;
                      }
                   
                      else
                      {
                           if(wAdjustMedidores.getLiqIsNull() == false)
                           {
                                value = (double)Math.round(10000.0d * wAdjustMedidores.getLiq()) / 10000.0d;
                                measuremDevicModifiedFlag = true;
                           }
                      }
                           
            
                      // Both sides are rounded to four decimals before comparing, so differences
                      // smaller than 0.00005 count as unchanged. For example, 12.34567 becomes
                      // 12.3457. Only a real change that came from the form writes history and
                      // updates the device record.
                      if(Double.compare((double)Math.round(10000.0d * wAdjustMedidoresBD.getValor()) / 10000.0d,value) != 0 && measuremDevicModifiedFlag == true)
                      {
                          // The history row is written before the setter overwrites the stored
                          // value, because it records both the old value and the new one. Every
                          // setter in this method is preceded by a historicLoad call in the same
                          // way.
                          CenBdiShpLoadHelper.historicLoad(Discussion, Summary, op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), adjustFlag, (double)Math.round(10000.0d * wAdjustMedidoresBD.getValor()) / 10000.0d, value, wAdjustMedidores.getIdTanque(), wAdjustMedidoresFAccBD.getIdInvMed(), histAdjust,adjustDate);

                             
                          wAdjustMedidoresBD.setValor(value);
                                
                          wAdjustMedidoresBD.setFecHorActExtended(adjustDate);
                          // The editing user's numeric id is stored as text in the update-user
                          // column.
                          wAdjustMedidoresBD.setCodUsuarioAct(Long.toString(Discussion.getUser().getId()));
                          
                          wAdjustMedidoresBD.update(Discussion.getConn());
                          
                          tOneStatus = true;
                      }
                  }
                      
                     
                  for(int c = 0; c < op.getMedTanks().size(); c++)
                  {
                      
                      //Read the load tank object
                         
                      wAdjustTanques = (CenBdiShpAdjustData.CenBdiShpAdjustTanksData)op.getMedTanks().elementAt(c);

                      query = "ID_CARGA = " + op.getIdLoad() + "" +
                                "ID_TANQUE = " + wAdjustTanques.getIdTanque() +" AND F_AD = '" + adjustFlag + "'";
                      
                      wListMed = CenshpCargaTanque.search(Discussion.getConn(), query,"");

                      
                      if(!wListMed.isEmpty())
                      {
                           wAdjustTanquesBD = (CenshpCargaTanque)wListMed.elementAt(0);
                      }
                         
                         
                         //Read the tank object
                         
                      wAdjustTanquesFAccBD = CenshpTanque.read(Discussion.getConn(), wAdjustTanques.getIdTanque());
                         
                      if(wAdjustTanques.getMediaNivelIsNull() == false)
                      {   
                          // The level is compared at four decimals. The stored value and the
                          // history entry both use the rounded form.
                          if(Double.compare((double)Math.round(10000.0d * wAdjustTanquesBD.getMediaNivel()) / 10000.0d, (double)Math.round(10000.0d * wAdjustTanques.getMediaNivel()) / 10000.0d) != 0)
                          {
                        	  // Each field has a pair of state codes. The 'A' pass uses the lower
                        	  // code and the 'D' pass the higher one. The state description
                        	  // followed by the tank's orden number becomes the label of the
                        	  // history entry.
                        	  if(adjustFlag == "A") {
                                  ind = 41;
                                  } else {
                                         ind = 42;
                                  }
                                  wEstados = CenshpEstados.read(Discussion.getConn(), ind);
                                  
                                  CenBdiShpLoadHelper.historicLoad(Discussion, Summary, op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado() + Long.toString(wAdjustTanquesFAccBD.getOrden()), (double)Math.round(10000.0d * wAdjustTanquesBD.getMediaNivel()) / 10000.0d, (double)Math.round(10000.0d * wAdjustTanques.getMediaNivel()) / 10000.0d,wAdjustTanques.getIdTanque(),0,histAdjust,adjustDate);
                                  
                                  wAdjustTanquesBD.setMediaNivel((double)Math.round(10000.0d * wAdjustTanques.getMediaNivel()) / 10000.0d);
                                  
                                  levelTempModifiedFlag = true;
                                  
                                  wAdjustTanquesBD.setFecHorActExtended(adjustDate);
                                  wAdjustTanquesBD.setCodUsuarioAct(Long.toString(Discussion.getUser().getId()));
                                           
                                  wAdjustTanquesBD.update(Discussion.getConn());
                          }
                      }
                  }

                  
                  // Recalculation runs only when at least one temperature or tank level actually
                  // changed. A submit with no real changes writes no history and triggers no
                  // recalculation.
                  if(levelTempModifiedFlag == true || tOneStatus == true)
                  {
                       CenBdiShpLoadHelper.adjustAfterBefore(Discussion, Summary,op.getIdLoad(), adjustFlag, adjustDate, op.getStep(), histAdjust);
                       CenBdiShpLoadHelper.adjustFinalResults(Discussion, Summary, op.getIdLoad(), adjustDate, op.getStep(), histAdjust);
                  }
                      
            }
            
            
            /*************************************************************
                          Datos pertenecientes al Second Load Adjust
             ************************************************************/
             if(op.getStep() == 2 || op.getStep() == 6)
             {
            	 if(op.getStep() == 2) {
            		 adjustFlag = "A";
            	 } else {
            		 adjustFlag = "D";
            	 }
            	  


                  for(int d = 0; d < op.getMedTanks().size(); d++)
                  {
                      
                      //Read a load tank object
                         
                      wAdjustTanques = (CenBdiShpAdjustData.CenBdiShpAdjustTanksData)op.getMedTanks().elementAt(d);

                      query = "ID_CARGA = " + op.getIdLoad() + "" +
                                 "ID_TANQUE = " + wAdjustTanques.getIdTanque() +" AND F_AD = '" + adjustFlag + "'";
                      
                      wListMed = CenshpCargaTanque.search(Discussion.getConn(), query, "");
                      
                      if(!wListMed.isEmpty())
                      {
                           wAdjustTanquesBD = (CenshpCargaTanque)wListMed.elementAt(0);
                      }
                                     
                         //Read the tank object
                         
                      wAdjustTanquesFAccBD = CenshpTanque.read(Discussion.getConn(), wAdjustTanques.getIdTanque());                          
                         
                         
                      if(wAdjustTanques.getDensidadCIsNull() == false)
                      { 
                          // Density, contraction, trim and list are checked independently. Any one
                          // change sets tTwoStatus, and the tank record is saved once at the end
                          // of the iteration.
                          if(Double.compare((double)Math.round(10000.0d * wAdjustTanquesBD.getDensidadC()) / 10000.0d,(double)Math.round(10000.0d * wAdjustTanques.getDensidadC()) / 10000.0d) != 0)
                          {
                        	  
                        	  if(adjustFlag == "A") {
                                 ind = 43;
                              } else {
                                     ind = 44;
                              }
                              
                              wEstados = CenshpEstados.read(Discussion.getConn(), ind);
                              CenBdiShpLoadHelper.historicLoad(Discussion, Summary, op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado() + Long.toString(wAdjustTanquesFAccBD.getOrden()), (double)Math.round(10000.0d * wAdjustTanquesBD.getDensidadC()) / 10000.0d, (double)Math.round(10000.0d * wAdjustTanques.getDensidadC()) / 10000.0d, wAdjustTanques.getIdTanque(),0, histAdjust, adjustDate);
                              wAdjustTanquesBD.setDensidadC((double)Math.round(10000.0d * wAdjustTanques.getDensidadC()) / 10000.0d);
                              
                              tTwoStatus = true;    
                          } 
                      }
                         
                      if(wAdjustTanques.getContraccionCIsNull() == false)
                      { 
                          if(Double.compare((double)Math.round(10000.0d * wAdjustTanquesBD.getContraccionC()) / 10000.0d,(double)Math.round(10000.0d * wAdjustTanques.getContraccionC()) / 10000.0d) != 0)
                          {
                        	  if(adjustFlag == "A") {
                              ind = 45;
                           } else {
                                  ind = 46;
                           }
                             
                              wEstados = CenshpEstados.read(Discussion.getConn(), ind);
                              CenBdiShpLoadHelper.historicLoad(Discussion, Summary, op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado() + Long.toString(wAdjustTanquesFAccBD.getOrden()),(double)Math.round(10000.0d * wAdjustTanquesBD.getContraccionC()) / 10000.0d, (double)Math.round(10000.0d * wAdjustTanques.getContraccionC()) / 10000.0d, wAdjustTanques.getIdTanque(),0, histAdjust, adjustDate);
                              wAdjustTanquesBD.setContraccionC((double)Math.round(10000.0d * wAdjustTanques.getContraccionC()) / 10000.0d);
                              
                              tTwoStatus = true;
                          }
                      }

                         
                      if(wAdjustTanques.getAsientoCIsNull() == false)
                      {  
                          if(Double.compare((double)Math.round(10000.0d * wAdjustTanquesBD.getAsientoC()) / 10000.0d,(double)Math.round(10000.0d * wAdjustTanques.getAsientoC()) / 10000.0d) != 0)
                          {
                              
                        	  if(adjustFlag == "A") {
                                  ind = 47;
                               } else {
                                      ind = 48;
                               }
                                 
                              wEstados = CenshpEstados.read(Discussion.getConn(), ind);
                              CenBdiShpLoadHelper.historicLoad(Discussion, Summary, op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado() + Long.toString(wAdjustTanquesFAccBD.getOrden()),(double)Math.round(10000.0d * wAdjustTanquesBD.getAsientoC()) / 10000.0d, (double)Math.round(10000.0d * wAdjustTanques.getAsientoC()) / 10000.0d, wAdjustTanques.getIdTanque(),0, histAdjust, adjustDate);
                              wAdjustTanquesBD.setAsientoC((double)Math.round(10000.0d * wAdjustTanques.getAsientoC()) / 10000.0d);
                                  
                              tTwoStatus = true;
                          }
                      }

                         
                      if(wAdjustTanques.getEscoraCIsNull() == false)
                      {   
                          if(Double.compare((double)Math.round(10000.0d * wAdjustTanquesBD.getEscoraC()) / 10000.0d,(double)Math.round(10000.0d * wAdjustTanques.getEscoraC()) / 10000.0d) != 0)
                          {
                              if(adjustFlag == "A") {
                                  ind = 49;
                               } else {
                                      ind = 50;
                               }
                             
                              wEstados = CenshpEstados.read(Discussion.getConn(), ind);
                              CenBdiShpLoadHelper.historicLoad(Discussion, Summary, op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado() + Long.toString(wAdjustTanquesFAccBD.getOrden()),(double)Math.round(10000.0d * wAdjustTanquesBD.getEscoraC()) / 10000.0d, (double)Math.round(10000.0d * wAdjustTanques.getEscoraC()) / 10000.0d, wAdjustTanques.getIdTanque(),0, histAdjust, adjustDate);
                              wAdjustTanquesBD.setEscoraC((double)Math.round(10000.0d * wAdjustTanques.getEscoraC()) / 10000.0d);
                              
                              tTwoStatus = true;
                          }
                      }
                         
                      // In steps 2/6 and 3/7, each listed tank record is stamped and updated even
                      // when none of its fields changed. In step 1/5, a tank record is written
                      // only when its level changed.
                      wAdjustTanquesBD.setFecHorActExtended(adjustDate);
                      wAdjustTanquesBD.setCodUsuarioAct(Long.toString(Discussion.getUser().getId()));
                                 
                      wAdjustTanquesBD.update(Discussion.getConn());
                  }
                      
                  if(tTwoStatus == true)
                  {
                             
                      CenBdiShpLoadHelper.adjustAfterBefore(Discussion, Summary, op.getIdLoad() , adjustFlag, adjustDate, op.getStep(), histAdjust);
                      CenBdiShpLoadHelper.adjustFinalResults(Discussion, Summary, op.getIdLoad(), adjustDate, op.getStep(), histAdjust);
                  }
            }

                 
              
                /*************************************************************
                                 Datos pertenecientes al Third Load Adjust
                 ************************************************************/
               if(op.getStep() == 3 || op.getStep() == 7)
               {
            	   
            	   if(op.getStep() == 3) {
            		   adjustFlag = "A";
            	   } else {
            		   adjustFlag = "D";
            	   }
            	   
            	   

                  for(int e = 0; e < op.getMedTanks().size(); e++)
                  {
                      
                      wAdjustTanques = (CenBdiShpAdjustData.CenBdiShpAdjustTanksData)op.getMedTanks().elementAt(e);
                      
                      query = "ID_CARGA = " + op.getIdLoad() + "" +
                                 "ID_TANQUE = " + wAdjustTanques.getIdTanque() +" AND F_AD = '" + adjustFlag + "'";
                      
                      wListMed = CenshpCargaTanque.search(Discussion.getConn(), query, "");
                      
                      if(!wListMed.isEmpty())
                      {
                           wAdjustTanquesBD = (CenshpCargaTanque)wListMed.elementAt(0);
                      }
                         
                         
                      //Read the tank object
                        
                      wAdjustTanquesFAccBD = CenshpTanque.read(Discussion.getConn(), wAdjustTanques.getIdTanque());
                         
                         
                      if(wAdjustTanques.getVolumenIsNull() == false)
                      {  
                          if(Double.compare((double)Math.round(10000.0d * wAdjustTanquesBD.getVolumen()) / 10000.0d, (double)Math.round(10000.0d * wAdjustTanques.getVolumen()) / 10000.0d) != 0)
                          {
                              
                        	  if(adjustFlag == "A") {
                                  ind = 53;
                              } else {
                                     ind = 54;
                              }
                                 
                              wEstados = CenshpEstados.read(Discussion.getConn(), ind);    
                              CenBdiShpLoadHelper.historicLoad(Discussion, Summary, op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado() + Long.toString(wAdjustTanquesFAccBD.getOrden()), (double)Math.round(10000.0d * wAdjustTanquesBD.getVolumen()) / 10000.0d, (double)Math.round(10000.0d * wAdjustTanques.getVolumen()) / 10000.0d, wAdjustTanques.getIdTanque(),0, histAdjust, adjustDate);
                              wAdjustTanquesBD.setVolumen((double)Math.round(10000.0d * wAdjustTanques.getVolumen()) / 10000.0d);
                              
                              tThreeStatus = true;
                          }
                      }
                         
                         
                      if(wAdjustTanques.getContraccionSelfSupCIsNull() == false)
                      {   
                          if(Double.compare((double)Math.round(10000.0d * wAdjustTanquesBD.getContraccionSelfsupC()) / 10000.0d,(double)Math.round(10000.0d * wAdjustTanques.getContraccionSelfSupC()) / 10000.0d) != 0)
                          {
                              
                        	  if(adjustFlag == "A") {
                                   ind = 55;
                               } else {
                                      ind = 56;
                               }
                              wEstados = CenshpEstados.read(Discussion.getConn(), ind);
                              
                              CenBdiShpLoadHelper.historicLoad(Discussion, Summary, op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado() + Long.toString(wAdjustTanquesFAccBD.getOrden()),(double)Math.round(10000.0d * wAdjustTanquesBD.getContraccionSelfsupC()) / 10000.0d, (double)Math.round(10000.0d * wAdjustTanques.getContraccionSelfSupC()) / 10000.0d, wAdjustTanques.getIdTanque(),0, histAdjust, adjustDate);
                              wAdjustTanquesBD.setContraccionSelfsupC((double)Math.round(10000.0d * wAdjustTanques.getContraccionSelfSupC()) / 10000.0d);
                              
                              tThreeStatus = true;
                          }
                      }
                         
                         
                      wAdjustTanquesBD.setFecHorActExtended(adjustDate);
                      wAdjustTanquesBD.setCodUsuarioAct(Long.toString(Discussion.getUser().getId()));
                      
                      wAdjustTanquesBD.update(Discussion.getConn());
                  }
                                   
                      
                  if(tThreeStatus == true)
                  {
                      
                      CenBdiShpLoadHelper.adjustAfterBefore(Discussion, Summary, op.getIdLoad() , adjustFlag, adjustDate, op.getStep(), histAdjust);
                      CenBdiShpLoadHelper.adjustFinalResults(Discussion, Summary, op.getIdLoad() , adjustDate, op.getStep(), histAdjust);
                  }
                  
               }
      
               
               /*************************************************************
                                Datos pertenecientes al Fourth Load Adjust
                 ************************************************************/     
               if(op.getStep() == 4 || op.getStep() == 8)
               {
            	   // Only one field is adjusted in this step, so the state code is fixed once for
            	   // the whole loop.
            	   if(op.getStep() == 4) {
            		   adjustFlag = "A";
            		   ind        = 57;
            	   } else {
            		   adjustFlag = "D";
            		   ind        = 58;
            	   }
   
                  for(int f = 0; f < op.getMedTanks().size(); f++)
                  {
                      
                      wAdjustTanques = (CenBdiShpAdjustData.CenBdiShpAdjustTanksData)op.getMedTanks().elementAt(f);
                      
                      query = "ID_CARGA = " + op.getIdLoad() + "" +
                                 "ID_TANQUE = " + wAdjustTanques.getIdTanque() +" AND F_AD = '" + adjustFlag + "'";
                      
                      wListMed = CenshpCargaTanque.search(Discussion.getConn(), query, "");
                      
                      if(!wListMed.isEmpty())
                      {
                           wAdjustTanquesBD = (CenshpCargaTanque)wListMed.elementAt(0);
                      }
                         
                         
                      //Read the tank object
                         
                      wAdjustTanquesFAccBD = CenshpTanque.read(Discussion.getConn(), wAdjustTanques.getIdTanque());
                         
                         
                      if(wAdjustTanques.getVolumenFinalIsNull() == false)
                      {                             
                          if(Double.compare((double)Math.round(10000.0d * wAdjustTanquesBD.getVolumenFinal()) / 10000.0d, (double)Math.round(10000.0d * wAdjustTanques.getVolumenFinal()) / 10000.0d) != 0)
                          {
                              
                              
                              wEstados = CenshpEstados.read(Discussion.getConn(), ind);
                              CenBdiShpLoadHelper.historicLoad(Discussion, Summary,op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado() + Long.toString(wAdjustTanquesFAccBD.getOrden()), (double)Math.round(10000.0d * wAdjustTanquesBD.getVolumenFinal()) / 10000.0d, (double)Math.round(10000.0d * wAdjustTanques.getVolumenFinal()) / 10000.0d, wAdjustTanques.getIdTanque(),0,histAdjust, adjustDate);
                              
                                 
                              // The new final volume must be set before the difference is computed
                              // below. The 'A' branch reads it back through getVolumenFinal() on
                              // this same object.
                              wAdjustTanquesBD.setVolumenFinal((double)Math.round(10000.0d * wAdjustTanques.getVolumenFinal()) / 10000.0d);
                                  
                             // Read the 'A' record of the same tank to record the volume difference
                              
                              if(adjustFlag.equals("D")) 
                              {
                            	  // In a 'D' pass, the difference needs the final volume of the
                            	  // matching 'A' record for the same load and tank.
                            	  query = "ID_CARGA = " + wAdjustTanquesBD.getIdCarga() + "" +
                                  "ID_TANQUE = " + wAdjustTanquesBD.getIdTanque() +" AND F_AD = 'A'";
                                  wTemp = CenshpCargaTanque.search(Discussion.getConn(), query, "");	                      
                                  
                                  if(!wTemp.isEmpty())
                                  {
                                	  wAdjustTanquesTempBD = (CenshpCargaTanque)wTemp.elementAt(0);
                                  }	  
                                  
                                  if(wAdjustTanquesTempBD != null)
                                  {
                                      // This difference is always D final volume minus A final
                                      // volume. Here the current record is the 'D' one, so it is
                                      // the minuend. For example, D = 1000.5 and A = 980.25 give
                                      // 20.25. The result is stored on the 'D' record being edited
                                      // and saved with it at the update below.
                                      wDifVolTank = (double)Math.round(10000.0d * wAdjustTanquesBD.getVolumenFinal()) / 10000.0d - (double)Math.round(10000.0d * wAdjustTanquesTempBD.getVolumenFinal()) / 10000.0d;
                                      
                                      // State code 70 labels every volume-difference entry,
                                      // whether the difference was computed here or entered
                                      // directly in step 9.
                                      wEstados = CenshpEstados.read(Discussion.getConn(), 70);
                                      CenBdiShpLoadHelper.historicLoad(Discussion, Summary,op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado() + Long.toString(wAdjustTanquesFAccBD.getOrden()), (double)Math.round(10000.0d * wAdjustTanquesBD.getDifVolumenAd()) / 10000.0d, (double)Math.round(10000.0d * wDifVolTank) / 10000.0d, wAdjustTanques.getIdTanque(),0,histAdjust, adjustDate);
                                      
                                      wAdjustTanquesBD.setDifVolumenAd(wDifVolTank);                                 
                                  }
                              }
                              
                              
                              else 
                              {
                            	  //The difference is kept in the 'D' record, so it has to be read and updated
                            	  
                            	  query = "ID_CARGA = " + wAdjustTanquesBD.getIdCarga() + "" +
                                  "ID_TANQUE = " + wAdjustTanquesBD.getIdTanque() +" AND F_AD = 'D'";   
                            	  wTemp = CenshpCargaTanque.search(Discussion.getConn(), query, "");	         
                            	  
                            	  if(!wTemp.isEmpty())
                            	  {
                            		  wAdjustTanquesTempBD = (CenshpCargaTanque)wTemp.elementAt(0);
                            	  }	  
                                  
                                  if(wAdjustTanquesTempBD != null)
                                  {                                                                      
                                      // This is the same difference as in the 'D' branch, D final
                                      // volume minus A final volume. Here the current record is
                                      // the 'A' one, whose new final volume was already set just
                                      // above. The result therefore reflects the value being
                                      // submitted. It is written to the separate 'D' record, which
                                      // is stamped and updated on its own.
                                      wDifVolTank = (double)Math.round(10000.0d * wAdjustTanquesTempBD.getVolumenFinal()) / 10000.0d - (double)Math.round(10000.0d * wAdjustTanquesBD.getVolumenFinal()) / 10000.0d;
                                      
                                      wEstados = CenshpEstados.read(Discussion.getConn(), 70);	                                      
                                      CenBdiShpLoadHelper.historicLoad(Discussion, Summary,op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado() + Long.toString(wAdjustTanquesFAccBD.getOrden()), (double)Math.round(10000.0d * wAdjustTanquesTempBD.getDifVolumenAd()) / 10000.0d, (double)Math.round(10000.0d * wDifVolTank) / 10000.0d, wAdjustTanques.getIdTanque(),0,histAdjust, adjustDate);
                                      
                                      wAdjustTanquesTempBD.setDifVolumenAd(wDifVolTank);                                                                           
                                                                                                                                                                                                         
                                      wAdjustTanquesTempBD.setFecHorActExtended(adjustDate);
                                      // The program column is set only on this record, which is
                                      // the 'D' record changed from an 'A' pass.
                                      wAdjustTanquesTempBD.setProgramaAct("com.cydenex.ocen.shp.helper.CenBdiShpLoadHelper");
                                      wAdjustTanquesTempBD.setCodUsuarioAct(Long.toString(Discussion.getUser().getId()));
                                      
                                      wAdjustTanquesTempBD.update(Discussion.getConn());	                                      
                                  }  
                              }                             	 
                                 
                              wAdjustTanquesBD.setFecHorActExtended(adjustDate);
                              wAdjustTanquesBD.setCodUsuarioAct(Long.toString(Discussion.getUser().getId()));
                                 
                              wAdjustTanquesBD.update(Discussion.getConn());
                              
                              tFourStatus = true;
                          }
                      }
                  }
                      
                  if(tFourStatus == true)
                  {
                     // Steps 4/8 and later recompute only the final results. adjustAfterBefore is
                     // called only by steps 1/5, 2/6 and 3/7.
                     CenBdiShpLoadHelper.adjustFinalResults(Discussion, Summary,op.getIdLoad() , adjustDate, op.getStep(), histAdjust);
                  }
                   
               }
      
               
              /*************************************************************
                              Datos pertenecientes al Fifth Load Adjust
               ************************************************************/
               if(op.getStep() == 9)
               {              
                  for(int g = 0; g < op.getDifVolume().size(); g++)
                  {
                      
                      wAdjustTanques = (CenBdiShpAdjustData.CenBdiShpAdjustTanksData)op.getDifVolume().elementAt(g);
                      
                      query = "ID_CARGA = " + op.getIdLoad() + "" +
                                 "ID_TANQUE = " + wAdjustTanques.getIdTanque() +" AND F_AD = 'D'";
                      
                      wListMed = CenshpCargaTanque.search(Discussion.getConn(), query, "");
                      
                      if(!wListMed.isEmpty())
                      {
                           wAdjustTanquesBD = (CenshpCargaTanque)wListMed.elementAt(0);
                      }
                     
                         
                      //Read the tank object
                         
                      wAdjustTanquesFAccBD = CenshpTanque.read(Discussion.getConn(), wAdjustTanques.getIdTanque());
                         
                      if(wAdjustTanques.getVolumenIsNull() == false)
                      {                             
                          // Step 9 edits the stored difference directly. The new difference
                          // arrives in the volume field of each tank entry, and it always goes to
                          // the 'D' record. It uses the same state code 70 as the difference
                          // computed in steps 4/8.
                          if(Double.compare((double)Math.round(10000.0d * wAdjustTanquesBD.getDifVolumenAd()) / 10000.0d, (double)Math.round(10000.0d * wAdjustTanques.getVolumen()) / 10000.0d ) != 0)
                          {
                              
                               wEstados = CenshpEstados.read(Discussion.getConn(), 70);
                               CenBdiShpLoadHelper.historicLoad(Discussion, Summary,op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado() + Long.toString(wAdjustTanquesFAccBD.getOrden()), (double)Math.round(10000.0d * wAdjustTanquesBD.getDifVolumenAd()) / 10000.0d, (double)Math.round(10000.0d * wAdjustTanques.getVolumen()) / 10000.0d, wAdjustTanques.getIdTanque(),0,histAdjust, adjustDate);
                               
                               wAdjustTanquesBD.setDifVolumenAd((double)Math.round(10000.0d * wAdjustTanques.getVolumen()) / 10000.0d);
                               
                               wAdjustTanquesBD.setFecHorActExtended(adjustDate);
                               wAdjustTanquesBD.setCodUsuarioAct(Long.toString(Discussion.getUser().getId()));
                      
                               wAdjustTanquesBD.update(Discussion.getConn());
                          }
                      }
                  }
                      
                  if(op.getVolumeLoadedIsNull() == false)
                  {                   
                      if(Double.compare((double)Math.round(10000.0d * wAdjustCargaBD.getVolumen()) / 10000.0d, (double)Math.round(10000.0d * op.getVolumeLoaded()) / 10000.0d) != 0)
                      {
                              wEstados = CenshpEstados.read(Discussion.getConn(), 59);

                              // Load-level entries carry no tank and no device, so both ids are
                              // passed as 0. The label is the state description alone, with no
                              // tank number.
                              CenBdiShpLoadHelper.historicLoad(Discussion, Summary,op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado(), (double)Math.round(10000.0d * wAdjustCargaBD.getVolumen()) / 10000.0d, (double)Math.round(10000.0d * op.getVolumeLoaded()) / 10000.0d,0,0, histAdjust, adjustDate);

                              wAdjustCargaBD.setVolumen((double)Math.round(10000.0d * op.getVolumeLoaded()) / 10000.0d);
                              
                              tNineStatus = true;
                      }
                  } 

                  // The load record is stamped and updated even when the loaded volume is
                  // unchanged. Any per-tank difference changes above have already been saved.
                  wAdjustCargaBD.setFecHorActExtended(adjustDate);
                  wAdjustCargaBD.setCodUsuarioAct(Long.toString(Discussion.getUser().getId()));
                  
                  wAdjustCargaBD.update(Discussion.getConn());
                      
                  if(tNineStatus == true)
                  {
                      CenBdiShpLoadHelper.adjustFinalResults(Discussion, Summary, op.getIdLoad() , adjustDate, op.getStep(), histAdjust);
                  }
               }
      
               
                /*************************************************************
                                Datos pertenecientes al Sixth Load Adjust
                ************************************************************/
               if(op.getStep() == 10)
               {
                  query = "ID_CARGA = " + op.getIdLoad() + "" +
                             " AND F_AD = 'D'";
                    
                  wListMed = CenshpProcesoCarga.search(Discussion.getConn(), query, "");
               
                  if(!wListMed.isEmpty())
                  {
                     // Step 10 needs the 'D' process record to exist. The boil-off comparisons and
                     // the update below use it unconditionally.
                     wProcCargaBD = (CenshpProcesoCarga)wListMed.elementAt(0);
                  }
                 
                  
                  if(op.getMeasuredVolumeIsNull() == false)
                  {                             
                      if(Double.compare((double)Math.round(10000.0d * wAdjustCargaBD.getVolumenMedido()) / 10000.0d,(double)Math.round(10000.0d * op.getMeasuredVolume()) / 10000.0d) != 0)
                      {
                              
                          wEstados = CenshpEstados.read(Discussion.getConn(), 60);
                          CenBdiShpLoadHelper.historicLoad(Discussion, Summary,op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado(), (double)Math.round(10000.0d * wAdjustCargaBD.getVolumenMedido()) / 10000.0d,(double)Math.round(10000.0d * op.getMeasuredVolume()) / 10000.0d ,0,0, histAdjust, adjustDate);
                          
                          wAdjustCargaBD.setVolumenMedido((double)Math.round(10000.0d * op.getMeasuredVolume()) / 10000.0d);
                          tTenStatus = true;
                      }
                  }
                  // The boil-off HHV and density live on the 'D' process record. Measured volume,
                  // returned boil-off, LNG density, HHV and Wobbe live on the load.
                  if(op.getBoilOffHhvIsNull() == false)
                  {                             
                      if(Double.compare((double)Math.round(10000.0d * wProcCargaBD.getBoilOffHhv()) / 10000.0d,(double)Math.round(10000.0d * op.getBoilOffHhv()) / 10000.0d) != 0)
                      {
                          wEstados = CenshpEstados.read(Discussion.getConn(), 61);
                          CenBdiShpLoadHelper.historicLoad(Discussion, Summary,op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado(), (double)Math.round(10000.0d * wProcCargaBD.getBoilOffHhv()) / 10000.0d,(double)Math.round(10000.0d * op.getBoilOffHhv()) / 10000.0d ,0,0, histAdjust, adjustDate);
                              
                          wProcCargaBD.setBoilOffHhv((double)Math.round(10000.0d * op.getBoilOffHhv()) / 10000.0d);
                          tTenStatus = true;
                      }
                  }
                  if(op.getBoilOffDensityIsNull() == false)
                  {                             
                      if(Double.compare((double)Math.round(10000.0d * wProcCargaBD.getBoilOffDensidad()) / 10000.0d,(double)Math.round(10000.0d * op.getBoilOffDensity()) / 10000.0d) != 0)
                      {
                              wEstados = CenshpEstados.read(Discussion.getConn(), 62);
                              CenBdiShpLoadHelper.historicLoad(Discussion, Summary,op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado(), (double)Math.round(10000.0d * wProcCargaBD.getBoilOffDensidad()) / 10000.0d,(double)Math.round(10000.0d * op.getBoilOffDensity()) / 10000.0d ,0,0, histAdjust, adjustDate);
                              
                              wProcCargaBD.setBoilOffDensidad((double)Math.round(10000.0d * op.getBoilOffDensity()) / 10000.0d);
                              tTenStatus = true;
                      }
                  }
                  
                  if(op.getBoilOffReturnedIsNull() == false)
                  {                     
                      if(Double.compare((double)Math.round(10000.0d * wAdjustCargaBD.getBoilOffRetornado()) / 10000.0d,(double)Math.round(10000.0d * op.getBoilOffReturned()) / 10000.0d) != 0)
                      {
                              wEstados = CenshpEstados.read(Discussion.getConn(), 63);
                              CenBdiShpLoadHelper.historicLoad(Discussion, Summary,op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado(), (double)Math.round(10000.0d * wAdjustCargaBD.getBoilOffRetornado()) / 10000.0d, (double)Math.round(10000.0d * op.getBoilOffReturned()) / 10000.0d,0,0, histAdjust, adjustDate);
                              
                              wAdjustCargaBD.setBoilOffRetornado((double)Math.round(10000.0d * op.getBoilOffReturned()) / 10000.0d);
                              tTenStatus = true;
                      }
                  }
                  if(op.getLngDensityIsNull() == false)
                  {                     
                      if(Double.compare((double)Math.round(10000.0d * wAdjustCargaBD.getLngDensidad()) / 10000.0d,(double)Math.round(10000.0d * op.getLngDensity()) / 10000.0d) != 0)
                      {
                              wEstados = CenshpEstados.read(Discussion.getConn(), 66);
                              CenBdiShpLoadHelper.historicLoad(Discussion, Summary,op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado(), (double)Math.round(10000.0d * wAdjustCargaBD.getLngDensidad()) / 10000.0d, (double)Math.round(10000.0d * op.getLngDensity()) / 10000.0d,0,0, histAdjust, adjustDate);
                              
                              wAdjustCargaBD.setLngDensidad((double)Math.round(10000.0d * op.getLngDensity()) / 10000.0d);
                              tTenStatus = true;
                      }
                  }
                  if(op.getLngHhvIsNull() == false)
                  {                     
                      if(Double.compare((double)Math.round(10000.0d * wAdjustCargaBD.getLngHhv()) / 10000.0d,(double)Math.round(10000.0d * op.getLngHhv()) / 10000.0d) != 0)
                      {
                              wEstados = CenshpEstados.read(Discussion.getConn(), 67);
                              CenBdiShpLoadHelper.historicLoad(Discussion, Summary,op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado(), (double)Math.round(10000.0d * wAdjustCargaBD.getLngHhv()) / 10000.0d, (double)Math.round(10000.0d * op.getLngHhv()) / 10000.0d,0,0, histAdjust, adjustDate);
                              
                              wAdjustCargaBD.setLngHhv((double)Math.round(10000.0d * op.getLngHhv()) / 10000.0d);
                              tTenStatus = true;
                      }
                  }
                  if(op.getWobbeIsNull() == false)
                  {               
                      if(Double.compare((double)Math.round(10000.0d * wAdjustCargaBD.getWobbe()) / 10000.0d,(double)Math.round(10000.0d * op.getWobbe()) / 10000.0d) != 0)
                      {
                              wEstados = CenshpEstados.read(Discussion.getConn(), 79);
                              CenBdiShpLoadHelper.historicLoad(Discussion, Summary,op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado(), (double)Math.round(10000.0d * wAdjustCargaBD.getWobbe()) / 10000.0d, (double)Math.round(10000.0d * op.getWobbe()) / 10000.0d,0,0, histAdjust, adjustDate);
                              
                              wAdjustCargaBD.setWobbe((double)Math.round(10000.0d * op.getWobbe()) / 10000.0d);
                              tTenStatus = true;
                      }
                  }
                  
                  // Both records are stamped and updated even when no field changed. Recalculation
                  // still runs only when tTenStatus is set.
                  wProcCargaBD.setFecHorActExtended(adjustDate);
                  wProcCargaBD.setCodUsuarioAct(Long.toString(Discussion.getUser().getId()));
                     
                  wProcCargaBD.update(Discussion.getConn());
                  
                  wAdjustCargaBD.setFecHorActExtended(adjustDate);
                  wAdjustCargaBD.setCodUsuarioAct(Long.toString(Discussion.getUser().getId()));
                     
                  wAdjustCargaBD.update(Discussion.getConn());
                  
                  if(tTenStatus == true)
                  {
                      CenBdiShpLoadHelper.adjustFinalResults(Discussion, Summary, op.getIdLoad() , adjustDate, op.getStep(), histAdjust);
                  }
              }
      
               
               /*************************************************************
                              Datos pertenecientes al Seventh Load Adjust
                ************************************************************/
                if(op.getStep() == 11)
                { 
                  query = "ID_CARGA = " + op.getIdLoad() + "" +
                             " AND F_AD = 'A'";
                    
                  wListMed = CenshpProcesoCarga.search(Discussion.getConn(), query, "");
               
                  if(!wListMed.isEmpty())
                  {
                     // Step 11 needs the 'A' process record to exist. It is dereferenced
                     // unconditionally for the cooldown mass and for the update below.
                     wProcCargaBDBeforeValues = (CenshpProcesoCarga)wListMed.elementAt(0);
                  }
                  
                  if(op.getLngVolConsumedIsNull() == false)
                  {                     
                      if(Double.compare((double)Math.round(10000.0d * wAdjustCargaBD.getLngConsumido()) / 10000.0d,(double)Math.round(10000.0d * op.getLngVolConsumed()) / 10000.0d) != 0)
                      {
                              wEstados = CenshpEstados.read(Discussion.getConn(), 64);
                              CenBdiShpLoadHelper.historicLoad(Discussion, Summary,op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado(), (double)Math.round(10000.0d * wAdjustCargaBD.getLngConsumido()) / 10000.0d, (double)Math.round(10000.0d * op.getLngVolConsumed()) / 10000.0d,0,0, histAdjust, adjustDate);
                              
                              wAdjustCargaBD.setLngConsumido((double)Math.round(10000.0d * op.getLngVolConsumed()) / 10000.0d);
                             tElevenStatus = true; 
                      }
                  }
                  
                  // Unlike the other fields, mass and energy have no null flag. The submitted
                  // values are always compared and, when they differ, always applied.
                  if(Double.compare((double)Math.round(10000.0d * wAdjustCargaBD.getMasa()) / 10000.0d,(double)Math.round(10000.0d * op.getMass()) / 10000.0d) != 0)
                  {
                          wEstados = CenshpEstados.read(Discussion.getConn(), 68);
                          CenBdiShpLoadHelper.historicLoad(Discussion, Summary,op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado(), (double)Math.round(10000.0d * wAdjustCargaBD.getMasa()) / 10000.0d, (double)Math.round(10000.0d * op.getMass()) / 10000.0d,0,0, histAdjust, adjustDate);
                          
                          wAdjustCargaBD.setMasa((double)Math.round(10000.0d * op.getMass()) / 10000.0d);
                          tElevenStatus = true;
                  }
                  if(Double.compare((double)Math.round(10000.0d * wAdjustCargaBD.getEnergia()) / 10000.0d,(double)Math.round(10000.0d * op.getEnergy()) / 10000.0d) != 0)
                  {
                          wEstados = CenshpEstados.read(Discussion.getConn(), 69);
                          CenBdiShpLoadHelper.historicLoad(Discussion, Summary,op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado(), (double)Math.round(10000.0d * wAdjustCargaBD.getEnergia()) / 10000.0d,(double)Math.round(10000.0d * op.getEnergy()) / 10000.0d ,0,0, histAdjust, adjustDate);
                          
                          wAdjustCargaBD.setEnergia((double)Math.round(10000.0d * op.getEnergy()) / 10000.0d);
                          tElevenStatus = true;
                  }
                  
                  if(op.getCooldownMassIsNull() == false)
                  {
                      // The cooldown mass is rounded to whole units, not four decimals, so 1500.6
                      // and 1501 compare equal. It is kept on the 'A' process record, not on the
                      // load.
                      if(Double.compare((double)Math.round(1.0d * wProcCargaBDBeforeValues.getCooldownMasa()) / 1.0d,(double)Math.round(1.0d * op.getCooldownMass()) / 1.0d) != 0)
                      {
                              wEstados = CenshpEstados.read(Discussion.getConn(), 241);
                              CenBdiShpLoadHelper.historicLoad(Discussion, Summary,op.getIdLoad() , op.getCodLoad(), wAdjustCargaBD.getEstado(), wEstados.getDesEstado(), (double)Math.round(1.0d * wProcCargaBDBeforeValues.getCooldownMasa()) / 1.0d, (double)Math.round(1.0d * op.getCooldownMass()) / 1.0d,0,0, histAdjust, adjustDate);
                              
                              wProcCargaBDBeforeValues.setCooldownMasa((double)Math.round(1.0d * op.getCooldownMass()) / 1.0d);
                              tElevenStatus = true;
                      }
                  }
                  
                  // The 'A' process record and the load are always saved, and they are saved
                  // before the final results are recomputed.
                  wProcCargaBDBeforeValues.setFecHorActExtended(adjustDate);
                  wProcCargaBDBeforeValues.setCodUsuarioAct(Long.toString(Discussion.getUser().getId()));
                  
                  wProcCargaBDBeforeValues.update(Discussion.getConn());
                  
                  wAdjustCargaBD.setFecHorActExtended(adjustDate);
                  wAdjustCargaBD.setCodUsuarioAct(Long.toString(Discussion.getUser().getId()));
                  
                  wAdjustCargaBD.update(Discussion.getConn());
      
                  if(tElevenStatus == true)
                  {
                      CenBdiShpLoadHelper.adjustFinalResults(Discussion, Summary, op.getIdLoad() , adjustDate, op.getStep(), histAdjust);
                  }
                              
            }
            
            if(op.getStep() == 13)
            {
            	// histAdjust selects which adjust's history is removed. When no adjust number was
            	// given, this is the next unused number computed above.
            	CenBdiShpLoadHelper.deleteHistoricAdjust(Discussion, Summary, op, histAdjust);
            }
               	
         	return histAdjust;

         }
         catch(GcgcCorruptedRegisterException e)
         {
          pwLogFile.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
           // Corrupted-record errors are reported to the caller with code -100 and a generic
           // message. The original exception goes only to the log.
           throw new BusinessRuleException(((CenShpResourceBundle)Summary).getString("CorruptedData"), (long) - 100);
         }

         catch(SQLException e)

      	{
         pwLogFile.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");  
         // Database errors are reported with code -100, and the exception text is attached as
         // detail.
         throw new BusinessRuleException( (long) - 100, ((CenShpResourceBundle)Summary).getString("ErrorWhileOperatingDatabase"), e.toString());
         }

		  catch(BusinessRuleException e1)
		    	{
		    	  // Business errors, such as the load-not-found error raised above with code 100,
		    	  // reach the caller unchanged instead of being wrapped as database errors.
		    	  throw e1;
		    	}

   }
   
   
}
