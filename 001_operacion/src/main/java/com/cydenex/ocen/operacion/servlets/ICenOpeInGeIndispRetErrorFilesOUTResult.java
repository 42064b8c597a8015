/*
 * Builds the "CenOpeInGeIndispRetErrorFilesOUT" result. Its top-level structure holds one
 * filesList, and the list holds repeatable filesReg entries that each carry a file name. These
 * types only write: each setter or adder gets the child definition through
 * readFinalStructureForWrite, changes it, then calls updateComplexStructure or updateField on the
 * same entry. A caller fills FilesReg objects with setName, adds them to a FilesList, and then
 * sets that list on the top-level result.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Decription -> Result
 */
public interface ICenOpeInGeIndispRetErrorFilesOUTResult
        extends Result, IValidable
{

	public void setFilesList(FilesList filesList) throws InvalidResult;

	/**
	 * Clase base para extender
	 */
	public static class __CenOpeInGeIndispRetErrorFilesOUT__
	        extends ExchangeStructure
	{

		private int nInitialComplexDefinition;

		protected __CenOpeInGeIndispRetErrorFilesOUT__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			// This ExchangeStructure base receives bMandatory before bRepeatable, the reverse of
			// the argument order used by the ExchangeStructure3 request classes in this package.
			super(strName, bMandatory, bRepeatable);

			ExchangeStructure[] complexDefinitions = {
			        new FilesList(),
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Usar esta clase como Result
		 */
		public __CenOpeInGeIndispRetErrorFilesOUT__()
		{
			this("CenOpeInGeIndispRetErrorFilesOUT", false, false);
			writeArranger(new StructureArrangerNudeImpl(__CenOpeInGeIndispRetErrorFilesOUT__.this));
		}

		public void setFilesList(FilesList filesList) throws InvalidResult
		{
			// writeOnlyInstance stores this list as the single instance of the child, and
			// updateComplexStructure then refreshes that same entry.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(filesList);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

	}

	/**
	 * Clase base para extender
	 */
	public static class FilesList
	        extends ExchangeStructure
	{

		private int nInitialComplexDefinition;

		protected FilesList(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);

			ExchangeStructure[] complexDefinitions = {
			        new FilesReg(),
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Usar esta clase como Estructura
		 */
		public FilesList()
		{
			this("filesList", false, false);
			writeArranger(new StructureArrangerNudeImpl(FilesList.this));
		}

		public void addFilesReg(FilesReg filesReg) throws InvalidResult
		{
			// Appends one entry; removeFilesReg takes a position in this same list of instances.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(filesReg);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void removeFilesReg(int nIndex) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public static class FilesReg
		        extends ExchangeStructure
		{

			private int nInitialField;

			protected FilesReg(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);

				ExchangeVariable[] fields = {
				        new ExchangeVariable_String("name", "", true),
				};
				nInitialField = appendFields(fields);
			}

			/**
			 * Usar esta clase como Estructura
			 */
			public FilesReg()
			{
				// Passed as both repeatable and mandatory, so one list can hold several named
				// entries.
				this("filesReg", true, true);
				writeArranger(new StructureArrangerNudeImpl(FilesReg.this));
			}

			public void setName(String name) throws InvalidResult
			{
				// The value is written first, then updateField refreshes the same field entry.
				writeFieldValueObj(fields[nInitialField + 0], name);
				updateField(fields[nInitialField + 0]);
			}

		}

	}

}
