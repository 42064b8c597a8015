package com.cydenex.ocen.bdi.comun.helper;

import java.util.List;

/**
 * Arbol virtual y elementos suyos (ids Long) de los que se pide comprobar el borrado; cada dato
 * puede faltar.
 */
public class CenBdiVirtualTreeData
{
	private Long idVirtualTree;
	private List listIdElementVirtualTree;

	public CenBdiVirtualTreeData(Long idVirtualTree, List listIdElementVirtualTree)
	{
		this.idVirtualTree = idVirtualTree;
		this.listIdElementVirtualTree = listIdElementVirtualTree;
	}

	public boolean IsNullIdVirtualTree()
	{
		return idVirtualTree == null;
	}

	public long getIdVirtualTree()
	{
		return idVirtualTree.longValue();
	}

	public boolean IsNullListIdElementVirtualTree()
	{
		return listIdElementVirtualTree == null;
	}

	public List getListIdElementVirtualTree()
	{
		return listIdElementVirtualTree;
	}
}
