package com.cydenex.ocen.bdi.bdinst.helper;

import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.bdi.comunef.helper.CenBdiInterfacesData;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.util.ArrayList;
import java.util.ResourceBundle;

/**
 * Avisos a las interfaces de las altas y bajas de elementos de la instalacion. Cada aviso es una
 * interfaz del BDI (CENBDT_INTERFASE, lanzada con CenBdiInterfaceLaunchHelper) que recibe la
 * lista de elementos (CenBdiInterfacesData: elemento e inventario) y, en las bajas, el tipo de
 * borrado; un aviso sin interfaz activa no se envia.
 */
public class CenBdiInterfasesHelper
{
	/** Codigos de las interfaces de aviso */
	public static final String _INTERF_AVISO_ALTA = "BDI_AVISO_ALTA";
	public static final String _INTERF_AVISO_BORRADO = "BDI_AVISO_BORRADO";

	/** Avisa del alta del elemento lIdElemento con el inventario lIdInventario */
	public static ArrayList interfasesAvisoAlta(CenRqHeaderData header, long lIdElemento, long lIdInventario,
		ResourceBundle bundle) throws BusinessRuleException
	{
		ArrayList lstArgs = new ArrayList();
		lstArgs.add(elements(lIdElemento, lIdInventario));
		ArrayList lstLabels = new ArrayList();
		lstLabels.add("ELEMENTOS");
		return notify(header, _INTERF_AVISO_ALTA, lstArgs, lstLabels, bundle);
	}

	/** Avisa de la baja (iDeleteType: tipo de borrado, fisico o logico) del elemento */
	public static ArrayList interfasesAvisoBorrado(CenRqHeaderData header, long lIdElemento, long lIdInventario,
		int iDeleteType, ResourceBundle bundle) throws BusinessRuleException
	{
		ArrayList lstArgs = new ArrayList();
		lstArgs.add(elements(lIdElemento, lIdInventario));
		lstArgs.add(Integer.valueOf(iDeleteType));
		ArrayList lstLabels = new ArrayList();
		lstLabels.add("ELEMENTOS");
		lstLabels.add("TIPO_BORRADO");
		return notify(header, _INTERF_AVISO_BORRADO, lstArgs, lstLabels, bundle);
	}

	private static ArrayList elements(long lIdElemento, long lIdInventario)
	{
		CenBdiInterfacesData data = new CenBdiInterfacesData();
		data.setIdFuntional(lIdElemento);
		data.setIdInventory(lIdInventario);
		ArrayList lstElements = new ArrayList();
		lstElements.add(data);
		return lstElements;
	}

	private static ArrayList notify(CenRqHeaderData header, String sCodInterface, ArrayList lstArgs,
		ArrayList lstLabels, ResourceBundle bundle) throws BusinessRuleException
	{
		if (!CenBdiInterfaceLaunchHelper.isInterfaceActive(header, sCodInterface, bundle))
		{
			Log.getInstance().trace("CenBdiInterfasesHelper - interfaz " + sCodInterface + " no activa, sin aviso");
			return new ArrayList();
		}
		return CenBdiInterfaceLaunchHelper.launchInterface(header, sCodInterface, lstArgs, lstLabels);
	}
}
