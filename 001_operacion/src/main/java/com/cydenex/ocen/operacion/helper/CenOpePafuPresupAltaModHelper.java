/*
 * Saves the child data of one budget record, keyed by ID_PAFU_PRESUPUESTO, from a parsed
 * add/modify request, and keeps a versioned history copy of that data. The child data covers start
 * types, curves, coefficient table rows and their headers, polynomial coefficients, tags, humidity
 * and post-combustion corrections with their headers, and per-tab values. Each list method walks
 * its request entries: an id of -1 creates a row with a fresh id, any other id loads and updates
 * the stored row, and an id with no stored row is skipped. Ids kept this way are collected so
 * that, for an existing budget, stored rows the request no longer lists are deleted. When
 * CenOpeShared.getOpeActivaPresupVistaPestanas() is on, curves, table rows and polynomials are
 * handled one tab at a time. insertHistorico copies whatever is stored when it runs, so it
 * reflects the list methods' changes only if called after them; every method uses the connection
 * from pExeObj and none commits or rolls back.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.persistence.CenbdmMedidaTag;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupCoCCabH;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupCoHCabH;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupCorrCCab;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupCorrCom;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupCorrComH;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupCorrHCab;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupCorrHum;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupCorrHumH;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupCurva;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupCurvaH;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupGestion;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupGestionH;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupPestanas;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupPestanasH;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupPolinomio;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupPolinomioH;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupTabla;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupTablaCab;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupTablaCabH;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupTablaH;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupTags;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupTagsH;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupTipoArr;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupTipoArrH;
import com.cydenex.ocen.operacion.servlets.CenOpePafuPresupAltaModRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePafuPresupAltaModRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenDynamicQueryNoDataFoundException;
import com.cydenex.ocen.util.CenDynamicQueryTimeOutException;
import com.cydenex.ocen.util.CenDynamicQueryTooManyRowsException;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * Holder of static methods with no fields; an instance is only ever built to read this class's
 * name, which is stored as the update program on every row written here.
 */
public class CenOpePafuPresupAltaModHelper
{
	/**
	 * Merges the request's start-type entries into CenopePafuPresupTipoArr rows of budget
	 * pIdPafuPresup. pNuevo true means the budget was just created, so the pruning step at the end
	 * is skipped; with pNuevo false, every stored start type whose id was neither matched nor
	 * newly inserted in this call is deleted.
	 */
	public static void insertArranques(ExecuteObject pExeObj, ICenOpePafuPresupAltaModRequest.Presup.ListaArranques pArranques, boolean pNuevo, long pIdPafuPresup ) throws CenBusinessRuleException, SQLException, InvalidRequest, GcgcCorruptedRegisterException
	{
		// These locals are reused across loop iterations, so each one is reset or reassigned at
		// the top of every pass before it is read.
		ICenOpePafuPresupAltaModRequest.Presup.ListaArranques.Tipo rqTipo = null;
		CenopePafuPresupTipoArr pTipoArr = null;
		List vList = null;
		// Comma-terminated list of ids that must survive pruning, for example "5,9," after two
		// kept rows; the trailing comma is cut off before use.
		String sIds = "";
		String sWhere = null;
		boolean bNewList = false;
		
		for (int j=0; j<pArranques.getTipoCount(); ++j )
		{
			// Reset on every entry because the flag is declared outside the loop; a value left
			// over from a new entry would otherwise make a following existing entry insert a
			// duplicate.
			bNewList = false;
			rqTipo = pArranques.getTipo(j);
			// -1 is the request's marker for a row that does not exist yet; any other value is
			// treated as a stored ID_TIPO_ARR.
			if(rqTipo.getIdTipo()==-1)
			{
				bNewList = true;
				pTipoArr = new CenopePafuPresupTipoArr();
				pTipoArr.setIdPafuPresupuesto(pIdPafuPresup);
			}
			else
			{
				// The id is matched exactly, so the search yields at most the one row with that
				// key; only the first element is used.
				vList = CenopePafuPresupTipoArr.search(pExeObj.getConnection(), "id_tipo_arr = " + rqTipo.getIdTipo(), "");
				// When the id is no longer stored, the entry is skipped entirely and its id is not
				// added to the keep list, so nothing is recreated for it.
				if (!vList.isEmpty())
				{
					// Recording the id before the update means the row is excluded from the delete
					// query even though its values are being changed.
					sIds = sIds + rqTipo.getIdTipo()+",";
					pTipoArr = (CenopePafuPresupTipoArr) vList.get(0);
				}
				else
					continue;
			}
			// Fields are copied only when present in the request; an absent field leaves an
			// existing row's stored value untouched and a new row's field unset.
			if ((rqTipo.existsTipoArranque()))
				pTipoArr.setTipoArranque(rqTipo.getTipoArranque());
			if ((rqTipo.existsPcsSin()))
				pTipoArr.setPcsSin(rqTipo.getPcsSin());
			if ((rqTipo.existsPcsCon()))
				pTipoArr.setPcsCon(rqTipo.getPcsCon());
			if ((rqTipo.existsEnerNetaSin()))
				pTipoArr.setEnergiaNetaSin(rqTipo.getEnerNetaSin());
			if ((rqTipo.existsEnerNetaCon()))
				pTipoArr.setEnergiaNetaCon(rqTipo.getEnerNetaCon());
			if ((rqTipo.existsLimInfHoras()))
				pTipoArr.setLimInfHoras(rqTipo.getLimInfHoras());
			if ((rqTipo.existsLimInfTemp()))
				pTipoArr.setLimInfTemp(rqTipo.getLimInfTemp());
			if ((rqTipo.existsLimSupHoras()))
				pTipoArr.setLimSupHoras(rqTipo.getLimSupHoras());
			if ((rqTipo.existsLimSupTemp()))
				pTipoArr.setLimSupTemp(rqTipo.getLimSupTemp());
			// Audit fields are stamped on both the insert and the update path, with the current
			// time, the requesting user's id as text and this class's qualified name.
			pTipoArr.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
		    pTipoArr.setUpdateUser(Long.toString(pExeObj.getRequest().getUser().getId()));
		    // A throwaway instance is created just to get the class name through
		    // getClass().getName().
		    pTipoArr.setUpdateProgram(new CenOpePafuPresupAltaModHelper().getClass().getName());
			if (bNewList)
			{
				// Only new rows get a creation date, so an update never overwrites when the row
				// was first stored.
				pTipoArr.setCreateDateExtended(new Date(new java.util.Date().getTime()));
				// newId must run before insert so the row carries its key, and before the id is
				// read back for the keep list.
				pTipoArr.newId(pExeObj.getConnection());
				pTipoArr.insert(pExeObj.getConnection());
				// The freshly assigned id is added to the keep list so that the pruning step below
				// does not delete the row just inserted.
				sIds += pTipoArr.getIdTipoArr()+",";
			}
			else
			{
				// Only the update path takes the lock value sent with the request; a new row keeps
				// whatever the newly built object starts with.
				pTipoArr.setOptimistLock(rqTipo.getOptimistLock());
				pTipoArr.update(pExeObj.getConnection());
			}
		}
		// Pruning applies only to an existing budget; a brand-new budget cannot have stored rows
		// that the request omitted.
		if (!pNuevo)
		{
			// Worked example: budget 12 with kept ids "5,9," becomes "5,9" and yields
			// ID_PAFU_PRESUPUESTO = 12 AND ID_TIPO_ARR NOT IN (5,9). With an empty keep list the
			// NOT IN clause is left out, so every start type of the budget is deleted.
			sWhere = "ID_PAFU_PRESUPUESTO = " + pIdPafuPresup;
			if (sIds.length()>0)
			{
				// Drops the trailing comma so the list is valid inside NOT IN.
				sIds = sIds.substring(0,sIds.length()-1);
				sWhere += " AND ID_TIPO_ARR NOT IN (" + sIds + ")";
			}
			// Each matched row is deleted one by one through its own delete call rather than by a
			// single bulk statement.
			vList = CenopePafuPresupTipoArr.search(pExeObj.getConnection(), sWhere, "");
			for(int i=0; i<vList.size(); i++)
			{
	            pTipoArr = (CenopePafuPresupTipoArr) vList.get(i);
	            pTipoArr.delete(pExeObj.getConnection());
			}
		}

	}

	/**
	 * Merges the request's curves into CenopePafuPresupCurva rows of budget pIdPafuPresup,
	 * following the same create, update, skip and prune steps as the start types. pNumPestana
	 * selects which tab is handled when the tab view is on; with it off the number is ignored.
	 */
	public static void insertCurvas(ExecuteObject pExeObj, ICenOpePafuPresupAltaModRequest.Presup.ListaCurvas pCurvas, boolean pNuevo, long pIdPafuPresup, int pNumPestana) throws CenBusinessRuleException, SQLException, InvalidRequest, GcgcCorruptedRegisterException
	{
		ICenOpePafuPresupAltaModRequest.Presup.ListaCurvas.Curva rqCurva = null;
		CenopePafuPresupCurva pCurva = null;
		List vList = null;
		String sIds = "";
		String sWhere = null;
		boolean bNewList = false;
		// The keep list and new-row flag work exactly as in the start-type merge; only curves of
		// the tab being handled contribute ids.
		for (int j=0; j<pCurvas.getCurvaCount(); ++j )
		{
			bNewList = false;
			rqCurva = pCurvas.getCurva(j);
			// With the tab view off every entry is processed; with it on only entries whose tab
			// number equals pNumPestana are, and the rest are left for the call made for their own
			// tab.
			if(CenOpeShared.getOpeActivaPresupVistaPestanas() == false || rqCurva.getNumPestana() == pNumPestana){
				// -1 marks a new curve; any other value is looked up as ID_PRESUP_CURVA.
				if(rqCurva.getIdCurva()==-1)
				{
					bNewList = true;
					pCurva = new CenopePafuPresupCurva();
					pCurva.setIdPafuPresupuesto(pIdPafuPresup);
				}
				else
				{
					vList = CenopePafuPresupCurva.search(pExeObj.getConnection(), "ID_PRESUP_CURVA = " + rqCurva.getIdCurva(), "");
					// A curve id that is no longer stored is skipped and not added to the keep
					// list.
					if (!vList.isEmpty())
					{
						sIds = sIds + rqCurva.getIdCurva()+",";
						pCurva = (CenopePafuPresupCurva) vList.get(0);
					}
					else
						continue;
				}
				// Only present fields are copied, so a partial entry updates just the columns it
				// carries.
				if ((rqCurva.existsDescripcion()))
					pCurva.setDescripcion(rqCurva.getDescripcion());
				if ((rqCurva.existsNumCurva()))
					pCurva.setNumCurva(rqCurva.getNumCurva());
				if ((rqCurva.existsColumnaA()))
					pCurva.setColumnaA(rqCurva.getColumnaA());
				if ((rqCurva.existsColumnaB()))
					pCurva.setColumnaB(rqCurva.getColumnaB());
				if ((rqCurva.existsColumnaC()))
					pCurva.setColumnaC(rqCurva.getColumnaC());
				// The stored tab number follows the request when it is sent.
				if ((rqCurva.existsNumPestana()))
					pCurva.setNumPestana(rqCurva.getNumPestana());
				// Audit stamps use the request user and this class's name, as for every row this
				// helper writes.
				pCurva.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
			    pCurva.setUpdateUser(Long.toString(pExeObj.getRequest().getUser().getId()));
			    pCurva.setUpdateProgram(new CenOpePafuPresupAltaModHelper().getClass().getName());
				if (bNewList)
				{
					pCurva.setCreateDateExtended(new Date(new java.util.Date().getTime()));
					// The new key is assigned first so that it can be appended to the keep list
					// after the insert.
					pCurva.newId(pExeObj.getConnection());
					pCurva.insert(pExeObj.getConnection());
					sIds += pCurva.getIdPresupCurva()+",";
				}
				else
				{
					// Existing curves carry the client's lock value into the update.
					pCurva.setOptimistLock(rqCurva.getOptimistLock());
					pCurva.update(pExeObj.getConnection());
				}
			}
		}
		// Pruning runs only for an existing budget.
		if (!pNuevo)
		{
			sWhere = "ID_PAFU_PRESUPUESTO = " + pIdPafuPresup;
			// With the tab view on, deletion is confined to the current tab. Example: tab 2
			// handled, request keeps curve 7, so the filter becomes ID_PAFU_PRESUPUESTO = n AND
			// NUM_PESTANA = 2 AND ID_PRESUP_CURVA NOT IN (7), and curves stored under tab 1 are
			// not touched.
			if(CenOpeShared.getOpeActivaPresupVistaPestanas()){
				sWhere += " AND NUM_PESTANA = " + pNumPestana;
			}
			// An empty keep list leaves out the NOT IN clause, removing every curve in the
			// filtered scope.
			if (sIds.length()>0)
			{
				sIds = sIds.substring(0,sIds.length()-1);
				sWhere += " AND ID_PRESUP_CURVA NOT IN (" + sIds + ")";
			}
			// Every curve still matching the filter is deleted individually.
			vList = CenopePafuPresupCurva.search(pExeObj.getConnection(), sWhere, "");
			for(int i=0; i<vList.size(); i++)
			{
	            pCurva = (CenopePafuPresupCurva) vList.get(i);
	            pCurva.delete(pExeObj.getConnection());
			}
		}

	}

	/**
	 * Merges coefficient table data for budget pIdPafuPresup: first the table headers, then the
	 * coefficient rows, then pruning of rows that were not kept. The headers are only written in
	 * the tab view and only on the call for tab 1; they are never pruned here.
	 */
	public static void insertTabla(ExecuteObject pExeObj, ICenOpePafuPresupAltaModRequest.Presup.ListaTabla pTabla, boolean pNuevo, long pIdPafuPresup, int pNumPestana) throws CenBusinessRuleException, SQLException, InvalidRequest, GcgcCorruptedRegisterException
	{
		ICenOpePafuPresupAltaModRequest.Presup.ListaTabla.Coef rqCoefT = null;
		ICenOpePafuPresupAltaModRequest.Presup.ListaTabla.Cabecera rqCab = null;
		CenopePafuPresupTabla pTabla1 = null;
		CenopePafuPresupTablaCab pTablaCab = null;
		List vList = null;
		String sIds = "";
		String sWhere = null;
		// bNewList tracks coefficient rows and bNewCab tracks headers; both are reset per entry.
		boolean bNewList = false;
		boolean bNewCab = false;
		// Headers are processed only in the tab view and only when handling tab 1, so other tab
		// calls and the non-tab mode leave headers untouched.
		if(CenOpeShared.getOpeActivaPresupVistaPestanas()){
			if(pNumPestana == 1){
				for (int j=0; j<pTabla.getCabeceraCount(); ++j )
				{
					bNewCab = false;
					// Headers collect no ids, so a header omitted from the request stays stored.
					rqCab = pTabla.getCabecera(j);
					// A missing id or -1 means a new header. Otherwise the stored header is read
					// by its id, and skipped like the detail rows when it is no longer stored.
					if(!rqCab.existsIdPresupCoefCab() || rqCab.getIdPresupCoefCab() == -1)
					{
							bNewCab = true;
							pTablaCab = new CenopePafuPresupTablaCab();
							pTablaCab.setIdPafuPresupuesto(pIdPafuPresup);
					}
					else{
							pTablaCab = CenopePafuPresupTablaCab.read(pExeObj.getConnection(), rqCab.getIdPresupCoefCab());
							if (pTablaCab == null)
								continue;
					}
					// Unlike detail rows, every header field missing from the request is set to
					// null, so each header sent fully replaces the stored values.
					if ((rqCab.existsCoeff())){
						pTablaCab.setCoeff(rqCab.getCoeff());
					}
					else{
						pTablaCab.setNullCoeff();
					}
					if ((rqCab.existsUno())){
						pTablaCab.setUno(rqCab.getUno());
					}
					else{
						pTablaCab.setNullUno();
					}
					if ((rqCab.existsDos())){
						pTablaCab.setDos(rqCab.getDos());
					}
					else{
						pTablaCab.setNullDos();
					}
					if ((rqCab.existsTres())){
						pTablaCab.setTres(rqCab.getTres());
					}
					else{
						pTablaCab.setNullTres();
					}
					if ((rqCab.existsCuatro())){
						pTablaCab.setCuatro(rqCab.getCuatro());
					}
					else{
						pTablaCab.setNullCuatro();
					}
					if ((rqCab.existsCinco())){
						pTablaCab.setCinco(rqCab.getCinco());
					}
					else{
						pTablaCab.setNullCinco();
					}
					if ((rqCab.existsSeis())){
						pTablaCab.setSeis(rqCab.getSeis());
					}
					else{
						pTablaCab.setNullSeis();
					}
					// A header sent without a tab number has that column cleared.
					if(rqCab.existsNumPestana()){
						pTablaCab.setNumPestana(rqCab.getNumPestana());
					}else{
						pTablaCab.setNullNumPestana();
					}
					// Headers use the timestamp audit columns, while the coefficient rows below
					// use the date-based ones.
					pTablaCab.setUpdateDateTs(new java.sql.Timestamp(new java.util.Date().getTime()));
					pTablaCab.setUpdateUser(Long.toString(pExeObj.getRequest().getUser().getId()));
					pTablaCab.setUpdateProgram(new CenOpePafuPresupAltaModHelper().getClass().getName());
					if (bNewCab)
					{
						pTablaCab.setCreateDateTs(new java.sql.Timestamp(new java.util.Date().getTime()));
						// A new header gets its key assigned right before insert; it is not needed
						// afterwards because headers are not pruned.
						pTablaCab.newId(pExeObj.getConnection());
						pTablaCab.insert(pExeObj.getConnection());
					}
					else
					{
						// Existing headers are updated with the lock value sent with that header.
						pTablaCab.setOptimistLock(rqCab.getOptimistLock());
						pTablaCab.update(pExeObj.getConnection());
					}
				}
				
			}
		}
		
		// Coefficient rows follow the same pattern as curves, including the tab filter; ids go
		// into the keep list for ID_PRESUP_TABLA.
		for (int j=0; j<pTabla.getCoefCount(); ++j )
		{
			bNewList = false;
			rqCoefT = pTabla.getCoef(j);
			// In the tab view only rows of the current tab are handled; rows of other tabs neither
			// change nor add ids.
			if(CenOpeShared.getOpeActivaPresupVistaPestanas() == false || rqCoefT.getNumPestana() == pNumPestana)
			{
				if(rqCoefT.getIdCoef()==-1)
				{
					bNewList = true;
					pTabla1 = new CenopePafuPresupTabla();
					pTabla1.setIdPafuPresupuesto(pIdPafuPresup);
				}
				else
				{
					vList = CenopePafuPresupTabla.search(pExeObj.getConnection(), "ID_PRESUP_TABLA = " + rqCoefT.getIdCoef(), "");
					// A row id that is not stored is skipped and left out of the keep list.
					if (!vList.isEmpty())
					{
						sIds = sIds + rqCoefT.getIdCoef()+",";
						pTabla1 = (CenopePafuPresupTabla) vList.get(0);
					}
					else
						continue;
				}
				// Only present fields are copied; absent ones keep their stored values.
				if ((rqCoefT.existsCoeficiente()))
					pTabla1.setCoeficiente(rqCoefT.getCoeficiente());
				if ((rqCoefT.existsUno()))
					pTabla1.setUno(rqCoefT.getUno());
				if ((rqCoefT.existsDos()))
					pTabla1.setDos(rqCoefT.getDos());
				if ((rqCoefT.existsTres()))
					pTabla1.setTres(rqCoefT.getTres());
				if ((rqCoefT.existsCuatro()))
					pTabla1.setCuatro(rqCoefT.getCuatro());
				if ((rqCoefT.existsCinco()))
					pTabla1.setCinco(rqCoefT.getCinco());
				if ((rqCoefT.existsSeis()))
					pTabla1.setSeis(rqCoefT.getSeis());
				// The tab number is copied only when the request sends one.
				if(rqCoefT.existsNumPestana()){
					pTabla1.setNumPestana(rqCoefT.getNumPestana());
				}
				// Detail rows take date-based audit fields, set on both new and existing rows.
				pTabla1.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
			    pTabla1.setUpdateUser(Long.toString(pExeObj.getRequest().getUser().getId()));
			    pTabla1.setUpdateProgram(new CenOpePafuPresupAltaModHelper().getClass().getName());
				if (bNewList)
				{
					pTabla1.setCreateDateExtended(new Date(new java.util.Date().getTime()));
					// The key is assigned before insert so it can be added to the keep list.
					pTabla1.newId(pExeObj.getConnection());
					pTabla1.insert(pExeObj.getConnection());
					sIds += pTabla1.getIdPresupTabla()+",";
				}
				else
				{
					// Existing coefficient rows take the client's lock value into the update.
					pTabla1.setOptimistLock(rqCoefT.getOptimistLock());
					pTabla1.update(pExeObj.getConnection());
				}
			}
		}
		// Pruning covers only an existing budget, and only the current tab when the tab view is
		// on.
		if (!pNuevo)
		{
			sWhere = "ID_PAFU_PRESUPUESTO = " + pIdPafuPresup;
			if(CenOpeShared.getOpeActivaPresupVistaPestanas())
			{
				sWhere = sWhere + " AND NUM_PESTANA = " + pNumPestana;
			}
			// Example: kept ids "3,4," become "3,4" and the filter adds ID_PRESUP_TABLA NOT IN
			// (3,4); with nothing kept, every row in scope is deleted.
			if (sIds.length()>0)
			{
				sIds = sIds.substring(0,sIds.length()-1);
				sWhere += " AND ID_PRESUP_TABLA NOT IN (" + sIds + ")";
			}
			// Matching coefficient rows are deleted one at a time; headers are not part of this
			// query.
			vList = CenopePafuPresupTabla.search(pExeObj.getConnection(), sWhere, "");
			for(int i=0; i<vList.size(); i++)
			{
	            pTabla1 = (CenopePafuPresupTabla) vList.get(i);
	            pTabla1.delete(pExeObj.getConnection());
			}
		}
	}
	
	/**
	 * Deletes every coefficient table row of budget pIdPafuPresup, limited to tab pNumPestana when
	 * the tab view is on. Table headers are not deleted here.
	 */
	public static void deleteTabla(ExecuteObject pExeObj, long pIdPafuPresup, int pNumPestana ) throws CenBusinessRuleException, SQLException, InvalidRequest, GcgcCorruptedRegisterException
	{
		CenopePafuPresupTabla pTabla = null;
		List vList = null;
		String sWhere = null;
		// Without the tab view the filter is only the budget id, so all its rows go, whatever
		// pNumPestana holds.
		sWhere = "ID_PAFU_PRESUPUESTO = " + pIdPafuPresup;
		if(CenOpeShared.getOpeActivaPresupVistaPestanas()){
			sWhere = sWhere + " AND NUM_PESTANA = " + pNumPestana;
		}
		// Each returned row is deleted through its own delete call.
		vList = CenopePafuPresupTabla.search(pExeObj.getConnection(), sWhere, "");
		for(int i=0; i<vList.size(); i++)
		{
	        pTabla = (CenopePafuPresupTabla) vList.get(i);
	        pTabla.delete(pExeObj.getConnection());
		}
	}

	/**
	 * Merges polynomial coefficients into CenopePafuPresupPolinomio rows of budget pIdPafuPresup,
	 * with the same create, update, skip and tab-scoped prune steps as the coefficient table rows;
	 * the key column is ID_PAFU_PRESUP_POLIN.
	 */
	public static void insertPol(ExecuteObject pExeObj, ICenOpePafuPresupAltaModRequest.Presup.ListaPol pPol, boolean pNuevo, long pIdPafuPresup, int pNumPestana) throws CenBusinessRuleException, SQLException, InvalidRequest, GcgcCorruptedRegisterException
	{
		ICenOpePafuPresupAltaModRequest.Presup.ListaPol.Coef rqCoefP = null;
		CenopePafuPresupPolinomio pPol1 = null;
		List vList = null;
		String sIds = "";
		String sWhere = null;
		boolean bNewList = false;
		for (int j=0; j<pPol.getCoefCount(); ++j )
		{
			bNewList = false;
			rqCoefP = pPol.getCoef(j);
			// With the tab view on only coefficients of tab pNumPestana are handled; otherwise all
			// are.
			if(CenOpeShared.getOpeActivaPresupVistaPestanas() == false || rqCoefP.getNumPestana() == pNumPestana)
			{
				// -1 marks a new coefficient row; other ids are looked up by ID_PAFU_PRESUP_POLIN.
				if(rqCoefP.getIdCoef()==-1)
				{
					bNewList = true;
					pPol1 = new CenopePafuPresupPolinomio();
					pPol1.setIdPafuPresupuesto(pIdPafuPresup);
				}
				else
				{
					vList = CenopePafuPresupPolinomio.search(pExeObj.getConnection(), "ID_PAFU_PRESUP_POLIN = " + rqCoefP.getIdCoef(), "");
					// A coefficient id no longer stored is skipped without adding it to the keep
					// list.
					if (!vList.isEmpty())
					{
						sIds = sIds + rqCoefP.getIdCoef()+",";
						pPol1 = (CenopePafuPresupPolinomio) vList.get(0);
					}
					else
						continue;
				}
				// The percentage and the X5 to X0 terms are copied only when sent; missing terms
				// keep their stored values.
				if ((rqCoefP.existsPorcentaje()))
					pPol1.setPorcentaje(rqCoefP.getPorcentaje());
				if ((rqCoefP.existsX5()))
					pPol1.setX5(rqCoefP.getX5());
				if ((rqCoefP.existsX4()))
					pPol1.setX4(rqCoefP.getX4());
				if ((rqCoefP.existsX3()))
					pPol1.setX3(rqCoefP.getX3());
				if ((rqCoefP.existsX2()))
					pPol1.setX2(rqCoefP.getX2());
				if ((rqCoefP.existsX1()))
					pPol1.setX1(rqCoefP.getX1());
				if ((rqCoefP.existsX0()))
					pPol1.setX0(rqCoefP.getX0());
				// The tab number follows the request only when present.
				if(rqCoefP.existsNumPestana())
					pPol1.setNumPestana(rqCoefP.getNumPestana());
				// Audit stamping matches the other detail rows: date-based, with user id and this
				// class's name.
				pPol1.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
			    pPol1.setUpdateUser(Long.toString(pExeObj.getRequest().getUser().getId()));
			    pPol1.setUpdateProgram(new CenOpePafuPresupAltaModHelper().getClass().getName());
				if (bNewList)
				{
					pPol1.setCreateDateExtended(new Date(new java.util.Date().getTime()));
					// Assigning the key before insert lets the new id be appended to the keep list
					// afterwards.
					pPol1.newId(pExeObj.getConnection());
					pPol1.insert(pExeObj.getConnection());
					sIds += pPol1.getIdPafuPresupPolin()+",";
				}
				else
				{
					// Updates carry the client's lock value.
					pPol1.setOptimistLock(rqCoefP.getOptimistLock());
					pPol1.update(pExeObj.getConnection());
				}
			}
		}
		// Pruning applies to existing budgets only, within the current tab when the tab view is
		// on.
		if (!pNuevo)
		{
			sWhere = "ID_PAFU_PRESUPUESTO = " + pIdPafuPresup;
			if(CenOpeShared.getOpeActivaPresupVistaPestanas()){
				sWhere = sWhere + " AND NUM_PESTANA = " + pNumPestana;
			}
			// The trailing comma is trimmed before the ids go into NOT IN; an empty list removes
			// every row in scope.
			if (sIds.length()>0)
			{
				sIds = sIds.substring(0,sIds.length()-1);
				sWhere += " AND ID_PAFU_PRESUP_POLIN NOT IN (" + sIds + ")";
			}
			// Each remaining unmatched polynomial row is deleted.
			vList = CenopePafuPresupPolinomio.search(pExeObj.getConnection(), sWhere, "");
			for(int i=0; i<vList.size(); i++)
			{
	            pPol1 = (CenopePafuPresupPolinomio) vList.get(i);
	            pPol1.delete(pExeObj.getConnection());
			}
		}
	}
	
	/**
	 * Deletes every polynomial row of budget pIdPafuPresup, limited to tab pNumPestana when the
	 * tab view is on.
	 */
	public static void deletePol(ExecuteObject pExeObj, long pIdPafuPresup, int pNumPestana ) throws CenBusinessRuleException, SQLException, InvalidRequest, GcgcCorruptedRegisterException
	{
		CenopePafuPresupPolinomio pPol = null;
		List vList = null;
		String sWhere = null;
		// Outside the tab view pNumPestana plays no part in the filter.
		sWhere = "ID_PAFU_PRESUPUESTO = " + pIdPafuPresup;
		if(CenOpeShared.getOpeActivaPresupVistaPestanas()){
			sWhere = sWhere + " AND NUM_PESTANA = " + pNumPestana;
		}
		// Rows are fetched and then deleted one by one.
		vList = CenopePafuPresupPolinomio.search(pExeObj.getConnection(), sWhere, "");
		for(int i=0; i<vList.size(); i++)
		{
	        pPol = (CenopePafuPresupPolinomio) vList.get(i);
	        pPol.delete(pExeObj.getConnection());
		}
	}

	/**
	 * Merges the request's tags into CenopePafuPresupTags rows of budget pIdPafuPresup, with no
	 * tab filter. pCarga true makes each tag's measure code be resolved again from its tag code;
	 * pCarga false leaves the stored measure code alone unless the description changed.
	 */
	public static void insertTags(ExecuteObject pExeObj, ICenOpePafuPresupAltaModRequest.Presup.ListaTags pTags, boolean pNuevo, long pIdPafuPresup, boolean pCarga) throws CenBusinessRuleException, SQLException, InvalidRequest, GcgcCorruptedRegisterException
	{
		ICenOpePafuPresupAltaModRequest.Presup.ListaTags.Tag rqTag = null;
		CenopePafuPresupTags pTag = null;
		CenbdmMedidaTag pMedidaTag = null;
		List vList = null;
		List vTags = null;
		String sIds = "";
		String sWhere = null;
		boolean bNewList = false;
		// bResetTag signals that an existing tag changed its description, which clears its linked
		// measure code further down.
		boolean bResetTag = false;
		for (int j=0; j<pTags.getTagCount(); ++j )
		{
			bNewList = false;
			rqTag = pTags.getTag(j);
			// -1 marks a new tag; other ids are looked up by ID_PAFU_PRESUP_TAG.
			if(rqTag.getIdTag()==-1)
			{
				bNewList = true;
				pTag = new CenopePafuPresupTags();
				pTag.setIdPafuPresupuesto(pIdPafuPresup);
			}
			else
			{
				// Cleared for each existing tag before its description is compared.
				bResetTag = false;
				vList = CenopePafuPresupTags.search(pExeObj.getConnection(), "ID_PAFU_PRESUP_TAG = " + rqTag.getIdTag(), "");
				// A tag id with no stored row is skipped and not kept from pruning.
				if (!vList.isEmpty())
				{
					sIds = sIds + rqTag.getIdTag()+",";
					pTag = (CenopePafuPresupTags) vList.get(0);
				}
				else
					continue;
				// Example: a stored tag described "A" sent back as "B" sets the reset flag, so its
				// old measure code is dropped before any new lookup.
				if(!rqTag.getDescripcion().equals(pTag.getDescripcion()))
				{
					bResetTag = true;
				}
			}
			// The description is copied when sent; the on, off and value-description fields are
			// instead set to null when absent, so the request fully defines them.
			if ((rqTag.existsDescripcion()))
				pTag.setDescripcion(rqTag.getDescripcion());
			if ((rqTag.existsValorOn()))
				pTag.setValorOn(rqTag.getValorOn());
			else
				pTag.setNullValorOn();
			if ((rqTag.existsValorOff()))
				pTag.setValorOff(rqTag.getValorOff());
			else
				pTag.setNullValorOff();
			if ((rqTag.existsDesValores()))
				pTag.setDesValores(rqTag.getDesValores());
			else
				pTag.setNullDesValores();
			// Clearing happens before the lookup below, so when pCarga is true a matching measure
			// code found by tag code replaces the cleared value.
			if(bResetTag)
				pTag.setNullCodMedida();
			// With pCarga, a sent tag code picks the first CenbdmMedidaTag whose tag has that
			// COD_TAG_MEDIDA; with pCarga and no code the measure code is cleared; without pCarga
			// this block does nothing.
			if ((rqTag.existsCodTag())&&(pCarga))
			{
				// Se escapan las comillas simples del codigo de tag antes de incluirlo en la consulta
				vTags = CenbdmMedidaTag.search(pExeObj.getConnection(), "ID_TAG IN " +
						                                  "(SELECT ID_TAG " +
						                                  "FROM CENBDM_TAG " +
						                                  "WHERE COD_TAG_MEDIDA = '" + String.valueOf(rqTag.getCodTag()).replace("'", "''") + "')", "");
				// When several measure tags share the code, only the first returned is used; when
				// none match, the measure code becomes null.
				if(!vTags.isEmpty())
				{
					    pMedidaTag = (CenbdmMedidaTag) vTags.get(0);
					    pTag.setCodMedida(pMedidaTag.getCodMedida());
				} 
				else
					pTag.setNullCodMedida();
			}
			else if (pCarga)
				pTag.setNullCodMedida();
			// Audit stamps are set on every tag written, new or existing.
			pTag.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
		    pTag.setUpdateUser(Long.toString(pExeObj.getRequest().getUser().getId()));
		    pTag.setUpdateProgram(new CenOpePafuPresupAltaModHelper().getClass().getName());
			if (bNewList)
			{
				pTag.setCreateDateExtended(new Date(new java.util.Date().getTime()));
				// The key is assigned before insert so it can be read back into the keep list.
				pTag.newId(pExeObj.getConnection());
				pTag.insert(pExeObj.getConnection());
				sIds += pTag.getIdPafuPresupTag()+",";
			}
			else
			{
				// Existing tags take the client's lock value into the update.
				pTag.setOptimistLock(rqTag.getOptimistLock());
				pTag.update(pExeObj.getConnection());
			}
		}
		// For an existing budget, every stored tag not kept in this call is deleted.
		if (!pNuevo)
		{
			sWhere = "ID_PAFU_PRESUPUESTO = " + pIdPafuPresup;
			// The keep list is trimmed and turned into a NOT IN clause; with no tags kept, all
			// tags of the budget are removed.
			if (sIds.length()>0)
			{
				sIds = sIds.substring(0,sIds.length()-1);
				sWhere += " AND ID_PAFU_PRESUP_TAG NOT IN (" + sIds + ")";
			}
			// Each unmatched tag is deleted individually.
			vList = CenopePafuPresupTags.search(pExeObj.getConnection(), sWhere, "");
			for(int i=0; i<vList.size(); i++)
			{
	            pTag = (CenopePafuPresupTags) vList.get(i);
	            pTag.delete(pExeObj.getConnection());
			}
		}
	}

	/**
	 * Writes the humidity correction header for element pIdSecElem, then merges the correction
	 * rows of budget pIdPafuPresup and prunes rows not kept. The header is keyed by the element id
	 * rather than the budget id, and it is written on every call before any correction row.
	 */
	public static void insertCorrHumedad(ExecuteObject pExeObj, ICenOpePafuPresupAltaModRequest.Presup.ListaCorrHumedad pCorrH, boolean pNuevo, long pIdPafuPresup, long pIdSecElem) throws CenBusinessRuleException, SQLException, InvalidRequest, GcgcCorruptedRegisterException
	{
		ICenOpePafuPresupAltaModRequest.Presup.ListaCorrHumedad.Correccion rqCorr = null;
		CenopePafuPresupCorrHum pCorr = null;
		CenopePafuPresupCorrHCab pCorrCab = null;
		List vList = null;
		String sIds = "";
		String sWhere = null;
		boolean bNewList = false;
		boolean bNewCab = false;
		// A missing header id or -1 means a new header bound to pIdSecElem; otherwise the stored
		// header is read by its id.
		if(!pCorrH.existsIdPresupCorrHCab() || pCorrH.getIdPresupCorrHCab() == -1)
		{
				bNewCab = true;
				pCorrCab = new CenopePafuPresupCorrHCab();
				pCorrCab.setIdSecElementos(pIdSecElem);
		}
		else{
				pCorrCab = CenopePafuPresupCorrHCab.read(pExeObj.getConnection(), pCorrH.getIdPresupCorrHCab());
		}
		// Every header value absent from the request is set to null, so the header always mirrors
		// the request in full.
		if ((pCorrH.existsTbs())){
			pCorrCab.setTbs(pCorrH.getTbs());
		}
		else{
			pCorrCab.setNullTbs();
		}
		if ((pCorrH.existsTbh1())){
			pCorrCab.setTbh1(pCorrH.getTbh1());
		}
		else{
			pCorrCab.setNullTbh1();
		}
		if ((pCorrH.existsTbh2())){
			pCorrCab.setTbh2(pCorrH.getTbh2());
		}
		else{
			pCorrCab.setNullTbh2();
		}
		if ((pCorrH.existsTbh3())){
			pCorrCab.setTbh3(pCorrH.getTbh3());
		}
		else{
			pCorrCab.setNullTbh3();
		}
		if ((pCorrH.existsTbh4())){
			pCorrCab.setTbh4(pCorrH.getTbh4());
		}
		else{
			pCorrCab.setNullTbh4();
		}
		if ((pCorrH.existsTbh5())){
			pCorrCab.setTbh5(pCorrH.getTbh5());
		}
		else{
			pCorrCab.setNullTbh5();
		}
		if ((pCorrH.existsTbh6())){
			pCorrCab.setTbh6(pCorrH.getTbh6());
		}
		else{
			pCorrCab.setNullTbh6();
		}
		if ((pCorrH.existsTbh7())){
			pCorrCab.setTbh7(pCorrH.getTbh7());
		}
		else{
			pCorrCab.setNullTbh7();
		}
		if ((pCorrH.existsTbh8())){
			pCorrCab.setTbh8(pCorrH.getTbh8());
		}
		else{
			pCorrCab.setNullTbh8();
		}
		if ((pCorrH.existsTbh9())){
			pCorrCab.setTbh9(pCorrH.getTbh9());
		}
		else{
			pCorrCab.setNullTbh9();
		}
		if ((pCorrH.existsTbh10())){
			pCorrCab.setTbh10(pCorrH.getTbh10());
		}
		else{
			pCorrCab.setNullTbh10();
		}
		if ((pCorrH.existsTbh11())){
			pCorrCab.setTbh11(pCorrH.getTbh11());
		}
		else{
			pCorrCab.setNullTbh11();
		}
		if ((pCorrH.existsTbh12())){
			pCorrCab.setTbh12(pCorrH.getTbh12());
		}
		else{
			pCorrCab.setNullTbh12();
		}
		if ((pCorrH.existsTbh13())){
			pCorrCab.setTbh13(pCorrH.getTbh13());
		}
		else{
			pCorrCab.setNullTbh13();
		}
		if ((pCorrH.existsTbh14())){
			pCorrCab.setTbh14(pCorrH.getTbh14());
		}
		else{
			pCorrCab.setNullTbh14();
		}				
		// Header audit fields use timestamps; a new header also gets a creation timestamp and a
		// fresh key before insert.
		pCorrCab.setUpdateDateTs(new java.sql.Timestamp(new java.util.Date().getTime()));
		pCorrCab.setUpdateUser(Long.toString(pExeObj.getRequest().getUser().getId()));
		pCorrCab.setUpdateProgram(new CenOpePafuPresupAltaModHelper().getClass().getName());
		if (bNewCab)
		{
			pCorrCab.setCreateDateTs(new java.sql.Timestamp(new java.util.Date().getTime()));
			pCorrCab.newId(pExeObj.getConnection());
			pCorrCab.insert(pExeObj.getConnection());
		}
		else
		{
			// An existing header is updated with the lock value sent at list level.
			pCorrCab.setOptimistLock(pCorrH.getOptimistLock());
			pCorrCab.update(pExeObj.getConnection());
		}
		
		// Correction rows follow the shared pattern: -1 creates, a stored id updates, an unknown
		// id is skipped.
		for (int j=0; j<pCorrH.getCorreccionCount(); ++j )
		{
			bNewList = false;
			rqCorr = pCorrH.getCorreccion(j);
			if(rqCorr.getIdCorrHum()==-1)
			{
				bNewList = true;
				pCorr = new CenopePafuPresupCorrHum();
				pCorr.setIdPafuPresupuesto(pIdPafuPresup);
			}
			else
			{
				vList = CenopePafuPresupCorrHum.search(pExeObj.getConnection(), "ID_CORR_HUM = " + rqCorr.getIdCorrHum(), "");
				// An unknown correction id is skipped and left off the keep list.
				if (!vList.isEmpty())
				{
					sIds = sIds + rqCorr.getIdCorrHum()+",";
					pCorr = (CenopePafuPresupCorrHum) vList.get(0);
				}
				else
					continue;
			}
			// Each correction column absent from the request is set to null, so an updated row
			// fully matches what was sent.
			if ((rqCorr.existsTbs())){
				pCorr.setTbs(rqCorr.getTbs());
			}
			else{
				pCorr.setNullTbs();
			}
			if ((rqCorr.existsTbh1())){
				pCorr.setTbh1(rqCorr.getTbh1());
			}
			else{
				pCorr.setNullTbh1();
			}
			if ((rqCorr.existsTbh2())){
				pCorr.setTbh2(rqCorr.getTbh2());
			}
			else{
				pCorr.setNullTbh2();
			}
			if ((rqCorr.existsTbh3())){
				pCorr.setTbh3(rqCorr.getTbh3());
			}
			else{
				pCorr.setNullTbh3();
			}
			if ((rqCorr.existsTbh4())){
				pCorr.setTbh4(rqCorr.getTbh4());
			}
			else{
				pCorr.setNullTbh4();
			}
			if ((rqCorr.existsTbh5())){
				pCorr.setTbh5(rqCorr.getTbh5());
			}
			else{
				pCorr.setNullTbh5();
			}
			if ((rqCorr.existsTbh6())){
				pCorr.setTbh6(rqCorr.getTbh6());
			}
			else{
				pCorr.setNullTbh6();
			}
			if ((rqCorr.existsTbh7())){
				pCorr.setTbh7(rqCorr.getTbh7());
			}
			else{
				pCorr.setNullTbh7();
			}
			if ((rqCorr.existsTbh8())){
				pCorr.setTbh8(rqCorr.getTbh8());
			}
			else{
				pCorr.setNullTbh8();
			}
			if ((rqCorr.existsTbh9())){
				pCorr.setTbh9(rqCorr.getTbh9());
			}
			else{
				pCorr.setNullTbh9();
			}
			if ((rqCorr.existsTbh10())){
				pCorr.setTbh10(rqCorr.getTbh10());
			}
			else{
				pCorr.setNullTbh10();
			}
			if ((rqCorr.existsTbh11())){
				pCorr.setTbh11(rqCorr.getTbh11());
			}
			else{
				pCorr.setNullTbh11();
			}
			if ((rqCorr.existsTbh12())){
				pCorr.setTbh12(rqCorr.getTbh12());
			}
			else{
				pCorr.setNullTbh12();
			}
			if ((rqCorr.existsTbh13())){
				pCorr.setTbh13(rqCorr.getTbh13());
			}
			else{
				pCorr.setNullTbh13();
			}
			if ((rqCorr.existsTbh14())){
				pCorr.setTbh14(rqCorr.getTbh14());
			}
			else{
				pCorr.setNullTbh14();
			}				
			// Correction rows use timestamp audit columns, like their header.
			pCorr.setUpdateDateTs(new java.sql.Timestamp(new java.util.Date().getTime()));
			pCorr.setUpdateUser(Long.toString(pExeObj.getRequest().getUser().getId()));
			pCorr.setUpdateProgram(new CenOpePafuPresupAltaModHelper().getClass().getName());
			if (bNewList)
			{
				pCorr.setCreateDateTs(new java.sql.Timestamp(new java.util.Date().getTime()));
				// The new key is assigned before insert and then added to the keep list.
				pCorr.newId(pExeObj.getConnection());
				pCorr.insert(pExeObj.getConnection());
				sIds += pCorr.getIdCorrHum()+",";
			}
			else
			{
				// Existing rows carry their own lock value from the request.
				pCorr.setOptimistLock(rqCorr.getOptimistLock());
				pCorr.update(pExeObj.getConnection());
			}
		}
		// For an existing budget, stored humidity corrections not kept here are deleted; the
		// header is never removed by this method.
		if (!pNuevo)
		{
			sWhere = "ID_PAFU_PRESUPUESTO = " + pIdPafuPresup;
			if (sIds.length()>0)
			{
				// Example: kept ids "21,22," give ID_CORR_HUM NOT IN (21,22); with no kept ids,
				// every humidity correction of the budget is deleted.
				sIds = sIds.substring(0,sIds.length()-1);
				sWhere += " AND ID_CORR_HUM NOT IN (" + sIds + ")";
			}
			// Matching rows are deleted one at a time.
			vList = CenopePafuPresupCorrHum.search(pExeObj.getConnection(), sWhere, "");
			for(int i=0; i<vList.size(); i++)
			{
	            pCorr = (CenopePafuPresupCorrHum) vList.get(i);
	            pCorr.delete(pExeObj.getConnection());
			}
		}
	}

	/**
	 * Writes the post-combustion correction header for element pIdSecElem, then merges the
	 * correction rows of budget pIdPafuPresup keyed by ID_CORR_COM and prunes rows not kept,
	 * mirroring the humidity correction merge with FcCen and eighteen columns.
	 */
	public static void insertCorrPostComb(ExecuteObject pExeObj, ICenOpePafuPresupAltaModRequest.Presup.ListaCorrPostComb pCorrPostC, boolean pNuevo, long pIdPafuPresup, long pIdSecElem) throws CenBusinessRuleException, SQLException, InvalidRequest, GcgcCorruptedRegisterException
	{
		ICenOpePafuPresupAltaModRequest.Presup.ListaCorrPostComb.Correccion rqCorr = null;
		CenopePafuPresupCorrCom pCorr = null;
		CenopePafuPresupCorrCCab pCorrCab = null;
		List vList = null;
		String sIds = "";
		String sWhere = null;
		boolean bNewList = false;
		boolean bNewCab = false;
		// A missing header id or -1 creates a header bound to pIdSecElem; any other id reads the
		// stored header.
		if(!pCorrPostC.existsIdPresupCorrCCab() || pCorrPostC.getIdPresupCorrCCab() == -1)
		{
				bNewCab = true;
				pCorrCab = new CenopePafuPresupCorrCCab();
				pCorrCab.setIdSecElementos(pIdSecElem);
		}
		else{
				pCorrCab = CenopePafuPresupCorrCCab.read(pExeObj.getConnection(), pCorrPostC.getIdPresupCorrCCab());
		}
		// Each header value the request omits is set to null, so the header always matches the
		// request.
		if ((pCorrPostC.existsFcCen())){
			pCorrCab.setFcCen(pCorrPostC.getFcCen());
		}
		else{
			pCorrCab.setNullFcCen();
		}
		if ((pCorrPostC.existsCol1())){
			pCorrCab.setCol1(pCorrPostC.getCol1());
		}
		else{
			pCorrCab.setNullCol1();
		}
		if ((pCorrPostC.existsCol2())){
			pCorrCab.setCol2(pCorrPostC.getCol2());
		}
		else{
			pCorrCab.setNullCol2();
		}
		if ((pCorrPostC.existsCol3())){
			pCorrCab.setCol3(pCorrPostC.getCol3());
		}
		else{
			pCorrCab.setNullCol3();
		}
		if ((pCorrPostC.existsCol4())){
			pCorrCab.setCol4(pCorrPostC.getCol4());
		}
		else{
			pCorrCab.setNullCol4();
		}
		if ((pCorrPostC.existsCol5())){
			pCorrCab.setCol5(pCorrPostC.getCol5());
		}
		else{
			pCorrCab.setNullCol5();
		}
		if ((pCorrPostC.existsCol6())){
			pCorrCab.setCol6(pCorrPostC.getCol6());
		}
		else{
			pCorrCab.setNullCol6();
		}
		if ((pCorrPostC.existsCol7())){
			pCorrCab.setCol7(pCorrPostC.getCol7());
		}
		else{
			pCorrCab.setNullCol7();
		}
		if ((pCorrPostC.existsCol8())){
			pCorrCab.setCol8(pCorrPostC.getCol8());
		}
		else{
			pCorrCab.setNullCol8();
		}
		if ((pCorrPostC.existsCol9())){
			pCorrCab.setCol9(pCorrPostC.getCol9());
		}
		else{
			pCorrCab.setNullCol9();
		}
		if ((pCorrPostC.existsCol10())){
			pCorrCab.setCol10(pCorrPostC.getCol10());
		}
		else{
			pCorrCab.setNullCol10();
		}
		if ((pCorrPostC.existsCol11())){
			pCorrCab.setCol11(pCorrPostC.getCol11());
		}
		else{
			pCorrCab.setNullCol11();
		}
		if ((pCorrPostC.existsCol12())){
			pCorrCab.setCol12(pCorrPostC.getCol12());
		}
		else{
			pCorrCab.setNullCol12();
		}
		if ((pCorrPostC.existsCol13())){
			pCorrCab.setCol13(pCorrPostC.getCol13());
		}
		else{
			pCorrCab.setNullCol13();
		}
		if ((pCorrPostC.existsCol14())){
			pCorrCab.setCol14(pCorrPostC.getCol14());
		}
		else{
			pCorrCab.setNullCol14();
		}
		if ((pCorrPostC.existsCol15())){
			pCorrCab.setCol15(pCorrPostC.getCol15());
		}
		else{
			pCorrCab.setNullCol15();
		}
		if ((pCorrPostC.existsCol16())){
			pCorrCab.setCol16(pCorrPostC.getCol16());
		}
		else{
			pCorrCab.setNullCol16();
		}
		if ((pCorrPostC.existsCol17())){
			pCorrCab.setCol17(pCorrPostC.getCol17());
		}
		else{
			pCorrCab.setNullCol17();
		}
		if ((pCorrPostC.existsCol18())){
			pCorrCab.setCol18(pCorrPostC.getCol18());
		}
		else{
			pCorrCab.setNullCol18();
		}				
		// The header is stamped with timestamp audit fields on both paths before it is written.
		pCorrCab.setUpdateDateTs(new java.sql.Timestamp(new java.util.Date().getTime()));
		pCorrCab.setUpdateUser(Long.toString(pExeObj.getRequest().getUser().getId()));
		pCorrCab.setUpdateProgram(new CenOpePafuPresupAltaModHelper().getClass().getName());
		if (bNewCab)
		{
			pCorrCab.setCreateDateTs(new java.sql.Timestamp(new java.util.Date().getTime()));
			pCorrCab.newId(pExeObj.getConnection());
			pCorrCab.insert(pExeObj.getConnection());
		}
		else
		{
			// An existing header takes the list-level lock value from the request.
			pCorrCab.setOptimistLock(pCorrPostC.getOptimistLock());
			pCorrCab.update(pExeObj.getConnection());
		}
		// Correction rows are processed with no tab filter; their ids feed the keep list.
		for (int j=0; j<pCorrPostC.getCorreccionCount(); ++j )
		{
			bNewList = false;
			rqCorr = pCorrPostC.getCorreccion(j);
			if(rqCorr.getIdCorrCom()==-1)
			{
				bNewList = true;
				pCorr = new CenopePafuPresupCorrCom();
				pCorr.setIdPafuPresupuesto(pIdPafuPresup);
			}
			else
			{
				vList = CenopePafuPresupCorrCom.search(pExeObj.getConnection(), "ID_CORR_COM = " + rqCorr.getIdCorrCom(), "");
				// An unknown correction id is skipped without being kept.
				if (!vList.isEmpty())
				{
					sIds = sIds + rqCorr.getIdCorrCom()+",";
					pCorr = (CenopePafuPresupCorrCom) vList.get(0);
				}
				else
					continue;
			}
			// Absent values become null, so each sent row replaces the stored one in full.
			if ((rqCorr.existsFcCen())){
				pCorr.setFcCen(rqCorr.getFcCen());
			}
			else{
			    pCorr.setNullFcCen();
			}
			if ((rqCorr.existsCol1())){
				pCorr.setCol1(rqCorr.getCol1());
			}
			else{
				pCorr.setNullCol1();
			}
			if ((rqCorr.existsCol2())){
				pCorr.setCol2(rqCorr.getCol2());
			}
			else{
				pCorr.setNullCol2();
			}
			if ((rqCorr.existsCol3())){
				pCorr.setCol3(rqCorr.getCol3());
			}
			else{
				pCorr.setNullCol3();
			}
			if ((rqCorr.existsCol4())){
				pCorr.setCol4(rqCorr.getCol4());
			}
			else{
				pCorr.setNullCol4();
			}
			if ((rqCorr.existsCol5())){
				pCorr.setCol5(rqCorr.getCol5());
			}
			else{
				pCorr.setNullCol5();
			}
			if ((rqCorr.existsCol6())){
				pCorr.setCol6(rqCorr.getCol6());
			}
			else{
				pCorr.setNullCol6();
			}
			if ((rqCorr.existsCol7())){
				pCorr.setCol7(rqCorr.getCol7());
			}
			else{
				pCorr.setNullCol7();
			}
			if ((rqCorr.existsCol8())){
				pCorr.setCol8(rqCorr.getCol8());
			}
			else{
				pCorr.setNullCol8();
			}
			if ((rqCorr.existsCol9())){
				pCorr.setCol9(rqCorr.getCol9());
			}
			else{
				pCorr.setNullCol9();
			}
			if ((rqCorr.existsCol10())){
				pCorr.setCol10(rqCorr.getCol10());
			}
			else{
				pCorr.setNullCol10();
			}
			if ((rqCorr.existsCol11())){
				pCorr.setCol11(rqCorr.getCol11());
			}
			else{
				pCorr.setNullCol11();
			}
			if ((rqCorr.existsCol12())){
				pCorr.setCol12(rqCorr.getCol12());
			}
			else{
				pCorr.setNullCol12();
			}
			if ((rqCorr.existsCol13())){
				pCorr.setCol13(rqCorr.getCol13());
			}
			else{
				pCorr.setNullCol13();
			}
			if ((rqCorr.existsCol14())){
				pCorr.setCol14(rqCorr.getCol14());
			}
			else{
				pCorr.setNullCol14();
			}
			if ((rqCorr.existsCol15())){
				pCorr.setCol15(rqCorr.getCol15());
			}
			else{
				pCorr.setNullCol15();
			}
			if ((rqCorr.existsCol16())){
				pCorr.setCol16(rqCorr.getCol16());
			}
			else{
				pCorr.setNullCol16();
			}
			if ((rqCorr.existsCol17())){
				pCorr.setCol17(rqCorr.getCol17());
			}
			else{
				pCorr.setNullCol17();
			}
			if ((rqCorr.existsCol18())){
				pCorr.setCol18(rqCorr.getCol18());
			}
			else{
				pCorr.setNullCol18();
			}
			// Timestamp audit fields are set on every correction row written.
			pCorr.setUpdateDateTs(new java.sql.Timestamp(new java.util.Date().getTime()));
			pCorr.setUpdateUser(Long.toString(pExeObj.getRequest().getUser().getId()));
			pCorr.setUpdateProgram(new CenOpePafuPresupAltaModHelper().getClass().getName());
			if (bNewList)
			{
				pCorr.setCreateDateTs(new java.sql.Timestamp(new java.util.Date().getTime()));
				// The key is assigned before insert so the new id can join the keep list.
				pCorr.newId(pExeObj.getConnection());
				pCorr.insert(pExeObj.getConnection());
				sIds += pCorr.getIdCorrCom()+",";
			}
			else
			{
				// Existing rows are updated with their own lock value from the request.
				pCorr.setOptimistLock(rqCorr.getOptimistLock());
				pCorr.update(pExeObj.getConnection());
			}
		}
		// For an existing budget, unkept post-combustion corrections are deleted; the header
		// stays.
		if (!pNuevo)
		{
			sWhere = "ID_PAFU_PRESUPUESTO = " + pIdPafuPresup;
			if (sIds.length()>0)
			{
				// The trimmed keep list becomes ID_CORR_COM NOT IN (...); when empty, all
				// corrections of the budget are removed.
				sIds = sIds.substring(0,sIds.length()-1);
				sWhere += " AND ID_CORR_COM NOT IN (" + sIds + ")";
			}
			// Each unmatched correction is deleted individually.
			vList = CenopePafuPresupCorrCom.search(pExeObj.getConnection(), sWhere, "");
			for(int i=0; i<vList.size(); i++)
			{
	            pCorr = (CenopePafuPresupCorrCom) vList.get(i);
	            pCorr.delete(pExeObj.getConnection());
			}
		}
	}	
	
	

	/**
	 * Copies the current stored state of budget pIdPafuPresup into the history tables as one new
	 * version: a header row in CenopePafuPresupGestionH, then one history row per stored detail
	 * row, each linked to the new header's key. Nothing is written when the budget row is not
	 * found. The user stamped on history rows comes from pRqCon rather than from pExeObj's
	 * request.
	 */
	public static void insertHistorico(ExecuteObject pExeObj, CenOpePafuPresupAltaModRequestDOMImpl pRqCon, long pIdPafuPresup) throws CenBusinessRuleException, SQLException, InvalidRequest
	{
		String sWhere = null;
		
		List vList = null;
		List vListAux = null;
		
		CenopePafuPresupGestionH pPresupGestH = null;
		CenopePafuPresupGestion pPresupGest = null;
		CenopePafuPresupTipoArr pTipoArrP = null;
		CenopePafuPresupTipoArrH pTipoArrPH = null;
		CenopePafuPresupCurva pCurvaP = null;
		CenopePafuPresupCurvaH pCurvaPH = null;
		CenopePafuPresupTabla pTablaP = null;
		CenopePafuPresupTablaH pTablaPH = null;
		CenopePafuPresupPolinomio pPolinP = null;
		CenopePafuPresupPolinomioH pPolinPH = null;
		CenopePafuPresupTags pTagsP = null;
		CenopePafuPresupTagsH pTagsPH = null;
		CenopePafuPresupTagsH pTagsPHAux = null;
		CenopePafuPresupPestanas pPresupPestana = null;
		CenopePafuPresupPestanasH pPresupPestanaH = null;
		
		CenopePafuPresupCorrHum pCorrHum = null;
		CenopePafuPresupCorrHumH pCorrHumH = null;
		CenopePafuPresupCorrCom pCorrCom = null;
		CenopePafuPresupCorrComH pCorrComH = null;
		CenopePafuPresupCorrHCab pCorrHCab = null;
		CenopePafuPresupCoHCabH pCorrHCabH = null;
		CenopePafuPresupCorrCCab pCorrCCab = null;
		CenopePafuPresupCoCCabH pCorrCCabH = null;
		CenopePafuPresupTablaCab pTablaCab = null;
		CenopePafuPresupTablaCabH pTablaCabH = null;
		
		
		// Both stay 0 when the budget has no history yet, which makes the new version number 1.
		long lIdPresupMaxVersion = 0;
		long lMaxVersion = 0;
		CenopePafuPresupGestionH pPresupGestHMax = null;
		
		sWhere = "ID_PAFU_PRESUPUESTO = " + pIdPafuPresup;
		
		// The budget row supplies the header values and the node code used to find the correction
		// headers.
		vList = CenopePafuPresupGestion.search(pExeObj.getConnection(), sWhere, "");
		
		if(!vList.isEmpty()){

			pPresupGest = (CenopePafuPresupGestion)vList.get(0);
			
			
			//HISTORICO
			//Guardamos la cabecera
			
			pPresupGestH = new CenopePafuPresupGestionH();
			
			// The history header references the live budget id, while each history detail row
			// references the history header's own key.
			pPresupGestH.setIdPafuPresupuesto(pIdPafuPresup);

			// Picks the history header holding the highest NUM_VERSION for this budget.
			sWhere = "NUM_VERSION = (SELECT MAX(NUM_VERSION) " +
			         "FROM CENOPE_PAFU_PRESUP_GESTION_H PAFU " +
			         "WHERE PAFU.ID_PAFU_PRESUPUESTO = " + pIdPafuPresup + ") " +
			         "AND ID_PAFU_PRESUPUESTO = " + pIdPafuPresup;
			
			vList = CenopePafuPresupGestionH.search(pExeObj.getConnection(), sWhere, "");
			
			// When history exists, the latest version number is taken from the first matching row.
			if (!vList.isEmpty()){
				
				pPresupGestHMax = (CenopePafuPresupGestionH)vList.get(0);
				lIdPresupMaxVersion = pPresupGestHMax.getIdPafuPresupuestoH();
				lMaxVersion = pPresupGestHMax.getNumVersion();
			}
			
			
			// These three values are copied as they are; the following ones only when not null,
			// leaving the history column unset otherwise.
			pPresupGestH.setCodNodoAsociado(pPresupGest.getCodNodoAsociado());
			pPresupGestH.setAnio(pPresupGest.getAnio());
			pPresupGestH.setValidado(pPresupGest.getValidado());
			
			if (!pPresupGest.isNullMinTecnico())
				pPresupGestH.setMinTecnico(pPresupGest.getMinTecnico());
			if (!pPresupGest.isNullPlenaCarga())
				pPresupGestH.setPlenaCarga(pPresupGest.getPlenaCarga());
			if (!pPresupGest.isNullPotMaxima())
				pPresupGestH.setPotMaxima(pPresupGest.getPotMaxima());
			if (!pPresupGest.isNullMinParada())
				pPresupGestH.setMinParada(pPresupGest.getMinParada());
			if (!pPresupGest.isNullPotContador())
				pPresupGestH.setPotContador(pPresupGest.getPotContador());
			if (!pPresupGest.isNullPromedioProx())
				pPresupGestH.setPromedioProx(pPresupGest.getPromedioProx());
			if (!pPresupGest.isNullPromedioArr())
				pPresupGestH.setPromedioArr(pPresupGest.getPromedioArr());
			if (!pPresupGest.isNullInicioArranque())
				pPresupGestH.setInicioArranque(pPresupGest.getInicioArranque());
			if (!pPresupGest.isNullPromedioPcs())
				pPresupGestH.setPromedioPcs(pPresupGest.getPromedioPcs());
			if (!pPresupGest.isNullPolinomio())
				pPresupGestH.setPolinomio(pPresupGest.getPolinomio());
			if (!pPresupGest.isNullTabla())
				pPresupGestH.setTabla(pPresupGest.getTabla());
			if (!pPresupGest.isNullMultiplica())
				pPresupGestH.setMultiplica(pPresupGest.getMultiplica());
			if (!pPresupGest.isNullDivide())
				pPresupGestH.setDivide(pPresupGest.getDivide());
			if (!pPresupGest.isNullCompresor())
				pPresupGestH.setCompresor(pPresupGest.getCompresor());
			if (!pPresupGest.isNullGasPcs())
				pPresupGestH.setGasPcs(pPresupGest.getGasPcs());
			if (!pPresupGest.isNullEnergiaNeta())
				pPresupGestH.setEnergiaNeta(pPresupGest.getEnergiaNeta());
			
			//Comprobaremos el número de versiones
			if (lMaxVersion == 0){
				// Example: stored versions 1, 2 and 3 give a maximum of 3, so this copy becomes
				// version 4; with no history the copy is version 1.
				pPresupGestH.setNumVersion(1);
			}
			else{
				pPresupGestH.setNumVersion(lMaxVersion + 1);
			}
			
			
			
			// Only the creation date, user and program are stamped on the history header.
			pPresupGestH.setCreateDateExtended(new Date(new java.util.Date().getTime()));
			pPresupGestH.setUpdateUser(Long.toString(pRqCon.getUser().getId()));
			pPresupGestH.setUpdateProgram(new CenOpePafuPresupAltaModHelper().getClass().getName());
			// The history key must exist before any detail copy, since every detail row takes it
			// as its parent id.
			pPresupGestH.newId(pExeObj.getConnection());

			// The header is inserted before its detail rows.
			pPresupGestH.insert(pExeObj.getConnection());
			
			//Guardamos el detalle
			
			//Detalle de tipo arranques
			sWhere = "ID_PAFU_PRESUPUESTO = " + pIdPafuPresup;
			// Start types are read in ID_TIPO_ARR order, so history rows are created in the same
			// order as the live ones.
			vList = CenopePafuPresupTipoArr.search(pExeObj.getConnection(), sWhere, "ID_TIPO_ARR");
			for(int i = 0; i < vList.size(); i++){
				pTipoArrP = (CenopePafuPresupTipoArr)vList.get(i);
				
				pTipoArrPH = new CenopePafuPresupTipoArrH();
				
				// Each history start type points at the new history header, not at the live
				// budget.
				pTipoArrPH.setIdPafuPresupuestoH(pPresupGestH.getIdPafuPresupuestoH());
				pTipoArrPH.setTipoArranque(pTipoArrP.getTipoArranque());
				
				// Nullable values are copied only when set, so nulls stay null in the history row.
				if(!pTipoArrP.isNullPcsSin())
					pTipoArrPH.setPcsSin(pTipoArrP.getPcsSin());
				
				if (!pTipoArrP.isNullEnergiaNetaSin())
					pTipoArrPH.setEnergiaNetaSin(pTipoArrP.getEnergiaNetaSin());
				
				if (!pTipoArrP.isNullPcsCon())
					pTipoArrPH.setPcsCon(pTipoArrP.getPcsCon());
				
				if (!pTipoArrP.isNullEnergiaNetaCon())
					pTipoArrPH.setEnergiaNetaCon(pTipoArrP.getEnergiaNetaCon());
				
				if (!pTipoArrP.isNullLimInfHoras())
					pTipoArrPH.setLimInfHoras(pTipoArrP.getLimInfHoras());
				
				if (!pTipoArrP.isNullLimInfTemp())
					pTipoArrPH.setLimInfTemp(pTipoArrP.getLimInfTemp());
				
				if (!pTipoArrP.isNullLimSupHoras())
					pTipoArrPH.setLimSupHoras(pTipoArrP.getLimSupHoras());
				
				if (!pTipoArrP.isNullLimSupTemp())
					pTipoArrPH.setLimSupTemp(pTipoArrP.getLimSupTemp());
				
				pTipoArrPH.setCreateDateExtended(new Date(new java.util.Date().getTime()));
				pTipoArrPH.setUpdateUser(Long.toString(pRqCon.getUser().getId()));
				pTipoArrPH.setUpdateProgram(new CenOpePafuPresupAltaModHelper().getClass().getName());
				// Each history row gets its own key before insert.
				pTipoArrPH.newId(pExeObj.getConnection());
				pTipoArrPH.insert(pExeObj.getConnection());
			}
			
			//Detalle de curvas
			sWhere = "ID_PAFU_PRESUPUESTO = " + pIdPafuPresup;
			// Curves are copied in ID_PRESUP_CURVA order.
			vList = CenopePafuPresupCurva.search(pExeObj.getConnection(), sWhere, "ID_PRESUP_CURVA");
			for(int i = 0; i < vList.size(); i++){
				pCurvaP = (CenopePafuPresupCurva)vList.get(i);
				
				pCurvaPH = new CenopePafuPresupCurvaH();
				
				pCurvaPH.setIdPafuPresupuestoH(pPresupGestH.getIdPafuPresupuestoH());
				pCurvaPH.setDescripcion(pCurvaP.getDescripcion());
				pCurvaPH.setNumCurva(pCurvaP.getNumCurva());
				
				if(!pCurvaP.isNullColumnaA())
					pCurvaPH.setColumnaA(pCurvaP.getColumnaA());
				
				if (!pCurvaP.isNullColumnaB())
					pCurvaPH.setColumnaB(pCurvaP.getColumnaB());
				
				if (!pCurvaP.isNullColumnaC())
					pCurvaPH.setColumnaC(pCurvaP.getColumnaC());
				
				// The curve's tab number is kept in history only when the tab view is on.
				if(CenOpeShared.getOpeActivaPresupVistaPestanas()){
					if (!pCurvaP.isNullNumPestana())
						pCurvaPH.setNumPestana(pCurvaP.getNumPestana());
				}
				
				pCurvaPH.setCreateDateExtended(new Date(new java.util.Date().getTime()));
				pCurvaPH.setUpdateUser(Long.toString(pRqCon.getUser().getId()));
				pCurvaPH.setUpdateProgram(new CenOpePafuPresupAltaModHelper().getClass().getName());
				pCurvaPH.newId(pExeObj.getConnection());
				pCurvaPH.insert(pExeObj.getConnection());
			}
			
			//Detalle de tabla lineas
			sWhere = "ID_PAFU_PRESUPUESTO = " + pIdPafuPresup;
			// Coefficient table rows are copied in ID_PRESUP_TABLA order.
			vList = CenopePafuPresupTabla.search(pExeObj.getConnection(), sWhere, "ID_PRESUP_TABLA");
			for(int i = 0; i < vList.size(); i++){
				pTablaP = (CenopePafuPresupTabla)vList.get(i);
				
				pTablaPH = new CenopePafuPresupTablaH();
				
				pTablaPH.setIdPafuPresupuestoH(pPresupGestH.getIdPafuPresupuestoH());
				pTablaPH.setCoeficiente(pTablaP.getCoeficiente());
				
				if(!pTablaP.isNullUno())
					pTablaPH.setUno(pTablaP.getUno());
				
				if (!pTablaP.isNullDos())
					pTablaPH.setDos(pTablaP.getDos());
				
				if (!pTablaP.isNullTres())
					pTablaPH.setTres(pTablaP.getTres());
				
				if (!pTablaP.isNullCuatro())
					pTablaPH.setCuatro(pTablaP.getCuatro());
				
				if (!pTablaP.isNullCinco())
					pTablaPH.setCinco(pTablaP.getCinco());
				
				if (!pTablaP.isNullSeis())
					pTablaPH.setSeis(pTablaP.getSeis());
				// As with curves, the tab number is copied only in the tab view.
				if(CenOpeShared.getOpeActivaPresupVistaPestanas()){
					if (!pTablaP.isNullNumPestana())
						pTablaPH.setNumPestana(pTablaP.getNumPestana());
				}
				
				pTablaPH.setCreateDateExtended(new Date(new java.util.Date().getTime()));
				pTablaPH.setUpdateUser(Long.toString(pRqCon.getUser().getId()));
				pTablaPH.setUpdateProgram(new CenOpePafuPresupAltaModHelper().getClass().getName());
				pTablaPH.newId(pExeObj.getConnection());
				pTablaPH.insert(pExeObj.getConnection());
			}
			
			//Detalle tabla cabecera
			sWhere = "ID_PAFU_PRESUPUESTO = " + pIdPafuPresup;
			// Table headers are copied with no ordering; their tab number is copied whenever it is
			// set, regardless of the tab view.
			vList = CenopePafuPresupTablaCab.search(pExeObj.getConnection(), sWhere, "");
			for(int i = 0; i < vList.size(); i++){
				pTablaCab = (CenopePafuPresupTablaCab)vList.get(i);
				
				pTablaCabH = new CenopePafuPresupTablaCabH();
				
				pTablaCabH.setIdPafuPresupuestoH(pPresupGestH.getIdPafuPresupuestoH());
				pTablaCabH.setCoeff(pTablaCab.getCoeff());
				
				if(!pTablaCab.isNullUno())
					pTablaCabH.setUno(pTablaCab.getUno());
				
				if (!pTablaCab.isNullDos())
					pTablaCabH.setDos(pTablaCab.getDos());
				
				if (!pTablaCab.isNullTres())
					pTablaCabH.setTres(pTablaCab.getTres());
				
				if (!pTablaCab.isNullCuatro())
					pTablaCabH.setCuatro(pTablaCab.getCuatro());
				
				if (!pTablaCab.isNullCinco())
					pTablaCabH.setCinco(pTablaCab.getCinco());
				
				if (!pTablaCab.isNullSeis())
					pTablaCabH.setSeis(pTablaCab.getSeis());
				
				if (!pTablaCab.isNullNumPestana())
					pTablaCabH.setNumPestana(pTablaCab.getNumPestana());
				
				// Table header history rows take both creation and update timestamps.
				pTablaCabH.setCreateDateTs(new java.sql.Timestamp(new java.util.Date().getTime()));
				pTablaCabH.setUpdateDateTs(new java.sql.Timestamp(new java.util.Date().getTime()));
				pTablaCabH.setUpdateUser(Long.toString(pRqCon.getUser().getId()));
				pTablaCabH.setUpdateProgram(new CenOpePafuPresupAltaModHelper().getClass().getName());
				pTablaCabH.newId(pExeObj.getConnection());
				pTablaCabH.insert(pExeObj.getConnection());
			}			
			
			//Detalle de polinomio
			sWhere = "ID_PAFU_PRESUPUESTO = " + pIdPafuPresup;
			// Polynomial rows are copied in ID_PAFU_PRESUP_POLIN order, again keeping the tab
			// number only in the tab view.
			vList = CenopePafuPresupPolinomio.search(pExeObj.getConnection(), sWhere, "ID_PAFU_PRESUP_POLIN");
			for(int i = 0; i < vList.size(); i++){
				pPolinP = (CenopePafuPresupPolinomio)vList.get(i);
				
				pPolinPH = new CenopePafuPresupPolinomioH();
				
				pPolinPH.setIdPafuPresupuestoH(pPresupGestH.getIdPafuPresupuestoH());
				
				if(!pPolinP.isNullPorcentaje())
					pPolinPH.setPorcentaje(pPolinP.getPorcentaje());
				
				if (!pPolinP.isNullX5())
					pPolinPH.setX5(pPolinP.getX5());
				
				if (!pPolinP.isNullX4())
					pPolinPH.setX4(pPolinP.getX4());
				
				if (!pPolinP.isNullX3())
					pPolinPH.setX3(pPolinP.getX3());
				
				if (!pPolinP.isNullX2())
					pPolinPH.setX2(pPolinP.getX2());
				
				if (!pPolinP.isNullX1())
					pPolinPH.setX1(pPolinP.getX1());
				
				if (!pPolinP.isNullX0())
					pPolinPH.setX0(pPolinP.getX0());
				
				if(CenOpeShared.getOpeActivaPresupVistaPestanas()){
					if (!pPolinP.isNullNumPestana())
						pPolinPH.setNumPestana(pPolinP.getNumPestana());
				}
				
				pPolinPH.setCreateDateExtended(new Date(new java.util.Date().getTime()));
				pPolinPH.setUpdateUser(Long.toString(pRqCon.getUser().getId()));
				pPolinPH.setUpdateProgram(new CenOpePafuPresupAltaModHelper().getClass().getName());
				pPolinPH.newId(pExeObj.getConnection());
				pPolinPH.insert(pExeObj.getConnection());
			}			
			
			//Detalle tags
			sWhere = "ID_PAFU_PRESUPUESTO = " + pIdPafuPresup;
			// Tags are copied in ID_PAFU_PRESUP_TAG order, including any measure code linked to
			// them.
			vList = CenopePafuPresupTags.search(pExeObj.getConnection(), sWhere, "ID_PAFU_PRESUP_TAG");
			for(int i = 0; i < vList.size(); i++){
				pTagsP = (CenopePafuPresupTags)vList.get(i);
				
				pTagsPH = new CenopePafuPresupTagsH();
				
				pTagsPH.setIdPafuPresupuestoH(pPresupGestH.getIdPafuPresupuestoH());
				pTagsPH.setDescripcion(pTagsP.getDescripcion());
				
				if(!pTagsP.isNullValorOn())
					pTagsPH.setValorOn(pTagsP.getValorOn());
				
				if (!pTagsP.isNullValorOff())
					pTagsPH.setValorOff(pTagsP.getValorOff());
				
				if (!pTagsP.isNullDesValores())
					pTagsPH.setDesValores(pTagsP.getDesValores());
				
				if (!pTagsP.isNullCodMedida())
					pTagsPH.setCodMedida(pTagsP.getCodMedida());
				
				pTagsPH.setCreateDateExtended(new Date(new java.util.Date().getTime()));
				pTagsPH.setUpdateUser(Long.toString(pRqCon.getUser().getId()));
				pTagsPH.setUpdateProgram(new CenOpePafuPresupAltaModHelper().getClass().getName());
				pTagsPH.newId(pExeObj.getConnection());
				pTagsPH.insert(pExeObj.getConnection());
			}
			
				//Detalle de pestanas
				sWhere = "ID_PAFU_PRESUPUESTO = " + pIdPafuPresup;
				// Per-tab values are copied whatever the tab view setting, in ID_PRESUP_PESTANA
				// order.
				vList = CenopePafuPresupPestanas.search(pExeObj.getConnection(),sWhere, "ID_PRESUP_PESTANA");
				for(int i = 0; i < vList.size(); i++){
					pPresupPestana =  (CenopePafuPresupPestanas) vList.get(i);
					pPresupPestanaH = new CenopePafuPresupPestanasH();
					pPresupPestanaH.setIdPafuPresupuestoH(pPresupGestH.getIdPafuPresupuestoH());
					pPresupPestanaH.setNumPestana(pPresupPestana.getNumPestana());
					
					if(!pPresupPestana.isNullGasPcs())
						pPresupPestanaH.setGasPcs(pPresupPestana.getGasPcs());
					
					if(!pPresupPestana.isNullEnergiaNeta())
						pPresupPestanaH.setEnergiaNeta(pPresupPestana.getEnergiaNeta());
					
					if(!pPresupPestana.isNullMinimoTecnico())
						pPresupPestanaH.setMinimoTecnico(pPresupPestana.getMinimoTecnico());

					if(!pPresupPestana.isNullPlenaCarga())
						pPresupPestanaH.setPlenaCarga(pPresupPestana.getPlenaCarga());
					
					if(!pPresupPestana.isNullPotMaxima())
						pPresupPestanaH.setPotMaxima(pPresupPestana.getPotMaxima());
					
					if(!pPresupPestana.isNullEficiencia())
						pPresupPestanaH.setEficiencia(pPresupPestana.getEficiencia());
					
					// Tab history rows take both creation and update timestamps.
					pPresupPestanaH.setCreateDateTs(new java.sql.Timestamp(new java.util.Date().getTime()));
					pPresupPestanaH.setUpdateDateTs(new java.sql.Timestamp(new java.util.Date().getTime()));
					pPresupPestanaH.setUpdateUser(Long.toString(pRqCon.getUser().getId()));
					pPresupPestanaH.setUpdateProgram(new CenOpePafuPresupAltaModHelper().getClass().getName());
					pPresupPestanaH.newId(pExeObj.getConnection());
					pPresupPestanaH.insert(pExeObj.getConnection());
				}
				
				//Corrigen humedad
				
				sWhere = "ID_SEC_ELEMENTOS = " + pPresupGest.getCodNodoAsociado();
				// Correction headers are found by the budget's node code, the same element id the
				// correction merges use as ID_SEC_ELEMENTOS; only the first matching header is
				// copied.
				vList = CenopePafuPresupCorrHCab.search(pExeObj.getConnection(), sWhere, "");
				if(!vList.isEmpty()){
					pCorrHCab = (CenopePafuPresupCorrHCab)vList.get(0);
					pCorrHCabH = new CenopePafuPresupCoHCabH();
					pCorrHCabH.setIdPafuPresupuestoH(pPresupGestH.getIdPafuPresupuestoH());
					
					// Only header values that are set are carried into history.
					if(!pCorrHCab.isNullTbs())
						pCorrHCabH.setTbs(pCorrHCab.getTbs());
					
					if(!pCorrHCab.isNullTbh1())
						pCorrHCabH.setTbh1(pCorrHCab.getTbh1());
					
					if(!pCorrHCab.isNullTbh2())
						pCorrHCabH.setTbh2(pCorrHCab.getTbh2());

					if(!pCorrHCab.isNullTbh3())
						pCorrHCabH.setTbh3(pCorrHCab.getTbh3());
					
					if(!pCorrHCab.isNullTbh4())
						pCorrHCabH.setTbh4(pCorrHCab.getTbh4());
					
					if(!pCorrHCab.isNullTbh5())
						pCorrHCabH.setTbh5(pCorrHCab.getTbh5());
					
					if(!pCorrHCab.isNullTbh6())
						pCorrHCabH.setTbh6(pCorrHCab.getTbh6());
					
					if(!pCorrHCab.isNullTbh7())
						pCorrHCabH.setTbh7(pCorrHCab.getTbh7());
					
					if(!pCorrHCab.isNullTbh8())
						pCorrHCabH.setTbh8(pCorrHCab.getTbh8());
					if(!pCorrHCab.isNullTbh9())
						pCorrHCabH.setTbh9(pCorrHCab.getTbh9());
					
					if(!pCorrHCab.isNullTbh10())
						pCorrHCabH.setTbh10(pCorrHCab.getTbh10());
					
					if(!pCorrHCab.isNullTbh11())
						pCorrHCabH.setTbh11(pCorrHCab.getTbh11());

					if(!pCorrHCab.isNullTbh12())
						pCorrHCabH.setTbh12(pCorrHCab.getTbh12());
					
					if(!pCorrHCab.isNullTbh13())
						pCorrHCabH.setTbh13(pCorrHCab.getTbh13());
					
					if(!pCorrHCab.isNullTbh14())
						pCorrHCabH.setTbh14(pCorrHCab.getTbh14());

					
					pCorrHCabH.setCreateDateTs(new java.sql.Timestamp(new java.util.Date().getTime()));
					pCorrHCabH.setUpdateDateTs(new java.sql.Timestamp(new java.util.Date().getTime()));
					pCorrHCabH.setUpdateUser(Long.toString(pRqCon.getUser().getId()));
					pCorrHCabH.setUpdateProgram(new CenOpePafuPresupAltaModHelper().getClass().getName());
					// The humidity header copy is keyed and inserted like the other history rows.
					pCorrHCabH.newId(pExeObj.getConnection());
					pCorrHCabH.insert(pExeObj.getConnection());
				}
				//Corrección cabecera postcomb
				sWhere = "ID_SEC_ELEMENTOS = " + pPresupGest.getCodNodoAsociado();
				// The post-combustion header is looked up by the same node code, and again only
				// the first match is copied.
				vList = CenopePafuPresupCorrCCab.search(pExeObj.getConnection(), sWhere, "");
				if(!vList.isEmpty()){
					pCorrCCab = (CenopePafuPresupCorrCCab)vList.get(0);
					pCorrCCabH = new CenopePafuPresupCoCCabH();
					pCorrCCabH.setIdPafuPresupuestoH(pPresupGestH.getIdPafuPresupuestoH());
					
					// Null header values are left unset in the history copy.
					if(!pCorrCCab.isNullFcCen())
						pCorrCCabH.setFcCen(pCorrCCab.getFcCen());
					
					if(!pCorrCCab.isNullCol1())
						pCorrCCabH.setCol1(pCorrCCab.getCol1());
					
					if(!pCorrCCab.isNullCol2())
						pCorrCCabH.setCol2(pCorrCCab.getCol2());

					if(!pCorrCCab.isNullCol3())
						pCorrCCabH.setCol3(pCorrCCab.getCol3());
				
					if(!pCorrCCab.isNullCol4())
						pCorrCCabH.setCol4(pCorrCCab.getCol4());
					
					if(!pCorrCCab.isNullCol5())
						pCorrCCabH.setCol5(pCorrCCab.getCol5());
					
					if(!pCorrCCab.isNullCol6())
						pCorrCCabH.setCol6(pCorrCCab.getCol6());
					
					if(!pCorrCCab.isNullCol7())
						pCorrCCabH.setCol7(pCorrCCab.getCol7());
					
					if(!pCorrCCab.isNullCol8())
						pCorrCCabH.setCol8(pCorrCCab.getCol8());

					if(!pCorrCCab.isNullCol9())
						pCorrCCabH.setCol9(pCorrCCab.getCol9());
					
					if(!pCorrCCab.isNullCol10())
						pCorrCCabH.setCol10(pCorrCCab.getCol10());
					
					if(!pCorrCCab.isNullCol11())
						pCorrCCabH.setCol11(pCorrCCab.getCol11());
					
					if(!pCorrCCab.isNullCol12())
						pCorrCCabH.setCol12(pCorrCCab.getCol12());
					
					if(!pCorrCCab.isNullCol13())
						pCorrCCabH.setCol13(pCorrCCab.getCol13());

					if(!pCorrCCab.isNullCol14())
						pCorrCCabH.setCol14(pCorrCCab.getCol14());
					
					if(!pCorrCCab.isNullCol15())
						pCorrCCabH.setCol15(pCorrCCab.getCol15());
					if(!pCorrCCab.isNullCol16())
						pCorrCCabH.setCol16(pCorrCCab.getCol16());
					
					if(!pCorrCCab.isNullCol17())
						pCorrCCabH.setCol17(pCorrCCab.getCol17());
					
					if(!pCorrCCab.isNullCol18())
						pCorrCCabH.setCol18(pCorrCCab.getCol18());
					
					
					pCorrCCabH.setCreateDateTs(new java.sql.Timestamp(new java.util.Date().getTime()));
					pCorrCCabH.setUpdateDateTs(new java.sql.Timestamp(new java.util.Date().getTime()));
					pCorrCCabH.setUpdateUser(Long.toString(pRqCon.getUser().getId()));
					pCorrCCabH.setUpdateProgram(new CenOpePafuPresupAltaModHelper().getClass().getName());
					// The post-combustion header history row is keyed and inserted under the new
					// version.
					pCorrCCabH.newId(pExeObj.getConnection());
					pCorrCCabH.insert(pExeObj.getConnection());
				}
						
				//Correccion humedad detalle
				sWhere = "ID_PAFU_PRESUPUESTO = " + pIdPafuPresup;
				// Humidity correction rows are copied in ID_CORR_HUM order, each linked to the new
				// history header.
				vList=CenopePafuPresupCorrHum.search(pExeObj.getConnection(), sWhere, "ID_CORR_HUM");
				for(int i=0; i<vList.size();i++){
					pCorrHum=(CenopePafuPresupCorrHum)vList.get(i);
					
					pCorrHumH = new CenopePafuPresupCorrHumH();
					
					pCorrHumH.setIdPafuPresupuestoH(pPresupGestH.getIdPafuPresupuestoH());
					
					// Only values that are set are copied.
					if(!pCorrHum.isNullTbs())
						pCorrHumH.setTbs(pCorrHum.getTbs());
					
					if(!pCorrHum.isNullTbh1())
						pCorrHumH.setTbh1(pCorrHum.getTbh1());
					
					if(!pCorrHum.isNullTbh2())
						pCorrHumH.setTbh2(pCorrHum.getTbh2());

					if(!pCorrHum.isNullTbh3())
						pCorrHumH.setTbh3(pCorrHum.getTbh3());
					
					if(!pCorrHum.isNullTbh4())
						pCorrHumH.setTbh4(pCorrHum.getTbh4());
					
					if(!pCorrHum.isNullTbh5())
						pCorrHumH.setTbh5(pCorrHum.getTbh5());
					
					if(!pCorrHum.isNullTbh6())
						pCorrHumH.setTbh6(pCorrHum.getTbh6());
					
					if(!pCorrHum.isNullTbh7())
						pCorrHumH.setTbh7(pCorrHum.getTbh7());
					
					if(!pCorrHum.isNullTbh8())
						pCorrHumH.setTbh8(pCorrHum.getTbh8());
					if(!pCorrHum.isNullTbh9())
						pCorrHumH.setTbh9(pCorrHum.getTbh9());
					
					if(!pCorrHum.isNullTbh10())
						pCorrHumH.setTbh10(pCorrHum.getTbh10());
					
					if(!pCorrHum.isNullTbh11())
						pCorrHumH.setTbh11(pCorrHum.getTbh11());

					if(!pCorrHum.isNullTbh12())
						pCorrHumH.setTbh12(pCorrHum.getTbh12());
					
					if(!pCorrHum.isNullTbh13())
						pCorrHumH.setTbh13(pCorrHum.getTbh13());
		
					if(!pCorrHum.isNullTbh14())
						pCorrHumH.setTbh14(pCorrHum.getTbh14());
					
					pCorrHumH.setCreateDateTs(new java.sql.Timestamp(new java.util.Date().getTime()));
					pCorrHumH.setUpdateDateTs(new java.sql.Timestamp(new java.util.Date().getTime()));
					pCorrHumH.setUpdateUser(Long.toString(pRqCon.getUser().getId()));
					pCorrHumH.setUpdateProgram(new CenOpePafuPresupAltaModHelper().getClass().getName());
					// Each humidity correction history row is keyed and inserted.
					pCorrHumH.newId(pExeObj.getConnection());
					pCorrHumH.insert(pExeObj.getConnection());
					
				}

				//Correccion post combustion detalle
				sWhere = "ID_PAFU_PRESUPUESTO = " + pIdPafuPresup;
				// Post-combustion correction rows are copied in ID_CORR_COM order.
				vList=CenopePafuPresupCorrCom.search(pExeObj.getConnection(), sWhere, "ID_CORR_COM");
				for(int i=0; i<vList.size();i++){
					pCorrCom=(CenopePafuPresupCorrCom)vList.get(i);
					
					pCorrComH = new CenopePafuPresupCorrComH();
					
					pCorrComH.setIdPafuPresupuestoH(pPresupGestH.getIdPafuPresupuestoH());
					
					// Null values stay unset in the history copy.
					if(!pCorrCom.isNullFcCen())
						pCorrComH.setFcCen(pCorrCom.getFcCen());
					
					if(!pCorrCom.isNullCol1())
						pCorrComH.setCol1(pCorrCom.getCol1());
					
					if(!pCorrCom.isNullCol2())
						pCorrComH.setCol2(pCorrCom.getCol2());

					if(!pCorrCom.isNullCol3())
						pCorrComH.setCol3(pCorrCom.getCol3());
					
					if(!pCorrCom.isNullCol4())
						pCorrComH.setCol4(pCorrCom.getCol4());
					
					if(!pCorrCom.isNullCol5())
						pCorrComH.setCol5(pCorrCom.getCol5());
					
					if(!pCorrCom.isNullCol6())
						pCorrComH.setCol6(pCorrCom.getCol6());
					
					if(!pCorrCom.isNullCol7())
						pCorrComH.setCol7(pCorrCom.getCol7());
					
					if(!pCorrCom.isNullCol8())
						pCorrComH.setCol8(pCorrCom.getCol8());
					if(!pCorrCom.isNullCol9())
						pCorrComH.setCol9(pCorrCom.getCol9());
					
					if(!pCorrCom.isNullCol10())
						pCorrComH.setCol10(pCorrCom.getCol10());
					
					if(!pCorrCom.isNullCol11())
						pCorrComH.setCol11(pCorrCom.getCol11());

					if(!pCorrCom.isNullCol12())
						pCorrComH.setCol12(pCorrCom.getCol12());
					
					if(!pCorrCom.isNullCol13())
						pCorrComH.setCol13(pCorrCom.getCol13());
					
					if(!pCorrCom.isNullCol14())
						pCorrComH.setCol14(pCorrCom.getCol14());
					
					if(!pCorrCom.isNullCol15())
						pCorrComH.setCol15(pCorrCom.getCol15());
		
					if(!pCorrCom.isNullCol16())
						pCorrComH.setCol16(pCorrCom.getCol16());
					
					if(!pCorrCom.isNullCol17())
						pCorrComH.setCol17(pCorrCom.getCol17());
					
					if(!pCorrCom.isNullCol18())
						pCorrComH.setCol18(pCorrCom.getCol18());
							
					
					pCorrComH.setCreateDateTs(new java.sql.Timestamp(new java.util.Date().getTime()));
					pCorrComH.setUpdateDateTs(new java.sql.Timestamp(new java.util.Date().getTime()));
					pCorrComH.setUpdateUser(Long.toString(pRqCon.getUser().getId()));
					pCorrComH.setUpdateProgram(new CenOpePafuPresupAltaModHelper().getClass().getName());
					// Each post-combustion history row is keyed and inserted, completing the
					// version.
					pCorrComH.newId(pExeObj.getConnection());
					pCorrComH.insert(pExeObj.getConnection());
				}
			
		}
		
	}
	
	/**
	 * Creates or updates the single per-tab row described by pPresupPestana for budget
	 * pIdPafuPresup. -1 creates it with a fresh key; an id with no stored row makes the method
	 * return without writing anything. There is no pruning step.
	 */
	public static void insertDatosPestana(ExecuteObject pExeObj, ICenOpePafuPresupAltaModRequest.Presup.DatosPestanas.Pestana pPresupPestana, long pIdPafuPresup) throws CenBusinessRuleException, SQLException, InvalidRequest, GcgcCorruptedRegisterException
	{
		ICenOpePafuPresupAltaModRequest.Presup.ListaTags.Tag rqTag = null;
		CenopePafuPresupPestanas pPestana = null;
		List vList = null;
		boolean booNuevo = false;
		// -1 marks a new tab row; other ids are looked up by ID_PRESUP_PESTANA.
		if(pPresupPestana.getIdPresupPestana() == -1)
		{
			pPestana = new CenopePafuPresupPestanas();
			pPestana.setIdPafuPresupuesto(pIdPafuPresup);
			booNuevo = true;
		}
		else
		{
			vList = CenopePafuPresupPestanas.search(pExeObj.getConnection(), "ID_PRESUP_PESTANA = " + pPresupPestana.getIdPresupPestana(), "");
			if (!vList.isEmpty())
			{
				pPestana = (CenopePafuPresupPestanas) vList.get(0);
			}
			else
				return;
		}
		// The tab number is always taken from the request, for new and existing rows alike.
		pPestana.setNumPestana(pPresupPestana.getNumPestana());
		// Each value absent from the request is set to null, so the stored row fully mirrors what
		// was sent.
		if ((pPresupPestana.existsGasPcs()))
			pPestana.setGasPcs(pPresupPestana.getGasPcs());
		else
			pPestana.setNullGasPcs();
		if ((pPresupPestana.existsEnergiaNeta()))
			pPestana.setEnergiaNeta(pPresupPestana.getEnergiaNeta());
		else
			pPestana.setNullEnergiaNeta();
		if ((pPresupPestana.existsMinimoTec()))
			pPestana.setMinimoTecnico(pPresupPestana.getMinimoTec());
		else
			pPestana.setNullMinimoTecnico();
		if ((pPresupPestana.existsPlenaCarga()))
			pPestana.setPlenaCarga(pPresupPestana.getPlenaCarga());
		else
			pPestana.setNullPlenaCarga();
		if ((pPresupPestana.existsPotMaxima()))
			pPestana.setPotMaxima(pPresupPestana.getPotMaxima());
		else
			pPestana.setNullPotMaxima();
		if ((pPresupPestana.existsEficiencia()))
			pPestana.setEficiencia(pPresupPestana.getEficiencia());
		else
			pPestana.setNullEficiencia();
		// Timestamp audit fields are set on both paths.
		pPestana.setUpdateDateTs(new java.sql.Timestamp(new java.util.Date().getTime()));
		pPestana.setUpdateUser(Long.toString(pExeObj.getRequest().getUser().getId()));
		pPestana.setUpdateProgram(new CenOpePafuPresupAltaModHelper().getClass().getName());
		if (booNuevo)
		{
			pPestana.setCreateDateTs(new java.sql.Timestamp(new java.util.Date().getTime()));
			// A new row gets its key assigned before insert.
			pPestana.newId(pExeObj.getConnection());
			pPestana.insert(pExeObj.getConnection());
		}
		else
		{
			// Unlike the list merges, the update runs without copying a lock value from the
			// request.
			pPestana.update(pExeObj.getConnection());
		}
	}
	
	/**
	 * Deletes the live child data of the given budget. Start types, tags, table rows, polynomials
	 * and curves are removed in every mode; per-tab rows, humidity and post-combustion
	 * corrections, their headers and table headers are removed only when the tab view is on.
	 * History rows and the budget row itself are not touched.
	 */
	public static void deleteDataPresup(ExecuteObject pExeObj,CenopePafuPresupGestion pPresupGest) throws CenBusinessRuleException, SQLException, InvalidRequest, GcgcCorruptedRegisterException
	{
		CenopePafuPresupPestanas pPestana = null;
		CenopePafuPresupTipoArr pTipoArr = null;
		CenopePafuPresupTags pTags = null;
		CenopePafuPresupTabla pTabla = null;
		CenopePafuPresupPolinomio pPol = null;
		CenopePafuPresupCurva pCurva = null;
		CenopePafuPresupCorrHum pCorrH = null;
		CenopePafuPresupCorrCom pCorrC = null;
		CenopePafuPresupCorrHCab pCorrHCab = null;
		CenopePafuPresupTablaCab pTablaCab = null;
		CenopePafuPresupCorrCCab pCorrCCab = null;
		List vAux = null;
		// Each group is fetched by budget id and deleted one row at a time.
		vAux = CenopePafuPresupTipoArr.search(pExeObj.getConnection(), "ID_PAFU_PRESUPUESTO = " + pPresupGest.getIdPafuPresupuesto(), "");
		for(int i=0; i<vAux.size(); i++)
		{
			pTipoArr = (CenopePafuPresupTipoArr) vAux.get(i);
			pTipoArr.delete(pExeObj.getConnection());
		}
		vAux = CenopePafuPresupTags.search(pExeObj.getConnection(), "ID_PAFU_PRESUPUESTO = " + pPresupGest.getIdPafuPresupuesto(), "");
		for(int i=0; i<vAux.size(); i++)
		{
			pTags = (CenopePafuPresupTags) vAux.get(i);
			pTags.delete(pExeObj.getConnection());
		}
		vAux = CenopePafuPresupTabla.search(pExeObj.getConnection(), "ID_PAFU_PRESUPUESTO = " + pPresupGest.getIdPafuPresupuesto(), "");
		for(int i=0; i<vAux.size(); i++)
		{
			pTabla = (CenopePafuPresupTabla) vAux.get(i);
			pTabla.delete(pExeObj.getConnection());
		}
		vAux = CenopePafuPresupPolinomio.search(pExeObj.getConnection(), "ID_PAFU_PRESUPUESTO = " + pPresupGest.getIdPafuPresupuesto(), "");
		for(int i=0; i<vAux.size(); i++)
		{
			pPol = (CenopePafuPresupPolinomio) vAux.get(i);
			pPol.delete(pExeObj.getConnection());
		}
		vAux = CenopePafuPresupCurva.search(pExeObj.getConnection(), "ID_PAFU_PRESUPUESTO = " + pPresupGest.getIdPafuPresupuesto(), "");
		for(int i=0; i<vAux.size(); i++)
		{
			pCurva = (CenopePafuPresupCurva) vAux.get(i);
			pCurva.delete(pExeObj.getConnection());
		}
		// The remaining groups are deleted only in the tab view; outside it they stay stored.
		if(CenOpeShared.getOpeActivaPresupVistaPestanas()){
			vAux = CenopePafuPresupPestanas.search(pExeObj.getConnection(), "ID_PAFU_PRESUPUESTO = " + pPresupGest.getIdPafuPresupuesto(), "");
			for(int i=0; i<vAux.size(); i++)
			{
				pPestana = (CenopePafuPresupPestanas) vAux.get(i);
				pPestana.delete(pExeObj.getConnection());
			}
			// Correction rows are deleted before their headers.
			vAux = CenopePafuPresupCorrHum.search(pExeObj.getConnection(), "ID_PAFU_PRESUPUESTO = " + pPresupGest.getIdPafuPresupuesto(), "");
			for(int i=0; i<vAux.size(); i++)
			{
				pCorrH = (CenopePafuPresupCorrHum) vAux.get(i);
				pCorrH.delete(pExeObj.getConnection());
			}
			vAux = CenopePafuPresupCorrCom.search(pExeObj.getConnection(), "ID_PAFU_PRESUPUESTO = " + pPresupGest.getIdPafuPresupuesto(), "");
			for(int i=0; i<vAux.size(); i++)
			{
				pCorrC = (CenopePafuPresupCorrCom) vAux.get(i);
				pCorrC.delete(pExeObj.getConnection());
			}
			// Correction headers are found by the budget's node code, the element id they were
			// created with, so every header stored for that node goes.
			vAux = CenopePafuPresupCorrHCab.search(pExeObj.getConnection(), "ID_SEC_ELEMENTOS = " + pPresupGest.getCodNodoAsociado(), "");
			for(int i=0; i<vAux.size(); i++)
			{
				pCorrHCab = (CenopePafuPresupCorrHCab) vAux.get(i);
				pCorrHCab.delete(pExeObj.getConnection());
			}
			vAux = CenopePafuPresupCorrCCab.search(pExeObj.getConnection(), "ID_SEC_ELEMENTOS = "+ pPresupGest.getCodNodoAsociado(), "");
			for(int i=0; i<vAux.size(); i++)
			{
				pCorrCCab = (CenopePafuPresupCorrCCab) vAux.get(i);
				pCorrCCab.delete(pExeObj.getConnection());
			}			
			// Table headers are deleted last, by budget id.
			vAux = CenopePafuPresupTablaCab.search(pExeObj.getConnection(), "ID_PAFU_PRESUPUESTO = " + pPresupGest.getIdPafuPresupuesto(), "");
			for(int i=0; i<vAux.size(); i++)
			{
				pTablaCab = (CenopePafuPresupTablaCab)vAux.get(i);
				pTablaCab.delete(pExeObj.getConnection());
			}		
		}
	}
	
    /**
     * Devuelve el valor anual de pcs de la ubicacion para el anio indicado
     * @param pCodUbicacion
     * @param pIdAnnio
     * @param pExeObj
     * @return Double
     * @throws CenBusinessRuleException
     */
	public static Double getPromedioPcs(long pCodUbicacion, long pIdAnnio, ExecuteObject pExeObj) throws CenBusinessRuleException{
		
		// Stays null unless the query returns a non-empty value, so null is the answer for every
		// no-data case.
		Double dblValor = null;
		String sValor = null;
        String sSqlSentence = "";
        ArrayList arrEvaluateReturn = null;
        RegOutBD regOutBD = null;
        
        try
        {
        	// Selects the stored measurement value of the location with code pCodUbicacion, for
        	// the measure whose period and type come from two global constants, on 1 January of
        	// year pIdAnnio and for the partition code CENBDM_F_MESAGRCODE returns for that date.
        	// Example: year Y gives TO_DATE('01/01/' || Y, 'DD/MM/YYYY').
        	sSqlSentence = "SELECT MED.VALOR " +
        				   	"FROM CENBDM_MEDIDAS M, CENBDM_MEDICION_S MED " +
        				   	"WHERE M.COD_MEDIDA = MED.COD_MEDIDA " +
        				   	"AND M.ID_UBICACION IN (SELECT ID_UBICACION FROM CENBDM_UBICACION WHERE COD_UBICACION = " + pCodUbicacion + ") " +
        				   	"AND M.COD_PERIODO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_MEASURE_PERIODICITY_ANNUAL') " +
        				   	"AND M.COD_TIPO_MEDIDA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_medida_pcs_pci_presup') " +
        				   	"AND MED.FECHA = TO_DATE('01/01/' || TO_CHAR(" + pIdAnnio + ")" + ", 'DD/MM/YYYY') " +
        				   	"AND MED.COD_PART_MES_AGR = CENBDM_F_MESAGRCODE(TO_DATE('01/01/' || TO_CHAR(" + pIdAnnio + ")" + ", 'DD/MM/YYYY'), M.COD_PART_AGR)";
            
            // Each returned row arrives as a RegOutBD in the list.
            arrEvaluateReturn = DynamicQueryObject.executeTempSentence(pExeObj.getConnection(), sSqlSentence);
        }
        catch(SQLException exc)
        {
        	// Se incluye el error 904: segun el campo de la query que lo provoque
            // tambien puede indicar que no se encuentran datos
            // No data found or general SQL error:
            if( (exc.getErrorCode() == 100)  ||  (exc.getErrorCode() == 1722) || (exc.getErrorCode() == 904) )
            {
                // An empty collection is created for this case:
                arrEvaluateReturn = new ArrayList(1);
            }
            else
            {
                // Any other SQL error is turned into a business rule exception using the request's
                // message bundle.
                throw CenOpeTreatExceptions.getBusinessRuleException(exc, pExeObj.getBundle());
            }
        }
        catch(CenDynamicQueryTooManyRowsException exc1)
        {
            // Several matching rows are handled like no data, so the method returns null rather
            // than choosing one of them.
            arrEvaluateReturn = new ArrayList(1);
        }
        catch(CenDynamicQueryTimeOutException exc2)
        {
            // A query timeout is not treated as no data; it is raised as a business rule
            // exception.
            throw CenOpeTreatExceptions.getBusinessRuleException(exc2, pExeObj.getBundle());
        }
        catch(CenDynamicQueryNoDataFoundException exc3)
        {
            // An empty collection is created for this case:
            arrEvaluateReturn = new ArrayList(1);
        }
        // Only the first row is read; the value is kept as text until parsed.
        if(!arrEvaluateReturn.isEmpty())
        {
            regOutBD = (RegOutBD)arrEvaluateReturn.get(0);
            sValor = regOutBD.getString();
            // A null or empty value leaves the result null; any other text is parsed, and text
            // that is not a number makes new Double throw NumberFormatException.
            if(sValor != null && !sValor.equals("")){
            	dblValor = new Double(sValor);
            }
        }
		return dblValor;
		
	}

}
