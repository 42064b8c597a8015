<?xml version="1.0" encoding="UTF-8"?>
<!-- XSL-FO template of the operation reports rendered with FOP (CENBDT_DOCUMENTOS rows of the OPE_XSL_* constants):
     one block per value of the report XML (attributes and texts), in document order, each named by its element or attribute. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:fo="http://www.w3.org/1999/XSL/Format">
  <xsl:template match="/">
    <fo:root>
      <fo:layout-master-set>
        <fo:simple-page-master master-name="page" page-height="29.7cm" page-width="21cm"
            margin-top="1.5cm" margin-bottom="1.5cm" margin-left="1.5cm" margin-right="1.5cm">
          <fo:region-body/>
        </fo:simple-page-master>
      </fo:layout-master-set>
      <fo:page-sequence master-reference="page">
        <fo:flow flow-name="xsl-region-body">
          <fo:block font-size="10pt" font-weight="bold"><xsl:value-of select="name(/*)"/></fo:block>
          <xsl:for-each select="//@*|//text()[normalize-space(.) != '']">
            <fo:block font-size="8pt">
              <xsl:choose>
                <xsl:when test="self::text()"><xsl:value-of select="name(..)"/></xsl:when>
                <xsl:otherwise><xsl:value-of select="name(..)"/>/@<xsl:value-of select="name(.)"/></xsl:otherwise>
              </xsl:choose>
              <xsl:text>: </xsl:text><xsl:value-of select="."/>
            </fo:block>
          </xsl:for-each>
        </fo:flow>
      </fo:page-sequence>
    </fo:root>
  </xsl:template>
</xsl:stylesheet>
