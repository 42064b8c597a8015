/*
 * Stores a set of isolation actions for a description type, optionally together with a versioned
 * history header and a history copy of each action. executeBusiness runs executeBusinessImpl,
 * which goes through insert to insertAccList. That method first writes the history header with
 * insertHistorico, whose version number comes from getMaxNumVersion. Then, for each action, it
 * writes the live row with insertAccAislam and a history copy with insertAccHist, linked to the
 * header id. Every write uses the connection held by the ExecuteObject, and commit is called after
 * each action, so the id of the last stored action ends up as the business object that getResult
 * returns.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopePtccAaTipoDesc;
import com.cydenex.ocen.operacion.persistence.CenopePtccDescTipAcciones;
import com.cydenex.ocen.operacion.persistence.CenopePtccHcoDescTipif;
import com.cydenex.ocen.operacion.servlets.CenOpePtccInsertTipoDescRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccInsertTipoDescResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccInsertTipoDescRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccInsertTipoDescResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

public final class CenOpePtccInsertTipoDesc extends CenOpeStandardService
{
		public String toString()
		{
			return ObjectAnalyzer.toString(this, false, true);
		}
        /**
         * Delegates to executeBusinessImpl, which performs every insert and commit and turns
         * request errors into CenBusinessRuleException.
         */
        protected final void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
        {
			this.executeBusinessImpl(object);
        }
        /**
         * Hands back whatever insertAccList stored with setBusinessObject; that call happens only
         * inside the action loop, so a request with zero actions or a null request sets nothing
         * from this class.
         */
        protected final Result getResult(ExecuteObject object) throws CenBusinessRuleException
        {
	        Result  result = (Result) object.getBusinessObject();

			return result;
        }
        private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException
        {
			// The cast requires the DOM implementation of this service's request; any other
			// request type fails with ClassCastException before any row is written.
			CenOpePtccInsertTipoDescRequestDOMImpl REQUEST = (CenOpePtccInsertTipoDescRequestDOMImpl) object.getRequest();
			
			try
			{
	            insert(REQUEST, object);
			}
			catch (InvalidRequest e)
			{
				String Key = "InvalidXMLFormat";
				String MESSAGE = String_helper.format(object.getBundleValue(Key), new Integer(_INPUT));
				throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, Key, MESSAGE);
			}
			catch (InvalidResult e)
			{
				String Key = "InvalidXMLFormat";
				String MESSAGE = String_helper.format(object.getBundleValue(Key), new Integer(_INPUT));
				throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, Key, MESSAGE);
			}
			
        }
		private final void insert(CenOpePtccInsertTipoDescRequestDOMImpl req, ExecuteObject object)
						throws InvalidRequest, CenBusinessRuleException, InvalidResult
        {
			insertAccList(req, object);
        }
		/**
		 * Copies one action into a new live row, generates its id, inserts and commits it, and
		 * returns the generated id; insertAccList calls it once per action before insertAccHist.
		 */
		private final long insertAccAislam(ICenOpePtccInsertTipoDescRequest.AccAislam accDesc, ExecuteObject object)
		throws CenBusinessRuleException
		{
			String key ;
			String message = null;
			
			CenopePtccAaTipoDesc tDesc = null;
			long lo_res = -1;

			try
			{
				tDesc = new CenopePtccAaTipoDesc();
				
				tDesc.setIdPtccTipoDesc(accDesc.getIdPtccTipoDesc());
				
				tDesc.setIndAccionTarjeta(accDesc.getIndAccionTarjeta());
				
				tDesc.setOrdenEjec(accDesc.getOrdenEjec());
				tDesc.setNumTarjeta(accDesc.getNumTarjeta());
				tDesc.setOrdenLev(accDesc.getOrdenLev());

				// Optional values are set only when the request carries them, so absent ones keep
				// whatever a new CenopePtccAaTipoDesc holds.
				if (accDesc.existsKks())
					tDesc.setKks(accDesc.getKks());
				
				if (accDesc.existsIdSecuencialElementos())
					tDesc.setIdSecuencialElementos(accDesc.getIdSecuencialElementos());
				
				if (accDesc.existsNomFuncional())
					tDesc.setNomFuncional(accDesc.getNomFuncional());
				
				tDesc.setObservaciones(accDesc.getObservaciones());
				tDesc.setOtrosEjec(accDesc.getOtrosEjec());
				tDesc.setOtrosLev(accDesc.getOtrosLev());
				
				// Each sequence flag is true only for the exact text "1"; "0", "true" or any other
				// text gives false, and since equals is called on the returned string the value
				// must be present.
				String a_v_ejec = accDesc.getSecEjecValvAb();
				if (a_v_ejec.equals("1"))
					tDesc.setSecEjecValvAb(true);
				else
					tDesc.setSecEjecValvAb(false);

				String c_v_ejec = accDesc.getSecEjecValvCe();
				if (c_v_ejec.equals("1"))
					tDesc.setSecEjecValvCe(true);
				else
					tDesc.setSecEjecValvCe(false);

				String b_v_ejec = accDesc.getSecEjecValvBl();
				if (b_v_ejec.equals("1"))
					tDesc.setSecEjecValvBl(true);
				else
					tDesc.setSecEjecValvBl(false);
				
				String a_i_ejec = accDesc.getSecEjecIntAb();
				if (a_i_ejec.equals("1"))
					tDesc.setSecEjecIntAb(true);
				else
					tDesc.setSecEjecIntAb(false);
				
				String c_i_ejec = accDesc.getSecEjecIntCe();
				if (c_i_ejec.equals("1"))
					tDesc.setSecEjecIntCe(true);
				else
					tDesc.setSecEjecIntCe(false);
				
				String ex_i_ejec = accDesc.getSecEjecIntEx();
				if (ex_i_ejec.equals("1"))
					tDesc.setSecEjecIntEx(true);
				else
					tDesc.setSecEjecIntEx(false);
				
				String pt_i_ejec = accDesc.getSecEjecIntPt();
				if (pt_i_ejec.equals("1"))
					tDesc.setSecEjecIntPt(true);
				else
					tDesc.setSecEjecIntPt(false);
				
				String bl_i_ejec = accDesc.getSecEjecIntBl();
				if (bl_i_ejec.equals("1"))
					tDesc.setSecEjecIntBl(true);
				else
					tDesc.setSecEjecIntBl(false);
				
				String a_v_int = accDesc.getSecLevValvAb();
				if (a_v_int.equals("1"))
					tDesc.setSecLevValvAb(true);
				else
					tDesc.setSecLevValvAb(false);
				
				String c_v_int = accDesc.getSecLevValvCe();
				if (c_v_int.equals("1"))
					tDesc.setSecLevValvCe(true);
				else
					tDesc.setSecLevValvCe(false);
				
				String b_v_int = accDesc.getSecLevValvBl();
				if (b_v_int.equals("1"))
					tDesc.setSecLevValvBl(true);
				else
					tDesc.setSecLevValvBl(false);
				
				String a_i_int = accDesc.getSecLevIntAb();
				if (a_i_int.equals("1"))
					tDesc.setSecLevIntAb(true);
				else
					tDesc.setSecLevIntAb(false);
				
				String c_i_int = accDesc.getSecLevIntCe();
				if (c_i_int.equals("1"))
					tDesc.setSecLevIntCe(true);
				else
					tDesc.setSecLevIntCe(false);
				
				String ex_i_int = accDesc.getSecLevIntEx();
				if (ex_i_int.equals("1"))
					tDesc.setSecLevIntEx(true);
				else
					tDesc.setSecLevIntEx(false);
				
				String pt_i_int = accDesc.getSecLevIntPt();
				if (pt_i_int.equals("1"))
					tDesc.setSecLevIntPt(true);
				else
					tDesc.setSecLevIntPt(false);
				
				String bl_i_int = accDesc.getSecLevIntBl();
				if (bl_i_int.equals("1"))
					tDesc.setSecLevIntBl(true);
				else
					tDesc.setSecLevIntBl(false);

				// A present frontera of 1 gives true, any other present value such as 0 or 2 gives
				// false, and an absent one is stored as an explicit null.
				if (accDesc.existsFrontera() && (new Long(accDesc.getFrontera()) != null))
					tDesc.setFrontera((accDesc.getFrontera() == 1) ? true:false);
				else
					tDesc.setNullFrontera();
				
				// The location is stored only when the shared location switch is on and the
				// request has one; in every other case it is set to null explicitly.
				if (CenOpeShared.getOpeActivaLocationIcTemplate() && accDesc.existsLocation())
				{
					tDesc.setLocation(accDesc.getLocation());
				}
				else
				{
					tDesc.setNullLocation();
				}
				
				// With the tag switch on, all four tag flags start false and are raised only for
				// "1"; "1".equals accepts a null value, so missing tags give false; with the
				// switch off no tag setter runs.
				if (CenOpeShared.getOpeActivaTagIcTemplate())
				{
					tDesc.setSecEjecIntTag(false);
					tDesc.setSecEjecValvTag(false);
					tDesc.setSecLevIntTag(false);
					tDesc.setSecLevValvTag(false);
					
					if ("1".equals(accDesc.getSecEjecIntTag()))
						tDesc.setSecEjecIntTag(true);
					if ("1".equals(accDesc.getSecEjecValvTag()))
						tDesc.setSecEjecValvTag(true);
					if ("1".equals(accDesc.getSecLevIntTag()))
						tDesc.setSecLevIntTag(true);
					if ("1".equals(accDesc.getSecLevValvTag()))
						tDesc.setSecLevValvTag(true);
				}
				
				// The id must be generated before insert so the row carries it, and
				// getIdAaTipoDesc reads it back afterwards for the return value.
				tDesc.newId(object.getConnection());
				
				String cod_usu_act = "";
				// The acting user's id from the request is stored as text; insertHistorico and
				// insertAccHist do the same for their update user.
				tDesc.setCodUsuAct(String.valueOf(object.getRequest().getUser().getId()));
					
				tDesc.setFecHorActExtended(new Date((new java.util.Date()).getTime()));

				tDesc.insert(object.getConnection());
				
				lo_res = tDesc.getIdAaTipoDesc();
				
				// This row is committed here, before its history copy is written by insertAccHist,
				// so a failure in that later step does not remove it.
				object.commit();
			}
			catch (InvalidRequest e)
			{
				key = "InvalidXMLFormat";
				message = String_helper.format(object.getBundleValue(key), new Integer(_INPUT));
				throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
			}
			catch (SQLException e)
			{
				// SQL errors in this method are logged with the current timestamp before
				// conversion; the SQL errors caught in insertAccList are converted without
				// logging.
				_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
				"]: " + "Error [" + e.toString() + "]");
				
				key = "ErrorWhileOperatingDatabase";
				message = object.getBundleValue(key);
				
				throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
        		}
        		
        		return lo_res;
			}
		/**
		 * Builds the history header for the whole request and returns its generated id, which
		 * every insertAccHist call then uses as the link to this header.
		 */
		private long insertHistorico(ICenOpePtccInsertTipoDescRequest.Historico historico, ExecuteObject object)
			throws NumberFormatException, InvalidRequest, CenBusinessRuleException, SQLException
		{
			long lIdHcoDescTip = 0L;
			
			CenopePtccHcoDescTipif pHco = new CenopePtccHcoDescTipif();

			pHco.newId(object.getConnection());
			
			pHco.setIdPtccTipoDesc(historico.getIdPtccTipoDesc());
			// The version is one above the highest stored for the same description type, as
			// computed by getMaxNumVersion.
			pHco.setNumVersion(getMaxNumVersion(object, historico));
			pHco.setNumTarjetas(historico.getNumTarjetas());
			// Long.valueOf throws NumberFormatException for non-numeric user text; insertAccList
			// reports that as InvalidXMLFormat.
			pHco.setUsuario(Long.valueOf(historico.getUsuarioModif()));
			pHco.setCodElemento(historico.getCodElemento());
			pHco.setCodInstalacion(historico.getCodInstal());
			pHco.setCodTipoDesc(historico.getCodigo());
			pHco.setDesTipoDesc(historico.getDescripcion());
			// The state is written only when the request carries one.
			if(historico.existsIdEstado())
			{
				pHco.setEstado(historico.getIdEstado());
			}
			pHco.setCreateDateExtended(new Date((new java.util.Date()).getTime()));
			// New history rows start with an optimistic lock value of 1, as the action copies in
			// insertAccHist do.
			pHco.setOptimistLock(1L);
			pHco.setUpdateDateExtended(new Date((new java.util.Date()).getTime()));
			pHco.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpePtccInsertTipoDesc");
			pHco.setUpdateUser(String.valueOf(object.getRequest().getUser().getId()));
			pHco.setObservaciones(historico.getObservaciones());
			pHco.insert(object.getConnection());
			
			lIdHcoDescTip = pHco.getIdPtccHcoDescTip();
				
			return lIdHcoDescTip;
		}
		/**
		 * Reads the history rows of the same description type ordered by NUM_VERSION descending,
		 * so the first row has the highest version; with stored versions 1, 2 and 3 the result is
		 * 3 + 1 = 4, and with no rows it stays 1.
		 */
		public long getMaxNumVersion(ExecuteObject object, ICenOpePtccInsertTipoDescRequest.Historico historico)
			throws CenBusinessRuleException, SQLException, InvalidRequest
		{
			List lHco = null;
			long lNumMax = 1;
			CenopePtccHcoDescTipif pHco = null;

			lHco = CenopePtccHcoDescTipif.search(object.getConnection(), "ID_PTCC_TIPO_DESC = " + historico.getIdPtccTipoDesc(), "NUM_VERSION DESC");
			
			if (!lHco.isEmpty())
			{
				pHco = (CenopePtccHcoDescTipif) lHco.get(0);
				lNumMax = pHco.getNumVersion() + 1L;
			}
			
		  return lNumMax;
		}
		/**
		 * Writes the history copy of one action, linked to the header through lIdHcoDescTip; when
		 * the request has no history header that id is 0.
		 */
		private void insertAccHist(long lIdHcoDescTip, ICenOpePtccInsertTipoDescRequest.AccAislam accion, ExecuteObject object)
			 throws NumberFormatException, InvalidRequest, CenBusinessRuleException, SQLException
		{
		
			CenopePtccDescTipAcciones pDTAccion = new CenopePtccDescTipAcciones();

			pDTAccion.newId(object.getConnection());
			
			pDTAccion.setCreateDateExtended(new Date((new java.util.Date()).getTime()));
			pDTAccion.setUpdateDateExtended(new Date((new java.util.Date()).getTime()));
			pDTAccion.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpePtccInsertTipoDesc");
			pDTAccion.setUpdateUser(String.valueOf(object.getRequest().getUser().getId()));
			pDTAccion.setIdPtccHcoDescTip(lIdHcoDescTip);

			if (accion.existsIdSecuencialElementos())
			{
				pDTAccion.setIdSecuencialElementos(accion.getIdSecuencialElementos());			
			}
			pDTAccion.setIndAccionTarjeta(accion.getIndAccionTarjeta());
			
			if (accion.existsKks())
			{
				pDTAccion.setKks(accion.getKks());
			}
			
			if (accion.existsNomFuncional())
			{
				pDTAccion.setNomFuncional(accion.getNomFuncional());
			}

			pDTAccion.setNumTarjeta(accion.getNumTarjeta());
			pDTAccion.setOptimistLock(1L);
			pDTAccion.setObservaciones(accion.getObservaciones());
			pDTAccion.setOrdenEjec(accion.getOrdenEjec());
			pDTAccion.setOrdenLev(accion.getOrdenLev());
			pDTAccion.setOtrosEjec(accion.getOtrosEjec());
			pDTAccion.setOtrosLev(accion.getOtrosLev());
			
			// Sequence flags follow the same rule as in insertAccAislam: only the exact text "1"
			// gives true, and the value must be present.
			if(accion.getSecEjecIntAb().equals("1"))
			{
				pDTAccion.setSecEjecIntAb(true);
			}
			else
			{
				pDTAccion.setSecEjecIntAb(false);
			}
			
			if(accion.getSecEjecIntBl().equals("1"))
			{
				pDTAccion.setSecEjecIntBl(true);
			}
			else
			{
				pDTAccion.setSecEjecIntBl(false);
			}
			if(accion.getSecEjecIntCe().equals("1"))
			{
				pDTAccion.setSecEjecIntCe(true);
			}
			else
			{
				pDTAccion.setSecEjecIntCe(false);
			}
			if(accion.getSecEjecIntEx().equals("1"))
			{
				pDTAccion.setSecEjecIntEx(true);
			}
			else
			{
				pDTAccion.setSecEjecIntEx(false);
			}
			if(accion.getSecEjecIntPt().equals("1"))
			{
				pDTAccion.setSecEjecIntPt(true);
			}
			else
			{
				pDTAccion.setSecEjecIntPt(false);
			}
			if(accion.getSecEjecValvAb().equals("1"))
			{
				pDTAccion.setSecEjecValvAb(true);
			}
			else
			{
				pDTAccion.setSecEjecValvAb(false);
			}
			if(accion.getSecEjecValvBl().equals("1"))
			{
				pDTAccion.setSecEjecValvBl(true);
			}
			else
			{
				pDTAccion.setSecEjecValvBl(false);
			}
			if(accion.getSecEjecValvCe().equals("1"))
			{
				pDTAccion.setSecEjecValvCe(true);
			}
			else
			{
				pDTAccion.setSecEjecValvCe(false);
			}
			if(accion.getSecLevIntAb().equals("1"))
			{
				pDTAccion.setSecLevIntAb(true);
			}
			else
			{
				pDTAccion.setSecLevIntAb(false);
			}
			if(accion.getSecLevIntBl().equals("1"))
			{
				pDTAccion.setSecLevIntBl(true);
			}
			else
			{
				pDTAccion.setSecLevIntBl(false);
			}
			if(accion.getSecLevIntCe().equals("1"))
			{
				pDTAccion.setSecLevIntCe(true);
			}
			else
			{
				pDTAccion.setSecLevIntCe(false);
			}
			if(accion.getSecLevIntEx().equals("1"))
			{
				pDTAccion.setSecLevIntEx(true);
			}
			else
			{
				pDTAccion.setSecLevIntEx(false);
			}
			if(accion.getSecLevIntPt().equals("1"))
			{
				pDTAccion.setSecLevIntPt(true);
			}
			else
			{
				pDTAccion.setSecLevIntPt(false);
			}
			if(accion.getSecLevValvAb().equals("1"))
			{
				pDTAccion.setSecLevValvAb(true);
			}
			else
			{
				pDTAccion.setSecLevValvAb(false);
			}
			if(accion.getSecLevValvBl().equals("1"))
			{
				pDTAccion.setSecLevValvBl(true);
			}
			else
			{
				pDTAccion.setSecLevValvBl(false);
			}
			if(accion.getSecLevValvCe().equals("1"))
			{
				pDTAccion.setSecLevValvCe(true);
			}
			else
			{
				pDTAccion.setSecLevValvCe(false);
			}
			
			// Frontera follows the same rule as in insertAccAislam: present and 1 gives true,
			// present otherwise gives false, absent gives null.
			if (accion.existsFrontera() && (new Long(accion.getFrontera()) != null))
				pDTAccion.setFrontera((accion.getFrontera() == 1) ? true:false);
			else
				pDTAccion.setNullFrontera();
			
			// Unlike insertAccAislam, no explicit null is set when the switch is off or the
			// location is absent, so the copy keeps its initial location value.
			if (CenOpeShared.getOpeActivaLocationIcTemplate() && accion.existsLocation())
			{
				pDTAccion.setLocation(accion.getLocation());
			}
			
			if ( CenOpeShared.getOpeActivaTagIcTemplate())
			{
				pDTAccion.setSecEjecIntTag(false);
				pDTAccion.setSecEjecValvTag(false);
				pDTAccion.setSecLevIntTag(false);
				pDTAccion.setSecLevValvTag(false);
				
				if ("1".equals(accion.getSecEjecIntTag()))
					pDTAccion.setSecEjecIntTag(true);
				if ("1".equals(accion.getSecEjecValvTag()))
					pDTAccion.setSecEjecValvTag(true);
				if ("1".equals(accion.getSecLevIntTag()))
					pDTAccion.setSecLevIntTag(true);
				if ("1".equals(accion.getSecLevValvTag()))
					pDTAccion.setSecLevValvTag(true);
			}
									
			// No commit is made here; the row is committed by the commit in insertAccList after
			// this method returns.
			pDTAccion.insert(object.getConnection());
		}
		/**
		 * Drives the whole request: the history header first, then the live row and the history
		 * copy of each action in request order, committing after each action.
		 */
		private final void insertAccList(CenOpePtccInsertTipoDescRequestDOMImpl accDesc, ExecuteObject object) throws CenBusinessRuleException
        {
			// A single result holder is reused across iterations and its id is overwritten each
			// pass; with three actions the returned result carries the third action's id.
			ICenOpePtccInsertTipoDescResult.IdTipoDesc rs = new ICenOpePtccInsertTipoDescResult.IdTipoDesc();
			long lIdSecaccDesc = -1;
			// Stays 0 when the request has no history header, and that 0 is what insertAccHist
			// stores as the link.
			long lIdHcoDescTip = 0L;
			
			try
			{
				CenOpePtccInsertTipoDescResultDOMImpl rs_global = new CenOpePtccInsertTipoDescResultDOMImpl();
								

			// A null request writes nothing and leaves the business object unset.
			if (accDesc != null)
			{
				// The header is inserted before any action so its id is available to every
				// insertAccHist call in the loop below.
				if ( accDesc.existsHistorico()) {
					
					ICenOpePtccInsertTipoDescRequest.Historico historico = accDesc.getHistorico();
					lIdHcoDescTip = insertHistorico(historico, object);	
				}
					int	NUM_ELEM = accDesc.getAccAislamCount(); 
					
					for(int i = 0; i < NUM_ELEM; i++)
					{		
					ICenOpePtccInsertTipoDescRequest.AccAislam accion = accDesc.getAccAislam(i);
					
					lIdSecaccDesc = insertAccAislam(accion, object);
					
					
					insertAccHist(lIdHcoDescTip, accion, object);
					
					
					rs.setIdAaTipoDesc(lIdSecaccDesc);
					rs_global.setIdTipoDesc(rs);
					
	                object.setBusinessObject(rs_global);
					
	                // Each action's history copy is committed here, one action at a time, so
	                // earlier actions remain stored if a later one fails.
	                object.commit();
				}
			  }
			}
			catch (InvalidRequest e)
			{
				String Key = "InvalidXMLFormat";
				String MESSAGE = String_helper.format(object.getBundleValue(Key), new Integer(_INPUT));
				throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, Key, MESSAGE);
			}
			catch (InvalidResult e)
			{
				String Key = "InvalidXMLFormat";
				String MESSAGE = String_helper.format(object.getBundleValue(Key), new Integer(_INPUT));
				throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, Key, MESSAGE);
			}
			catch (NumberFormatException e)
			{
				String Key = "InvalidXMLFormat";
				String MESSAGE = String_helper.format(object.getBundleValue(Key), new Integer(_INPUT));
				throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, Key, MESSAGE);
			}
			catch (SQLException e)
			{
				String Key = "ErrorWhileOperatingDatabase";
				String MESSAGE = object.getBundleValue(Key);
				throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, Key, MESSAGE);
			}
        }
        /**
         * Used only by the SQL error handler in insertAccAislam.
         */
        private static Log _logInstance = Log.getInstance();
        /**
         * Passed as the format argument for every InvalidXMLFormat message.
         */
        private static final int    _INPUT = 0;
        /**
         * Error code given to every conversion into CenBusinessRuleException in this class.
         */
        private static final int _ERROR_BUSSINES_CODE = -100;

        public static final int _ID_ERROR_CAUSA_ASSOCIATED_INGE = 1;
		/**
		 * Same text as the update-program value written by insertHistorico and insertAccHist.
		 */
		public static final String CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpePtccInsertTipoDesc";
}
