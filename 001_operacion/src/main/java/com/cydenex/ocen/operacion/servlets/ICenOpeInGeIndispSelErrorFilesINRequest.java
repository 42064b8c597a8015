/*
 * Defines the "CenOpeInGeIndispSelErrorFilesIN" request, whose single child, nodoDatos, carries
 * two strings: path and nombre. The constructor registers the child and keeps its start index,
 * getNodoDatos reads instance 0 of it, and the two getters read the simple definitions at offsets
 * 0 and 1. No exists methods or session handling are defined here, so every getter passes an
 * InvalidRequest straight to its caller.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Decription -> Request
 */
public interface ICenOpeInGeIndispSelErrorFilesINRequest
        extends Request, IValidable
{

	public NodoDatos getNodoDatos() throws InvalidRequest;

	/**
	 * Clase base para extender
	 */
	public static class __CenOpeInGeIndispSelErrorFilesIN__
	        extends ExchangeStructure
	{

		private int nInitialComplexDefinition;

		protected __CenOpeInGeIndispSelErrorFilesIN__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			// The base receives bMandatory before bRepeatable, in the ExchangeStructure argument
			// order.
			super(strName, bMandatory, bRepeatable);

			ExchangeStructure[] complexDefinitions = {
			        new NodoDatos(),
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Usar esta clase como Request
		 */
		public __CenOpeInGeIndispSelErrorFilesIN__()
		{
			this("CenOpeInGeIndispSelErrorFilesIN", false, false);
			writeArranger(new StructureArrangerNudeImpl(__CenOpeInGeIndispSelErrorFilesIN__.this));
		}

		public NodoDatos getNodoDatos() throws InvalidRequest
		{
			// Reads only instance 0 of the nodoDatos child.
			return (NodoDatos) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

	}

	/**
	 * Clase base para extender
	 */
	public static class NodoDatos
	        extends ExchangeStructure
	{

		private int nInitialSimpleDefinition;

		protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);

			// path is offset 0 and nombre is offset 1; getPath and getNombre depend on this order.
			ExchangeVariable[] simpleDefinitions = {
			        new ExchangeVariable_String("path", "", true),
			        new ExchangeVariable_String("nombre", "", true),
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		/**
		 * Usar esta clase como Estructura
		 */
		public NodoDatos()
		{
			this("nodoDatos", false, false);
			writeArranger(new StructureArrangerNudeImpl(NodoDatos.this));
		}

		public String getPath() throws InvalidRequest
		{
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}

		public String getNombre() throws InvalidRequest
		{
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}

	}

}
